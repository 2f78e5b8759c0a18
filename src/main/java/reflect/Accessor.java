/*
 * Declares a callable accessor whose getter returns a Bound view that is a Function and also names
 * its owning Accessor.
 */
package reflect;

public interface Accessor<V> extends Callable<V> {
    public static interface Bound<V> extends Accessor.Owner<V>, Function<V>
    {

    }

    public static interface Owner<V>
    {
        /**
         * Returns the accessor this belongs to
         */
        public Accessor<V> accessor();
    }

    public Accessor.Bound<V> getter();

}
