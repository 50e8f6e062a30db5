// Stand-in for CalendarView (com.haibin:calendarview, served by no reachable registry).
package com.haibin.calendarview;

/** One day of the calendar; month is 1..12. */
public class Calendar {
    private int year;
    private int month;
    private int day;
    /**
     * This starts true, so a day built without calling setCurrentMonth counts as in the current
     * month. The library's field starts false.
     */
    private boolean isCurrentMonth = true;
    private boolean isCurrentDay;
    private String lunar = "";
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    public String getLunar() {
        return lunar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    static Calendar of(java.util.Calendar date, boolean currentMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        calendar.setCurrentMonth(currentMonth);
        java.util.Calendar today = java.util.Calendar.getInstance();
        calendar.setCurrentDay(calendar.year == today.get(java.util.Calendar.YEAR)
                && calendar.month == today.get(java.util.Calendar.MONTH) + 1
                && calendar.day == today.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
