/*
 * Formats dates and server timestamp strings for display, and compares calendar days. Each server
 * string is parsed by one of two shared SimpleDateFormat instances. A regex picks the one for
 * plain seconds or the one with milliseconds, and the result is reformatted with Android's
 * DateFormat into the caller's pattern. Day comparisons and differences go through Calendar in the
 * device's default time zone.
 */
package com.valtefen.zztx.util;

import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class DateUtil {

    public static final String FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static final String FORMAT_YYYY_MM_DD_C = "(yyyy-MM-dd)";
    public static final String FORMAT_YYYY_MM_DD_ZH = "yyyy年MM月dd日";

    public static final String FORMAT_SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss'+08:00'";
    public static final String FORMAT_SERVER_MILLISECOND_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'+08:00'";

    /**
     * Matches only the seconds form of a server timestamp. Fields after the year may have one or
     * two digits, and the string must end in the literal +08:00.
     */
    private static Pattern datePattern = Pattern.compile("\\d{4}\\-\\d{1,2}\\-\\d{1,2}T\\d{1,2}:\\d{1,2}:\\d{1,2}\\+08:00");

    /**
     * The +08:00 is quoted text in the pattern, so it is matched as characters and not read as an
     * offset. The parsed instant therefore uses the default time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_SERVER_DATE, Locale.getDefault());       //服务器返回的日期格式
    private static SimpleDateFormat dateMillFormat = new SimpleDateFormat(FORMAT_SERVER_MILLISECOND_DATE, Locale.getDefault());       //服务器返回的日期格式 (毫秒)

    /**
     * @param date
     * @return 格式有 yyyy-MM-dd
     */
    public static String getDateYMD(final Date date) {
        if (date == null) return "";
        return DateFormat.format(FORMAT_YYYY_MM_DD, date).toString();
    }

    /**
     * 转换成日期格式
     *
     * @param date 日期
     */
    public static String getDateString(String dateformat, final Date date) {
        if (date == null) return "";
        return DateFormat.format(dateformat, date).toString();
    }

    /**
     * 转换成日期格式
     *
     * @param date 日期
     */
    public static CharSequence getDateString(String dateformat, String date) {
        if (TextUtils.isEmpty(date)) return "";
        try {
            // A string with a .SSS part fails the regex and falls to the millisecond parser. A
            // string that neither parser accepts ends in the catch below.
            if (datePattern.matcher(date).matches()) {
                return DateFormat.format(dateformat, dateFormat.parse(date));
            } else {
                return DateFormat.format(dateformat, dateMillFormat.parse(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Two instants match when their year, month and day of month agree in the default time zone,
     * whatever their clock times.
     */
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();

        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        //compare the YEAR
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        //compare the MONTH
        boolean sameMonth = sameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        //compare the DATE
        boolean sameDate = sameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

        return sameDate;
    }

    /**
     * day2 - day1
     */
    public static int differentDays(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);

        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // An earlier year in date2 returns -1 at once, whatever the days. In the same year an
        // earlier date2 still gives a negative day difference.
        if(year2 < year1){
            return -1;
        }

        if (year1 != year2) //不同年
        {
            int addDays = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    addDays += 366;
                } else {
                    addDays += 365;
                }
            }
            // Whole years between the two years are summed, then the day-of-year gap is added. For
            // example, day 365 of a non-leap year to day 1 of the next gives 365 + (1 - 365) = 1.
            return addDays + (day2 - day1);
        } else {
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }
}
