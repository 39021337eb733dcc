/*
 * Static helpers that convert between date strings, Date, Calendar and epoch milliseconds, mostly
 * with the yyyy-MM-dd pattern, and build the day ranges of a month page. getPageFirstDay and
 * getPageEndDay widen a month to whole Monday-to-Sunday weeks using getDayOfWeek, the
 * getSupport*DayofMonth helpers and getDay. getCalendarDay then lists every day between two such
 * strings, counting them with getStrOffectDay and getOffectDay. The offset methods nest: minutes
 * build on hours, hours build on days, and days add whole year lengths from daysOfYearsBetween.
 * Parsing and field reads use the device's default time zone.
 */
package com.tordatia.baselibrary.utils;

import android.annotation.SuppressLint;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    /**
     * Public and not final: getStrOffectDay and toDate(String) read it on every call, so
     * reassigning it changes how they parse.
     */
    public static String dateFormatYMD = "yyyy-MM-dd";


    /**
     * SimpleDateFormat keeps mutable parse state, so ThreadLocal gives each thread its own
     * instance; isToday formats both dates with this day-level one.
     */
    @SuppressLint("SimpleDateFormat")
    private final static ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");    //这里写成YYYY表示年周，待测试！
        }

    };
    /**
     * Month-level twin of dateFormater2; isLoacelDate formats both dates with it so only year and
     * month take part in the comparison.
     */
    @SuppressLint("SimpleDateFormat")
    private final static ThreadLocal<SimpleDateFormat> dateFormater1 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM");    //这里写成YYYY表示年周，待测试！
        }

    };

    /**
     * Builds the text without any Calendar, padding month and day through getDateNumber: 2024, 5,
     * 7 gives 2024-05-07. Values are not range-checked, so month 13 is emitted as is.
     */
    public static String dateStr(int year, int month, int day) {
        return year + "-" + getDateNumber(month) + "-" + getDateNumber(day);
    }

    /**
     * 比较两个日期的先后
     *
     * @return time1 晚于 time2 返回1，否则返回-1，解析失败返回0
     */
    public static int date_size(String time1, String time2) {
        int size = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            // Equal dates give a difference of 0 and take the -1 branch, so -1 means not later,
            // rather than strictly earlier.
            if ((dt1.getTime() - dt2.getTime()) > 0) {
                size = 1;
            } else {
                size = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 按原有小数位数向下取整展示金额
     *
     * @param money 金额
     * @return 结果
     */
    public static String doubyMoney(double money) {
        // getDbPatter picks a pattern with as many decimals as Double.toString produced, up to
        // three, and FLOOR then cuts toward negative infinity instead of rounding. Example: 12.5
        // gives pattern #0.0 and prints 12.5; 3.0 also gets #0.0 and prints 3.0.
        DecimalFormat format = new DecimalFormat(getDbPatter(money + ""));
        format.setRoundingMode(RoundingMode.FLOOR);
        return format.format(money);
    }


    public static String formatDate(String strDate, String fromPattern, String toPattern) {
        try {
            // Parses with fromPattern and reformats with toPattern, both in the default locale;
            // 2024-05-07 from yyyy-MM-dd to dd/MM/yyyy gives 07/05/2024.
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(strDate));
        } catch (ParseException e) {
            // Unparseable input is handed back unchanged instead of raising an exception.
            return strDate;
        }
    }

    /**
     * 前端日历控件
     *
     * @param lastDay
     * @param firstDay
     * @return
     */
    public static List<String> getCalendarDay(String lastDay, String firstDay) {
        List<String> list = new ArrayList<>();
        // Counts from firstDay, so the list runs firstDay, firstDay+1, and so on, size+1 entries.
        // With last 2024-01-03 and first 2024-01-01, the offset is 2 and the list is 01-01 to 01-03.
        int size = getStrOffectDay(lastDay, firstDay);
        // The loop runs up to size inclusive, so equal days give one entry and a lastDay before
        // firstDay gives a negative size and an empty list.
        for (int i = 0; i < size + 1; i++) {
            list.add(getDay(firstDay, i));
        }
        return list;
    }

    public static String getCurrentDate(String dateFormat) {
        // Stays null when dateFormat is not a valid pattern, because the SimpleDateFormat
        // constructor throws and the catch swallows it.
        String result = null;
        try {
            GregorianCalendar now = new GregorianCalendar();
            SimpleDateFormat simpleDate = new SimpleDateFormat(dateFormat);
            result = simpleDate.format(now.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 月 日 补0
     *
     * @param day
     */
    private static String getDateNumber(int day) {
        // Pads values below 10 with a leading zero: 5 becomes 05 and 12 stays 12.
        String a = "";
        if (day < 10)
            a = "0" + day;
        else
            a = day + "";
        return a;
    }

    /**
     * 获取时间的毫秒数
     *
     * @param pattern
     * @param strDateTime
     * @return
     */
    public static long getDatelongMills(String pattern, String strDateTime) {
        Date date = null;
        // Uses the default locale and time zone, so the same string maps to different millisecond
        // values on devices in different zones.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        try {
            date = sDateFormat.parse(strDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Shifts a yyyy-MM-dd date by size days and returns it in the same format; Calendar.add
     * carries across months and years, so 2024-01-31 with 1 gives 2024-02-01 and 2024-03-01 with
     * -1 gives 2024-02-29.
     */
    private static String getDay(String date1, int size) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = formatter.parse(date1, new ParsePosition(0));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, size);
        return formatter.format(calendar.getTime());
    }

    /**
     * 得到日期年月日
     *
     * @param tagetDate
     * @param flag
     * @return
     */
    public static int getDayNumber(String tagetDate, int flag) {
        int a = 0;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = df.parse(tagetDate);
            Calendar d1 = Calendar.getInstance();
            d1.setTime(date1);
            // flag 1 returns the year, 2 the month shifted from Calendar's zero-based MONTH to 1
            // to 12, and any other value the day of month: 2024-05-07 gives 2024, 5 and 7. A parse
            // failure leaves 0.
            if (flag == 1) {
                a = d1.get(Calendar.YEAR);
            } else if (flag == 2) {
                a = d1.get(Calendar.MONTH) + 1;
            } else {
                a = d1.get(Calendar.DATE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * 根据日期 计算周几
     * 注意：本方法为了方便参数传入时没有进行判空处理，请注意
     *
     * @return 0为周日，1到6为周一到周六
     */
    private static int getDayOfWeek(String tagetData) {

        Calendar cal = Calendar.getInstance();

        // An empty string means today; other text is parsed as yyyy-MM-dd, and if parsing fails
        // cal keeps the current time, so the result is today's weekday.
        if (tagetData.equals("")) {
            // 取当前
            Date date = new Date(System.currentTimeMillis());
            cal.setTime(date);
        } else {
            Date date;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // 取指定
                date = format.parse(tagetData);
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date != null) {
                cal.setTime(new Date(date.getTime()));
            }
        }
        // 周几
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK);

        // Calendar numbers Sunday as 1 and Saturday as 7, which the subtraction shifts to the 0 to
        // 6 range.
        return day_of_week - 1;
    }

    /**
     * 指定某年 某月 有多少天
     *
     * @param month
     * @return
     */
    public static int getDaysByYearMonth(int y, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, y);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        // roll steps the day back without carrying into the previous month, so from day 1 it wraps
        // to the month's last day: 2024 and 2 give 29, 2023 and 2 give 28. month is 1-based and
        // was shifted to Calendar's 0-based MONTH above.
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 图表金额展示
     *
     * @param number 金额
     * @return 展示结果
     */
    private static String getDbPatter(final String number) {
        // Counts the characters after the first '.', so 12.345 gives 3 and 12.5 gives 1; that
        // count picks a pattern with that many fixed decimals, and any count other than 0 to 3
        // maps to the empty pattern.
        int a = number.length() - 1 - number.indexOf(".");
        String format;
        if (a == 0) {
            format = "#0";
        } else if (a == 1) {
            format = "#0.0";
        } else if (a == 2) {
            format = "#0.00";
        } else if (a == 3) {
            format = "#0.000";
        } else {
            format = "";
        }
        return format;

    }

    /**
     * 截取时分返回
     *
     * @param date1
     * @param size
     * @return
     */
    public static String getHh(String date1, int size) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = formatter.parse(date1, new ParsePosition(0));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Only hours and minutes survive the format round trip, so adding past midnight wraps:
        // 23:30 with 2 gives 01:30.
        calendar.add(Calendar.HOUR, size);
        return formatter.format(calendar.getTime());
    }

    /**
     * 获取当前月最后一天
     *
     * @return
     */
    private static String getLocalEndDay() {

        Calendar ca = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Steps to next month, then day 0, which the lenient Calendar resolves to the last day of
        // the month before, the current one: on 2024-01-31 the add clamps to 2024-02-29 and day 0
        // gives 2024-01-31.
        ca.add(Calendar.MONTH, 1);

        ca.set(Calendar.DATE, 0);
        return formatter.format(ca.getTime());
    }

    /**
     * 获取当前月第一天
     *
     * @return
     */
    private static String getLocalFirstDay() {
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ca.add(Calendar.MONTH, 0);
        // Day 1 of the current month; the time of day is dropped by the yyyy-MM-dd format.
        ca.set(Calendar.DATE, 1);
        return formatter.format(ca.getTime());
    }

    /**
     * 判断两时间相差天数
     *
     * @param date
     * @param newdate
     * @return
     */
    public static int getOffectDay(long date, long newdate) {
        // Counts calendar days, not 24-hour spans: both instants are reduced to year and day of
        // year in the default time zone, so 23:59 and 00:01 on the next day differ by 1. The
        // result is positive when date is later than newdate.
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(date);
        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(newdate);
        //比较日期大小,日期靠后，大于0，此例中应该大于0
        int maxDays = 0;
        int days = 0;
        int year = d1.get(Calendar.YEAR);
        int year2 = d2.get(Calendar.YEAR);
        // 获取日期是一年中的第几天。可能会是最后一天。
        int dayOfYear = d1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = d2.get(Calendar.DAY_OF_YEAR);
        // Adds the lengths of every year from the earlier year up to the later one.
        if (year - year2 > 0) {
            maxDays = daysOfYearsBetween(d2, year);
            // Example: date 2024-01-02, newdate 2023-12-31; maxDays is the length of 2023, 365, so
            // days = 2 - 365 + 365 = 2.
            days = dayOfYear - dayOfYear2 + maxDays;
        } else if (year - year2 < 0) {
            maxDays = daysOfYearsBetween(d1, year2);
            // Mirror case with the earlier year on d1, giving a negative count: swapping the dates
            // of the example above yields 365 - 2 - 365 = -2.
            days = dayOfYear - dayOfYear2 - maxDays;
        } else {
            days = dayOfYear - dayOfYear2;
        }
        return days;
    }

    /**
     * 时间差的小时
     *
     * @param date    要比较的时间
     * @param newdate 被比较的时间
     * @return
     */
    public static int getOffectHour(long date, long newdate) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(date);
        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(newdate);

        int h1 = d1.get(Calendar.HOUR_OF_DAY);
        int h2 = d2.get(Calendar.HOUR_OF_DAY);

        int hDif = h1 - h2;

        // Whole calendar days times 24 plus the difference of the hour-of-day fields; minutes are
        // ignored. Example: 2024-01-02 01:00 against 2024-01-01 23:00 gives 24 * 1 + (1 - 23) = 2.
        int hoursOfDay = 24 * getOffectDay(date, newdate);
        return (hoursOfDay + hDif);
    }

    /**
     * 时间差的分钟
     *
     * @return
     */
    public static int getOffectMinutes(long date, long newdate) {
        Calendar d1 = Calendar.getInstance();
        d1.setTimeInMillis(date);
        Calendar d2 = Calendar.getInstance();
        d2.setTimeInMillis(newdate);

        int m1 = d1.get(Calendar.MINUTE);
        int m2 = d2.get(Calendar.MINUTE);

        int mDif = m1 - m2;

        // Example: 10:05 against 09:55 on the same day gives 60 * 1 + (5 - 55) = 10; seconds are
        // ignored.
        int minOfHour = 60 * getOffectHour(date, newdate);
        return minOfHour + mDif;
    }

    /**
     * 获取当前月最后一天，第一天
     *
     * @param y
     * @param m
     * @return
     */
    public static String getPageEndDay(int y, int m) {

        // Extends the month's last day forward to the next Sunday so the page ends on a full week:
        // in May 2024 the last day 2024-05-31 is a Friday (5), 2 days are added and the result is
        // 2024-06-02. A last day already on Sunday is kept, except in February, where 7 more days
        // are added.
        String date = getSupportEndDayofMonth(y, m);
        int week = getDayOfWeek(date);


        // 周日
        if (week == 0) {
            // 当月，天数
            if (m == 2) {
                date = getDay(date, 7);
            }

        } else {
            int days = 7 - week;
            date = getDay(date, days);
        }
        return date;
    }

    public static String getPageFirstDay(int y, int m) {

        // Pulls the 1st back to the Monday on or before it: Sunday goes back 6 days, Monday stays,
        // other days go back week - 1 days. In May 2024 the 1st is a Wednesday (3), so the page
        // starts on 2024-04-29.
        String date = getSupportBeginDayofMonth(y, m);
        int week = getDayOfWeek(date);
        // 周日
        if (week == 0) {
            date = getDay(date, -6);
        } else if (week == 1) {
            // 周一，直接返回
        } else {
            int days = 1 - week;
            date = getDay(date, days);
        }
        return date;
    }

    /**
     * 获取天数
     *
     * @param date
     * @param newdate
     * @return
     */
    private static int getStrOffectDay(String date, String newdate) {

        // Both strings are read with dateFormatYMD, so the result is the calendar-day difference
        // date minus newdate: 2024-01-03 and 2024-01-01 give 2.
        long datel = getDatelongMills(dateFormatYMD, date);
        long newdatel = getDatelongMills(dateFormatYMD, newdate);
        return getOffectDay(datel, newdatel);
    }

    /**
     * 获取每月开始时间
     *
     * @return
     */

    private static String getSupportBeginDayofMonth(int y, int m) {
        String month;
        if (m < 10) {
            month = "0" + m;
        } else {
            month = String.valueOf(m);
        }
        // m is 1-based and padded to two digits: 2024 and 5 give 2024-05-01.
        return y + "-" + month + "-01";
    }

    /*
     * 获取当月的 最后一天
     *
     * */
    private static String getSupportEndDayofMonth(int y, int m) {
        String date = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, y);
        // m is 1-based while Calendar.MONTH is 0-based, so this selects the month after m, and
        // stepping back a day from its 1st lands on the last day of m. Example: 2024 and 2 select
        // March 1, and the day before is 2024-02-29; for December, MONTH 12 is carried by the
        // lenient Calendar into January of the next year.
        cal.set(Calendar.MONTH, m);
        cal.set(Calendar.DATE, 1);


        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);

        cal.add(Calendar.DATE, -1);
        date = format.format(cal.getTime());
        return date;
    }

    /**
     * 截取年月日时分返回
     *
     * @param date1
     * @param size
     * @return
     */
    public static String getYearHh(String date1, int size) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = formatter.parse(date1, new ParsePosition(0));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds whole hours and carries into the date: 2024-05-07 23:00:00 with 2 gives 2024-05-08
        // 01:00:00.
        calendar.add(Calendar.HOUR, size);
        return formatter.format(calendar.getTime());
    }

    /**
     * date2 是否和本地时间在同一个月
     *
     * @param date2
     * @param pattern
     * @return
     */
    public static boolean isLoacelDate(String date2, String pattern) {

        Date dt = toDate(date2, pattern);
        Date localData = new Date();
        boolean result = false;
        // Both dates are reduced to year and month with the per-thread formatter, so any day of
        // the current month matches; an unparseable date2 gives false.
        if (dt != null && dateFormater1.get().format(localData).equals(dateFormater1.get().format(dt))) {

            result = true;

        }
        return result;
    }

    public static boolean isToday(String sdate) {
        boolean b = false;
        Date time = toDate(sdate);
        Date today = new Date();
        if (time != null) {

            // Compares yyyy-MM-dd renderings, so any time on today's date counts; sdate must parse
            // with dateFormatYMD or the result is false.
            if (dateFormater2.get().format(today).equals(dateFormater2.get().format(time))) {
                b = true;
            }
        }
        return b;
    }

    public static Date toDate(String sdate) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormatYMD);
            return format.parse(sdate);
        } catch (ParseException e) {
            // Returns null instead of throwing; isToday and isLoacelDate check for it.
            return null;
        }
    }

    public static Date toDate(String sdate, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 时间差的小时
     *
     * @return
     */
    public static int getOffectHour(Calendar d1, Calendar d2) {

        int h1 = d1.get(Calendar.HOUR_OF_DAY);
        int h2 = d2.get(Calendar.HOUR_OF_DAY);

        int hDif = h1 - h2;

        // Same arithmetic as the millisecond overloads but reads fields from the given calendars,
        // so each calendar's own time zone applies.
        int hoursOfDay = 24 * getOffectDay(d1, d2);
        return (hoursOfDay + hDif);
    }

    /**
     * 时间差的分钟
     *
     * @return
     */
    public static int getOffectMinutes(Calendar d1, Calendar d2) {


        int m1 = d1.get(Calendar.MINUTE);
        int m2 = d2.get(Calendar.MINUTE);

        int mDif = m1 - m2;

        int minOfHour = 60 * getOffectHour(d1, d2);
        return minOfHour + mDif;
    }

    /**
     * 判断两时间相差天数
     *
     * @param d1
     * @param d2
     * @return
     */
    public static int getOffectDay(Calendar d1, Calendar d2) {

        //比较日期大小,日期靠后，大于0，此例中应该大于0
        int maxDays = 0;
        // Same day count as getOffectDay(long, long), reading year and day of year directly from
        // the two calendars.
        int days = 0;
        int year = d1.get(Calendar.YEAR);
        int year2 = d2.get(Calendar.YEAR);
        // 获取日期是一年中的第几天。可能会是最后一天。
        int dayOfYear = d1.get(Calendar.DAY_OF_YEAR);
        int dayOfYear2 = d2.get(Calendar.DAY_OF_YEAR);
        if (year - year2 > 0) {
            maxDays = daysOfYearsBetween(d2, year);
            days = dayOfYear - dayOfYear2 + maxDays;
        } else if (year - year2 < 0) {
            maxDays = daysOfYearsBetween(d1, year2);
            days = dayOfYear - dayOfYear2 - maxDays;
        } else {
            days = dayOfYear - dayOfYear2;
        }
        return days;
    }

    /**
     * Sum of the lengths of the years from the year of from up to, but not including, toYear.
     */
    private static int daysOfYearsBetween(Calendar from, int toYear) {
        // Works on a clone so the caller's calendar is not moved; from day 1, each loop adds that
        // year's length, 365 or 366, via getActualMaximum. Example: from 2023 to 2025 gives 365 +
        // 366 = 731, and a toYear not after the start year gives 0.
        Calendar c = (Calendar) from.clone();
        c.set(Calendar.DAY_OF_YEAR, 1);
        int total = 0;
        while (c.get(Calendar.YEAR) < toYear) {
            total += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            c.add(Calendar.YEAR, 1);
        }
        return total;
    }
}
