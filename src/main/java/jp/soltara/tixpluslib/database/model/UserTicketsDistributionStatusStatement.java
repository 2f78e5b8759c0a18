/*
 * Holds one reusable SQL update for a user ticket's distribution expiry date and time.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared update statement of UserTicketsDao_Impl; the slots are bound there.
 */
public final class UserTicketsDistributionStatusStatement extends SharedSQLiteStatement {
  public UserTicketsDistributionStatusStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Six slots: year, month, day, hour and minute in that order, then the user ticket id; no
    // millisecond column is set.
    return "update user_tickets set distribution_expired_at_year = ?, distribution_expired_at_month = ?, distribution_expired_at_day = ?, distribution_expired_at_hour = ?, distribution_expired_at_minute = ? where user_ticket_id = ?";
  }
}
