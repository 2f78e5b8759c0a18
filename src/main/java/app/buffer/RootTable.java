/*
 * Final subclass of C3.b_2 whose no-argument constructor passes 0 to the superclass.
 */
package app.buffer;

public final class RootTable extends C3.b_2 {
    public RootTable() {
        super(0);
    }
}
