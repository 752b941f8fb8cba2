/*
 * Static helpers that turn epoch-millisecond timestamps, date strings, amounts and durations into
 * display text. They use shared SimpleDateFormat and DecimalFormat instances built once with the
 * default locale and time zone. Most methods take milliseconds; formatDateDotSecond takes seconds,
 * and the order-delivery parsers expect text in the yyyy-MM-dd HH:mm:ss layout. Neither
 * SimpleDateFormat nor DecimalFormat is synchronized, so these shared instances hold only while
 * calls stay on one thread.
 */
package com.mivatix.lib.base.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * @description 格式化帮助类
 */

public class FormatHelper {

    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private static SimpleDateFormat sdfNoYear = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat sdfNoSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static SimpleDateFormat sdfChina = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
    private static SimpleDateFormat sdfMDHM = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    private static SimpleDateFormat sdfDateNoYear = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private static SimpleDateFormat sdfDateNoYearSlant = new SimpleDateFormat("MM/dd", Locale.getDefault());
    private static SimpleDateFormat sdfTimeNoSecond = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Chinese characters are not pattern letters, so SimpleDateFormat copies them literally, e.g.
     * "03月05日 14:30 开始". The same holds for the 结束 pattern below and the 年/月/日 patterns above.
     */
    private static SimpleDateFormat sdfHomeParkStartTime = new SimpleDateFormat("MM月dd日 HH:mm 开始", Locale.getDefault());
    private static SimpleDateFormat sdfHomeParkEndTime = new SimpleDateFormat("MM月dd日 HH:mm 结束", Locale.getDefault());
    private static SimpleDateFormat sdfFansCreateTime = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    private static SimpleDateFormat sdfPunchTime = new SimpleDateFormat("MMdd", Locale.getDefault());
    private static SimpleDateFormat sdfMillionSecondsTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    private static SimpleDateFormat sdfDateDot = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    /**
     * Drops trailing zeros: 3.10 gives "3.1" and 3.0 gives "3".
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.##");//小数2位
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.#");//小数1位
    private static DecimalFormat moneyDecimalFormat = new DecimalFormat("0.00");//小数2位
    /**
     * Groups thousands and keeps at most two decimals, e.g. 1234567.5 gives "1,234,567.5".
     */
    private static DecimalFormat groupDecimalFormat = new DecimalFormat(",###.##");//小数2分组
    /**
     * The pattern declares only a positive subpattern. DecimalFormat's implied negative form puts
     * a minus before the "+", so -2.5 would print "-+2.5". That is why callers send negatives to
     * decimalFormat instead.
     */
    private static DecimalFormat positiveDecimalFormat = new DecimalFormat("+#.##");//小数2位正号
    private static DecimalFormat rateFormat = new DecimalFormat("#.#");
    /**
     * Always prints ten decimals, e.g. 1.5 gives "1.5000000000".
     */
    private static DecimalFormat rewardFormat = new DecimalFormat("0.0000000000");

    /**
     * Pattern strings for getStringToDate. They are public and non-final, so any caller can
     * reassign them.
     */
    public static String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static String YMDHM = "yyyy-MM-dd HH:mm";


    /**
     * Builds a fresh formatter for each call with the given pattern. The Date is created before
     * parsing, so a failed parse returns the current time in milliseconds instead of throwing.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds, so the raw
     * long works here and in the other helpers that pass time directly.
     */
    public static String formatFansCreateTime(long createTime) {
        return sdfFansCreateTime.format(createTime);
    }

    public static String formatMillionSeconds(long time) {
        return sdfMillionSecondsTime.format(new Date(time));
    }

    /**
     * Rounds to at most one decimal, e.g. 2.36 gives "2.4" and 2.0 gives "2".
     */
    public static String formatOneDecimal(double reward) {
        return oneDecimalFormat.format(reward);
    }

    public static String formatOneDecimalOr(double reward) {
        String decimal = oneDecimalFormat.format(reward);

        if (decimal.endsWith(".0")) {
            decimal = decimal.substring(0, decimal.indexOf(".0"));
        }

        return decimal;
    }

    public static String formatReward(double reward) {
        return rewardFormat.format(reward);
    }

    public static String formatDateTime(long time) {
        return sdf.format(new Date(time));
    }

    /**
     * The string must hold epoch milliseconds as digits. A null or non-numeric value is caught and
     * yields an empty string.
     */
    public static String formatDateTime(String time) {
        try {
            return sdf.format(new Date(Long.parseLong(time)));
        } catch (Exception e) {
            return "";
        }


    }

    public static String formatDate(long time) {
        return sdfDate.format(new Date(time));
    }

    public static String formatTime(long time) {
        return sdfTime.format(new Date(time));
    }

    public static String formatDateDot(long time) {
        return sdfDateDot.format(new Date(time));
    }

    /**
     * Takes seconds, not milliseconds, and scales by 1000 before formatting as yyyy.MM.dd. A null
     * value returns an empty string.
     */
    public static String formatDateDotSecond(Long seconds) {
        if (seconds == null) {
            return "";
        }
        return sdfDateDot.format(new Date(seconds * 1000));
    }

    /**
     * The float is widened to double, and the two-decimal rounding hides the widening error, e.g.
     * 0.1f gives "0.1".
     */
    public static String formatMoney(float price) {
        return decimalFormat.format(price);
    }

    public static String formatMoney(double price) {
        return decimalFormat.format(price);
    }

    public static String formatMoneyIncludeDecimal(float price) {
        return moneyDecimalFormat.format(price);
    }

    /**
     * moneyDecimalFormat always prints two decimals, and only an exact ".00" ending is removed,
     * e.g. 5 gives "5" while 5.5 stays "5.50".
     */
    public static String formatMoneyNoZero(float price) {
        String money = moneyDecimalFormat.format(price);

        if (money.endsWith(".00")) {
            return money.substring(0, money.indexOf(".00"));
        } else {
            return money;
        }
    }

    public static String formatMoneyNoZero(double price) {
        String money = moneyDecimalFormat.format(price);

        if (money.endsWith(".00")) {
            return money.substring(0, money.indexOf(".00"));
        } else {
            return money;
        }
    }

    public static String formatMoneyIncludeDecimal(double price) {
        return moneyDecimalFormat.format(price);
    }

    public static String formatMoneyGroup(float price) {
        return groupDecimalFormat.format(price);
    }


    public static String formatDateTimeChina(long time) {
        return sdfChina.format(time);
    }

    public static String formatDateTimeNoSecond(long time) {
        return sdfNoSecond.format(time);
    }

    public static String formatDateTimeNoYear(long time) {
        return sdfNoYear.format(time);
    }

    public static String formatPriceRate(float rate) {
        return rateFormat.format(rate);
    }

    public static String formatDateNoYearSlant(long time) {
        return sdfDateNoYearSlant.format(time);
    }

    public static String formatMDHM(long time) {
        return sdfMDHM.format(time);
    }

    /**
     * Reparses a yyyy-MM-dd HH:mm:ss string and keeps only MM-dd. Malformed text is caught and
     * returns "". Only ParseException is caught, so a null value is not turned into empty text.
     */
    public static String formatOrderDeliveryDate(String value) {
        try {
            return sdfDateNoYear.format(sdf.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Counts whole days left, rounded down, e.g. 36 hours left gives "1". An end time at or before
     * now gives "0".
     */
    public static String formatRemainDay(long currentTime, long endTime) {
        if (currentTime >= endTime) {
            return "0";
        }
        long remainTime = endTime - currentTime;
        long remainDay = remainTime / TimeUnit.DAYS.toMillis(1);

        return String.valueOf(remainDay);
    }

    /**
     * Same parse as formatOrderDeliveryDate, but the output keeps only HH:mm.
     */
    public static String formatOrderDeliveryTime(String value) {
        try {
            return sdfTimeNoSecond.format(sdf.parse(value));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String formatHomeParkStartTime(long time) {
        return sdfHomeParkStartTime.format(time);
    }

    public static String formatHomeParkEndTime(long time) {
        return sdfHomeParkEndTime.format(time);
    }


    /**
     * Pads to at least two digits, e.g. 7 gives "07", while 123 stays "123".
     */
    public static String formatTwoNumber(int number) {

        return String.format(Locale.getDefault(), "%02d", number);
    }

    /**
     * The span starts after the number, so only the trailing 元 is drawn at 12dp, e.g. "12.5元" with
     * the unit smaller.
     */
    public static CharSequence formatShareProfitReward(float reward) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text = formatMoney(reward);
        ssb.append(text).append("元");
        ssb.setSpan(new AbsoluteSizeSpan(12, true), text.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public static CharSequence formatShareProfitFans(long fans) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String text = String.valueOf(fans);
        ssb.append(text).append("人");
        ssb.setSpan(new AbsoluteSizeSpan(12, true), text.length(), ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;

    }

    /**
     * The thresholds are strict, e.g. 123456 gives "12.35万" and 200000000 gives "2亿". Exactly
     * 100000000 is not above the first threshold, so it becomes "10000万".
     */
    public static String formatBigUnit(double reward) {
        String result = "";
        if (reward > 100000000) {
            result = formatMoneyNoZero(reward / 100000000) + "亿";
        } else if (reward > 10000) {
            result = formatMoneyNoZero(reward / 10000) + "万";
        } else {
            result = formatMoneyNoZero(reward) + "";
        }


        return result;
    }

    /**
     * Non-negative amounts get an explicit plus, e.g. 3 gives "+3". Negatives use decimalFormat so
     * only one sign appears, e.g. -3 gives "-3".
     */
    public static String formatRewardRecordPrice(float money) {
        if (money >= 0) {
            return positiveDecimalFormat.format(money);
        }
        return decimalFormat.format(money);
    }

    public static String formatSymbol(float money) {
        if (money >= 0) {
            return positiveDecimalFormat.format(money);
        }
        return decimalFormat.format(money);
    }

    public static String formatSymbol(double money) {
        if (money >= 0) {
            return positiveDecimalFormat.format(money);
        }
        return decimalFormat.format(money);
    }

    /**
     * 格式化优惠券剩余时间
     */
    public static String formatCouponRemainTime(long currentTime, long endTime) {
        if (currentTime >= endTime) {
            return "";
        }

        long remainTime = endTime - currentTime;

        long remainDay = remainTime / TimeUnit.DAYS.toMillis(1);
        if (remainDay > 0) {
            return String.format(Locale.getDefault(), "%d天", remainDay);
        }

        long remainHour = remainTime / TimeUnit.HOURS.toMillis(1);
        if (remainHour > 0) {
            return String.format(Locale.getDefault(), "%d小时", remainHour);
        }

        long remainMinute = remainTime / TimeUnit.MINUTES.toMillis(1);
        if (remainMinute > 0) {
            return String.format(Locale.getDefault(), "%d分钟", remainMinute);
        }

        long remainSecond = remainTime / TimeUnit.SECONDS.toMillis(1);
        if (remainSecond > 0) {
            return String.format(Locale.getDefault(), "%d秒", remainSecond);
        }

        return "";
    }


    /**
     * 格式化剩余时间
     */
    public static String formatRemainTime(long currentTime, long endTime) {
        if (currentTime >= endTime) {
            return "0天";
        }

        long remainTime = endTime - currentTime;

        long remainDay = remainTime / TimeUnit.DAYS.toMillis(1);
        long remainTimeOfDay = remainTime % TimeUnit.DAYS.toMillis(1);
        long hours = remainTimeOfDay / TimeUnit.HOURS.toMillis(1);
        if (remainDay > 0) {
            return String.format(Locale.getDefault(), "%d天%d小时", remainDay, hours);
        }

        return String.format(Locale.getDefault(), "%d小时", hours);
    }

    public static String formatPunchTime(long time) {
        return sdfPunchTime.format(time);
    }


    /**
     * 格式化剩余时间
     */
    public static String getRemainTime(long time) {
        if (time < 0)
            return "";

        int hour = (int) (time / 1000 / 3600);
        int minute = (int) (time / 1000 / 60 % 60);
        int second = (int) (time / 1000 % 60);

        return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
    }


    /**
     * 格式化剩余时间 无秒
     */
    public static String getRemindTimeNoSecond(long time) {

        int hour = (int) (time / 1000 / 3600);
        int minute = (int) (time / 1000 / 60 % 60);
        if (time > 60 * 1000) {
            return String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        } else {
            int second = (int) (time / 1000 % 60);
            return String.format(Locale.getDefault(), "%02ds", second);

        }


    }
}
