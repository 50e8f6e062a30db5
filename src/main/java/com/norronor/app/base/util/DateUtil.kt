package com.norronor.app.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers. Server times and getNowDate() use "yyyy-MM-dd HH:mm:ss"; day values use
 * "yyyy-MM-dd". Unparseable input throws.
 */
object DateUtil {

    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private const val DATE = "yyyy-MM-dd"

    /** Minutes an unpaid order may wait before it is cancelled. */
    private const val ORDER_PAY_MINUTES = 30

    /**
     * A new SimpleDateFormat per call, because the class is not thread-safe. Bad input throws
     * ParseException. Parsing uses the default locale and time zone.
     */
    private fun parse(value: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(value)!!

    /**
     * Day values parse to midnight, so the add and set calls below move whole days or months.
     */
    private fun calendar(value: String, pattern: String = DATE) = Calendar.getInstance().apply { time = parse(value, pattern) }

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Reformats a server time ("yyyy-MM-dd HH:mm:ss") into pattern. */
    @JvmStatic
    fun format(value: String, pattern: String) = format(value, DATE_TIME, pattern)

    @JvmStatic
    fun format(value: String, fromPattern: String, toPattern: String) = format(parse(value, fromPattern), toPattern)

    @JvmStatic
    fun getNowDate() = getNowDate(DATE_TIME)

    @JvmStatic
    fun getNowDate(pattern: String) = format(Date(), pattern)

    /** Milliseconds since the epoch of a "yyyy-MM-dd HH:mm:ss" time. */
    @JvmStatic
    fun stringToTimestamp(value: String) = parse(value, DATE_TIME).time

    @JvmStatic
    fun strToDate(value: String) = parse(value, DATE)

    /** Today at midnight, as the date pattern reads it back. */
    @JvmStatic
    fun getCurrentDate(pattern: String) = parse(getNowDate(pattern), pattern)

    @JvmStatic
    fun getFormatTime(value: String) = format(value, "yyyy-MM-dd HH:mm")

    /** True when target ("yyyy-MM-dd HH:mm:ss") is later than now, to the second. */
    @JvmStatic
    fun compareSecond(now: String, target: String) = stringToTimestamp(target) > stringToTimestamp(now)

    /** Milliseconds left to pay an order placed at orderTime; zero or less once the time is up. */
    @JvmStatic
    fun compareDateAndCountDownTime(orderTime: String?): Long {
        orderTime ?: return 0
        // 30 minutes is 1,800,000 ms. For an order placed at 10:00:00 and checked at 10:20:00, the
        // result is 600,000 ms (ten minutes).
        return stringToTimestamp(orderTime) + ORDER_PAY_MINUTES * 60_000L - System.currentTimeMillis()
    }

    /** Milliseconds as "HH:mm:ss", e.g. 65000 gives "00:01:05". */
    @JvmStatic
    fun formatHourMinSecond(millis: Long): String {
        // Hours do not wrap at 24: 90,000,000 ms gives "25:00:00".
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    /** Milliseconds as "m:ss" style player time: "H:mm:ss" from an hour on, else "mm:ss". */
    @JvmStatic
    fun stringForTime(millis: Long): String {
        val seconds = millis / 1000
        val hours = seconds / 3600
        // 3,725,000 ms gives "1:02:05", and 65,000 ms gives "01:05".
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60 % 60, seconds % 60)
    }

    /** The next count days as "yyyy-MM-dd", today first. */
    @JvmStatic
    fun getFutureDay(count: Int): List<String> {
        // Today is read once, so every entry counts from the same day even if the loop crosses
        // midnight.
        val today = getNowDate(DATE)
        return (0 until count).map { getNextDay(today, it) }
    }

    /** Chinese weekday name of a "yyyy-MM-dd" day, e.g. "周一". */
    @JvmStatic
    fun customDayForWeek(value: String) =
        arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")[calendar(value).get(Calendar.DAY_OF_WEEK) - 1]

    @JvmStatic
    fun getNextDay(value: String, days: Int) = format(calendar(value).apply { add(Calendar.DAY_OF_MONTH, days) }.time, DATE)

    /** The month before the one of value, same day where it exists. */
    @JvmStatic
    fun getLastMonth(value: String) = format(calendar(value).apply { add(Calendar.MONTH, -1) }.time, DATE)

    /** The month after the one of value, same day where it exists. */
    @JvmStatic
    fun getPreMonth(value: String) = format(calendar(value).apply { add(Calendar.MONTH, 1) }.time, DATE)

    @JvmStatic
    fun getFirstDateOfMonth(value: String) = format(calendar(value).apply { set(Calendar.DAY_OF_MONTH, 1) }.time, DATE)

    @JvmStatic
    fun getLastDateOfMonth(value: String) =
        format(calendar(value).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }.time, DATE)

    /**
     * The day of value's week (weeks run Monday to Sunday) numbered week: "1" Monday … "6"
     * Saturday, "7" Sunday.
     */
    @JvmStatic
    fun getDateByWeek(value: String, week: String): String {
        val day = calendar(value)
        // Days since Monday: Monday (2) gives 0 and Sunday (1) gives 6. For a Wednesday, offset is
        // (4+5)%7 = 2, and week "7" moves 6-2 = 4 days on, to that Sunday.
        val offset = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // A non-numeric week throws NumberFormatException.
        day.add(Calendar.DAY_OF_MONTH, week.toInt() - 1 - offset)
        return format(day.time, DATE)
    }

    /** Every day from start to end, both included, as "yyyy-MM-dd". */
    @JvmStatic
    fun getDaysByStartAndEndDate(start: String, end: String): List<String> {
        val days = ArrayList<String>()
        var day = start
        // Zero-padded "yyyy-MM-dd" strings sort like dates, so string comparison works. An end
        // before start gives an empty list.
        while (day <= end) {
            days.add(day)
            day = getNextDay(day, 1)
        }
        return days
    }

    /** True when value (in pattern) is a day before today. */
    @JvmStatic
    fun compareDayByToday(value: String, pattern: String) = parse(value, pattern).before(getCurrentDate(pattern))

    /** Compares the year and month only: negative, zero or positive as first is before, in or after second's month. */
    @JvmStatic
    fun compareYearToMonth(first: Date, second: Date): Int {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        // year*12+month turns each date into one running month number, so December and the
        // following January differ by exactly 1.
        return (a.get(Calendar.YEAR) * 12 + a.get(Calendar.MONTH)).compareTo(b.get(Calendar.YEAR) * 12 + b.get(Calendar.MONTH))
    }
}
