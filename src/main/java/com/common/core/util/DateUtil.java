/*
 * Formats times, computes ages in whole years and maps a month and day to a constellation name.
 */
package com.common.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month on which the next constellation begins. */
    public static final int[] CONSTELLATION_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String format(long time, String pattern) {
        // Each call creates its own SimpleDateFormat, because one instance cannot be shared safely
        // across threads. The default time zone and locale apply.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static long toTimestamp(Date date) {
        return date.getTime();
    }

    /** Full years from the birth time to today. */
    public static int getAge(long birth) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Subtracts a year when this year's birthday has not come yet. Example: born in month 6 on
        // day 15, checked in month 6 on day 10 with a year difference of 24. The months are equal
        // and 10 < 15, so the age is 23.
        if (today.get(Calendar.MONTH) < born.get(Calendar.MONTH) || today.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    /** The constellation of a date given as yyyy-MM-dd. */
    public static String getConstellation(String date) {
        int month = Integer.parseInt(date.substring(5, 7));
        int day = Integer.parseInt(date.substring(8, 10));
        // Expects the month in characters 5–6 and the day in characters 8–9. A day in month 12
        // from the 22nd on picks index 12, the thirteenth entry, which repeats the first.
        return CONSTELLATIONS[day < CONSTELLATION_STARTS[month - 1] ? month - 1 : month];
    }
}
