/*
 * Provides two readers over the same buffer: one fills a caller-supplied Table, and the other
 * builds a VectorTable at an indexed position.
 */
package app.buffer;

import com.google.flatbuffers.Table;

public final class ItemTable extends Table {

    public void getTableInto(Table obj) {
        // When b(6) gives 0, the caller's obj is left unchanged.
        int o = b(6);
        if (o != 0) {
            int offset = o + this.a;
            int position = this.b.getInt(offset) + offset;
            obj.a = position;
            obj.b = this.b;
            obj.c = position - this.b.getInt(position);
            obj.d = this.b.getShort(obj.c);
        }
    }

    public VectorTable getElement(int j) {
        VectorTable obj = new VectorTable();
        int o = b(14);
        if (o != 0) {
            // Elements lie 8 apart, so j = 2 starts at d(o) + 16; j is not range-checked.
            obj.a = j * 8 + d(o);
            obj.b = this.b;
        } else {
            obj = null;
        }
        return obj;
    }
}
