/*
 * Saves stamp master rows in mst_stamps and reads them back by mst_stamp_id, with every call going
 * through one shared RoomDatabase. insertStamps writes through StampsInsertionAdapter in its own
 * transaction, replacing any row with the same key. Three getters each select one column
 * (passcode, cancel passcode or image URL) and return it as a String. getStampsByStampID maps the
 * whole row to a Stamps entity. Every read returns null when no row has the given id.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Stamps;

public final class StampsDao_Impl implements StampsDao {
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for each insert.
   */
  private final EntityInsertionAdapter<Stamps> __insertionAdapterOfStamps;

  public StampsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStamps = new StampsInsertionAdapter(__db);
  }

  @Override
  public void insertStamps(final Stamps stamps) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if it returns normally; otherwise endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStamps.insert(stamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getPasscode(final int mstStampId) {
    // Selects a single column, so the value is read at index 0 rather than looked up by column
    // name.
    final String _sql = "select stamp_passcode from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mstStampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read; a missing row and a NULL stamp_passcode both return null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getCancelPasscode(final int mstStampId) {
    // Follows the same single-column pattern as getPasscode, reading stamp_cancel_passcode; a
    // missing row or a NULL value gives null.
    final String _sql = "select stamp_cancel_passcode from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mstStampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getStampImageUrl(final int mstStampId) {
    // Follows the same pattern again, for stamp_image_url.
    final String _sql = "select stamp_image_url from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mstStampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Stamps getStampsByStampID(final int mstStampId) {
    final String _sql = "select * from mst_stamps where mst_stamp_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, mstStampId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With select *, columns are located by name so their order in the table does not matter; a
      // missing column throws before the row is read.
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfStampPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_passcode");
      final int _cursorIndexOfStampCancelPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_cancel_passcode");
      final int _cursorIndexOfStampImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_image_url");
      final Stamps _result;
      if(_cursor.moveToFirst()) {
        // mst_stamp_id is read directly as an int, while the three text columns are checked with
        // isNull so that SQL NULL stays null.
        final int _tmpMst_stamp_id;
        _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        final String _tmpStamp_passcode;
        if (_cursor.isNull(_cursorIndexOfStampPasscode)) {
          _tmpStamp_passcode = null;
        } else {
          _tmpStamp_passcode = _cursor.getString(_cursorIndexOfStampPasscode);
        }
        final String _tmpStamp_cancel_passcode;
        if (_cursor.isNull(_cursorIndexOfStampCancelPasscode)) {
          _tmpStamp_cancel_passcode = null;
        } else {
          _tmpStamp_cancel_passcode = _cursor.getString(_cursorIndexOfStampCancelPasscode);
        }
        final String _tmpStamp_image_url;
        if (_cursor.isNull(_cursorIndexOfStampImageUrl)) {
          _tmpStamp_image_url = null;
        } else {
          _tmpStamp_image_url = _cursor.getString(_cursorIndexOfStampImageUrl);
        }
        _result = new Stamps(_tmpMst_stamp_id,_tmpStamp_passcode,_tmpStamp_cancel_passcode,_tmpStamp_image_url);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column is an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
