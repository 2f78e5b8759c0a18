package app.util;

/**
 * Helpers of the app's small int enums (schemes, view types): the values of an enum of n entries
 * are 1..n and the ordinal of a value is value - 1.
 */
public final class LinkTransitionUtil {

    private LinkTransitionUtil() {
    }

    /** the values 1..count of an enum with count entries */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * The view type id of a value, for RecyclerView.getItemViewType: the value itself, so the
     * adapters map an id back to its value by the same call.
     */
    public static int typeId(int value) {
        return value;
    }
}
