package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsVaccineCheckStatement extends SharedSQLiteStatement {
  public UserTicketsVaccineCheckStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "update user_tickets set vaccine_check = ? where user_ticket_id = ?";
  }
}
