/*
 * Holds one reusable SQL update that records a stamp on a user ticket.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsConsumptionConsumedStatement extends SharedSQLiteStatement {
  public UserTicketsConsumptionConsumedStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Eight slots: the stamp id, five date parts, the millisecond value, and last the user ticket
    // id for the WHERE clause.
    return "update user_tickets set stamped_mst_id = ?, stamped_at_year = ?, stamped_at_month = ?, stamped_at_day = ?, stamped_at_hour = ?, stamped_at_minute = ?, stamped_at_milli = ? where user_ticket_id = ?";
  }
}
