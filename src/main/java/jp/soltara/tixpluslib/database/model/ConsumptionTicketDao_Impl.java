/*
 * Stores consumption tickets and reads back the ones not yet marked deleted, with every call going
 * through one shared RoomDatabase. Inserts go through ConsumptionTicketInsertionAdapter, which
 * replaces any row with the same key. updateConsumptionTickets stamps deleted_at on a batch of
 * ticket ids. getSelectConsumptionTicketAll returns only rows whose deleted_at is still NULL, so a
 * ticket passed to the update drops out of later reads. Each write runs in its own transaction.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.ConsumptionTicket;

public final class ConsumptionTicketDao_Impl implements ConsumptionTicketDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it holds the INSERT OR REPLACE text
   * and the column bindings.
   */
  private final EntityInsertionAdapter<ConsumptionTicket> __insertionAdapterOfConsumptionTicket;

  public ConsumptionTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumptionTicket = new ConsumptionTicketInsertionAdapter(__db);
  }

  @Override
  public void insertConsumptionTickets(final ConsumptionTicket ticket) {
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns, so an insert that throws
    // is rolled back by endTransaction in the finally block.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsumptionTicket.insert(ticket);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateConsumptionTickets(final List<Integer> ticketIdList, final long deletedAt) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per id, so the SQL text depends on the list size; for ids
    // [5, 9] it becomes "... where ticket_id in (?,?)".
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("update consumption_ticket set deleted_at = ? where ticket_id in (");
    final int _inputSize = ticketIdList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // deleted_at is the first placeholder, so it binds at index 1 and the ids follow from index 2;
    // with [5, 9] the bindings are 1=deletedAt, 2=5, 3=9. A null id fails on unboxing before any
    // transaction starts.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deletedAt);
    _argIndex = 2;
    for (Integer _item : ticketIdList) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConsumptionTicket> getSelectConsumptionTicketAll() {
    final String _sql = "select * from consumption_ticket where deleted_at is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter, but a
      // missing column throws before any row is read.
      final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
      final int _cursorIndexOfStampedId = CursorUtil.getColumnIndexOrThrow(_cursor, "stamped_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final List<ConsumptionTicket> _result = new ArrayList<ConsumptionTicket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConsumptionTicket _item;
        final int _tmpTicket_id;
        _tmpTicket_id = _cursor.getInt(_cursorIndexOfTicketId);
        final Integer _tmpStamped_id;
        // Nullable columns are checked with isNull first so that SQL NULL stays null in the
        // entity; ticket_id and status are read directly as ints.
        if (_cursor.isNull(_cursorIndexOfStampedId)) {
          _tmpStamped_id = null;
        } else {
          _tmpStamped_id = _cursor.getInt(_cursorIndexOfStampedId);
        }
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final Long _tmpDeleted_at;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeleted_at = null;
        } else {
          _tmpDeleted_at = _cursor.getLong(_cursorIndexOfDeletedAt);
        }
        _item = new ConsumptionTicket(_tmpTicket_id,_tmpStamped_id,_tmpStatus,_tmpDate,_tmpDeleted_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because no column needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
