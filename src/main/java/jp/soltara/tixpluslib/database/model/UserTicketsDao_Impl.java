/*
 * Implements the user_tickets data-access interface on a Room database, turning each method into
 * hand-bound SQL. Reads take a pooled RoomSQLiteQuery, bind arguments by 1-based position and walk
 * a Cursor. Each read closes the cursor and releases the query in a finally block. Fixed-shape
 * writes reuse one shared compiled statement per field, acquired before and released after a
 * transaction. Writes over a caller-supplied id list build their SQL with one placeholder per
 * element. Whole-row insert and update go through the two entity adapters, and three methods hand
 * off to DefaultImpls, passing this DAO so that helper can call back into it.
 */
package jp.soltara.tixpluslib.database.model;

import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import jp.soltara.tixpluslib.database.table.BlurStatus;
import jp.soltara.tixpluslib.database.table.UserTickets;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class UserTicketsDao_Impl implements UserTicketsDao {
    /**
     * Every method reads and writes through this database, and each adapter and shared statement
     * below is built against this same instance.
     */
    private final RoomDatabase __db;
    /**
     * Whole-row insert used only by insertUserTickets; its SQL skips a row whose key already
     * exists instead of replacing it.
     */
    private final EntityInsertionAdapter<UserTickets> __insertionAdapterOfUserTickets;
    /**
     * Whole-row update matched on user_ticket_id, used only by updateUserTickets.
     */
    private final EntityDeletionOrUpdateAdapter<UserTickets> __updateAdapterOfUserTickets;
    /**
     * A SharedSQLiteStatement keeps one compiled statement for reuse: acquire hands out the cached
     * one when it is free and compiles a fresh one when another caller holds it, and release gives
     * it back. Each field from here down backs exactly one update method, the one whose name
     * follows __preparedStmtOf.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateConsumptionStatusByCancel;
    private final SharedSQLiteStatement __preparedStmtOfUpdateConsumptionStatusByConsumed;
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusOfDistribution;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketSeatsTypeDetail;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserTicketBlurStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateSentTicketStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateSharedTicketStatus;
    private final SharedSQLiteStatement __preparedStmtOfUpdateVaccineCheckStatus;

    /**
     * Builds every adapter and shared statement eagerly against the given database; none compiles
     * its SQL yet, because a shared statement compiles on its first acquire.
     */
    public UserTicketsDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserTickets = new UserTicketsInsertAdapter(database);
        this.__updateAdapterOfUserTickets = new UserTicketsUpdateAdapter(database);
        this.__preparedStmtOfUpdateConsumptionStatusByCancel = new UserTicketsConsumptionCancelStatement(database);
        this.__preparedStmtOfUpdateConsumptionStatusByConsumed = new UserTicketsConsumptionConsumedStatement(database);
        this.__preparedStmtOfUpdateStatusOfDistribution = new UserTicketsDistributionStatusStatement(database);
        this.__preparedStmtOfUpdateUserTicketSeatsTypeDetail = new UserTicketsSeatsTypeDetailStatement(database);
        this.__preparedStmtOfUpdateUserTicketBlurStatus = new UserTicketsBlurStatusStatement(database);
        this.__preparedStmtOfUpdateSentTicketStatus = new UserTicketsSentStatusStatement(database);
        this.__preparedStmtOfUpdateSharedTicketStatus = new UserTicketsSharedStatusStatement(database);
        this.__preparedStmtOfUpdateVaccineCheckStatus = new UserTicketsVaccineCheckStatement(database);
    }

    /**
     * Room reads this to learn which type converters the DAO needs; the empty list means none,
     * since every column here is read and bound as int, long, String or Integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public boolean canDisplayTicket(int i10) {
        // No SQL runs here; the decision is left to DefaultImpls, which receives this DAO so it
        // can query through it.
        return DefaultImpls.canDisplayTicket(this, i10);
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<Integer> canDisplayTickets(String str) {
        // Only rows of the given order whose blur_status is 0 qualify; the result is their
        // branch_no values in ascending order, or an empty list when none match.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select branch_no from user_tickets where order_no = ? and blur_status = 0 order by branch_no asc", 1);
        acquire.bindString(1, str);
        // Room throws here when a suspending transaction is open, because blocking database access
        // from it is not allowed; every blocking method below starts with the same guard.
        this.__db.assertNotSuspendingTransaction();
        // The false flag means the cursor is not copied into memory first, and the null argument
        // means the query cannot be cancelled.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Sized from the row count up front so adding rows never regrows the list.
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            // Both steps run even when reading throws; release returns the query object to Room's
            // shared pool, so it must not be touched afterwards.
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<Integer> canStampTickets(String str) {
        // Narrower than canDisplayTickets: stamped_mst_id must also be NULL (isnull is SQLite's
        // postfix form of IS NULL), so a ticket drops out once a stamp id is stored and comes back
        // after updateConsumptionStatusByCancelList clears it.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select branch_no from user_tickets where order_no = ? and blur_status = 0 and stamped_mst_id isnull order by branch_no asc", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<Integer> canUnlockTickets(String str) {
        // Adds vp_status other than 2 and vaccine_check equal to 0 to the conditions of
        // canStampTickets, so for the same order this result is always a subset of that one.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select branch_no from user_tickets where order_no = ? and vp_status != 2 and vaccine_check = 0 and blur_status = 0 and stamped_mst_id isnull order by branch_no asc", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void deleteByNotInTkids(List<Integer> list) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = new StringBuilder();
        // Deletes every row whose id is absent from the list; passing the full current set of ids
        // therefore prunes the table down to exactly those ids.
        newStringBuilder.append("delete from user_tickets where user_ticket_id not in (");
        // One ? per element: with ids [4, 9] the SQL ends in "not in (?,?)", and 4 and 9 bind at
        // positions 1 and 2.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled on each call because the placeholder count depends on the list size, so no
        // cached shared statement can fit.
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i10 = 1;
        for (Integer num : list) {
            compileStatement.bindLong(i10, num.intValue());
            i10++;
        }
        // The transaction opens only after binding; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void deleteByTkids(List<Integer> list) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = new StringBuilder();
        // Opposite of deleteByNotInTkids: only the listed ids are removed, and ids that have no
        // row are simply ignored.
        newStringBuilder.append("delete from user_tickets where user_ticket_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i10 = 1;
        for (Integer num : list) {
            compileStatement.bindLong(i10, num.intValue());
            i10++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<Integer> getAllTkid() {
        // Takes no arguments, hence a bind count of 0; with no order by, the ids come back in
        // whatever order SQLite yields.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select user_ticket_id from user_tickets", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public int getBlurStatus(int i10) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select blur_status from user_tickets where user_ticket_id = ?", 1);
        acquire.bindLong(1, i10);
        this.__db.assertNotSuspendingTransaction();
        // Stays 0 when no row has this id, so a missing ticket cannot be told apart from a stored
        // blur_status of 0.
        int i11 = 0;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                i11 = query.getInt(0);
            }
            return i11;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public int getCidByOrderNo(String str) {
        // An order can hold several rows, each with its own branch_no; only the first row's value
        // is returned, and with no order by that is whichever row SQLite yields first. Returns 0
        // when the order has no rows.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select mst_concert_id from user_tickets where order_no = ?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        int i10 = 0;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                i10 = query.getInt(0);
            }
            return i10;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public int getPrecedeIdByOrderNo(String str) {
        // Same single-value rule as getCidByOrderNo: first row only, no defined order, 0 for an
        // order with no rows.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select precede_id from user_tickets where order_no = ?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        int i10 = 0;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                i10 = query.getInt(0);
            }
            return i10;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<UserTickets> getSelectUserTicketsAll(String str) {
        // Every column of every row in the order, ascending by branch_no.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from user_tickets where order_no = ? order by branch_no asc", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name once, before the row loop;
            // getColumnIndexOrThrow throws if any of the 39 names is missing, so a schema mismatch
            // fails here instead of reading the wrong data.
            int indexOf = CursorUtil.getColumnIndexOrThrow(query, "user_ticket_id");
            int indexOf2 = CursorUtil.getColumnIndexOrThrow(query, "right_user_id");
            int indexOf3 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int indexOf4 = CursorUtil.getColumnIndexOrThrow(query, "order_no");
            int indexOf5 = CursorUtil.getColumnIndexOrThrow(query, "branch_no");
            int indexOf6 = CursorUtil.getColumnIndexOrThrow(query, "mst_concert_id");
            int indexOf7 = CursorUtil.getColumnIndexOrThrow(query, "precede_id");
            int indexOf8 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_year");
            int indexOf9 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_month");
            int indexOf10 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_day");
            int indexOf11 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_hour");
            int indexOf12 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_minute");
            int indexOf13 = CursorUtil.getColumnIndexOrThrow(query, "can_distribute_status");
            int indexOf14 = CursorUtil.getColumnIndexOrThrow(query, "cancel_distribute_all_tickets_flag");
            int indexOf15 = CursorUtil.getColumnIndexOrThrow(query, "can_share_status");
            int indexOf16 = CursorUtil.getColumnIndexOrThrow(query, "can_return_flag");
            int indexOf17 = CursorUtil.getColumnIndexOrThrow(query, "seat_user_name");
            int indexOf18 = CursorUtil.getColumnIndexOrThrow(query, "seat_name");
            int indexOf19 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_year");
            int indexOf20 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_month");
            int indexOf21 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_day");
            int indexOf22 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_hour");
            int indexOf23 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_minute");
            int indexOf24 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_milli");
            int indexOf25 = CursorUtil.getColumnIndexOrThrow(query, "stamped_mst_id");
            int indexOf26 = CursorUtil.getColumnIndexOrThrow(query, "qr_data");
            int indexOf27 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_main");
            int indexOf28 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_copy");
            int indexOf29 = CursorUtil.getColumnIndexOrThrow(query, "fpid");
            int indexOf30 = CursorUtil.getColumnIndexOrThrow(query, "vp_status");
            int indexOf31 = CursorUtil.getColumnIndexOrThrow(query, "vaccine_check");
            int indexOf32 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int indexOf33 = CursorUtil.getColumnIndexOrThrow(query, "second_name");
            int indexOf34 = CursorUtil.getColumnIndexOrThrow(query, "seat_type_detail");
            int indexOf35 = CursorUtil.getColumnIndexOrThrow(query, "face_pic_load_type");
            int indexOf36 = CursorUtil.getColumnIndexOrThrow(query, "blur_status");
            int indexOf37 = CursorUtil.getColumnIndexOrThrow(query, "can_trade_flag");
            int indexOf38 = CursorUtil.getColumnIndexOrThrow(query, "owner_tguard_id");
            int indexOf39 = CursorUtil.getColumnIndexOrThrow(query, "can_return_pia");
            // Each row becomes one UserTickets with 39 arguments in the constructor's parameter
            // order, the same order the insert adapter lists its columns.
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Nullable text columns pass through isNull so SQL NULL becomes Java null, and
                // fpid becomes a nullable Integer; order_no, owner_tguard_id and the numeric
                // columns are read directly.
                arrayList.add(new UserTickets(query.getInt(indexOf), query.getInt(indexOf2), query.getInt(indexOf3), query.getString(indexOf4), query.getInt(indexOf5), query.getInt(indexOf6), query.getInt(indexOf7), query.isNull(indexOf8) ? null : query.getString(indexOf8), query.isNull(indexOf9) ? null : query.getString(indexOf9), query.isNull(indexOf10) ? null : query.getString(indexOf10), query.isNull(indexOf11) ? null : query.getString(indexOf11), query.isNull(indexOf12) ? null : query.getString(indexOf12), query.getInt(indexOf13), query.getInt(indexOf14), query.getInt(indexOf15), query.getInt(indexOf16), query.isNull(indexOf17) ? null : query.getString(indexOf17), query.isNull(indexOf18) ? null : query.getString(indexOf18), query.isNull(indexOf19) ? null : query.getString(indexOf19), query.isNull(indexOf20) ? null : query.getString(indexOf20), query.isNull(indexOf21) ? null : query.getString(indexOf21), query.isNull(indexOf22) ? null : query.getString(indexOf22), query.isNull(indexOf23) ? null : query.getString(indexOf23), query.getLong(indexOf24), query.isNull(indexOf25) ? null : query.getString(indexOf25), query.isNull(indexOf26) ? null : query.getString(indexOf26), query.isNull(indexOf27) ? null : query.getString(indexOf27), query.isNull(indexOf28) ? null : query.getString(indexOf28), query.isNull(indexOf29) ? null : Integer.valueOf(query.getInt(indexOf29)), query.getInt(indexOf30), query.getInt(indexOf31), query.isNull(indexOf32) ? null : query.getString(indexOf32), query.isNull(indexOf33) ? null : query.getString(indexOf33), query.isNull(indexOf34) ? null : query.getString(indexOf34), query.getInt(indexOf35), query.getInt(indexOf36), query.getInt(indexOf37), query.getString(indexOf38), query.getInt(indexOf39)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<UserTickets> getSelectUserTicketsByBranchNo(String str, List<Integer> list) {
        // The SQL is built per call because the number of branch placeholders varies with the
        // list.
        final StringBuilder newStringBuilder = StringUtil.newStringBuilder().append("select * from user_tickets where order_no = ? and branch_no in (");
        final int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(") order by branch_no asc");
        // Reserves size + 1 slots: for order "A" with branches [3, 5] the SQL ends in "in (?,?)",
        // "A" binds at 1, 3 at 2 and 5 at 3.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 1);
        acquire.bindString(1, str);
        // Branch numbers start at position 2 because position 1 already holds the order number.
        int i10 = 2;
        for (Integer num : list) {
            acquire.bindLong(i10, num.intValue());
            i10++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Mapping is the same as in getSelectUserTicketsAll; a branch listed twice still
            // yields its row once because in() is a set test, and a branch with no row is simply
            // absent.
            int indexOf = CursorUtil.getColumnIndexOrThrow(query, "user_ticket_id");
            int indexOf2 = CursorUtil.getColumnIndexOrThrow(query, "right_user_id");
            int indexOf3 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int indexOf4 = CursorUtil.getColumnIndexOrThrow(query, "order_no");
            int indexOf5 = CursorUtil.getColumnIndexOrThrow(query, "branch_no");
            int indexOf6 = CursorUtil.getColumnIndexOrThrow(query, "mst_concert_id");
            int indexOf7 = CursorUtil.getColumnIndexOrThrow(query, "precede_id");
            int indexOf8 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_year");
            int indexOf9 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_month");
            int indexOf10 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_day");
            int indexOf11 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_hour");
            int indexOf12 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_minute");
            int indexOf13 = CursorUtil.getColumnIndexOrThrow(query, "can_distribute_status");
            int indexOf14 = CursorUtil.getColumnIndexOrThrow(query, "cancel_distribute_all_tickets_flag");
            int indexOf15 = CursorUtil.getColumnIndexOrThrow(query, "can_share_status");
            int indexOf16 = CursorUtil.getColumnIndexOrThrow(query, "can_return_flag");
            int indexOf17 = CursorUtil.getColumnIndexOrThrow(query, "seat_user_name");
            int indexOf18 = CursorUtil.getColumnIndexOrThrow(query, "seat_name");
            int indexOf19 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_year");
            int indexOf20 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_month");
            int indexOf21 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_day");
            int indexOf22 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_hour");
            int indexOf23 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_minute");
            int indexOf24 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_milli");
            int indexOf25 = CursorUtil.getColumnIndexOrThrow(query, "stamped_mst_id");
            int indexOf26 = CursorUtil.getColumnIndexOrThrow(query, "qr_data");
            int indexOf27 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_main");
            int indexOf28 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_copy");
            int indexOf29 = CursorUtil.getColumnIndexOrThrow(query, "fpid");
            int indexOf30 = CursorUtil.getColumnIndexOrThrow(query, "vp_status");
            int indexOf31 = CursorUtil.getColumnIndexOrThrow(query, "vaccine_check");
            int indexOf32 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int indexOf33 = CursorUtil.getColumnIndexOrThrow(query, "second_name");
            int indexOf34 = CursorUtil.getColumnIndexOrThrow(query, "seat_type_detail");
            int indexOf35 = CursorUtil.getColumnIndexOrThrow(query, "face_pic_load_type");
            int indexOf36 = CursorUtil.getColumnIndexOrThrow(query, "blur_status");
            int indexOf37 = CursorUtil.getColumnIndexOrThrow(query, "can_trade_flag");
            int indexOf38 = CursorUtil.getColumnIndexOrThrow(query, "owner_tguard_id");
            int indexOf39 = CursorUtil.getColumnIndexOrThrow(query, "can_return_pia");
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new UserTickets(query.getInt(indexOf), query.getInt(indexOf2), query.getInt(indexOf3), query.getString(indexOf4), query.getInt(indexOf5), query.getInt(indexOf6), query.getInt(indexOf7), query.isNull(indexOf8) ? null : query.getString(indexOf8), query.isNull(indexOf9) ? null : query.getString(indexOf9), query.isNull(indexOf10) ? null : query.getString(indexOf10), query.isNull(indexOf11) ? null : query.getString(indexOf11), query.isNull(indexOf12) ? null : query.getString(indexOf12), query.getInt(indexOf13), query.getInt(indexOf14), query.getInt(indexOf15), query.getInt(indexOf16), query.isNull(indexOf17) ? null : query.getString(indexOf17), query.isNull(indexOf18) ? null : query.getString(indexOf18), query.isNull(indexOf19) ? null : query.getString(indexOf19), query.isNull(indexOf20) ? null : query.getString(indexOf20), query.isNull(indexOf21) ? null : query.getString(indexOf21), query.isNull(indexOf22) ? null : query.getString(indexOf22), query.isNull(indexOf23) ? null : query.getString(indexOf23), query.getLong(indexOf24), query.isNull(indexOf25) ? null : query.getString(indexOf25), query.isNull(indexOf26) ? null : query.getString(indexOf26), query.isNull(indexOf27) ? null : query.getString(indexOf27), query.isNull(indexOf28) ? null : query.getString(indexOf28), query.isNull(indexOf29) ? null : Integer.valueOf(query.getInt(indexOf29)), query.getInt(indexOf30), query.getInt(indexOf31), query.isNull(indexOf32) ? null : query.getString(indexOf32), query.isNull(indexOf33) ? null : query.getString(indexOf33), query.isNull(indexOf34) ? null : query.getString(indexOf34), query.getInt(indexOf35), query.getInt(indexOf36), query.getInt(indexOf37), query.getString(indexOf38), query.getInt(indexOf39)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public String getStampedId(int i10) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select stamped_mst_id from user_tickets where user_ticket_id = ?", 1);
        acquire.bindLong(1, i10);
        this.__db.assertNotSuspendingTransaction();
        // Null covers both a missing row and a stored NULL; isNull is checked before getString so
        // the NULL case never reads the column.
        String str = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                str = query.getString(0);
            }
            return str;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<String> getStampedIdList(String str) {
        // Yields one entry per row of the order, unstamped rows included as null, so the size
        // equals the order's row count; with no order by, entries cannot be matched to branch
        // numbers by position.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select stamped_mst_id from user_tickets where order_no = ?", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public String getUserTicketSeatsTypeDetail(int i10) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select seat_type_detail from user_tickets where user_ticket_id = ?", 1);
        acquire.bindLong(1, i10);
        this.__db.assertNotSuspendingTransaction();
        // Same rule as getStampedId: null for a missing row and for a NULL seat_type_detail.
        String str = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                str = query.getString(0);
            }
            return str;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public UserTicketsDao.Vaccine getVaccineInformation(int i10) {
        // Columns are read by position, vp_status at 0 and the aliased vaccine_check at 1, so the
        // alias has no effect on mapping; the result is null when no row has this id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select vp_status, vaccine_check as checkFlg from user_tickets where user_ticket_id = ?", 1);
        acquire.bindLong(1, i10);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            UserTicketsDao.Vaccine vaccine = null;
            if (query.moveToFirst()) {
                vaccine = new UserTicketsDao.Vaccine(query.getInt(0), query.getInt(1));
            }
            return vaccine;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public Object hasEntries(Continuation<? super Boolean> continuation) {
        try {
            // EXISTS always yields a single row holding 1 or 0, and LIMIT 1 lets SQLite stop at
            // the first row it finds.
            final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM user_tickets LIMIT 1)", 0);
            CancellationSignal cancellationSignal = new CancellationSignal();
            RoomDatabase database = this.__db;
            Callable<Boolean> callable = new Callable<Boolean>() {
                @Override // java.util.concurrent.Callable
                public Boolean call() throws Exception {
                    // The cursor is opened, read, closed and the pooled query released entirely
                    // inside the callable, because the query runs when CoroutinesRoom invokes it
                    // rather than in this method's own body.
                    Cursor query = DBUtil.query(UserTicketsDao_Impl.this.__db, acquire, false, null);
                    try {
                        // The FALSE branch only covers a cursor with no rows; a normal EXISTS
                        // result maps 1 to true and 0 to false.
                        return query.moveToFirst() ? Boolean.valueOf(query.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        query.close();
                        acquire.release();
                    }
                }
            };
            // Inside an open transaction the query runs directly; otherwise it runs as a
            // cancellable coroutine on the database's query dispatcher.
            return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged; the throw keyword only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void insertOrUpdateUserTickets(UserTickets userTickets) {
        // One outer transaction around the DefaultImpls call, so writes it makes through this DAO,
        // each opening its own nested transaction, commit or roll back together.
        this.__db.beginTransaction();
        try {
            DefaultImpls.insertOrUpdateUserTickets(this, userTickets);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void insertUserTickets(UserTickets userTickets) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The insert uses OR IGNORE, so an entity whose key already exists is dropped without
            // an error and the stored row is left as it was.
            this.__insertionAdapterOfUserTickets.insert(userTickets);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public UserTickets isUserTicketsRecord(int i10) {
        // Returns the full row for this id, or null when there is none, so a null result doubles
        // as an absence test.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from user_tickets where user_ticket_id = ?", 1);
        acquire.bindLong(1, i10);
        this.__db.assertNotSuspendingTransaction();
        UserTickets userTickets = null;
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Indices are resolved even when the id matches nothing, so a missing column throws
            // regardless of the id.
            int indexOf = CursorUtil.getColumnIndexOrThrow(query, "user_ticket_id");
            int indexOf2 = CursorUtil.getColumnIndexOrThrow(query, "right_user_id");
            int indexOf3 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int indexOf4 = CursorUtil.getColumnIndexOrThrow(query, "order_no");
            int indexOf5 = CursorUtil.getColumnIndexOrThrow(query, "branch_no");
            int indexOf6 = CursorUtil.getColumnIndexOrThrow(query, "mst_concert_id");
            int indexOf7 = CursorUtil.getColumnIndexOrThrow(query, "precede_id");
            int indexOf8 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_year");
            int indexOf9 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_month");
            int indexOf10 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_day");
            int indexOf11 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_hour");
            int indexOf12 = CursorUtil.getColumnIndexOrThrow(query, "distribution_expired_at_minute");
            int indexOf13 = CursorUtil.getColumnIndexOrThrow(query, "can_distribute_status");
            int indexOf14 = CursorUtil.getColumnIndexOrThrow(query, "cancel_distribute_all_tickets_flag");
            int indexOf15 = CursorUtil.getColumnIndexOrThrow(query, "can_share_status");
            int indexOf16 = CursorUtil.getColumnIndexOrThrow(query, "can_return_flag");
            int indexOf17 = CursorUtil.getColumnIndexOrThrow(query, "seat_user_name");
            int indexOf18 = CursorUtil.getColumnIndexOrThrow(query, "seat_name");
            int indexOf19 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_year");
            int indexOf20 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_month");
            int indexOf21 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_day");
            int indexOf22 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_hour");
            int indexOf23 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_minute");
            int indexOf24 = CursorUtil.getColumnIndexOrThrow(query, "stamped_at_milli");
            int indexOf25 = CursorUtil.getColumnIndexOrThrow(query, "stamped_mst_id");
            int indexOf26 = CursorUtil.getColumnIndexOrThrow(query, "qr_data");
            int indexOf27 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_main");
            int indexOf28 = CursorUtil.getColumnIndexOrThrow(query, "tx_info_detail_copy");
            int indexOf29 = CursorUtil.getColumnIndexOrThrow(query, "fpid");
            int indexOf30 = CursorUtil.getColumnIndexOrThrow(query, "vp_status");
            int indexOf31 = CursorUtil.getColumnIndexOrThrow(query, "vaccine_check");
            int indexOf32 = CursorUtil.getColumnIndexOrThrow(query, "first_name");
            int indexOf33 = CursorUtil.getColumnIndexOrThrow(query, "second_name");
            int indexOf34 = CursorUtil.getColumnIndexOrThrow(query, "seat_type_detail");
            int indexOf35 = CursorUtil.getColumnIndexOrThrow(query, "face_pic_load_type");
            int indexOf36 = CursorUtil.getColumnIndexOrThrow(query, "blur_status");
            int indexOf37 = CursorUtil.getColumnIndexOrThrow(query, "can_trade_flag");
            int indexOf38 = CursorUtil.getColumnIndexOrThrow(query, "owner_tguard_id");
            int indexOf39 = CursorUtil.getColumnIndexOrThrow(query, "can_return_pia");
            if (query.moveToFirst()) {
                userTickets = new UserTickets(query.getInt(indexOf), query.getInt(indexOf2), query.getInt(indexOf3), query.getString(indexOf4), query.getInt(indexOf5), query.getInt(indexOf6), query.getInt(indexOf7), query.isNull(indexOf8) ? null : query.getString(indexOf8), query.isNull(indexOf9) ? null : query.getString(indexOf9), query.isNull(indexOf10) ? null : query.getString(indexOf10), query.isNull(indexOf11) ? null : query.getString(indexOf11), query.isNull(indexOf12) ? null : query.getString(indexOf12), query.getInt(indexOf13), query.getInt(indexOf14), query.getInt(indexOf15), query.getInt(indexOf16), query.isNull(indexOf17) ? null : query.getString(indexOf17), query.isNull(indexOf18) ? null : query.getString(indexOf18), query.isNull(indexOf19) ? null : query.getString(indexOf19), query.isNull(indexOf20) ? null : query.getString(indexOf20), query.isNull(indexOf21) ? null : query.getString(indexOf21), query.isNull(indexOf22) ? null : query.getString(indexOf22), query.isNull(indexOf23) ? null : query.getString(indexOf23), query.getLong(indexOf24), query.isNull(indexOf25) ? null : query.getString(indexOf25), query.isNull(indexOf26) ? null : query.getString(indexOf26), query.isNull(indexOf27) ? null : query.getString(indexOf27), query.isNull(indexOf28) ? null : query.getString(indexOf28), query.isNull(indexOf29) ? null : Integer.valueOf(query.getInt(indexOf29)), query.getInt(indexOf30), query.getInt(indexOf31), query.isNull(indexOf32) ? null : query.getString(indexOf32), query.isNull(indexOf33) ? null : query.getString(indexOf33), query.isNull(indexOf34) ? null : query.getString(indexOf34), query.getInt(indexOf35), query.getInt(indexOf36), query.getInt(indexOf37), query.getString(indexOf38), query.getInt(indexOf39));
            }
            return userTickets;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public List<Integer> notStamped(String str) {
        // Unlike the can* queries this returns user_ticket_id rather than branch_no, and only the
        // stamp condition applies; blur, vp and vaccine columns are not checked.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select user_ticket_id from user_tickets where order_no = ? and stamped_mst_id isnull order by branch_no asc", 1);
        acquire.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            final ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(Integer.valueOf(query.getInt(0)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateConsumptionStatusByCancel(int i10) {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction opens; the outer finally releases it even if begin or
        // execute throws, so the next caller can reuse the cached statement.
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateConsumptionStatusByCancel.acquire();
        acquire.bindLong(1, i10);
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is discarded, so an id with no row passes silently; the
                // other single-statement updates behave the same way.
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateConsumptionStatusByCancel.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateConsumptionStatusByCancelList(List<Integer> list) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = new StringBuilder();
        // Sets every stamp column to NULL and stamped_at_milli to 0 for the listed ids, which puts
        // them back into the unstamped state that notStamped and canStampTickets select.
        newStringBuilder.append("update user_tickets set stamped_mst_id = null, stamped_at_year = null, stamped_at_month = null, stamped_at_day = null, stamped_at_hour = null, stamped_at_minute = null, stamped_at_milli = 0 where user_ticket_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        // Compiled per call, like the delete methods, because the id count varies.
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        int i10 = 1;
        for (Integer num : list) {
            compileStatement.bindLong(i10, num.intValue());
            i10++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateConsumptionStatusByConsumed(int i10, int i11, String str, String str2, String str3, String str4, String str5, long j10) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateConsumptionStatusByConsumed.acquire();
        // Binding order differs from the parameter order: i11 takes position 1, the five strings 2
        // to 6, j10 position 7, and i10 goes last at position 8.
        acquire.bindLong(1, i11);
        // The strings go through bindString without a null check, and the framework's bindString
        // rejects null, so all five must be non-null.
        acquire.bindString(2, str);
        acquire.bindString(3, str2);
        acquire.bindString(4, str3);
        acquire.bindString(5, str4);
        acquire.bindString(6, str5);
        acquire.bindLong(7, j10);
        acquire.bindLong(8, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateConsumptionStatusByConsumed.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateConsumptionStatusByConsumedList(List<Integer> list, int i10, String str, String str2, String str3, String str4, String str5, long j10) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder newStringBuilder = new StringBuilder();
        // Positions 1 to 7 fill the SET values and ids start at 8: with ids [10, 11] the SQL ends
        // in "in (?,?)", and 10 and 11 bind at 8 and 9.
        newStringBuilder.append("update user_tickets set stamped_mst_id = ?, stamped_at_year = ?, stamped_at_month = ?, stamped_at_day = ?, stamped_at_hour = ?, stamped_at_minute = ?, stamped_at_milli = ? where user_ticket_id in (");
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(newStringBuilder.toString());
        // The seven SET values use the same positions and argument kinds as
        // updateConsumptionStatusByConsumed, where the first argument sits at 8 instead of an id
        // list.
        compileStatement.bindLong(1, i10);
        compileStatement.bindString(2, str);
        compileStatement.bindString(3, str2);
        compileStatement.bindString(4, str3);
        compileStatement.bindString(5, str4);
        compileStatement.bindString(6, str5);
        compileStatement.bindLong(7, j10);
        int i11 = 8;
        for (Integer num : list) {
            compileStatement.bindLong(i11, num.intValue());
            i11++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateSentTicketStatus(int i10, int i11) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateSentTicketStatus.acquire();
        // The second argument binds at 1 and the first at 2, the same swapped order used by the
        // other two-int updates below.
        acquire.bindLong(1, i11);
        acquire.bindLong(2, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateSentTicketStatus.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateSharedTicketStatus(int i10, int i11, int i12) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateSharedTicketStatus.acquire();
        // Binds i11 at 1 and i12 at 2, with the first argument i10 last at 3.
        acquire.bindLong(1, i11);
        acquire.bindLong(2, i12);
        acquire.bindLong(3, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateSharedTicketStatus.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateStatusOfDistribution(int i10, String str, String str2, String str3, String str4, String str5) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateStatusOfDistribution.acquire();
        // The five strings fill positions 1 to 5, none null-checked, and i10 binds last at 6.
        acquire.bindString(1, str);
        acquire.bindString(2, str2);
        acquire.bindString(3, str3);
        acquire.bindString(4, str4);
        acquire.bindString(5, str5);
        acquire.bindLong(6, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateStatusOfDistribution.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateUserTicketBlurStatus(int i10, BlurStatus blurStatus) {
        // This overload takes a BlurStatus and leaves its handling to DefaultImpls; the int
        // overload further down writes through the shared statement.
        DefaultImpls.updateUserTicketBlurStatus(this, i10, blurStatus);
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateUserTicketSeatsTypeDetail(int i10, String str) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateUserTicketSeatsTypeDetail.acquire();
        // Bound with bindString, so str must be non-null, although getUserTicketSeatsTypeDetail
        // can read a NULL back as null.
        acquire.bindString(1, str);
        acquire.bindLong(2, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateUserTicketSeatsTypeDetail.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateUserTickets(UserTickets userTickets) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update adapter matches on the entity's user_ticket_id; when no row has it,
            // nothing changes and no error is raised.
            this.__updateAdapterOfUserTickets.handle(userTickets);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateUserTicketBlurStatus(int i10, int i11) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateUserTicketBlurStatus.acquire();
        // Binds i11 at 1 and the first argument i10 at 2.
        acquire.bindLong(1, i11);
        acquire.bindLong(2, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateUserTicketBlurStatus.release(acquire);
        }
    }

    @Override // jp.soltara.tixpluslib.database.model.UserTicketsDao
    public void updateVaccineCheckStatus(int i10, int i11) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfUpdateVaccineCheckStatus.acquire();
        // Same layout as the int blur update: i11 at 1, i10 at 2.
        acquire.bindLong(1, i11);
        acquire.bindLong(2, i10);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateVaccineCheckStatus.release(acquire);
        }
    }

    // Rethrows a checked exception from the callable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable propagates
        // untouched; at the call site T is inferred as RuntimeException, so no throws clause is
        // needed there.
        throw (T) thrown;
    }
}
