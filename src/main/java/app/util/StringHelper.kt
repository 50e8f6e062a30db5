/*
 * Utility functions that mostly build text by chaining appends onto a StringBuilder or
 * StringBuffer, or by string templates and `+`. They also include a few arithmetic, logging and UI
 * wrappers. The two Parcel helpers in the companion are meant to be used as a pair by Parcelable
 * list code. On the write side, `writeIntAndIterate` writes a presence marker and the element
 * count, and the caller then writes each element from the returned iterator. On the read side, the
 * caller loops on `readParcelableInto`, which creates and stores one element per call until its
 * returned index reaches the count.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import androidx.media3.session.IMediaController
import com.amap.api.col._3nsl.jt
import com.amap.api.services.core.AMapException
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.view.WheelView
import com.huawei.hms.hatool.o_2
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import org.json.JSONException
import vendor.base.parsing.ParsedValue
import vendor.base.registry.model.entries.RegistryEntry
import vendor.base.values.core.Combinable

class StringHelper {
    companion object {
        // Writes the marker value and the list size, then hands back the iterator for the caller to write each element
        fun <T : Any?> writeIntAndIterate(
            dest: Parcel,
            value: Int,
            list: List<T>?
        ): Iterator<T> {
            // The marker comes before the size so the reader can first read it and tell a present
            // list from an absent one.
            dest.writeInt(value)
            // A null list throws here, so callers must write their own absent marker instead of
            // calling this with null.
            dest.writeInt(list!!.size)
            return list.iterator()
        }

        /**
         * Returns `index + step`, for example index 2 with step 1 gives 3. The caller's loop stops
         * only when the returned index equals the element count exactly, so the step has to land
         * on that count.
         */
        fun <T: Parcelable?> readParcelableInto(creator: Parcelable.Creator<T>, source: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
            val item = creator.createFromParcel(source)
            list.add(item)
            return index + step
        }

        @JvmStatic
        fun concat(vararg values: String?) = values.joinToString("")

        @JvmStatic
        fun newBuilder(value: String?) = StringBuilder().append(value)

        @JvmStatic
        fun startActivityFor(host: Context, key: String, value: Context, activityClass: Class<*>) = host.startActivity(Intent(value, activityClass))

        @JvmStatic
        fun appendStringCharString(builder: StringBuilder, prefix: String?, index: Char, suffix: String?) {
            // Produces prefix, then the single char, then suffix, for example "a", '-', "b" gives
            // "a-b". Null strings appear as "null".
            builder.append(prefix).append(index).append(suffix)
        }
    }
}

/**
 * The template renders a null part as "null", so `concat2(null, "x")` gives "nullx".
 */
fun concat2(prefix: String?, value: String?) = "$prefix$value"

fun concat3(prefix: String?, value: String?, suffix: String?) = "$prefix$value$suffix"

fun concatType(prefix: String?, value: Type?) = "$prefix$value"

/**
 * This and the similar append helpers return `toString()` of the whole builder, so any earlier
 * content is included. For example, builder "a" with 5 and ',' gives "a5,".
 */
fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char) = builder.append(value).append(suffix).toString()

fun appendIntString(builder: StringBuilder, value: Int, suffix: String?) = builder.append(value).append(suffix).toString()

fun appendLongString(builder: StringBuilder, value: Long, suffix: String?) = builder.append(value).append(suffix).toString()

fun appendStringCharSafe(builder: StringBuilder, value: String?, suffix: Char) = builder.append(value).append(suffix).toString()

fun appendStringChar(builder: StringBuilder, value: String?, suffix: Char) = builder.append(value).append(suffix).toString()

/**
 * Integer division truncates before the offset is added, for example width 10, factor 3, offset 1
 * gives 4. A factor of 0 throws ArithmeticException.
 */
fun rectWidthScaled(rect: Rect, factor: Int, offset: Int) = rect.width() / factor + offset

fun appendTwo(builder: StringBuilder, first: String?, second: String?) = builder.append(first).append(second).toString()

fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) = builder.append(first).append(second).append(third).toString()

/**
 * The list goes in through its own `toString`, for example "[1, 2]", and a null list appears as
 * "null".
 */
fun appendListChar(builder: StringBuilder, list: List<*>?, suffix: Char) = builder.append(list).append(suffix).toString()

fun appendBooleanChar(builder: StringBuilder, value: Boolean, suffix: Char) = builder.append(value).append(suffix).toString()

fun newStringBuffer(value: String?) = StringBuffer().append(value)

fun newBuilderChar(value: Char) = StringBuilder().append(value)

/**
 * Returns the builder rather than a String, so more can be appended.
 */
fun buildIntString(prefix: String?, value: Int, suffix: String?) = StringBuilder().append(prefix).append(value).append(suffix)

fun newStringsBuilder(first: String?, second: String?) = StringBuilder().append(first).append(second)

fun buildThree(first: String?, second: String?, third: String?) = StringBuilder().append(first).append(second).append(third)

fun newObjectRef(value: Any?) = o_2.B0(value).let { Ref.ObjectRef<Any?>() }

fun parseString(value: String): ParsedValue = ParsedValue(value).normalized()

/**
 * Combination starts from `first.start()`, and `second` then `third` are folded in, in that order.
 */
fun combineBuilders(first: Combinable, second: Combinable, third: Combinable): Combinable = first.start().combine(second).combine(third)

fun setWheelAdapter(start: Int, end: Int, wheelView: WheelView) = wheelView.setAdapter(NumericWheelAdapter(start, end))

fun putNewEntry(key: Int, value: String, map: HashMap<String, Any>, tag: String) {
    // HashMap.put replaces any entry already stored under the same tag.
    map.put(tag, RegistryEntry(key, value))
}

/**
 * Linear mapping, for example value 5, fromMin 2, scale 10, toMin 100 gives 3 * 10 + 100 = 130.
 */
fun mapRange(value: Double, fromMin: Double, scale: Double, toMin: Double) = (value - fromMin) * scale + toMin

/**
 * Same formula in Float, for example 1.5, 1.0, 4.0, 2.0 gives 0.5 * 4 + 2 = 4.0.
 */
fun mapRangeFloat(value: Float, minAnchor: Float, scale: Float, maxAnchor: Float) = (value - minAnchor) * scale + maxAnchor

/**
 * The code is concatenated directly onto the message, so "bad" with 7 logs "bad7", and a null
 * message logs "null7".
 */
fun logWarning(message: String?, code: Int, tag: String) = Log.w(tag, message + code)

/**
 * Computes first * second + third + fourth, for example 2, 3, 4, 5 gives 15. Long overflow wraps
 * silently.
 */
fun sumLongs(first: Long, second: Long, third: Long, fourth: Long): Long = first * second + third + fourth

fun addSurfaceConfig(first: SurfaceConfig.ConfigType, second: SurfaceConfig.ConfigSize, combination: SurfaceCombination, archTypes: ArrayList<Any?>, formats: SurfaceCombination): SurfaceCombination {
    combination.addSurfaceConfig(SurfaceConfig.create(first, second))
    archTypes.add(formats)
    return SurfaceCombination()
}

fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
    // Returns nothing. The result exists only in the mutated builder.
    builder.append(first).append(second).append(third).append(fourth)
}

/**
 * `enforceInterface` consumes the interface token at the start of the parcel and throws
 * SecurityException on a mismatch, so it must run before the binder is read.
 */
fun getMediaController(data: Parcel, fallback: String) = data.enforceInterface(fallback).let { IMediaController.Stub.asInterface(data.readStrongBinder()) }

/**
 * A null value becomes "null" of length 4, so `lengthPlus(null, 2)` gives 6.
 */
fun lengthPlus(value: String?, delta: Int) = delta + value.toString().length

fun newAMapException(source: JSONException, key: String, value: String, message: String) = jt.a(source, key, value).let { AMapException(message) }

/**
 * For example "a" (hash 97) with offset 3 and scale 2 gives 200. Int overflow wraps.
 */
fun hashCodeScaled(value: String, offset: Int, scale: Int) = scale * (value.hashCode() + offset)

/**
 * The capacity only sizes the initial buffer and the builder grows past it. A negative capacity
 * throws.
 */
fun newBuilderIntString(capacity: Int, value: String?, suffix: Int) = StringBuilder(capacity).append(value).append(suffix).toString()

fun newBuilderTwo(capacity: Int, first: String?, second: String?) = StringBuilder(capacity).append(first).append(second).toString()

fun newBuilderThree(capacity: Int, first: String?, second: String?, third: String?) = StringBuilder(capacity).append(first).append(second).append(third).toString()

fun newBuilderFour(capacity: Int, first: String?, second: String?, third: String?, fourth: String?) = StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()

/**
 * `toHexString` gives lowercase digits and treats negative values as unsigned, so -1 becomes
 * "ffffffff".
 */
fun appendHex(value: Int, builder: StringBuilder) = builder.append(Integer.toHexString(value)).toString()

fun hashDouble(value: Double, percent: Int, threshold: Int) = threshold * (value.hashCode() + percent)

/**
 * `Class.name` is the binary name, so nested classes contain '$'.
 */
fun appendClassName(type: Class<*>, output: StringBuilder) = output.append(type.name).toString()

fun appendSimpleNames(fallback: Class<*>, output: StringBuilder, separator: String?, fullName: String?) = output.append(fallback.simpleName).append(separator).append(fallback.simpleName).append(fullName).toString()

fun appendObjectClassName(navigator: Any, output: StringBuilder) = output.append(navigator.javaClass.name).toString()

/**
 * The left operand is a String, so the Int is concatenated and not added. This holds for the `+`
 * helpers below as well.
 */
fun concatInt(prefix: String?, value: Int) = prefix + value

/**
 * The end index is `lookAhead + source.length`, so lookAhead must be zero or negative. For
 * example, "hello" with -1 and 1 gives "ell". Out-of-range indices throw.
 */
fun substringFrom(source: String, lookAhead: Int, startIndex: Int) = source.substring(startIndex, lookAhead + source.length)

fun concatIntString(prefix: String?, value: Int, suffix: String?) = prefix + value + suffix

/**
 * Evaluated left to right as concatenation, for example "a", 1, "b", 2 gives "a1b2".
 */
fun concatIntStringInt(prefix: String?, first: Int, second: String?, third: Int): String = prefix + first + second + third

fun concatLong(prefix: String?, value: Long) = prefix + value

fun concatLongString(prefix: String?, value: Long, suffix: String?) = prefix + value + suffix

fun concatUri(prefix: String?, value: Uri?) = prefix + value

/**
 * Int overflow wraps silently.
 */
fun sumInts(left: Int, right: Int, third: Int, fourth: Int): Int = left + right + third + fourth

fun concatFragment(prefix: String?, value: Fragment?, suffix: String?) = prefix + value + suffix

fun concatObject(prefix: String?, value: Any?) = prefix + value
