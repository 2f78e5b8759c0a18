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
}
