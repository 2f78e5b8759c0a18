/*
 * Exposes two optional inline structs of a table as RefTable views over the shared buffer; each
 * getter returns null when its field offset is zero.
 */
package app.flat.read;

import app.buffer.RefTable;
import app.flat.BaseTable;

import java.nio.ByteBuffer;

public final class OptionalStructReader extends BaseTable {
    public RefTable getFirstStruct() {
        RefTable obj = new RefTable();
        int fieldOffset = this.offset(6);
        // The struct sits inline at the table position plus the field offset, so no extra read is
        // needed; each call allocates a new RefTable.
        int structOffset = (fieldOffset != 0) ? this.bufferPosition + fieldOffset : 0;
        ByteBuffer byteBuffer = this.buffer;
        if (fieldOffset != 0) {
            obj.bufferPosition = structOffset;
            obj.buffer = byteBuffer;
        } else {
            obj = null;
        }
        return obj;
    }

    public RefTable getSecondStruct() {
        RefTable obj = new RefTable();
        int fieldOffset = this.offset(8);
        // Same lookup as getFirstStruct, for the next field slot.
        int structOffset = (fieldOffset != 0) ? this.bufferPosition + fieldOffset : 0;
        ByteBuffer byteBuffer = this.buffer;
        if (fieldOffset != 0) {
            obj.bufferPosition = structOffset;
            obj.buffer = byteBuffer;
        } else {
            obj = null;
        }
        return obj;
    }
}
