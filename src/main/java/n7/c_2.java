/*
 * Adds no members and only extends SimpleTypeMarker.
 */
package n7;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public interface c_2 extends SimpleTypeMarker {
}
