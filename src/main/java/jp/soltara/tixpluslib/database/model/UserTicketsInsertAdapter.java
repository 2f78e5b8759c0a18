/*
 * Supplies the INSERT statement and per-entity binding that Room's insertion adapter uses to write
 * one UserTickets row. createQuery names 39 columns with 39 placeholders, and bind fills them from
 * the entity's getters in the same order, so position n in bind always feeds the nth listed
 * column. EntityInsertionAdapter compiles the query once, calls bind for each entity and executes
 * it. The DAO's insertUserTickets wraps that in a transaction.
 */
package jp.soltara.tixpluslib.database.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import jp.soltara.tixpluslib.database.table.UserTickets;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Extends the raw EntityInsertionAdapter type, so bind receives Object and casts it; anything
 * other than a UserTickets throws ClassCastException there.
 */
public final class UserTicketsInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness constraint is skipped without error and
        // the stored row stays unchanged, so this insert never refreshes an existing ticket. A new
        // column needs its name here, one more ? and a bind at the matching position.
        return "INSERT OR IGNORE INTO `user_tickets` (`user_ticket_id`,`right_user_id`,`user_id`,`order_no`,`branch_no`,`mst_concert_id`,`precede_id`,`distribution_expired_at_year`,`distribution_expired_at_month`,`distribution_expired_at_day`,`distribution_expired_at_hour`,`distribution_expired_at_minute`,`can_distribute_status`,`cancel_distribute_all_tickets_flag`,`can_share_status`,`can_return_flag`,`seat_user_name`,`seat_name`,`stamped_at_year`,`stamped_at_month`,`stamped_at_day`,`stamped_at_hour`,`stamped_at_minute`,`stamped_at_milli`,`stamped_mst_id`,`qr_data`,`tx_info_detail_main`,`tx_info_detail_copy`,`fpid`,`vp_status`,`vaccine_check`,`first_name`,`second_name`,`seat_type_detail`,`face_pic_load_type`,`blur_status`,`can_trade_flag`,`owner_tguard_id`,`can_return_pia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement storeHolder, Object obj) {
        UserTickets userTickets = (UserTickets) obj;
        // Positions 1 to 7 are always bound as values; order_no at 4 goes through bindString
        // unchecked, so it must not be null.
        storeHolder.bindLong(1, userTickets.getUser_ticket_id());
        storeHolder.bindLong(2, userTickets.getRight_user_id());
        storeHolder.bindLong(3, userTickets.getUser_id());
        storeHolder.bindString(4, userTickets.getOrder_no());
        storeHolder.bindLong(5, userTickets.getBranch_no());
        storeHolder.bindLong(6, userTickets.getMst_concert_id());
        storeHolder.bindLong(7, userTickets.getPrecede_id());
        // A nullable text column binds NULL when its getter returns null, since bindString rejects
        // null; the same pattern repeats for every optional string below.
        if (userTickets.getDistribution_expired_at_year() == null) {
            storeHolder.bindNull(8);
        } else {
            storeHolder.bindString(8, userTickets.getDistribution_expired_at_year());
        }
        if (userTickets.getDistribution_expired_at_month() == null) {
            storeHolder.bindNull(9);
        } else {
            storeHolder.bindString(9, userTickets.getDistribution_expired_at_month());
        }
        if (userTickets.getDistribution_expired_at_day() == null) {
            storeHolder.bindNull(10);
        } else {
            storeHolder.bindString(10, userTickets.getDistribution_expired_at_day());
        }
        if (userTickets.getDistribution_expired_at_hour() == null) {
            storeHolder.bindNull(11);
        } else {
            storeHolder.bindString(11, userTickets.getDistribution_expired_at_hour());
        }
        if (userTickets.getDistribution_expired_at_minute() == null) {
            storeHolder.bindNull(12);
        } else {
            storeHolder.bindString(12, userTickets.getDistribution_expired_at_minute());
        }
        // Status and flag columns come from primitive ints, so they always get a value and never
        // NULL.
        storeHolder.bindLong(13, userTickets.getCan_distribute_status());
        storeHolder.bindLong(14, userTickets.getCancel_distribute_all_tickets_flag());
        storeHolder.bindLong(15, userTickets.getCan_share_status());
        storeHolder.bindLong(16, userTickets.getCan_return_flag());
        if (userTickets.getSeat_user_name() == null) {
            storeHolder.bindNull(17);
        } else {
            storeHolder.bindString(17, userTickets.getSeat_user_name());
        }
        if (userTickets.getSeat_name() == null) {
            storeHolder.bindNull(18);
        } else {
            storeHolder.bindString(18, userTickets.getSeat_name());
        }
        if (userTickets.getStamped_at_year() == null) {
            storeHolder.bindNull(19);
        } else {
            storeHolder.bindString(19, userTickets.getStamped_at_year());
        }
        if (userTickets.getStamped_at_month() == null) {
            storeHolder.bindNull(20);
        } else {
            storeHolder.bindString(20, userTickets.getStamped_at_month());
        }
        if (userTickets.getStamped_at_day() == null) {
            storeHolder.bindNull(21);
        } else {
            storeHolder.bindString(21, userTickets.getStamped_at_day());
        }
        if (userTickets.getStamped_at_hour() == null) {
            storeHolder.bindNull(22);
        } else {
            storeHolder.bindString(22, userTickets.getStamped_at_hour());
        }
        if (userTickets.getStamped_at_minute() == null) {
            storeHolder.bindNull(23);
        } else {
            storeHolder.bindString(23, userTickets.getStamped_at_minute());
        }
        // stamped_at_milli is a primitive long, so an unstamped ticket stores 0 here rather than
        // NULL, matching what the DAO's cancel-list update writes.
        storeHolder.bindLong(24, userTickets.getStamped_at_milli());
        if (userTickets.getStamped_mst_id() == null) {
            storeHolder.bindNull(25);
        } else {
            storeHolder.bindString(25, userTickets.getStamped_mst_id());
        }
        if (userTickets.getQr_data() == null) {
            storeHolder.bindNull(26);
        } else {
            storeHolder.bindString(26, userTickets.getQr_data());
        }
        if (userTickets.getTx_info_detail_main() == null) {
            storeHolder.bindNull(27);
        } else {
            storeHolder.bindString(27, userTickets.getTx_info_detail_main());
        }
        if (userTickets.getTx_info_detail_copy() == null) {
            storeHolder.bindNull(28);
        } else {
            storeHolder.bindString(28, userTickets.getTx_info_detail_copy());
        }
        // fpid is a nullable Integer; a non-null value is unboxed and widened to long before
        // binding.
        if (userTickets.getFpid() == null) {
            storeHolder.bindNull(29);
        } else {
            storeHolder.bindLong(29, userTickets.getFpid().intValue());
        }
        storeHolder.bindLong(30, userTickets.getVp_status());
        storeHolder.bindLong(31, userTickets.getVaccine_check());
        if (userTickets.getFirst_name() == null) {
            storeHolder.bindNull(32);
        } else {
            storeHolder.bindString(32, userTickets.getFirst_name());
        }
        if (userTickets.getSecond_name() == null) {
            storeHolder.bindNull(33);
        } else {
            storeHolder.bindString(33, userTickets.getSecond_name());
        }
        if (userTickets.getSeat_type_detail() == null) {
            storeHolder.bindNull(34);
        } else {
            storeHolder.bindString(34, userTickets.getSeat_type_detail());
        }
        storeHolder.bindLong(35, userTickets.getFace_pic_load_type());
        storeHolder.bindLong(36, userTickets.getBlur_status());
        storeHolder.bindLong(37, userTickets.getCan_trade_flag());
        // owner_tguard_id is bound without a null check, so like order_no it must be set on the
        // entity.
        storeHolder.bindString(38, userTickets.getOwner_tguard_id());
        storeHolder.bindLong(39, userTickets.getCan_return_pia());
    }

    /**
     * Only hands the database to the superclass; the statement itself compiles when the adapter
     * first acquires it.
     */
    public UserTicketsInsertAdapter(RoomDatabase sqlDatabase) {
        super(sqlDatabase);
    }
}
