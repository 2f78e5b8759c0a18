/*
 * Holds two prebuilt Name identifiers, getFirst and getLast, which callers share instead of
 * creating new ones.
 */
package app.builtins;

import kotlin.reflect.jvm.internal.impl.name.Name;

public final class PropertyAccessorNames {

    public static final Name getFirstName = Name.identifier("getFirst");
    public static final Name getLastName = Name.identifier("getLast");
}
