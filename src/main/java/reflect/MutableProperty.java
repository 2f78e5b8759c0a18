/*
 * Accessor over a receiver T that also writes through set; getterBound narrows to a two-argument
 * function returning Unit.
 */
package reflect;

import kotlin.Unit;

public interface MutableProperty<T, V> extends Accessor1<T, V>, Getter<V> {
    @Override
    MutableProperty.MutableBound<T, V> getterBound();

    void set(T self, V value);

    public static interface MutableBound<T, V> extends Getter.GetterBound<V>, kotlin.jvm.functions.Function2<T, V, Unit>
    {
    }
}
