package n7;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * Adds no members, and it only extends TypeConstructorMarker.
 */
public interface f_2 extends TypeConstructorMarker {
}
