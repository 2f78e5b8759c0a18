package reflect;

import kotlin.Unit;

public interface Getter<V> extends Accessor<V> {

    /**
     * Bound getter: knows its owning Accessor and returns Unit when invoked.
     */
    public static interface GetterBound<V> extends Accessor.Owner<V>, Function<Unit>
    {

    }

    public Getter.GetterBound<V> getterBound();
}
