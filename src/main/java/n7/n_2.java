package n7;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

/**
 * Single two-argument check on SimpleTypeMarker values that m_2 inherits.
 */
public interface n_2 {

    boolean M(SimpleTypeMarker first, SimpleTypeMarker second);

}
