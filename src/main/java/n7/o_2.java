package n7;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

/**
 * Adds no members. It narrows TypeConstructorMarker for m_2.N.
 */
public interface o_2 extends TypeConstructorMarker {
}
