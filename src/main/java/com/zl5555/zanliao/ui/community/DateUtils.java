/*
 * Static date helpers built on SimpleDateFormat and Calendar: pattern constants, conversions
 * between Date, String and epoch millis, day/month/year shifts on "yyyy-MM-dd" strings, a
 * comparison, and a picker dialog. The shift methods parse through getDateByFormat and format back
 * with the same pattern. Many methods catch exceptions, print them and return null, so callers
 * must handle a null result.
 */
package com.zl5555.zanliao.ui.community;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;

import com.mark.pickerview.builder.TimePickerBuilder;
import com.mark.pickerview.listener.OnTimeSelectListener;
import com.mark.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Pattern letters follow SimpleDateFormat: MM is month and mm is minute, HH is the 0–23 hour,
     * and quoted text such as 'T' is printed literally.
     */
    public static String dateFormatYMDHMSL = "yyyyMMdd_HHmmss";
    public static String dateFormateY = "yyyy";
    public static String dateFormatYM = "yyyy-MM";
    public static String dateFormatYMD = "yyyy-MM-dd";
    public static String dateFormatYMDTHMs = "yyyy-MM-dd'T'HH:mm:ss";
    public static String dateFormatMD = "MM/dd";
    public static String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String dateFormatYMDHMs = "yyyy年MM月dd日 HH:mm:ss";
    public static String dateFormatMDHMs = "MM月dd日 HH:mm";
    public static String dateFormatHM = "HH:mm";
    public static String dateFormatHMS = "HH:mm:ss";
    public static String dateFormatMDHM = "MM-dd HH:mm";
    public static String dateFormatYMDH = "yyyy-MM-dd HH";


    /**
     * Shared by getTime(long) and getCurrentTimeInString(). A SimpleDateFormat keeps mutable state
     * while it formats, so two threads must not use these instances at once.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat(dateFormatYMDHMS);
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");


    public static String getStringByFormat(Date dateDate, String dateFormat) {
        String dateString = null;
        // An invalid pattern throws IllegalArgumentException here, outside the try; a null date
        // fails inside the try and yields null.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            dateString = formatter.format(dateDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static Date getDateByFormat(String dateDate, String dateFormat) {
        Date dateString = null;
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        try {
            // Returns null when parsing fails. A null string throws NullPointerException, which is
            // not caught. Parsing is lenient, so out-of-range fields roll over instead of failing.
            dateString = formatter.parse(dateDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getStringByFormat(String dateDate, String format) {
        String dateString = null;
        SimpleDateFormat formatter1 = new SimpleDateFormat(format);
        SimpleDateFormat formatter2 = new SimpleDateFormat(format);
        try {
            // Parsing and re-formatting with the same pattern normalises lenient input: with
            // "yyyy-MM-dd", a month of 13 comes back as month 01 of the next year.
            Date newDate = formatter1.parse(dateDate);
            dateString = formatter2.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getStringByFormat(long dateDate, String dateFormat) {
        String dateString = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            // Formats in GMT+0 rather than the device zone the other overloads use; with pattern
            // "HH:mm", 0 gives "00:00" and 3600000 gives "01:00".
            formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
            dateString = formatter.format(dateDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getCurrentDate(String dateFormat) {
        String dateString = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            // The current moment, formatted in the device's default time zone.
            Date currentTime = new GregorianCalendar().getTime();
            dateString = formatter.format(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static Date getCurrentDate() {
        return new GregorianCalendar().getTime();
    }


    public static String getTime(long timestamp, SimpleDateFormat format) {
        // The caller owns the formatter and its time zone, and no exception is caught here.
        Date date = new Date(timestamp);
        return format.format(date);
    }

    public static String getTime(long timestamp) {
        return getTime(timestamp, DEFAULT_DATE_FORMAT);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentTimeInString() {
        return getTime(getCurrentTimeInLong());
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(getCurrentTimeInLong(), format);
    }


    public static String getSpecifiedYearBefore(String time, int year) {
        String dateString = null;
        Calendar now = Calendar.getInstance();
        // A string that doesn't parse gives null here, and setTime(null) then throws, so bad input
        // raises an exception instead of returning null.
        Date date = DateUtils.getDateByFormat(time, DateUtils.dateFormatYMD);
        now.setTime(date);
        // Adds the amount as given: -1 moves one year back and 1 moves one year forward.
        now.add(Calendar.YEAR, year);
        SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.dateFormatYMD);
        Date d1 = now.getTime();
        try {
            dateString = formatter.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getSpecifiedMonthBefore(String time, int month) {
        String dateString = null;
        Calendar now = Calendar.getInstance();
        Date date = DateUtils.getDateByFormat(time, DateUtils.dateFormatYMD);
        now.setTime(date);
        // Calendar.add clamps the day when the target month is shorter, so the 31st plus one month
        // lands on the last day of the next month.
        now.add(Calendar.MONTH, month);
        SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.dateFormatYMD);
        Date d1 = now.getTime();
        try {
            dateString = formatter.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getSpecifiedDayBefore(String time, int day) {
        String dateString = null;
        Calendar now = Calendar.getInstance();
        Date date = DateUtils.getDateByFormat(time, DateUtils.dateFormatYMD);
        now.setTime(date);

        // Subtracts the day count, so a positive value moves back. The lenient Calendar normalises
        // an out-of-range day, so day 1 minus 1 becomes the last day of the previous month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - day);

        SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.dateFormatYMD);
        Date d1 = now.getTime();
        try {
            dateString = formatter.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getSpecifiedDayAfter(String time, int day) {
        String dateString = null;

        Calendar now = Calendar.getInstance();
        Date date = DateUtils.getDateByFormat(time, DateUtils.dateFormatYMD);
        now.setTime(date);

        // Adds the day count; in a 31-day month, day 30 plus 5 normalises to day 4 of the next
        // month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);

        SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.dateFormatYMD);
        Date d1 = now.getTime();
        try {
            dateString = formatter.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * Returns 1 only when date1 is strictly after date2. An earlier date, an equal date, or an
     * unparsable one all return 0, because the null from getDateByFormat fails inside the try.
     */
    public static int compareDate(String date1, String date2, String format) {
        int returnFlag = 0;
        try {
            Date date1Date = getDateByFormat(date1, format);
            Date date2Date = getDateByFormat(date2, format);
            if (date1Date.before(date2Date)) {
                returnFlag = 0;
            } else if (date1Date.after(date2Date)) {
                returnFlag = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }


    /**
     * @param context         上下文
     * @param defaultDate     默认时间，默认时间为当前选择的时间
     * @param isSelectDay     是否选择到日，如果为false，选择到月
     * @param title           显示标题
     * @param onTimeSelectListener           时间选择监听
     */
    public static void pickerDateDialog(Context context, Date defaultDate, boolean isSelectDay, String title, OnTimeSelectListener onTimeSelectListener) {

        Calendar selectedDate = Calendar.getInstance();
        if (defaultDate != null) {
            selectedDate.setTime(defaultDate);
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 is February. The range ends at the current
        // moment, so later dates cannot be picked.
        startDate.set(1910, 1, 1);
        Calendar endDate = Calendar.getInstance();

        TimePickerView timePickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setDate(selectedDate)
                .setTitleText(title)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, isSelectDay, false, false, false})
                .isDialog(true) // 是否显示为对话框样式
                .build();

        Dialog mDialog = timePickerView.getDialog();
        // The layout is changed only when the picker built a dialog: the container spans the width
        // minus 30-pixel margins, and the window is centred.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            params.leftMargin = 30;
            params.rightMargin = 30;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }
        timePickerView.show();
    }
}
