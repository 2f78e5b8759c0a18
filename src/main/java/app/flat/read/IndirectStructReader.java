/*
 * Reads one struct-like table that this table reaches through a stored reference, returning a
 * ContainerTable over the same buffer, or null when the field offset is zero.
 */
package app.flat.read;

import app.buffer.ContainerTable;
import app.flat.BaseTable;

import java.nio.ByteBuffer;

public final class IndirectStructReader extends BaseTable {
    public final ContainerTable getIndirectStruct() {
        ContainerTable obj = new ContainerTable();
        int fieldOffset = this.offset(4);
        // The position comes from indirect, applied at the field's absolute position, rather than
        // from the field address itself.
        int structOffset = (fieldOffset != 0) ? this.indirect(this.bufferPosition + fieldOffset) : 0;
        ByteBuffer byteBuffer = this.buffer;
        if (fieldOffset != 0) {
            obj.bufferPosition = structOffset;
            obj.buffer = byteBuffer;
            // The vtable start is the struct position minus the signed int stored there; e.g.
            // position 100 storing 12 puts the vtable at 88, whose first short is read as its
            // size.
            int positionModWidth = structOffset - byteBuffer.getInt(structOffset);
            obj.vtableStart = positionModWidth;
            obj.vtableSize = obj.buffer.getShort(positionModWidth);
        } else {
            obj = null;
        }
        return obj;
    }
}
