/*
 * Saves ticket info rows in mst_ticket_info and reads one back by order_no, using one shared
 * RoomDatabase. insertTicketInfo writes through TicketInfoInsertionAdapter in its own transaction,
 * replacing any row with the same key. getTicketInfoByOrderNo maps the first matching row to a
 * TicketInfo or returns null.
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

import jp.soltara.tixpluslib.database.table.TicketInfo;

public final class TicketInfoDao_Impl implements TicketInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketInfo> __insertionAdapterOfTicketInfo;

  public TicketInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTicketInfo = new TicketInfoInsertionAdapter(__db);
  }

  @Override
  public void insertTicketInfo(final TicketInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The insert commits only if it returns normally; otherwise endTransaction rolls it back.
    try {
      __insertionAdapterOfTicketInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TicketInfo getTicketInfoByOrderNo(final String order_no) {
    final String _sql = "select * from mst_ticket_info where order_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // order_no is a string key, so it is bound with bindString rather than bindLong.
    _statement.bindString(_argIndex, order_no);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "order_no");
      final int _cursorIndexOfWinTicketDetailSpContent = CursorUtil.getColumnIndexOrThrow(_cursor, "win_ticket_detail_sp_content");
      final TicketInfo _result;
      // Only the first row is mapped, and no match yields null. win_ticket_detail_sp_content goes
      // through isNull so that NULL stays null, while order_no is read with getString directly.
      if(_cursor.moveToFirst()) {
        final String _tmpOrder_no;
        _tmpOrder_no = _cursor.getString(_cursorIndexOfOrderNo);
        final String _tmpWin_ticket_detail_sp_content;
        if (_cursor.isNull(_cursorIndexOfWinTicketDetailSpContent)) {
          _tmpWin_ticket_detail_sp_content = null;
        } else {
          _tmpWin_ticket_detail_sp_content = _cursor.getString(_cursorIndexOfWinTicketDetailSpContent);
        }
        _result = new TicketInfo(_tmpOrder_no,_tmpWin_ticket_detail_sp_content);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because both columns are Strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
