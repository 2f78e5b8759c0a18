package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsSeatsTypeDetailStatement extends SharedSQLiteStatement {
  public UserTicketsSeatsTypeDetailStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update user_tickets set seat_type_detail = ? where user_ticket_id = ?";
  }
}
