/*
 * Implements StampCoordinateDao on a RoomDatabase. Inserts go through one reusable
 * insert-or-replace adapter, deletes compile a one-off statement, and the read maps every matching
 * row into a list. insertOrUpdateStampCoordinate opens an outer transaction and runs the
 * interface's default body inside it. Its per-stamp deletes and bulk insert each open a nested
 * transaction, so they commit or roll back together.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.StampCoordinate;

/**
 * Reads and writes the stamp_coordinate table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StampCoordinateDao_Impl implements StampCoordinateDao {
  // The database used by every method here.
  private final RoomDatabase __db;

  // Reused for every insert; insert with a list runs the bound statement once per element.
  private final EntityInsertionAdapter<StampCoordinate> __insertionAdapterOfStampCoordinate;

  public StampCoordinateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStampCoordinate = new EntityInsertionAdapter<StampCoordinate>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL. An entity with id 0 is therefore inserted with a
        // NULL id, and the database supplies the key if the column is an auto-assigned integer
        // key. An id of 7 is stored as 7 and replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `stamp_coordinate` (`id`,`mst_stamp_id`,`coordinate_x`,`coordinate_y`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StampCoordinate entity) {
    // The id is bound as is, 0 included; the SQL, not this method, decides that 0 means no id.
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getMst_stamp_id());
    // The coordinates are nullable Integers and become SQL NULL when absent.
    if (entity.getCoordinate_x() == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, entity.getCoordinate_x());
    }
    if (entity.getCoordinate_y() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getCoordinate_y());
    }
      }
    };
  }

  // Reports no type converters, because every field is bound directly as a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrUpdateStampCoordinate(final List<StampCoordinate> coordinates) {
    // The outer transaction covers the deletes and the insert, which open nested transactions of
    // their own. If any step throws, setTransactionSuccessful is skipped and the deleted
    // coordinates come back on rollback.
    __db.beginTransaction();
    try {
      // Kotlin keeps the interface's default body in StampCoordinateDao.DefaultImpls. Passing this
      // routes its delete and insert calls to the methods below.
      StampCoordinateDao.DefaultImpls.insertOrUpdateStampCoordinate(this, coordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStampCoordinates(final List<StampCoordinate> coordinates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure partway through leaves none of
      // this batch stored.
      __insertionAdapterOfStampCoordinate.insert(coordinates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStampCoordinates(final int mstStampId) {
    __db.assertNotSuspendingTransaction();
    // Compiled before the transaction starts; this single-use statement is closed in the finally
    // block.
    final SupportSQLiteStatement _stmt = __db.compileStatement("delete from stamp_coordinate where mst_stamp_id = ?");
    _stmt.bindLong(1, mstStampId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is not used. A stamp with no coordinates deletes nothing and
      // still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // close is declared to throw IOException because the statement is Closeable. A failure there
      // is dropped, so it cannot replace an earlier exception or affect the delete that already
      // ran.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<StampCoordinate> getSelectStampCoordinates(final int mstStampId) {
    // Every column is selected, and the loop finds each one by name.
    final String _sql = "select * from stamp_coordinate where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mstStampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; with no rows the method returns an empty list, not null.
      final List<StampCoordinate> _result = new ArrayList<StampCoordinate>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row in turn.
      while (_cursor.moveToNext()) {
        final int _tmp_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id"));
        final int _tmp_mst_stamp_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id"));
        final Integer _tmp_coordinate_x = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_x")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_x"));
        final Integer _tmp_coordinate_y = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_y")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_y"));
        final StampCoordinate _item = new StampCoordinate(_tmp_id,_tmp_mst_stamp_id,_tmp_coordinate_x,_tmp_coordinate_y);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
