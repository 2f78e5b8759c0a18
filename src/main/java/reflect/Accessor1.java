/*
 * One-receiver accessor: get reads a value from a T, and it works as Function1 with getter()
 * narrowed to Bound1.
 */
package reflect;

import kotlin.jvm.functions.Function1;


public interface Accessor1<T, V> extends Accessor<V>, Function1<T, V> {
    public static interface Bound1<T, V> extends Accessor.Bound<V>, Function1<T, V>
    {

    }

    public Accessor1.Bound1<T, V> getter();

    V get(T self);
}
