package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsSharedStatusStatement extends SharedSQLiteStatement {
  public UserTicketsSharedStatusStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update user_tickets set blur_status = ?, can_share_status = ? where user_ticket_id = ?";
  }
}
