/*
 * Keeps keyword search history in a local SQLite file with three tables, each row keyed by its
 * text or title and stamped with updateTime. init builds the open helper. The three DAO objects
 * share that helper and open the database only when one of their methods runs, so they can exist
 * before init but fail if called before it. Each DAO turns items into ContentValues and cursor
 * rows back into items. Every write bumps a counter that makes loadAll run its query again and
 * emit the table, newest first.
 */
package com.norronor.app.base.model.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The local search-history database: one table per @Entity (home search, goods search, map
 * places), each keyed by its text. init must run once, in Application.onCreate, before any DAO is
 * used.
 */
object DBHelper {

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: SQLiteOpenHelper

    fun init(context: Context) {
        // Only the application context is passed, so the helper does not keep an activity alive.
        // onCreate runs only when the database file does not exist yet.
        helper = object : SQLiteOpenHelper(context.applicationContext, "am.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE HomeKeywords (text TEXT NOT NULL PRIMARY KEY, updateTime INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE Keywords (text TEXT NOT NULL PRIMARY KEY, updateTime INTEGER NOT NULL)")
                db.execSQL(
                    "CREATE TABLE MapKeywords (title TEXT NOT NULL PRIMARY KEY, provinceName TEXT, cityName TEXT, " +
                        "snippet TEXT, latitude REAL NOT NULL, longitude REAL NOT NULL, updateTime INTEGER NOT NULL)"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    val homeKeywordsDao: KeywordsTableDao<HomeKeywords> = object : KeywordsTableDao<HomeKeywords>("HomeKeywords", "text") {
        override fun values(item: HomeKeywords) = ContentValues().apply {
            put("text", item.text)
            put("updateTime", item.updateTime)
        }

        // The indexes follow the CREATE TABLE column order, because query asks for every column;
        // reordering the columns there would read the wrong fields.
        override fun read(cursor: Cursor) = HomeKeywords(cursor.getString(0), cursor.getLong(1))
    }

    val keywordsDao: KeywordsTableDao<Keywords> = object : KeywordsTableDao<Keywords>("Keywords", "text") {
        override fun values(item: Keywords) = ContentValues().apply {
            put("text", item.text)
            put("updateTime", item.updateTime)
        }

        override fun read(cursor: Cursor) = Keywords(cursor.getString(0), cursor.getLong(1))
    }

    val mapKeywordsDao: KeywordsTableDao<MapKeywords> = object : KeywordsTableDao<MapKeywords>("MapKeywords", "title") {
        override fun values(item: MapKeywords) = ContentValues().apply {
            put("title", item.title)
            put("provinceName", item.provinceName)
            put("cityName", item.cityName)
            put("snippet", item.snippet)
            put("latitude", item.latitude)
            put("longitude", item.longitude)
            put("updateTime", item.updateTime)
        }

        // Same rule as above: indexes 0 to 6 are title, provinceName, cityName, snippet, latitude,
        // longitude and updateTime.
        override fun read(cursor: Cursor) = MapKeywords(
            cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
            cursor.getDouble(4), cursor.getDouble(5), cursor.getLong(6)
        )
    }

    /**
     * One keyword table. loadAll emits the rows, latest updateTime first, and again after every
     * write through this DAO.
     */
    abstract class KeywordsTableDao<T>(private val table: String, private val key: String) {

        /**
         * Write counter. A StateFlow emits only a value different from the last one, so each write
         * adds one to force loadAll to query again. Several quick writes may merge into one
         * emission, which still reads the latest rows.
         */
        private val changes = MutableStateFlow(0)

        protected abstract fun values(item: T): ContentValues

        /** Reads a row whose columns come in table order. */
        protected abstract fun read(cursor: Cursor): T

        /**
         * The key is the table's primary key, so at most one row matches.
         */
        fun findByText(text: String): T? = query("$key = ?", arrayOf(text)).firstOrNull()

        fun insert(item: T) {
            // Runs on the calling thread. A duplicate key makes insert return -1 and leaves the
            // stored row as it is, so changing an existing key's updateTime takes update.
            helper.writableDatabase.insert(table, null, values(item))
            changes.update { it + 1 }
        }

        fun update(item: T) {
            val values = values(item)
            // The WHERE value is the key column taken from the item's own ContentValues. When no
            // row has that key, nothing is written.
            helper.writableDatabase.update(table, values, "$key = ?", arrayOf(values.getAsString(key)))
            changes.update { it + 1 }
        }

        /**
         * A new collector gets the current table at once, because a StateFlow replays its current
         * value. The query runs on the IO dispatcher.
         */
        fun loadAll(): Flow<List<T>> = changes.map { query(null, null) }.flowOn(Dispatchers.IO)

        suspend fun deleteAll() = withContext(Dispatchers.IO) {
            helper.writableDatabase.delete(table, null, null)
            changes.update { it + 1 }
        }

        /**
         * A null selection reads the whole table. use closes the cursor even if read throws.
         */
        private fun query(selection: String?, args: Array<String>?): List<T> =
            helper.readableDatabase.query(table, null, selection, args, null, null, "updateTime DESC").use {
                val rows = ArrayList<T>()
                while (it.moveToNext()) rows.add(read(it))
                rows
            }
    }
}
