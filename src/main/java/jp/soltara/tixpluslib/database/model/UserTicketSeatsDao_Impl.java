/*
 * Implements the seat DAO on Room. The constructor builds one insert adapter, which writes whole
 * seat rows inside a transaction. The two reads each acquire a pooled query, bind the user ticket
 * id, and map at most the first cursor row. Both reads close the cursor and release the query in
 * finally blocks, so a failure leaks neither.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.UserTicketSeats;

/**
 * Reads and writes the user_ticket_seats table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTicketSeatsDao_Impl implements UserTicketSeatsDao {
  // Database handle used by every method here for transactions and queries.
  private final RoomDatabase __db;

  // Built once and reused for each insert; it binds one UserTicketSeats into the nine-slot
  // statement.
  private final EntityInsertionAdapter<UserTicketSeats> __insertionAdapterOfUserTicketSeats;

  public UserTicketSeatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTicketSeats = new EntityInsertionAdapter<UserTicketSeats>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a conflicting row and inserts the new one, so every column, nulls
        // included, takes the new entity's values.
        return "INSERT OR REPLACE INTO `user_ticket_seats` (`user_ticket_id`,`gate`,`floor`,`block`,`row`,`seat1`,`seat2`,`seat3`,`seat4`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserTicketSeats entity) {
    // Slots follow the column order in the query; each nullable string is bound as SQL NULL when
    // absent, because bindString does not accept null.
    statement.bindLong(1, entity.getUser_ticket_id());
    if (entity.getGate() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getGate());
    }
    if (entity.getFloor() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getFloor());
    }
    if (entity.getBlock() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getBlock());
    }
    if (entity.getRow() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getRow());
    }
    if (entity.getSeat1() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getSeat1());
    }
    if (entity.getSeat2() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSeat2());
    }
    if (entity.getSeat3() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getSeat3());
    }
    if (entity.getSeat4() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getSeat4());
    }
      }
    };
  }

  // Empty because every column maps to an int or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUserTicketSeats(final UserTicketSeats seats) {
    // Fails fast inside a suspending transaction on this thread; if insert throws before
    // setTransactionSuccessful, endTransaction in finally rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserTicketSeats.insert(seats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserTicketSeats getSelectAllUserTicketSeat(final int userTicketId) {
    final String _sql = "select * from user_ticket_seats where user_ticket_id = ?";
    // One argument slot; release in finally returns the statement to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userTicketId);
    __db.assertNotSuspendingTransaction();
    // With maybeCopy false the live cursor is returned, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first matching row is read, and no row gives null. Columns are looked up by name,
      // so a missing column throws instead of reading the wrong slot.
      if (_cursor.moveToFirst()) {
        final int _tmp_user_ticket_id = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "user_ticket_id"));
        final String _tmp_gate = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "gate")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "gate"));
        final String _tmp_floor = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "floor")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "floor"));
        final String _tmp_block = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "block")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "block"));
        final String _tmp_row = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "row")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "row"));
        final String _tmp_seat1 = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat1")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seat1"));
        final String _tmp_seat2 = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat2")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seat2"));
        final String _tmp_seat3 = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat3")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seat3"));
        final String _tmp_seat4 = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "seat4")) ? null : _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "seat4"));
        final UserTicketSeats _item = new UserTicketSeats(_tmp_user_ticket_id,_tmp_gate,_tmp_floor,_tmp_block,_tmp_row,_tmp_seat1,_tmp_seat2,_tmp_seat3,_tmp_seat4);
        return _item;
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getUserTicketSeatsTypeDetail(final int userTicketId) {
    // Reads a different table: seat_type_detail lives on user_tickets, keyed by the same user
    // ticket id.
    final String _sql = "select seat_type_detail from user_tickets where user_ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, userTicketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Null covers both a missing ticket row and a NULL column, so callers can't tell those
      // apart.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
