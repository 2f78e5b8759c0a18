/*
 * Zero-argument accessor usable as a Kotlin Function0, with getter() narrowed to Bound0, also a
 * Function0.
 */
package reflect;

import kotlin.jvm.functions.Function0;


public interface Accessor0<V> extends Accessor<V>, Function0<V> {
    @Override
    Accessor0.Bound0<V> getter();

    public static interface Bound0<V> extends Accessor.Bound<V>, Function0<V>
    {

    }
}
