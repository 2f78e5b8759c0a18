/*
 * Holds one reusable SQL update that clears a user ticket's stamp record.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsConsumptionCancelStatement extends SharedSQLiteStatement {
  public UserTicketsConsumptionCancelStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The only slot is the user ticket id; the stamp id and date parts become NULL, while the
    // millisecond value resets to 0.
    return "update user_tickets set stamped_mst_id = null, stamped_at_year = null, stamped_at_month = null, stamped_at_day = null, stamped_at_hour = null, stamped_at_minute = null, stamped_at_milli = 0 where user_ticket_id = ?";
  }
}
