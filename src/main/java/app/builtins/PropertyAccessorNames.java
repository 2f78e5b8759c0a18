package app.builtins;

import names.Name;

public final class PropertyAccessorNames {

    /**
     * Both names are created once when the class loads and are shared by all users.
     */
    public static final Name getFirstName = Name.of("getFirst");
    public static final Name getLastName = Name.of("getLast");
}
