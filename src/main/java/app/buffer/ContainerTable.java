/*
 * Reads an optional child ItemTable: getChild returns null when b(10) gives 0, and otherwise
 * returns a new ItemTable whose a, b, c and d are derived from this table's buffer.
 */
package app.buffer;

import com.google.flatbuffers.Table;

public final class ContainerTable extends Table {

    public ItemTable getChild() {
        ItemTable obj = new ItemTable();
        int o = b(10);
        if (o != 0) {
            int position = a(o + this.a);
            obj.a = position;
            obj.b = this.b;
            obj.c = position - this.b.getInt(position);
            obj.d = obj.b.getShort(obj.c);
        } else {
            obj = null;
        }
        return obj;
    }

}
