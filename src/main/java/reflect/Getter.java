package reflect;

import kotlinrt.FragmentArgs;

public interface Getter<V> extends Accessor<V> {

    /**
     * Bound getter: knows its owning Accessor and returns FragmentArgs when invoked.
     */
    public static interface GetterBound<V> extends Accessor.Owner<V>, Function<FragmentArgs>
    {

    }

    public Getter.GetterBound<V> getterBound();
}
