/*
 * Room DAO for the mst_tickets table, built around one RoomDatabase that is shared by every
 * member. Whole-row writes go through InsertionAdapter and UpdateAdapter. Single-column updates
 * reuse three SharedSQLiteStatement objects. Each of them is acquired, bound, run inside its own
 * transaction and released. Reads bind a pooled RoomSQLiteQuery, run it through DBUtil.query and
 * then convert only the first cursor row into an Integer, an int or a full Tickets. They return
 * null or 0 when nothing matches. Every method closes its cursor and releases its statement in a
 * finally block, so pooled objects go back even when a query throws.
 */
package jp.soltara.tixpluslib.database.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import jp.soltara.tixpluslib.database.table.Tickets;

public final class TicketsDao_Impl implements TicketsDao {
  /**
   * The database handle shared by every adapter, statement and query in this class. All
   * transactions here begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Tickets rows with INSERT OR IGNORE, so an insert that conflicts with an existing
   * row is skipped.
   */
  private final EntityInsertionAdapter<Tickets> __insertionAdapterOfTickets;

  /**
   * Overwrites every column of the row whose id equals the entity's id. If no row has that id, it
   * matches nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Tickets> __updateAdapterOfTickets;

  /**
   * Reusable statement that sets warning_message_showed for one id. Room compiles its query on
   * first acquire and hands the same statement out again after each release.
   */
  private final SharedSQLiteStatement __preparedStmtOfChangeWarningMessageShowed;

  /**
   * Reusable statement that rewrites only the seat display year, month, day and milli columns of
   * one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsDisplayAt;

  /**
   * Reusable statement that sets the concert-time and stamped-date visibility flags of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsDisplayFlag;

  /**
   * The adapters and shared statements are all created once here and hold the same __db. Each
   * shared statement compiles its query text only when it is first acquired.
   */
  public TicketsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTickets = new InsertionAdapter(__db);
    this.__updateAdapterOfTickets = new UpdateAdapter(__db);
    this.__preparedStmtOfChangeWarningMessageShowed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new value and parameter 2 is the id. changeWarningMessageShowed binds
        // them in that order.
        final String _query = "update mst_tickets set warning_message_showed = ? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserTicketSeatsDisplayAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The hour and minute columns are not in this SET list, so an update through this
        // statement keeps their stored values.
        final String _query = "update mst_tickets set seat_display_at_year = ?, seat_display_at_month = ?, seat_display_at_day = ?, seat_display_at_milli = ? where id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserTicketSeatsDisplayFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the concert time flag, 2 is the stamped date flag and 3 is the id.
        // updateUserTicketSeatsDisplayFlag binds them in that order.
        final String _query = "update mst_tickets set   is_concert_time_visible = ? , is_stamped_date_visible = ?  where id =?";
        return _query;
      }
    };
  }

  /**
   * An empty list tells Room that no type converters are needed, since every column is read and
   * written as an integer or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertTickets(final Tickets tickets) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction; it
    // throws in that case instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity through InsertionAdapter.bind and executes the insert. A row
      // skipped by OR IGNORE raises no error, so the transaction still commits.
      __insertionAdapterOfTickets.insert(tickets);
      __db.setTransactionSuccessful();
    } finally {
      // Without the setTransactionSuccessful call above, for example when the insert throws,
      // endTransaction rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateTickets(final Tickets tickets) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through UpdateAdapter.bind and runs the update. When the id
      // matches no row, zero rows change and nothing is reported here.
      __updateAdapterOfTickets.handle(tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateTickets(final Tickets tickets) {
    // The default implementation runs inside this transaction. It is given this instance, so the
    // work it does through these methods commits or rolls back as one unit.
    __db.beginTransaction();
    try {
      // Calls the interface's default body, passing this instance.
      TicketsDao.DefaultImpls.insertOrUpdateTickets(this, tickets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void changeWarningMessageShowed(final int id, final int warningMessageShowed) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement. If another caller holds it, Room hands out a separately compiled
    // copy; the release in the outer finally gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeWarningMessageShowed.acquire();
    int _argIndex = 1;
    // The value goes to parameter 1 and the id to 2, matching the order in the query text.
    // Swapping them would update the wrong row.
    _stmt.bindLong(_argIndex, warningMessageShowed);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The binding happens before the transaction begins. Because the release sits in the outer
    // finally, the statement is returned even when the update or the transaction throws.
    try {
      __db.beginTransaction();
      try {
        // An id with no stored row updates zero rows without error. For example,
        // changeWarningMessageShowed(3, 1) sets warning_message_showed to 1 only in the row whose
        // id is 3.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfChangeWarningMessageShowed.release(_stmt);
    }
  }

  @Override
  public void updateUserTicketSeatsDisplayAt(final int id, final String seatsYear,
      final String seatsMonth, final String seatsDay, final long seatsMilli) {
    __db.assertNotSuspendingTransaction();
    // Acquired and released around the transaction in the same way as in
    // changeWarningMessageShowed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketSeatsDisplayAt.acquire();
    int _argIndex = 1;
    // The strings are bound without a null check, so a null year, month or day is rejected by the
    // binding.
    _stmt.bindString(_argIndex, seatsYear);
    _argIndex = 2;
    _stmt.bindString(_argIndex, seatsMonth);
    _argIndex = 3;
    _stmt.bindString(_argIndex, seatsDay);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, seatsMilli);
    _argIndex = 5;
    // The id is the fifth parameter because it follows the four SET values in the WHERE clause.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Changes at most the row with this id; the hour and minute columns keep their old values.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketSeatsDisplayAt.release(_stmt);
    }
  }

  @Override
  public void updateUserTicketSeatsDisplayFlag(final int id, final int concertTimeFlag,
      final int stampedDateFlag) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release order as the other single-column updates.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserTicketSeatsDisplayFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, concertTimeFlag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, stampedDateFlag);
    _argIndex = 3;
    // Parameter 3 is the WHERE id, after the two flags being set.
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Writes only the two flag columns of the row with this id. A missing id changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateUserTicketSeatsDisplayFlag.release(_stmt);
    }
  }

  @Override
  public Integer isTicketsRecord(final int concertId, final int precedeId) {
    // Looks up the id stored for one concert and precede pair. Despite the method's name, it
    // returns that id rather than a boolean.
    final String _sql = "select id from mst_tickets where mst_concert_id = ? and precede_id = ?";
    // Takes a pooled query object with room for two arguments. The release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precedeId);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal
    // is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Only the first row is read, and with no ORDER BY the database decides which row comes
      // first when several match. When no row matches, the result is null.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        // The query selects a single column, so index 0 is the id.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tickets getTicketsWithConcertIDPrecedeID(final int concertId, final int precedeId) {
    // Selects every column. The readers below look up each column index by name, so the order of
    // the columns in the table does not matter here.
    final String _sql = "select * from mst_tickets where mst_concert_id = ? and precede_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precedeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a named column is absent from the result. Renaming a
      // table column without changing these names would make every call fail.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfIsArtistNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_artist_name_visible");
      final int _cursorIndexOfIsTourNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tour_name_visible");
      final int _cursorIndexOfTicketPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode");
      final int _cursorIndexOfTicketPasscodeMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode_mirror");
      final int _cursorIndexOfSeatDisplayAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_year");
      final int _cursorIndexOfSeatDisplayAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_month");
      final int _cursorIndexOfSeatDisplayAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_day");
      final int _cursorIndexOfSeatDisplayAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_hour");
      final int _cursorIndexOfSeatDisplayAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_minute");
      final int _cursorIndexOfSeatDisplayAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_milli");
      final int _cursorIndexOfTicketImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_url");
      final int _cursorIndexOfBgPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_picture_url");
      final int _cursorIndexOfTicketFaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_face_type");
      final int _cursorIndexOfStampStartAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_start_at_milli");
      final int _cursorIndexOfStampEndAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_end_at_milli");
      final int _cursorIndexOfAuctionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "auction_level");
      final int _cursorIndexOfIsNewMemocolle = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_is_new_memocolle");
      final int _cursorIndexOfMemocolleLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_memocolle_link_type");
      final int _cursorIndexOfPrivilegeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_privilege_url");
      final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_price");
      final int _cursorIndexOfStampType = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_type");
      final int _cursorIndexOfPrivilegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "privilege_id");
      final int _cursorIndexOfWarningMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message");
      final int _cursorIndexOfWarningMessageShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message_showed");
      final int _cursorIndexOfIsUserNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_name_visible");
      final int _cursorIndexOfIsSeatVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_visible");
      final int _cursorIndexOfIsConcertDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_date_visible");
      final int _cursorIndexOfIsConcertTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_time_visible");
      final int _cursorIndexOfIsSeatInTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_in_title");
      final int _cursorIndexOfIsStampedDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stamped_date_visible");
      final int _cursorIndexOfLabelArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "label_artist");
      final int _cursorIndexOfLabelVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "label_venue");
      final int _cursorIndexOfLabelConcertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "label_concert_date");
      final int _cursorIndexOfLabelOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "label_open");
      final int _cursorIndexOfLabelStart = CursorUtil.getColumnIndexOrThrow(_cursor, "label_start");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
      final int _cursorIndexOfLabelSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "label_seat");
      final int _cursorIndexOfLabelColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_concert");
      final int _cursorIndexOfLabelColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_ticket");
      final int _cursorIndexOfTextColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_concert");
      final int _cursorIndexOfTextColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_ticket");
      final int _cursorIndexOfTextColorGuidance = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_guidance");
      final int _cursorIndexOfTextColorStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_stamp");
      final int _cursorIndexOfTokuteiKogyoFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "tokutei_kogyo_flg");
      final int _cursorIndexOfTicketImageMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_margin_color");
      final Tickets _result;
      // Only the first matching row becomes a Tickets; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // Columns that are never null are read straight into primitives or strings. Nullable ones
        // are checked with isNull first so that NULL becomes null rather than a default value.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final Integer _tmpMst_stamp_id;
        // A NULL mst_stamp_id stays null in the entity, matching the bindNull used when writing
        // it.
        if (_cursor.isNull(_cursorIndexOfMstStampId)) {
          _tmpMst_stamp_id = null;
        } else {
          _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        }
        final int _tmpIs_artist_name_visible;
        _tmpIs_artist_name_visible = _cursor.getInt(_cursorIndexOfIsArtistNameVisible);
        final int _tmpIs_tour_name_visible;
        _tmpIs_tour_name_visible = _cursor.getInt(_cursorIndexOfIsTourNameVisible);
        final String _tmpTicket_passcode;
        _tmpTicket_passcode = _cursor.getString(_cursorIndexOfTicketPasscode);
        final String _tmpTicket_passcode_mirror;
        if (_cursor.isNull(_cursorIndexOfTicketPasscodeMirror)) {
          _tmpTicket_passcode_mirror = null;
        } else {
          _tmpTicket_passcode_mirror = _cursor.getString(_cursorIndexOfTicketPasscodeMirror);
        }
        final String _tmpSeat_display_at_year;
        _tmpSeat_display_at_year = _cursor.getString(_cursorIndexOfSeatDisplayAtYear);
        final String _tmpSeat_display_at_month;
        _tmpSeat_display_at_month = _cursor.getString(_cursorIndexOfSeatDisplayAtMonth);
        final String _tmpSeat_display_at_day;
        _tmpSeat_display_at_day = _cursor.getString(_cursorIndexOfSeatDisplayAtDay);
        final String _tmpSeat_display_at_hour;
        _tmpSeat_display_at_hour = _cursor.getString(_cursorIndexOfSeatDisplayAtHour);
        final String _tmpSeat_display_at_minute;
        _tmpSeat_display_at_minute = _cursor.getString(_cursorIndexOfSeatDisplayAtMinute);
        final long _tmpSeat_display_at_milli;
        _tmpSeat_display_at_milli = _cursor.getLong(_cursorIndexOfSeatDisplayAtMilli);
        final String _tmpTicket_image_url;
        if (_cursor.isNull(_cursorIndexOfTicketImageUrl)) {
          _tmpTicket_image_url = null;
        } else {
          _tmpTicket_image_url = _cursor.getString(_cursorIndexOfTicketImageUrl);
        }
        final String _tmpBg_picture_url;
        if (_cursor.isNull(_cursorIndexOfBgPictureUrl)) {
          _tmpBg_picture_url = null;
        } else {
          _tmpBg_picture_url = _cursor.getString(_cursorIndexOfBgPictureUrl);
        }
        final int _tmpTicket_face_type;
        _tmpTicket_face_type = _cursor.getInt(_cursorIndexOfTicketFaceType);
        final long _tmpStamp_start_at_milli;
        _tmpStamp_start_at_milli = _cursor.getLong(_cursorIndexOfStampStartAtMilli);
        final long _tmpStamp_end_at_milli;
        _tmpStamp_end_at_milli = _cursor.getLong(_cursorIndexOfStampEndAtMilli);
        final String _tmpAuction_level;
        _tmpAuction_level = _cursor.getString(_cursorIndexOfAuctionLevel);
        final int _tmpMst_ticket_is_new_memocolle;
        _tmpMst_ticket_is_new_memocolle = _cursor.getInt(_cursorIndexOfIsNewMemocolle);
        final int _tmpMst_ticket_memocolle_link_type;
        _tmpMst_ticket_memocolle_link_type = _cursor.getInt(_cursorIndexOfMemocolleLinkType);
        final String _tmpMst_ticket_privilege_url;
        if (_cursor.isNull(_cursorIndexOfPrivilegeUrl)) {
          _tmpMst_ticket_privilege_url = null;
        } else {
          _tmpMst_ticket_privilege_url = _cursor.getString(_cursorIndexOfPrivilegeUrl);
        }
        final Integer _tmpTicket_price;
        if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
          _tmpTicket_price = null;
        } else {
          _tmpTicket_price = _cursor.getInt(_cursorIndexOfTicketPrice);
        }
        final int _tmpStamp_type;
        _tmpStamp_type = _cursor.getInt(_cursorIndexOfStampType);
        final Integer _tmpPrivilege_id;
        if (_cursor.isNull(_cursorIndexOfPrivilegeId)) {
          _tmpPrivilege_id = null;
        } else {
          _tmpPrivilege_id = _cursor.getInt(_cursorIndexOfPrivilegeId);
        }
        final String _tmpWarning_message;
        if (_cursor.isNull(_cursorIndexOfWarningMessage)) {
          _tmpWarning_message = null;
        } else {
          _tmpWarning_message = _cursor.getString(_cursorIndexOfWarningMessage);
        }
        final int _tmpWarning_message_showed;
        _tmpWarning_message_showed = _cursor.getInt(_cursorIndexOfWarningMessageShowed);
        final int _tmpIs_user_name_visible;
        _tmpIs_user_name_visible = _cursor.getInt(_cursorIndexOfIsUserNameVisible);
        final int _tmpIs_seat_visible;
        _tmpIs_seat_visible = _cursor.getInt(_cursorIndexOfIsSeatVisible);
        final int _tmpIs_concert_date_visible;
        _tmpIs_concert_date_visible = _cursor.getInt(_cursorIndexOfIsConcertDateVisible);
        final int _tmpIs_concert_time_visible;
        _tmpIs_concert_time_visible = _cursor.getInt(_cursorIndexOfIsConcertTimeVisible);
        final int _tmpIs_seat_in_title;
        _tmpIs_seat_in_title = _cursor.getInt(_cursorIndexOfIsSeatInTitle);
        final int _tmpIs_stamped_date_visible;
        _tmpIs_stamped_date_visible = _cursor.getInt(_cursorIndexOfIsStampedDateVisible);
        final String _tmpLabel_artist;
        _tmpLabel_artist = _cursor.getString(_cursorIndexOfLabelArtist);
        final String _tmpLabel_venue;
        _tmpLabel_venue = _cursor.getString(_cursorIndexOfLabelVenue);
        final String _tmpLabel_concert_date;
        _tmpLabel_concert_date = _cursor.getString(_cursorIndexOfLabelConcertDate);
        final String _tmpLabel_open;
        _tmpLabel_open = _cursor.getString(_cursorIndexOfLabelOpen);
        final String _tmpLabel_start;
        _tmpLabel_start = _cursor.getString(_cursorIndexOfLabelStart);
        final String _tmpLabel_name;
        _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
        final String _tmpLabel_seat;
        _tmpLabel_seat = _cursor.getString(_cursorIndexOfLabelSeat);
        final String _tmpLabel_color_concert;
        _tmpLabel_color_concert = _cursor.getString(_cursorIndexOfLabelColorConcert);
        final String _tmpLabel_color_ticket;
        _tmpLabel_color_ticket = _cursor.getString(_cursorIndexOfLabelColorTicket);
        final String _tmpText_color_concert;
        _tmpText_color_concert = _cursor.getString(_cursorIndexOfTextColorConcert);
        final String _tmpText_color_ticket;
        _tmpText_color_ticket = _cursor.getString(_cursorIndexOfTextColorTicket);
        final String _tmpText_color_guidance;
        _tmpText_color_guidance = _cursor.getString(_cursorIndexOfTextColorGuidance);
        final String _tmpText_color_stamped_date;
        // The text_color_stamp column is read into the stamped-date variable, mirroring position
        // 47 in the write adapters.
        _tmpText_color_stamped_date = _cursor.getString(_cursorIndexOfTextColorStamp);
        final int _tmpTokutei_kogyo_flg;
        _tmpTokutei_kogyo_flg = _cursor.getInt(_cursorIndexOfTokuteiKogyoFlg);
        final String _tmpTicket_image_margin_color;
        if (_cursor.isNull(_cursorIndexOfTicketImageMarginColor)) {
          _tmpTicket_image_margin_color = null;
        } else {
          _tmpTicket_image_margin_color = _cursor.getString(_cursorIndexOfTicketImageMarginColor);
        }
        // Arguments are passed by position and follow the same 49-column order as the write
        // adapters. Reordering them would silently put values into the wrong fields.
        _result = new Tickets(_tmpId, _tmpMst_concert_id, _tmpPrecede_id, _tmpMst_stamp_id, _tmpIs_artist_name_visible, _tmpIs_tour_name_visible, _tmpTicket_passcode, _tmpTicket_passcode_mirror, _tmpSeat_display_at_year, _tmpSeat_display_at_month, _tmpSeat_display_at_day, _tmpSeat_display_at_hour, _tmpSeat_display_at_minute, _tmpSeat_display_at_milli, _tmpTicket_image_url, _tmpBg_picture_url, _tmpTicket_face_type, _tmpStamp_start_at_milli, _tmpStamp_end_at_milli, _tmpAuction_level, _tmpMst_ticket_is_new_memocolle, _tmpMst_ticket_memocolle_link_type, _tmpMst_ticket_privilege_url, _tmpTicket_price, _tmpStamp_type, _tmpPrivilege_id, _tmpWarning_message, _tmpWarning_message_showed, _tmpIs_user_name_visible, _tmpIs_seat_visible, _tmpIs_concert_date_visible, _tmpIs_concert_time_visible, _tmpIs_seat_in_title, _tmpIs_stamped_date_visible, _tmpLabel_artist, _tmpLabel_venue, _tmpLabel_concert_date, _tmpLabel_open, _tmpLabel_start, _tmpLabel_name, _tmpLabel_seat, _tmpLabel_color_concert, _tmpLabel_color_ticket, _tmpText_color_concert, _tmpText_color_ticket, _tmpText_color_guidance, _tmpText_color_stamped_date, _tmpTokutei_kogyo_flg, _tmpTicket_image_margin_color);
      } else {
        // No row for this concert and precede pair gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Tickets getSelectTicketsAll(final int concertId) {
    // Despite the name, this returns a single Tickets built from the first row for the concert, or
    // null when the concert has no rows.
    final String _sql = "select * from mst_tickets where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name exactly as in getTicketsWithConcertIDPrecedeID, so
      // both readers must change together.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMstConcertId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_concert_id");
      final int _cursorIndexOfPrecedeId = CursorUtil.getColumnIndexOrThrow(_cursor, "precede_id");
      final int _cursorIndexOfMstStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_stamp_id");
      final int _cursorIndexOfIsArtistNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_artist_name_visible");
      final int _cursorIndexOfIsTourNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_tour_name_visible");
      final int _cursorIndexOfTicketPasscode = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode");
      final int _cursorIndexOfTicketPasscodeMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_passcode_mirror");
      final int _cursorIndexOfSeatDisplayAtYear = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_year");
      final int _cursorIndexOfSeatDisplayAtMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_month");
      final int _cursorIndexOfSeatDisplayAtDay = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_day");
      final int _cursorIndexOfSeatDisplayAtHour = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_hour");
      final int _cursorIndexOfSeatDisplayAtMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_minute");
      final int _cursorIndexOfSeatDisplayAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_display_at_milli");
      final int _cursorIndexOfTicketImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_url");
      final int _cursorIndexOfBgPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_picture_url");
      final int _cursorIndexOfTicketFaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_face_type");
      final int _cursorIndexOfStampStartAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_start_at_milli");
      final int _cursorIndexOfStampEndAtMilli = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_end_at_milli");
      final int _cursorIndexOfAuctionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "auction_level");
      final int _cursorIndexOfIsNewMemocolle = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_is_new_memocolle");
      final int _cursorIndexOfMemocolleLinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_memocolle_link_type");
      final int _cursorIndexOfPrivilegeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mst_ticket_privilege_url");
      final int _cursorIndexOfTicketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_price");
      final int _cursorIndexOfStampType = CursorUtil.getColumnIndexOrThrow(_cursor, "stamp_type");
      final int _cursorIndexOfPrivilegeId = CursorUtil.getColumnIndexOrThrow(_cursor, "privilege_id");
      final int _cursorIndexOfWarningMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message");
      final int _cursorIndexOfWarningMessageShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "warning_message_showed");
      final int _cursorIndexOfIsUserNameVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_name_visible");
      final int _cursorIndexOfIsSeatVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_visible");
      final int _cursorIndexOfIsConcertDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_date_visible");
      final int _cursorIndexOfIsConcertTimeVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_concert_time_visible");
      final int _cursorIndexOfIsSeatInTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_seat_in_title");
      final int _cursorIndexOfIsStampedDateVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stamped_date_visible");
      final int _cursorIndexOfLabelArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "label_artist");
      final int _cursorIndexOfLabelVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "label_venue");
      final int _cursorIndexOfLabelConcertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "label_concert_date");
      final int _cursorIndexOfLabelOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "label_open");
      final int _cursorIndexOfLabelStart = CursorUtil.getColumnIndexOrThrow(_cursor, "label_start");
      final int _cursorIndexOfLabelName = CursorUtil.getColumnIndexOrThrow(_cursor, "label_name");
      final int _cursorIndexOfLabelSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "label_seat");
      final int _cursorIndexOfLabelColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_concert");
      final int _cursorIndexOfLabelColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "label_color_ticket");
      final int _cursorIndexOfTextColorConcert = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_concert");
      final int _cursorIndexOfTextColorTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_ticket");
      final int _cursorIndexOfTextColorGuidance = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_guidance");
      final int _cursorIndexOfTextColorStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color_stamp");
      final int _cursorIndexOfTokuteiKogyoFlg = CursorUtil.getColumnIndexOrThrow(_cursor, "tokutei_kogyo_flg");
      final int _cursorIndexOfTicketImageMarginColor = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_image_margin_color");
      final Tickets _result;
      // Any other rows for the same concert are left unread.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpMst_concert_id;
        _tmpMst_concert_id = _cursor.getInt(_cursorIndexOfMstConcertId);
        final int _tmpPrecede_id;
        _tmpPrecede_id = _cursor.getInt(_cursorIndexOfPrecedeId);
        final Integer _tmpMst_stamp_id;
        if (_cursor.isNull(_cursorIndexOfMstStampId)) {
          _tmpMst_stamp_id = null;
        } else {
          _tmpMst_stamp_id = _cursor.getInt(_cursorIndexOfMstStampId);
        }
        final int _tmpIs_artist_name_visible;
        _tmpIs_artist_name_visible = _cursor.getInt(_cursorIndexOfIsArtistNameVisible);
        final int _tmpIs_tour_name_visible;
        _tmpIs_tour_name_visible = _cursor.getInt(_cursorIndexOfIsTourNameVisible);
        final String _tmpTicket_passcode;
        _tmpTicket_passcode = _cursor.getString(_cursorIndexOfTicketPasscode);
        final String _tmpTicket_passcode_mirror;
        if (_cursor.isNull(_cursorIndexOfTicketPasscodeMirror)) {
          _tmpTicket_passcode_mirror = null;
        } else {
          _tmpTicket_passcode_mirror = _cursor.getString(_cursorIndexOfTicketPasscodeMirror);
        }
        final String _tmpSeat_display_at_year;
        _tmpSeat_display_at_year = _cursor.getString(_cursorIndexOfSeatDisplayAtYear);
        final String _tmpSeat_display_at_month;
        _tmpSeat_display_at_month = _cursor.getString(_cursorIndexOfSeatDisplayAtMonth);
        final String _tmpSeat_display_at_day;
        _tmpSeat_display_at_day = _cursor.getString(_cursorIndexOfSeatDisplayAtDay);
        final String _tmpSeat_display_at_hour;
        _tmpSeat_display_at_hour = _cursor.getString(_cursorIndexOfSeatDisplayAtHour);
        final String _tmpSeat_display_at_minute;
        _tmpSeat_display_at_minute = _cursor.getString(_cursorIndexOfSeatDisplayAtMinute);
        final long _tmpSeat_display_at_milli;
        _tmpSeat_display_at_milli = _cursor.getLong(_cursorIndexOfSeatDisplayAtMilli);
        final String _tmpTicket_image_url;
        if (_cursor.isNull(_cursorIndexOfTicketImageUrl)) {
          _tmpTicket_image_url = null;
        } else {
          _tmpTicket_image_url = _cursor.getString(_cursorIndexOfTicketImageUrl);
        }
        final String _tmpBg_picture_url;
        if (_cursor.isNull(_cursorIndexOfBgPictureUrl)) {
          _tmpBg_picture_url = null;
        } else {
          _tmpBg_picture_url = _cursor.getString(_cursorIndexOfBgPictureUrl);
        }
        final int _tmpTicket_face_type;
        _tmpTicket_face_type = _cursor.getInt(_cursorIndexOfTicketFaceType);
        final long _tmpStamp_start_at_milli;
        _tmpStamp_start_at_milli = _cursor.getLong(_cursorIndexOfStampStartAtMilli);
        final long _tmpStamp_end_at_milli;
        _tmpStamp_end_at_milli = _cursor.getLong(_cursorIndexOfStampEndAtMilli);
        final String _tmpAuction_level;
        _tmpAuction_level = _cursor.getString(_cursorIndexOfAuctionLevel);
        final int _tmpMst_ticket_is_new_memocolle;
        _tmpMst_ticket_is_new_memocolle = _cursor.getInt(_cursorIndexOfIsNewMemocolle);
        final int _tmpMst_ticket_memocolle_link_type;
        _tmpMst_ticket_memocolle_link_type = _cursor.getInt(_cursorIndexOfMemocolleLinkType);
        final String _tmpMst_ticket_privilege_url;
        if (_cursor.isNull(_cursorIndexOfPrivilegeUrl)) {
          _tmpMst_ticket_privilege_url = null;
        } else {
          _tmpMst_ticket_privilege_url = _cursor.getString(_cursorIndexOfPrivilegeUrl);
        }
        final Integer _tmpTicket_price;
        if (_cursor.isNull(_cursorIndexOfTicketPrice)) {
          _tmpTicket_price = null;
        } else {
          _tmpTicket_price = _cursor.getInt(_cursorIndexOfTicketPrice);
        }
        final int _tmpStamp_type;
        _tmpStamp_type = _cursor.getInt(_cursorIndexOfStampType);
        final Integer _tmpPrivilege_id;
        if (_cursor.isNull(_cursorIndexOfPrivilegeId)) {
          _tmpPrivilege_id = null;
        } else {
          _tmpPrivilege_id = _cursor.getInt(_cursorIndexOfPrivilegeId);
        }
        final String _tmpWarning_message;
        if (_cursor.isNull(_cursorIndexOfWarningMessage)) {
          _tmpWarning_message = null;
        } else {
          _tmpWarning_message = _cursor.getString(_cursorIndexOfWarningMessage);
        }
        final int _tmpWarning_message_showed;
        _tmpWarning_message_showed = _cursor.getInt(_cursorIndexOfWarningMessageShowed);
        final int _tmpIs_user_name_visible;
        _tmpIs_user_name_visible = _cursor.getInt(_cursorIndexOfIsUserNameVisible);
        final int _tmpIs_seat_visible;
        _tmpIs_seat_visible = _cursor.getInt(_cursorIndexOfIsSeatVisible);
        final int _tmpIs_concert_date_visible;
        _tmpIs_concert_date_visible = _cursor.getInt(_cursorIndexOfIsConcertDateVisible);
        final int _tmpIs_concert_time_visible;
        _tmpIs_concert_time_visible = _cursor.getInt(_cursorIndexOfIsConcertTimeVisible);
        final int _tmpIs_seat_in_title;
        _tmpIs_seat_in_title = _cursor.getInt(_cursorIndexOfIsSeatInTitle);
        final int _tmpIs_stamped_date_visible;
        _tmpIs_stamped_date_visible = _cursor.getInt(_cursorIndexOfIsStampedDateVisible);
        final String _tmpLabel_artist;
        _tmpLabel_artist = _cursor.getString(_cursorIndexOfLabelArtist);
        final String _tmpLabel_venue;
        _tmpLabel_venue = _cursor.getString(_cursorIndexOfLabelVenue);
        final String _tmpLabel_concert_date;
        _tmpLabel_concert_date = _cursor.getString(_cursorIndexOfLabelConcertDate);
        final String _tmpLabel_open;
        _tmpLabel_open = _cursor.getString(_cursorIndexOfLabelOpen);
        final String _tmpLabel_start;
        _tmpLabel_start = _cursor.getString(_cursorIndexOfLabelStart);
        final String _tmpLabel_name;
        _tmpLabel_name = _cursor.getString(_cursorIndexOfLabelName);
        final String _tmpLabel_seat;
        _tmpLabel_seat = _cursor.getString(_cursorIndexOfLabelSeat);
        final String _tmpLabel_color_concert;
        _tmpLabel_color_concert = _cursor.getString(_cursorIndexOfLabelColorConcert);
        final String _tmpLabel_color_ticket;
        _tmpLabel_color_ticket = _cursor.getString(_cursorIndexOfLabelColorTicket);
        final String _tmpText_color_concert;
        _tmpText_color_concert = _cursor.getString(_cursorIndexOfTextColorConcert);
        final String _tmpText_color_ticket;
        _tmpText_color_ticket = _cursor.getString(_cursorIndexOfTextColorTicket);
        final String _tmpText_color_guidance;
        _tmpText_color_guidance = _cursor.getString(_cursorIndexOfTextColorGuidance);
        final String _tmpText_color_stamped_date;
        _tmpText_color_stamped_date = _cursor.getString(_cursorIndexOfTextColorStamp);
        final int _tmpTokutei_kogyo_flg;
        _tmpTokutei_kogyo_flg = _cursor.getInt(_cursorIndexOfTokuteiKogyoFlg);
        final String _tmpTicket_image_margin_color;
        if (_cursor.isNull(_cursorIndexOfTicketImageMarginColor)) {
          _tmpTicket_image_margin_color = null;
        } else {
          _tmpTicket_image_margin_color = _cursor.getString(_cursorIndexOfTicketImageMarginColor);
        }
        // Same positional constructor call as in getTicketsWithConcertIDPrecedeID.
        _result = new Tickets(_tmpId, _tmpMst_concert_id, _tmpPrecede_id, _tmpMst_stamp_id, _tmpIs_artist_name_visible, _tmpIs_tour_name_visible, _tmpTicket_passcode, _tmpTicket_passcode_mirror, _tmpSeat_display_at_year, _tmpSeat_display_at_month, _tmpSeat_display_at_day, _tmpSeat_display_at_hour, _tmpSeat_display_at_minute, _tmpSeat_display_at_milli, _tmpTicket_image_url, _tmpBg_picture_url, _tmpTicket_face_type, _tmpStamp_start_at_milli, _tmpStamp_end_at_milli, _tmpAuction_level, _tmpMst_ticket_is_new_memocolle, _tmpMst_ticket_memocolle_link_type, _tmpMst_ticket_privilege_url, _tmpTicket_price, _tmpStamp_type, _tmpPrivilege_id, _tmpWarning_message, _tmpWarning_message_showed, _tmpIs_user_name_visible, _tmpIs_seat_visible, _tmpIs_concert_date_visible, _tmpIs_concert_time_visible, _tmpIs_seat_in_title, _tmpIs_stamped_date_visible, _tmpLabel_artist, _tmpLabel_venue, _tmpLabel_concert_date, _tmpLabel_open, _tmpLabel_start, _tmpLabel_name, _tmpLabel_seat, _tmpLabel_color_concert, _tmpLabel_color_ticket, _tmpText_color_concert, _tmpText_color_ticket, _tmpText_color_guidance, _tmpText_color_stamped_date, _tmpTokutei_kogyo_flg, _tmpTicket_image_margin_color);
      } else {
        // A concert with no stored tickets gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getStampId(final int concertId, final int precedeId) {
    // Reads only mst_stamp_id for one concert and precede pair.
    final String _sql = "select mst_stamp_id from mst_tickets where mst_concert_id = ? and precede_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, precedeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // Null comes back both when no row matches and when the matching row's mst_stamp_id is NULL,
      // so a caller cannot tell the two cases apart.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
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
  public int getNewCollectionLinkType(final int concertId) {
    // There is no LIMIT clause, but only the first row's value is used.
    final String _sql = "select mst_ticket_memocolle_link_type from mst_tickets where mst_concert_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A concert with no rows gives 0, the same value as a stored 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getWarningMessageShowed(final int idparam) {
    // Looks up warning_message_showed by the row id, the same column that
    // changeWarningMessageShowed writes.
    final String _sql = "select warning_message_showed from mst_tickets where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idparam);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A missing id gives 0, so it cannot be told apart from a row whose stored value is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTicketFaceType(final int concertId) {
    // LIMIT 1 makes the database return at most one row; without an ORDER BY, which row is
    // returned is not fixed.
    final String _sql = "select ticket_face_type from mst_tickets where mst_concert_id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, concertId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No ticket for the concert gives 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
