package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsSentStatusStatement extends SharedSQLiteStatement {
  public UserTicketsSentStatusStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update user_tickets set cancel_distribute_all_tickets_flag = ? where user_ticket_id = ?";
  }
}
