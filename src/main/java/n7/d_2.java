package n7;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

/**
 * Adds no members. It narrows SimpleTypeMarker for m_2.Q.
 */
public interface d_2 extends SimpleTypeMarker {
}
