package app.tag;

/**
 * Values saved for the app's int enums (see app.util.LinkTransitionUtil).
 */
public final class TagWrapper {

    private TagWrapper() {
    }

    /** the value saved for an enum value; it is the value itself */
    public static int getValue(int value) {
        return value;
    }
}
