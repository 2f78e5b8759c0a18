package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsBlurStatusStatement extends SharedSQLiteStatement {
  public UserTicketsBlurStatusStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update user_tickets set blur_status = ? where user_ticket_id = ?";
  }
}
