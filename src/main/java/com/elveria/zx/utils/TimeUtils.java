/*
 * Turns times into relative labels measured as now minus the given time: under a minute gives 刚刚,
 * and later times give whole minutes, hours or days ago. parseRelativeTime takes a yyyy-MM-dd
 * HH:mm:ss string in the default time zone, while toRelativeTime takes epoch milliseconds.
 */
package com.elveria.zx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 将时间字符串转换为相对现在的时间，超过两天返回原字符串，解析失败返回null
     */
    public static String parseRelativeTime(String paramStr) {
        String str = paramStr;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(paramStr);
            // A time 90 minutes ago gives 5,400,000 ms, past the minute and hour limits, so
            // 5,400,000 / 3,600,000 = 1 and the label is 1小时前. A future time is negative and falls
            // in the first branch.
            long l = new Date(System.currentTimeMillis()).getTime() - date.getTime();
            if (l <= 60 * 1000) { //1分钟以内用刚刚
                str = "刚刚";
            } else if (l <= 60 * 60 * 1000) { //1小时以内用分钟
                str = l / 60 / 1000 + "分钟前";
            } else if (l <= 24 * 60 * 60 * 1000) { //24小时以内用小时
                str = l / 60 / 60 / 1000 + "小时前";
            } else if (l <= 2 * 24 * 60 * 60 * 1000) { //2天以内用天
                // This range covers 24 to 48 hours, so the integer division always yields 1.
                str = l / 24 / 60 / 60 / 1000 + "天前";
            }
        } catch (ParseException e) {
            str = null;
        }
        return str;
    }

    public static String currentDateTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    public static String formatDateTimeOffset(Long dateTimeOffset) {
        // Adds 12 hours in milliseconds before formatting; a null argument throws on unboxing.
        dateTimeOffset += 12 * 60 * 60 * 1000; //偏移12小时
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(dateTimeOffset);
    }

    /**
     * @param paramStr 时间戳
     * @return 相对现在的时间
     */
    public static String toRelativeTime(long paramStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(paramStr);
        long l = new Date(System.currentTimeMillis()).getTime() - date.getTime();
        // Beyond two days this formats the timestamp itself, where parseRelativeTime would return
        // its input unchanged.
        return (l <= 60 * 1000) ? "刚刚" :
                (l <= 60 * 60 * 1000) ? l / 60 / 1000 + "分钟前" :
                (l <= 24 * 60 * 60 * 1000) ? l / 60 / 60 / 1000 + "小时前" :
                (l <= 2 * 24 * 60 * 60 * 1000) ? l / 24 / 60 / 60 / 1000 + "天前" : simpleDateFormat.format(date);
    }

}
