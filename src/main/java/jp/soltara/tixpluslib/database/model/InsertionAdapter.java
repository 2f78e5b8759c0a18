/*
 * Turns a Tickets object into the 49 parameters of one INSERT OR IGNORE statement on mst_tickets.
 * Room's EntityInsertionAdapter compiles the text returned by createQuery and calls bind for each
 * entity it inserts. The two methods are tied only by position: the Nth value bound in bind fills
 * the Nth column listed in the query. UpdateAdapter and the readers in TicketsDao_Impl repeat the
 * same column order, so adding, removing or moving a column means changing all of them together.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.soltara.tixpluslib.database.table.Tickets;

public final class InsertionAdapter extends EntityInsertionAdapter<Tickets> {
  public InsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Tickets tickets) {
    // Position 1 feeds nullif(?, 0) in the query. An id of 0 is inserted as NULL, while any other
    // id, such as 12, is inserted unchanged.
    statement.bindLong(1, tickets.getId());
    statement.bindLong(2, tickets.getMst_concert_id());
    statement.bindLong(3, tickets.getPrecede_id());
    // A nullable field needs an explicit bindNull; bindLong runs only when a value is present,
    // which also keeps the boxed value from being unboxed when it is null.
    if (tickets.getMst_stamp_id() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, tickets.getMst_stamp_id());
    }
    // The visibility flags are bound as plain SQL integers through bindLong, in the same way the
    // readers later get them back with getInt.
    statement.bindLong(5, tickets.is_artist_name_visible());
    statement.bindLong(6, tickets.is_tour_name_visible());
    // Fields bound with bindString and no null check, such as this passcode, the seat display
    // strings and the labels and colours below, must be non-null, because Android's statement
    // binding rejects a null string with an exception.
    statement.bindString(7, tickets.getTicket_passcode());
    if (tickets.getTicket_passcode_mirror() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, tickets.getTicket_passcode_mirror());
    }
    statement.bindString(9, tickets.getSeat_display_at_year());
    statement.bindString(10, tickets.getSeat_display_at_month());
    statement.bindString(11, tickets.getSeat_display_at_day());
    statement.bindString(12, tickets.getSeat_display_at_hour());
    statement.bindString(13, tickets.getSeat_display_at_minute());
    statement.bindLong(14, tickets.getSeat_display_at_milli());
    if (tickets.getTicket_image_url() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, tickets.getTicket_image_url());
    }
    if (tickets.getBg_picture_url() == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, tickets.getBg_picture_url());
    }
    statement.bindLong(17, tickets.getTicket_face_type());
    statement.bindLong(18, tickets.getStamp_start_at_milli());
    statement.bindLong(19, tickets.getStamp_end_at_milli());
    statement.bindString(20, tickets.getAuction_level());
    statement.bindLong(21, tickets.getMst_ticket_is_new_memocolle());
    statement.bindLong(22, tickets.getMst_ticket_memocolle_link_type());
    if (tickets.getMst_ticket_privilege_url() == null) {
      statement.bindNull(23);
    } else {
      statement.bindString(23, tickets.getMst_ticket_privilege_url());
    }
    if (tickets.getTicket_price() == null) {
      statement.bindNull(24);
    } else {
      statement.bindLong(24, tickets.getTicket_price());
    }
    statement.bindLong(25, tickets.getStamp_type());
    if (tickets.getPrivilege_id() == null) {
      statement.bindNull(26);
    } else {
      statement.bindLong(26, tickets.getPrivilege_id());
    }
    if (tickets.getWarning_message() == null) {
      statement.bindNull(27);
    } else {
      statement.bindString(27, tickets.getWarning_message());
    }
    statement.bindLong(28, tickets.getWarning_message_showed());
    statement.bindLong(29, tickets.is_user_name_visible());
    statement.bindLong(30, tickets.is_seat_visible());
    statement.bindLong(31, tickets.is_concert_date_visible());
    statement.bindLong(32, tickets.is_concert_time_visible());
    statement.bindLong(33, tickets.is_seat_in_title());
    statement.bindLong(34, tickets.is_stamped_date_visible());
    statement.bindString(35, tickets.getLabel_artist());
    statement.bindString(36, tickets.getLabel_venue());
    statement.bindString(37, tickets.getLabel_concert_date());
    statement.bindString(38, tickets.getLabel_open());
    statement.bindString(39, tickets.getLabel_start());
    statement.bindString(40, tickets.getLabel_name());
    statement.bindString(41, tickets.getLabel_seat());
    statement.bindString(42, tickets.getLabel_color_concert());
    statement.bindString(43, tickets.getLabel_color_ticket());
    statement.bindString(44, tickets.getText_color_concert());
    statement.bindString(45, tickets.getText_color_ticket());
    statement.bindString(46, tickets.getText_color_guidance());
    // Position 47 fills the text_color_stamp column from the stamped-date getter. Getter and
    // column names also differ for the passcode and memocolle fields, so only the position ties a
    // value to its column.
    statement.bindString(47, tickets.getText_color_stamped_date());
    statement.bindLong(48, tickets.getTokutei_kogyo_flg());
    if (tickets.getTicket_image_margin_color() == null) {
      statement.bindNull(49);
    } else {
      statement.bindString(49, tickets.getTicket_image_margin_color());
    }
  }

  @Override
  public final String createQuery() {
    // OR IGNORE makes SQLite skip, without error, a row that would break a constraint, for example
    // one whose id is already stored. Inserting an existing ticket therefore leaves the stored row
    // as it was instead of replacing it.
    return "INSERT OR IGNORE INTO `mst_tickets` (`id`,`mst_concert_id`,`precede_id`,`mst_stamp_id`,`is_artist_name_visible`,`is_tour_name_visible`,`mst_ticket_passcode`,`mst_ticket_passcode_mirror`,`seat_display_at_year`,`seat_display_at_month`,`seat_display_at_day`,`seat_display_at_hour`,`seat_display_at_minute`,`seat_display_at_milli`,`ticket_image_url`,`bg_picture_url`,`ticket_face_type`,`stamp_start_at_milli`,`stamp_end_at_milli`,`auction_level`,`mst_ticket_is_new_memocolle`,`mst_ticket_memocolle_link_type`,`mst_ticket_privilege_url`,`ticket_price`,`stamp_type`,`privilege_id`,`warning_message`,`warning_message_showed`,`is_user_name_visible`,`is_seat_visible`,`is_concert_date_visible`,`is_concert_time_visible`,`is_seat_in_title`,`is_stamped_date_visible`,`label_artist`,`label_venue`,`label_concert_date`,`label_open`,`label_start`,`label_name`,`label_seat`,`label_color_concert`,`label_color_ticket`,`text_color_concert`,`text_color_ticket`,`text_color_guidance`,`text_color_stamp`,`tokutei_kogyo_flg`,`ticket_image_margin_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
