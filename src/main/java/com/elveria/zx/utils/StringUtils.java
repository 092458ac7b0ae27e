package com.elveria.zx.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Text shown on screens and checks of what the user types. Missing values show as "" or "-" as
 * each name says; card numbers keep only their first 6 and last 4 characters.
 */
public class StringUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$");
    private static final Pattern POSTCODE = Pattern.compile("^\\d{6}$");
    private static final Pattern QQ = Pattern.compile("^[1-9]\\d{4,10}$");

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    /** null becomes "", anything else is trimmed. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    /** null becomes "". */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** null or "null" becomes "". */
    public static String safeText(String text) {
        return isBlank(text) ? "" : text;
    }

    /** A missing value becomes "-". */
    public static String valueOrDash(String text) {
        return isBlank(text) ? "-" : text.trim();
    }

    public static String toDisplayText(String text) {
        return valueOrDash(text);
    }

    public static String formatText(String text) {
        return valueOrDash(text);
    }

    /** The date part of "yyyy-MM-dd HH:mm:ss", or "-". */
    public static String formatDate(String text) {
        if (isBlank(text)) {
            return "-";
        }
        String date = formatTime(text);
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** Milliseconds since 1970 as "yyyy-MM-dd HH:mm"; any other text as it is, or "-". */
    public static String formatTime(String text) {
        if (isBlank(text)) {
            return "-";
        }
        if (text.trim().matches("\\d{10,}")) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(text.trim())));
        }
        return text.trim();
    }

    /** Kilometres with one decimal, e.g. "1.5". */
    public static String formatDistance(float km) {
        return String.format(Locale.US, "%.1f", km);
    }

    /** A card number with its middle hidden, or "" when missing. */
    public static String maskCardNo(String cardNo) {
        if (isBlank(cardNo)) {
            return "";
        }
        String no = cardNo.trim();
        if (no.length() <= 10) {
            return no;
        }
        StringBuilder masked = new StringBuilder(no.substring(0, 6));
        for (int i = 6; i < no.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(no.substring(no.length() - 4)).toString();
    }

    /** An identity card number with its middle hidden, or "-" when missing. */
    public static String formatIdCard(String cardNo) {
        return isBlank(cardNo) ? "-" : maskCardNo(cardNo);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    /** A landline number, with or without area code and extension. */
    public static boolean isPhone(String text) {
        return text != null && PHONE.matcher(text.trim()).matches();
    }

    public static boolean isPostcode(String text) {
        return text != null && POSTCODE.matcher(text.trim()).matches();
    }

    public static boolean isQqNumber(String text) {
        return text != null && QQ.matcher(text.trim()).matches();
    }

    /** A mobile or landline number or an e-mail address. */
    public static boolean isValidContact(String text) {
        return isMobile(text) || isPhone(text) || isEmail(text);
    }
}
