/*
 * Final subclass of C3.b_2 whose no-argument constructor passes 0 to the superclass.
 */
package app.buffer;

public final class VectorTable extends C3.b_2 {
    public VectorTable() {
        super(0);
    }
}
