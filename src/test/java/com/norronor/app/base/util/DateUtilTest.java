package com.norronor.app.base.util;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

/** Check-in calendar: a month's grid and query range run Monday to Sunday over whole weeks. */
public class DateUtilTest {
  @Test
  public void monthGridCoversWholeWeeks() {
    // September 2024 starts on a Sunday and ends on a Monday.
    String begin = DateUtil.getDateByWeek(DateUtil.getFirstDateOfMonth("2024-09-17"), "1");
    // "6" gives the last week's Saturday (2024-10-05 here); one day more reaches its Sunday.
    String end = DateUtil.getNextDay(DateUtil.getDateByWeek(DateUtil.getLastDateOfMonth("2024-09-17"), "6"), 1);
    List<String> days = DateUtil.getDaysByStartAndEndDate(begin, end);
    assertEquals("2024-08-26", begin);
    assertEquals("2024-10-06", end);
    // Both ends count: 6 days of August, 30 of September and 6 of October make 42, six whole
    // weeks.
    assertEquals(42, days.size());
  }
}
