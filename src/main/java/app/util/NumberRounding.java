package app.util;

/**
 * Helpers for the string fields of the API responses: null becomes "", and flags are "1" for true.
 */
public final class NumberRounding {

    private NumberRounding() {
    }

    public static String asString(String value) {
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return asString(value);
    }

    public static String nullToEmpty(String value) {
        return asString(value);
    }

    public static boolean asBoolean(String value) {
        return "1".equals(value);
    }

    public static boolean isTrue(String value) {
        return asBoolean(value);
    }

    /**
     * Reformats a server date ("yyyy-MM-dd hh:mm:ss" or with slashes) with the given pattern, for
     * example "MMdd". Text that does not parse is returned unchanged.
     */
    public static String format(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy/MM/dd hh:mm:ss", java.util.Locale.ENGLISH);
        try {
            java.util.Date parsed = sdf.parse(date.replace("-", "/"));
            sdf.applyPattern(pattern);
            return sdf.format(parsed);
        } catch (java.text.ParseException e) {
            return date;
        }
    }
}
