package jp.soltara.tixpluslib.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.soltara.tixpluslib.database.model.ArtistsDao;
import jp.soltara.tixpluslib.database.model.ArtistsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConcertsDao;
import jp.soltara.tixpluslib.database.model.ConcertsDao_Impl;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao;
import jp.soltara.tixpluslib.database.model.ConsumptionTicketDao_Impl;
import jp.soltara.tixpluslib.database.model.FacePictureDao;
import jp.soltara.tixpluslib.database.model.FacePictureDao_Impl;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao;
import jp.soltara.tixpluslib.database.model.StampCoordinateDao_Impl;
import jp.soltara.tixpluslib.database.model.StampsDao;
import jp.soltara.tixpluslib.database.model.StampsDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketInfoDao;
import jp.soltara.tixpluslib.database.model.TicketInfoDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketListDao;
import jp.soltara.tixpluslib.database.model.TicketListDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketPageDao;
import jp.soltara.tixpluslib.database.model.TicketPageDao_Impl;
import jp.soltara.tixpluslib.database.model.TicketsDao;
import jp.soltara.tixpluslib.database.model.TicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.ToursDao;
import jp.soltara.tixpluslib.database.model.ToursDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao;
import jp.soltara.tixpluslib.database.model.UserTicketSeatsDao_Impl;
import jp.soltara.tixpluslib.database.model.UserTicketsDao;
import jp.soltara.tixpluslib.database.model.UserTicketsDao_Impl;
import jp.soltara.tixpluslib.database.model.UsersDao;
import jp.soltara.tixpluslib.database.model.UsersDao_Impl;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao;
import jp.soltara.tixpluslib.database.model.VaccineCertificateDao_Impl;

/**
 * Room database with one lazily created DAO per accessor. The thirteen tables appear in four
 * places that must agree: the CREATE statements in a, the maps in b, the invalidation tracker list
 * and clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the accessors read these fields without the lock and still see a fully built
  // DAO. Without it, a thread could observe a non-null reference to a partly constructed object.
  private volatile ArtistsDao _artistsDao;

  private volatile ConcertsDao _concertsDao;

  private volatile ConsumptionTicketDao _consumptionTicketDao;

  private volatile FacePictureDao _facePictureDao;

  private volatile StampCoordinateDao _stampCoordinateDao;

  private volatile StampsDao _stampsDao;

  private volatile TicketsDao _ticketsDao;

  private volatile TicketInfoDao _ticketInfoDao;

  private volatile ToursDao _toursDao;

  private volatile UsersDao _usersDao;

  private volatile UserTicketsDao _userTicketsDao;

  private volatile UserTicketSeatsDao _userTicketSeatsDao;

  private volatile VaccineCertificateDao _vaccineCertificateDao;

  private volatile TicketListDao _ticketListDao;

  private volatile TicketPageDao _ticketPageDao;

  @Override
  public l0.b_2 createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate() {
      // Creates all tables and records the schema identity hash.
      @Override
      public void a(final m0.c_2 db) {
        // Each statement must agree column for column with the map built for the same table in b:
        // the same names, declared types, NOT NULL and PRIMARY KEY. A column added in only one of
        // the two places makes b report that table as mismatched. IF NOT EXISTS keeps a rerun from
        // failing, but it also leaves an existing table of a different shape untouched.
        db.d("CREATE TABLE IF NOT EXISTS `mst_artists` (`mst_artist_id` TEXT NOT NULL, `name_visible` TEXT NOT NULL, `thumbnail_url` TEXT, PRIMARY KEY(`mst_artist_id`))");
        db.d("CREATE TABLE IF NOT EXISTS `mst_concerts` (`mst_concert_id` INTEGER NOT NULL, `mst_tour_id` INTEGER NOT NULL, `name` TEXT, `concert_date_year` TEXT NOT NULL, `concert_date_month` TEXT NOT NULL, `concert_date_day` TEXT NOT NULL, `concert_date_week_of_day` TEXT NOT NULL, `concert_date_milli` INTEGER NOT NULL, `concert_open_date_milli` INTEGER NOT NULL, `concert_end_date_year` TEXT, `concert_end_date_month` TEXT, `concert_end_date_day` TEXT, `concert_end_date_week_of_day` TEXT, `concert_end_date_milli` INTEGER NOT NULL, `op_time_hour` TEXT NOT NULL, `op_time_minute` TEXT NOT NULL, `st_time_hour` TEXT NOT NULL, `st_time_minute` TEXT NOT NULL, `ed_time_hour` TEXT NOT NULL, `ed_time_minute` TEXT NOT NULL, `venue_name` TEXT, `venue_latitude` TEXT, `venue_longitude` TEXT, `concert_color` TEXT, `require_vaccination` INTEGER NOT NULL, `ticket_notice` TEXT, `seat_display_type` INTEGER, `is_hide_seat_detail` INTEGER, PRIMARY KEY(`mst_concert_id`))");
        db.d("CREATE TABLE IF NOT EXISTS `consumption_ticket` (`ticket_id` INTEGER NOT NULL, `stamped_id` INTEGER, `status` INTEGER NOT NULL, `date` TEXT, `deleted_at` INTEGER, PRIMARY KEY(`ticket_id`))");
        // Keyed by its own AUTOINCREMENT id, not by user_id, so one user may own several
        // face_picture rows.
        db.d("CREATE TABLE IF NOT EXISTS `face_picture` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `fpid` INTEGER, `image_url_base` TEXT, `local_updated_at` INTEGER NOT NULL)");
        // Keyed by an AUTOINCREMENT id, so several coordinate rows may share one mst_stamp_id.
        db.d("CREATE TABLE IF NOT EXISTS `stamp_coordinate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_stamp_id` INTEGER NOT NULL, `coordinate_x` INTEGER, `coordinate_y` INTEGER)");
        db.d("CREATE TABLE IF NOT EXISTS `mst_stamps` (`mst_stamp_id` INTEGER NOT NULL, `stamp_passcode` TEXT, `stamp_cancel_passcode` TEXT, `stamp_image_url` TEXT, PRIMARY KEY(`mst_stamp_id`))");
        // mst_tickets has its own AUTOINCREMENT key, and nothing here makes mst_concert_id unique.
        // Several rows may therefore point at the same concert.
        db.d("CREATE TABLE IF NOT EXISTS `mst_tickets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `mst_stamp_id` INTEGER, `is_artist_name_visible` INTEGER NOT NULL, `is_tour_name_visible` INTEGER NOT NULL, `mst_ticket_passcode` TEXT NOT NULL, `mst_ticket_passcode_mirror` TEXT, `seat_display_at_year` TEXT NOT NULL, `seat_display_at_month` TEXT NOT NULL, `seat_display_at_day` TEXT NOT NULL, `seat_display_at_hour` TEXT NOT NULL, `seat_display_at_minute` TEXT NOT NULL, `seat_display_at_milli` INTEGER NOT NULL, `ticket_image_url` TEXT, `bg_picture_url` TEXT, `ticket_face_type` INTEGER NOT NULL, `stamp_start_at_milli` INTEGER NOT NULL, `stamp_end_at_milli` INTEGER NOT NULL, `auction_level` TEXT NOT NULL, `mst_ticket_is_new_memocolle` INTEGER NOT NULL, `mst_ticket_memocolle_link_type` INTEGER NOT NULL, `mst_ticket_privilege_url` TEXT, `ticket_price` INTEGER, `stamp_type` INTEGER NOT NULL, `privilege_id` INTEGER, `warning_message` TEXT, `warning_message_showed` INTEGER NOT NULL, `is_user_name_visible` INTEGER NOT NULL, `is_seat_visible` INTEGER NOT NULL, `is_concert_date_visible` INTEGER NOT NULL, `is_concert_time_visible` INTEGER NOT NULL, `is_seat_in_title` INTEGER NOT NULL, `is_stamped_date_visible` INTEGER NOT NULL, `label_artist` TEXT NOT NULL, `label_venue` TEXT NOT NULL, `label_concert_date` TEXT NOT NULL, `label_open` TEXT NOT NULL, `label_start` TEXT NOT NULL, `label_name` TEXT NOT NULL, `label_seat` TEXT NOT NULL, `label_color_concert` TEXT NOT NULL, `label_color_ticket` TEXT NOT NULL, `text_color_concert` TEXT NOT NULL, `text_color_ticket` TEXT NOT NULL, `text_color_guidance` TEXT NOT NULL, `text_color_stamp` TEXT NOT NULL, `tokutei_kogyo_flg` INTEGER NOT NULL, `ticket_image_margin_color` TEXT)");
        // order_no is the key here, while in user_tickets it is an ordinary column that may
        // repeat.
        db.d("CREATE TABLE IF NOT EXISTS `mst_ticket_info` (`order_no` TEXT NOT NULL, `win_ticket_detail_sp_content` TEXT, PRIMARY KEY(`order_no`))");
        db.d("CREATE TABLE IF NOT EXISTS `mst_tours` (`mst_tour_id` INTEGER NOT NULL, `mst_artist_id` TEXT NOT NULL, `name` TEXT, `name_visible` TEXT, `image_url` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `thumbnail_margin_color` TEXT, PRIMARY KEY(`mst_tour_id`))");
        db.d("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `image_url` TEXT, `plusmember_id` TEXT, `tguard_id` TEXT NOT NULL, `mail_address` TEXT, `phone_Int` TEXT, `familyname` TEXT, `firstname` TEXT, `nickname` TEXT, `familyname_kana` TEXT, `firstname_kana` TEXT, PRIMARY KEY(`user_id`))");
        // Keyed by user_ticket_id alone. user_id, order_no and mst_concert_id may all repeat
        // across rows.
        db.d("CREATE TABLE IF NOT EXISTS `user_tickets` (`user_ticket_id` INTEGER NOT NULL, `right_user_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `order_no` TEXT NOT NULL, `branch_no` INTEGER NOT NULL, `mst_concert_id` INTEGER NOT NULL, `precede_id` INTEGER NOT NULL, `distribution_expired_at_year` TEXT, `distribution_expired_at_month` TEXT, `distribution_expired_at_day` TEXT, `distribution_expired_at_hour` TEXT, `distribution_expired_at_minute` TEXT, `can_distribute_status` INTEGER NOT NULL, `cancel_distribute_all_tickets_flag` INTEGER NOT NULL, `can_share_status` INTEGER NOT NULL, `can_return_flag` INTEGER NOT NULL, `seat_user_name` TEXT, `seat_name` TEXT, `stamped_at_year` TEXT, `stamped_at_month` TEXT, `stamped_at_day` TEXT, `stamped_at_hour` TEXT, `stamped_at_minute` TEXT, `stamped_at_milli` INTEGER NOT NULL, `stamped_mst_id` TEXT, `qr_data` TEXT, `tx_info_detail_main` TEXT, `tx_info_detail_copy` TEXT, `fpid` INTEGER, `vp_status` INTEGER NOT NULL, `vaccine_check` INTEGER NOT NULL, `first_name` TEXT, `second_name` TEXT, `seat_type_detail` TEXT, `face_pic_load_type` INTEGER NOT NULL, `blur_status` INTEGER NOT NULL, `can_trade_flag` INTEGER NOT NULL, `owner_tguard_id` TEXT NOT NULL, `can_return_pia` INTEGER NOT NULL, PRIMARY KEY(`user_ticket_id`))");
        // Shares its key with user_tickets, so there is at most one seat row per user_ticket_id.
        // No foreign key ties the two tables, so either can hold ids the other lacks.
        db.d("CREATE TABLE IF NOT EXISTS `user_ticket_seats` (`user_ticket_id` INTEGER NOT NULL, `gate` TEXT, `floor` TEXT, `block` TEXT, `row` TEXT, `seat1` TEXT, `seat2` TEXT, `seat3` TEXT, `seat4` TEXT, PRIMARY KEY(`user_ticket_id`))");
        // Keyed by user_id, so each user has at most one certificate row, and inserting another
        // for the same user collides with the existing key.
        db.d("CREATE TABLE IF NOT EXISTS `vaccine_certificate` (`user_id` INTEGER NOT NULL, `vp_status` INTEGER, `image_url_base` TEXT, `expired_at` INTEGER NOT NULL, `vp_vaccinated_at_year` TEXT, `vp_vaccinated_at_month` TEXT, `vp_vaccinated_at_day` TEXT, `vp_vaccinated_at_hour` TEXT, `vp_vaccinated_at_minute` TEXT, `local_updated_at` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Created last and written without backticks. It is left out of the invalidation tracker
        // and out of clearAllTables.
        db.d("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id is the primary key, so INSERT OR REPLACE overwrites the same row each time
        // and the table never holds more than one identity value. Later opens compare against this
        // stored value, so it has to change whenever any table definition above changes.
        db.d("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c23604d7406bc2cb00c4b1214b108cf6')");
      }

      // Checks every table of the opened database against the expected schema.
      @Override
      public RoomOpenHelper.ValidationResult b(
          final m0.c_2 db) {
        // Each map's initial capacity equals its column count, here 3. In every entry the first
        // number is 1 only for the column the CREATE statement marks PRIMARY KEY. The final flag
        // is true exactly where that statement says NOT NULL. Keep both in step with the SQL in a.
        final HashMap<String, j0.c_2.a_2> _columnsMsts = new HashMap<String, j0.c_2.a_2>(3);
        _columnsMsts.put("mst_artist_id", new j0.c_2.a_2(1, 1, "mst_artist_id", "TEXT", null, true));
        _columnsMsts.put("name_visible", new j0.c_2.a_2(0, 1, "name_visible", "TEXT", null, true));
        _columnsMsts.put("thumbnail_url", new j0.c_2.a_2(0, 1, "thumbnail_url", "TEXT", null, false));
        // No CREATE statement in a declares a foreign key or an index, so these sets are empty for
        // every table.
        final HashSet _foreignKeysMsts = new HashSet(0);
        final HashSet _indicesMsts = new HashSet(0);
        final j0.c_2 _infoMsts = new j0.c_2("mst_artists", _columnsMsts, _foreignKeysMsts, _indicesMsts);
        // Holds what db has under the same table name. The equals test below decides whether this
        // table is accepted.
        final j0.c_2 _existingMsts = j0.c_2.a(db, "mst_artists");
        // The first mismatch returns at once. Only one table is reported per open, and the tables
        // after it are not checked.
        if (!_infoMsts.equals(_existingMsts)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one under the other.
          return new RoomOpenHelper.ValidationResult(false, "mst_artists(jp.soltara.tixpluslib.database.table.Artists).\n"
                  + " Expected:\n" + _infoMsts + "\n"
                  + " Found:\n" + _existingMsts);
        }
        // Sized for the 28 columns below. The concert_end_date text parts may be null, but
        // concert_end_date_milli may not.
        final HashMap<String, j0.c_2.a_2> _columnsMstConcerts = new HashMap<String, j0.c_2.a_2>(28);
        _columnsMstConcerts.put("mst_concert_id", new j0.c_2.a_2(1, 1, "mst_concert_id", "INTEGER", null, true));
        _columnsMstConcerts.put("mst_tour_id", new j0.c_2.a_2(0, 1, "mst_tour_id", "INTEGER", null, true));
        _columnsMstConcerts.put("name", new j0.c_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsMstConcerts.put("concert_date_year", new j0.c_2.a_2(0, 1, "concert_date_year", "TEXT", null, true));
        _columnsMstConcerts.put("concert_date_month", new j0.c_2.a_2(0, 1, "concert_date_month", "TEXT", null, true));
        _columnsMstConcerts.put("concert_date_day", new j0.c_2.a_2(0, 1, "concert_date_day", "TEXT", null, true));
        _columnsMstConcerts.put("concert_date_week_of_day", new j0.c_2.a_2(0, 1, "concert_date_week_of_day", "TEXT", null, true));
        _columnsMstConcerts.put("concert_date_milli", new j0.c_2.a_2(0, 1, "concert_date_milli", "INTEGER", null, true));
        _columnsMstConcerts.put("concert_open_date_milli", new j0.c_2.a_2(0, 1, "concert_open_date_milli", "INTEGER", null, true));
        _columnsMstConcerts.put("concert_end_date_year", new j0.c_2.a_2(0, 1, "concert_end_date_year", "TEXT", null, false));
        _columnsMstConcerts.put("concert_end_date_month", new j0.c_2.a_2(0, 1, "concert_end_date_month", "TEXT", null, false));
        _columnsMstConcerts.put("concert_end_date_day", new j0.c_2.a_2(0, 1, "concert_end_date_day", "TEXT", null, false));
        _columnsMstConcerts.put("concert_end_date_week_of_day", new j0.c_2.a_2(0, 1, "concert_end_date_week_of_day", "TEXT", null, false));
        _columnsMstConcerts.put("concert_end_date_milli", new j0.c_2.a_2(0, 1, "concert_end_date_milli", "INTEGER", null, true));
        _columnsMstConcerts.put("op_time_hour", new j0.c_2.a_2(0, 1, "op_time_hour", "TEXT", null, true));
        _columnsMstConcerts.put("op_time_minute", new j0.c_2.a_2(0, 1, "op_time_minute", "TEXT", null, true));
        _columnsMstConcerts.put("st_time_hour", new j0.c_2.a_2(0, 1, "st_time_hour", "TEXT", null, true));
        _columnsMstConcerts.put("st_time_minute", new j0.c_2.a_2(0, 1, "st_time_minute", "TEXT", null, true));
        _columnsMstConcerts.put("ed_time_hour", new j0.c_2.a_2(0, 1, "ed_time_hour", "TEXT", null, true));
        _columnsMstConcerts.put("ed_time_minute", new j0.c_2.a_2(0, 1, "ed_time_minute", "TEXT", null, true));
        _columnsMstConcerts.put("venue_name", new j0.c_2.a_2(0, 1, "venue_name", "TEXT", null, false));
        _columnsMstConcerts.put("venue_latitude", new j0.c_2.a_2(0, 1, "venue_latitude", "TEXT", null, false));
        _columnsMstConcerts.put("venue_longitude", new j0.c_2.a_2(0, 1, "venue_longitude", "TEXT", null, false));
        _columnsMstConcerts.put("concert_color", new j0.c_2.a_2(0, 1, "concert_color", "TEXT", null, false));
        _columnsMstConcerts.put("require_vaccination", new j0.c_2.a_2(0, 1, "require_vaccination", "INTEGER", null, true));
        _columnsMstConcerts.put("ticket_notice", new j0.c_2.a_2(0, 1, "ticket_notice", "TEXT", null, false));
        _columnsMstConcerts.put("seat_display_type", new j0.c_2.a_2(0, 1, "seat_display_type", "INTEGER", null, false));
        _columnsMstConcerts.put("is_hide_seat_detail", new j0.c_2.a_2(0, 1, "is_hide_seat_detail", "INTEGER", null, false));
        final HashSet _foreignKeysMstConcerts = new HashSet(0);
        final HashSet _indicesMstConcerts = new HashSet(0);
        final j0.c_2 _infoMstConcerts = new j0.c_2("mst_concerts", _columnsMstConcerts, _foreignKeysMstConcerts, _indicesMstConcerts);
        final j0.c_2 _existingMstConcerts = j0.c_2.a(db, "mst_concerts");
        if (!_infoMstConcerts.equals(_existingMstConcerts)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_concerts(jp.soltara.tixpluslib.database.table.Concerts).\n"
                  + " Expected:\n" + _infoMstConcerts + "\n"
                  + " Found:\n" + _existingMstConcerts);
        }
        final HashMap<String, j0.c_2.a_2> _columnsConsumptionTicket = new HashMap<String, j0.c_2.a_2>(5);
        _columnsConsumptionTicket.put("ticket_id", new j0.c_2.a_2(1, 1, "ticket_id", "INTEGER", null, true));
        _columnsConsumptionTicket.put("stamped_id", new j0.c_2.a_2(0, 1, "stamped_id", "INTEGER", null, false));
        _columnsConsumptionTicket.put("status", new j0.c_2.a_2(0, 1, "status", "INTEGER", null, true));
        _columnsConsumptionTicket.put("date", new j0.c_2.a_2(0, 1, "date", "TEXT", null, false));
        _columnsConsumptionTicket.put("deleted_at", new j0.c_2.a_2(0, 1, "deleted_at", "INTEGER", null, false));
        final HashSet _foreignKeysConsumptionTicket = new HashSet(0);
        final HashSet _indicesConsumptionTicket = new HashSet(0);
        final j0.c_2 _infoConsumptionTicket = new j0.c_2("consumption_ticket", _columnsConsumptionTicket, _foreignKeysConsumptionTicket, _indicesConsumptionTicket);
        final j0.c_2 _existingConsumptionTicket = j0.c_2.a(db, "consumption_ticket");
        if (!_infoConsumptionTicket.equals(_existingConsumptionTicket)) {
          return new RoomOpenHelper.ValidationResult(false, "consumption_ticket(jp.soltara.tixpluslib.database.table.ConsumptionTicket).\n"
                  + " Expected:\n" + _infoConsumptionTicket + "\n"
                  + " Found:\n" + _existingConsumptionTicket);
        }
        final HashMap<String, j0.c_2.a_2> _columnsFacePicture = new HashMap<String, j0.c_2.a_2>(5);
        _columnsFacePicture.put("id", new j0.c_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsFacePicture.put("user_id", new j0.c_2.a_2(0, 1, "user_id", "INTEGER", null, true));
        _columnsFacePicture.put("fpid", new j0.c_2.a_2(0, 1, "fpid", "INTEGER", null, false));
        _columnsFacePicture.put("image_url_base", new j0.c_2.a_2(0, 1, "image_url_base", "TEXT", null, false));
        _columnsFacePicture.put("local_updated_at", new j0.c_2.a_2(0, 1, "local_updated_at", "INTEGER", null, true));
        final HashSet _foreignKeysFacePicture = new HashSet(0);
        final HashSet _indicesFacePicture = new HashSet(0);
        final j0.c_2 _infoFacePicture = new j0.c_2("face_picture", _columnsFacePicture, _foreignKeysFacePicture, _indicesFacePicture);
        final j0.c_2 _existingFacePicture = j0.c_2.a(db, "face_picture");
        if (!_infoFacePicture.equals(_existingFacePicture)) {
          return new RoomOpenHelper.ValidationResult(false, "face_picture(jp.soltara.tixpluslib.database.table.FacePicture).\n"
                  + " Expected:\n" + _infoFacePicture + "\n"
                  + " Found:\n" + _existingFacePicture);
        }
        final HashMap<String, j0.c_2.a_2> _columnsStampCoordinate = new HashMap<String, j0.c_2.a_2>(4);
        _columnsStampCoordinate.put("id", new j0.c_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsStampCoordinate.put("mst_stamp_id", new j0.c_2.a_2(0, 1, "mst_stamp_id", "INTEGER", null, true));
        _columnsStampCoordinate.put("coordinate_x", new j0.c_2.a_2(0, 1, "coordinate_x", "INTEGER", null, false));
        _columnsStampCoordinate.put("coordinate_y", new j0.c_2.a_2(0, 1, "coordinate_y", "INTEGER", null, false));
        final HashSet _foreignKeysStampCoordinate = new HashSet(0);
        final HashSet _indicesStampCoordinate = new HashSet(0);
        final j0.c_2 _infoStampCoordinate = new j0.c_2("stamp_coordinate", _columnsStampCoordinate, _foreignKeysStampCoordinate, _indicesStampCoordinate);
        final j0.c_2 _existingStampCoordinate = j0.c_2.a(db, "stamp_coordinate");
        if (!_infoStampCoordinate.equals(_existingStampCoordinate)) {
          return new RoomOpenHelper.ValidationResult(false, "stamp_coordinate(jp.soltara.tixpluslib.database.table.StampCoordinate).\n"
                  + " Expected:\n" + _infoStampCoordinate + "\n"
                  + " Found:\n" + _existingStampCoordinate);
        }
        final HashMap<String, j0.c_2.a_2> _columnsMstStamps = new HashMap<String, j0.c_2.a_2>(4);
        _columnsMstStamps.put("mst_stamp_id", new j0.c_2.a_2(1, 1, "mst_stamp_id", "INTEGER", null, true));
        _columnsMstStamps.put("stamp_passcode", new j0.c_2.a_2(0, 1, "stamp_passcode", "TEXT", null, false));
        _columnsMstStamps.put("stamp_cancel_passcode", new j0.c_2.a_2(0, 1, "stamp_cancel_passcode", "TEXT", null, false));
        _columnsMstStamps.put("stamp_image_url", new j0.c_2.a_2(0, 1, "stamp_image_url", "TEXT", null, false));
        final HashSet _foreignKeysMstStamps = new HashSet(0);
        final HashSet _indicesMstStamps = new HashSet(0);
        final j0.c_2 _infoMstStamps = new j0.c_2("mst_stamps", _columnsMstStamps, _foreignKeysMstStamps, _indicesMstStamps);
        final j0.c_2 _existingMstStamps = j0.c_2.a(db, "mst_stamps");
        if (!_infoMstStamps.equals(_existingMstStamps)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_stamps(jp.soltara.tixpluslib.database.table.Stamps).\n"
                  + " Expected:\n" + _infoMstStamps + "\n"
                  + " Found:\n" + _existingMstStamps);
        }
        // Sized for 49 columns, the widest table. Every column of the mst_tickets statement in a
        // needs an entry here, or the comparison fails.
        final HashMap<String, j0.c_2.a_2> _columnsMstTickets = new HashMap<String, j0.c_2.a_2>(49);
        _columnsMstTickets.put("id", new j0.c_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsMstTickets.put("mst_concert_id", new j0.c_2.a_2(0, 1, "mst_concert_id", "INTEGER", null, true));
        _columnsMstTickets.put("precede_id", new j0.c_2.a_2(0, 1, "precede_id", "INTEGER", null, true));
        _columnsMstTickets.put("mst_stamp_id", new j0.c_2.a_2(0, 1, "mst_stamp_id", "INTEGER", null, false));
        _columnsMstTickets.put("is_artist_name_visible", new j0.c_2.a_2(0, 1, "is_artist_name_visible", "INTEGER", null, true));
        _columnsMstTickets.put("is_tour_name_visible", new j0.c_2.a_2(0, 1, "is_tour_name_visible", "INTEGER", null, true));
        _columnsMstTickets.put("mst_ticket_passcode", new j0.c_2.a_2(0, 1, "mst_ticket_passcode", "TEXT", null, true));
        _columnsMstTickets.put("mst_ticket_passcode_mirror", new j0.c_2.a_2(0, 1, "mst_ticket_passcode_mirror", "TEXT", null, false));
        _columnsMstTickets.put("seat_display_at_year", new j0.c_2.a_2(0, 1, "seat_display_at_year", "TEXT", null, true));
        _columnsMstTickets.put("seat_display_at_month", new j0.c_2.a_2(0, 1, "seat_display_at_month", "TEXT", null, true));
        _columnsMstTickets.put("seat_display_at_day", new j0.c_2.a_2(0, 1, "seat_display_at_day", "TEXT", null, true));
        _columnsMstTickets.put("seat_display_at_hour", new j0.c_2.a_2(0, 1, "seat_display_at_hour", "TEXT", null, true));
        _columnsMstTickets.put("seat_display_at_minute", new j0.c_2.a_2(0, 1, "seat_display_at_minute", "TEXT", null, true));
        _columnsMstTickets.put("seat_display_at_milli", new j0.c_2.a_2(0, 1, "seat_display_at_milli", "INTEGER", null, true));
        _columnsMstTickets.put("ticket_image_url", new j0.c_2.a_2(0, 1, "ticket_image_url", "TEXT", null, false));
        _columnsMstTickets.put("bg_picture_url", new j0.c_2.a_2(0, 1, "bg_picture_url", "TEXT", null, false));
        _columnsMstTickets.put("ticket_face_type", new j0.c_2.a_2(0, 1, "ticket_face_type", "INTEGER", null, true));
        _columnsMstTickets.put("stamp_start_at_milli", new j0.c_2.a_2(0, 1, "stamp_start_at_milli", "INTEGER", null, true));
        _columnsMstTickets.put("stamp_end_at_milli", new j0.c_2.a_2(0, 1, "stamp_end_at_milli", "INTEGER", null, true));
        _columnsMstTickets.put("auction_level", new j0.c_2.a_2(0, 1, "auction_level", "TEXT", null, true));
        _columnsMstTickets.put("mst_ticket_is_new_memocolle", new j0.c_2.a_2(0, 1, "mst_ticket_is_new_memocolle", "INTEGER", null, true));
        _columnsMstTickets.put("mst_ticket_memocolle_link_type", new j0.c_2.a_2(0, 1, "mst_ticket_memocolle_link_type", "INTEGER", null, true));
        _columnsMstTickets.put("mst_ticket_privilege_url", new j0.c_2.a_2(0, 1, "mst_ticket_privilege_url", "TEXT", null, false));
        _columnsMstTickets.put("ticket_price", new j0.c_2.a_2(0, 1, "ticket_price", "INTEGER", null, false));
        _columnsMstTickets.put("stamp_type", new j0.c_2.a_2(0, 1, "stamp_type", "INTEGER", null, true));
        _columnsMstTickets.put("privilege_id", new j0.c_2.a_2(0, 1, "privilege_id", "INTEGER", null, false));
        _columnsMstTickets.put("warning_message", new j0.c_2.a_2(0, 1, "warning_message", "TEXT", null, false));
        _columnsMstTickets.put("warning_message_showed", new j0.c_2.a_2(0, 1, "warning_message_showed", "INTEGER", null, true));
        _columnsMstTickets.put("is_user_name_visible", new j0.c_2.a_2(0, 1, "is_user_name_visible", "INTEGER", null, true));
        _columnsMstTickets.put("is_seat_visible", new j0.c_2.a_2(0, 1, "is_seat_visible", "INTEGER", null, true));
        _columnsMstTickets.put("is_concert_date_visible", new j0.c_2.a_2(0, 1, "is_concert_date_visible", "INTEGER", null, true));
        _columnsMstTickets.put("is_concert_time_visible", new j0.c_2.a_2(0, 1, "is_concert_time_visible", "INTEGER", null, true));
        _columnsMstTickets.put("is_seat_in_title", new j0.c_2.a_2(0, 1, "is_seat_in_title", "INTEGER", null, true));
        _columnsMstTickets.put("is_stamped_date_visible", new j0.c_2.a_2(0, 1, "is_stamped_date_visible", "INTEGER", null, true));
        _columnsMstTickets.put("label_artist", new j0.c_2.a_2(0, 1, "label_artist", "TEXT", null, true));
        _columnsMstTickets.put("label_venue", new j0.c_2.a_2(0, 1, "label_venue", "TEXT", null, true));
        _columnsMstTickets.put("label_concert_date", new j0.c_2.a_2(0, 1, "label_concert_date", "TEXT", null, true));
        _columnsMstTickets.put("label_open", new j0.c_2.a_2(0, 1, "label_open", "TEXT", null, true));
        _columnsMstTickets.put("label_start", new j0.c_2.a_2(0, 1, "label_start", "TEXT", null, true));
        _columnsMstTickets.put("label_name", new j0.c_2.a_2(0, 1, "label_name", "TEXT", null, true));
        _columnsMstTickets.put("label_seat", new j0.c_2.a_2(0, 1, "label_seat", "TEXT", null, true));
        _columnsMstTickets.put("label_color_concert", new j0.c_2.a_2(0, 1, "label_color_concert", "TEXT", null, true));
        _columnsMstTickets.put("label_color_ticket", new j0.c_2.a_2(0, 1, "label_color_ticket", "TEXT", null, true));
        _columnsMstTickets.put("text_color_concert", new j0.c_2.a_2(0, 1, "text_color_concert", "TEXT", null, true));
        _columnsMstTickets.put("text_color_ticket", new j0.c_2.a_2(0, 1, "text_color_ticket", "TEXT", null, true));
        _columnsMstTickets.put("text_color_guidance", new j0.c_2.a_2(0, 1, "text_color_guidance", "TEXT", null, true));
        _columnsMstTickets.put("text_color_stamp", new j0.c_2.a_2(0, 1, "text_color_stamp", "TEXT", null, true));
        _columnsMstTickets.put("tokutei_kogyo_flg", new j0.c_2.a_2(0, 1, "tokutei_kogyo_flg", "INTEGER", null, true));
        _columnsMstTickets.put("ticket_image_margin_color", new j0.c_2.a_2(0, 1, "ticket_image_margin_color", "TEXT", null, false));
        final HashSet _foreignKeysMstTickets = new HashSet(0);
        final HashSet _indicesMstTickets = new HashSet(0);
        final j0.c_2 _infoMstTickets = new j0.c_2("mst_tickets", _columnsMstTickets, _foreignKeysMstTickets, _indicesMstTickets);
        final j0.c_2 _existingMstTickets = j0.c_2.a(db, "mst_tickets");
        if (!_infoMstTickets.equals(_existingMstTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tickets(jp.soltara.tixpluslib.database.table.Tickets).\n"
                  + " Expected:\n" + _infoMstTickets + "\n"
                  + " Found:\n" + _existingMstTickets);
        }
        final HashMap<String, j0.c_2.a_2> _columnsMstTicketInfo = new HashMap<String, j0.c_2.a_2>(2);
        _columnsMstTicketInfo.put("order_no", new j0.c_2.a_2(1, 1, "order_no", "TEXT", null, true));
        _columnsMstTicketInfo.put("win_ticket_detail_sp_content", new j0.c_2.a_2(0, 1, "win_ticket_detail_sp_content", "TEXT", null, false));
        final HashSet _foreignKeysMstTicketInfo = new HashSet(0);
        final HashSet _indicesMstTicketInfo = new HashSet(0);
        final j0.c_2 _infoMstTicketInfo = new j0.c_2("mst_ticket_info", _columnsMstTicketInfo, _foreignKeysMstTicketInfo, _indicesMstTicketInfo);
        final j0.c_2 _existingMstTicketInfo = j0.c_2.a(db, "mst_ticket_info");
        if (!_infoMstTicketInfo.equals(_existingMstTicketInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_ticket_info(jp.soltara.tixpluslib.database.table.TicketInfo).\n"
                  + " Expected:\n" + _infoMstTicketInfo + "\n"
                  + " Found:\n" + _existingMstTicketInfo);
        }
        final HashMap<String, j0.c_2.a_2> _columnsMstTours = new HashMap<String, j0.c_2.a_2>(7);
        _columnsMstTours.put("mst_tour_id", new j0.c_2.a_2(1, 1, "mst_tour_id", "INTEGER", null, true));
        _columnsMstTours.put("mst_artist_id", new j0.c_2.a_2(0, 1, "mst_artist_id", "TEXT", null, true));
        _columnsMstTours.put("name", new j0.c_2.a_2(0, 1, "name", "TEXT", null, false));
        _columnsMstTours.put("name_visible", new j0.c_2.a_2(0, 1, "name_visible", "TEXT", null, false));
        _columnsMstTours.put("image_url", new j0.c_2.a_2(0, 1, "image_url", "TEXT", null, true));
        _columnsMstTours.put("thumbnail_url", new j0.c_2.a_2(0, 1, "thumbnail_url", "TEXT", null, true));
        _columnsMstTours.put("thumbnail_margin_color", new j0.c_2.a_2(0, 1, "thumbnail_margin_color", "TEXT", null, false));
        final HashSet _foreignKeysMstTours = new HashSet(0);
        final HashSet _indicesMstTours = new HashSet(0);
        final j0.c_2 _infoMstTours = new j0.c_2("mst_tours", _columnsMstTours, _foreignKeysMstTours, _indicesMstTours);
        final j0.c_2 _existingMstTours = j0.c_2.a(db, "mst_tours");
        if (!_infoMstTours.equals(_existingMstTours)) {
          return new RoomOpenHelper.ValidationResult(false, "mst_tours(jp.soltara.tixpluslib.database.table.Tours).\n"
                  + " Expected:\n" + _infoMstTours + "\n"
                  + " Found:\n" + _existingMstTours);
        }
        final HashMap<String, j0.c_2.a_2> _columnsUsers = new HashMap<String, j0.c_2.a_2>(11);
        _columnsUsers.put("user_id", new j0.c_2.a_2(1, 1, "user_id", "INTEGER", null, true));
        _columnsUsers.put("image_url", new j0.c_2.a_2(0, 1, "image_url", "TEXT", null, false));
        _columnsUsers.put("plusmember_id", new j0.c_2.a_2(0, 1, "plusmember_id", "TEXT", null, false));
        _columnsUsers.put("tguard_id", new j0.c_2.a_2(0, 1, "tguard_id", "TEXT", null, true));
        _columnsUsers.put("mail_address", new j0.c_2.a_2(0, 1, "mail_address", "TEXT", null, false));
        _columnsUsers.put("phone_Int", new j0.c_2.a_2(0, 1, "phone_Int", "TEXT", null, false));
        _columnsUsers.put("familyname", new j0.c_2.a_2(0, 1, "familyname", "TEXT", null, false));
        _columnsUsers.put("firstname", new j0.c_2.a_2(0, 1, "firstname", "TEXT", null, false));
        _columnsUsers.put("nickname", new j0.c_2.a_2(0, 1, "nickname", "TEXT", null, false));
        _columnsUsers.put("familyname_kana", new j0.c_2.a_2(0, 1, "familyname_kana", "TEXT", null, false));
        _columnsUsers.put("firstname_kana", new j0.c_2.a_2(0, 1, "firstname_kana", "TEXT", null, false));
        final HashSet _foreignKeysUsers = new HashSet(0);
        final HashSet _indicesUsers = new HashSet(0);
        final j0.c_2 _infoUsers = new j0.c_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final j0.c_2 _existingUsers = j0.c_2.a(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(jp.soltara.tixpluslib.database.table.Users).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Sized for 39 columns. order_no and owner_tguard_id are the TEXT columns that must not be
        // null.
        final HashMap<String, j0.c_2.a_2> _columnsUserTickets = new HashMap<String, j0.c_2.a_2>(39);
        _columnsUserTickets.put("user_ticket_id", new j0.c_2.a_2(1, 1, "user_ticket_id", "INTEGER", null, true));
        _columnsUserTickets.put("right_user_id", new j0.c_2.a_2(0, 1, "right_user_id", "INTEGER", null, true));
        _columnsUserTickets.put("user_id", new j0.c_2.a_2(0, 1, "user_id", "INTEGER", null, true));
        _columnsUserTickets.put("order_no", new j0.c_2.a_2(0, 1, "order_no", "TEXT", null, true));
        _columnsUserTickets.put("branch_no", new j0.c_2.a_2(0, 1, "branch_no", "INTEGER", null, true));
        _columnsUserTickets.put("mst_concert_id", new j0.c_2.a_2(0, 1, "mst_concert_id", "INTEGER", null, true));
        _columnsUserTickets.put("precede_id", new j0.c_2.a_2(0, 1, "precede_id", "INTEGER", null, true));
        _columnsUserTickets.put("distribution_expired_at_year", new j0.c_2.a_2(0, 1, "distribution_expired_at_year", "TEXT", null, false));
        _columnsUserTickets.put("distribution_expired_at_month", new j0.c_2.a_2(0, 1, "distribution_expired_at_month", "TEXT", null, false));
        _columnsUserTickets.put("distribution_expired_at_day", new j0.c_2.a_2(0, 1, "distribution_expired_at_day", "TEXT", null, false));
        _columnsUserTickets.put("distribution_expired_at_hour", new j0.c_2.a_2(0, 1, "distribution_expired_at_hour", "TEXT", null, false));
        _columnsUserTickets.put("distribution_expired_at_minute", new j0.c_2.a_2(0, 1, "distribution_expired_at_minute", "TEXT", null, false));
        _columnsUserTickets.put("can_distribute_status", new j0.c_2.a_2(0, 1, "can_distribute_status", "INTEGER", null, true));
        _columnsUserTickets.put("cancel_distribute_all_tickets_flag", new j0.c_2.a_2(0, 1, "cancel_distribute_all_tickets_flag", "INTEGER", null, true));
        _columnsUserTickets.put("can_share_status", new j0.c_2.a_2(0, 1, "can_share_status", "INTEGER", null, true));
        _columnsUserTickets.put("can_return_flag", new j0.c_2.a_2(0, 1, "can_return_flag", "INTEGER", null, true));
        _columnsUserTickets.put("seat_user_name", new j0.c_2.a_2(0, 1, "seat_user_name", "TEXT", null, false));
        _columnsUserTickets.put("seat_name", new j0.c_2.a_2(0, 1, "seat_name", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_year", new j0.c_2.a_2(0, 1, "stamped_at_year", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_month", new j0.c_2.a_2(0, 1, "stamped_at_month", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_day", new j0.c_2.a_2(0, 1, "stamped_at_day", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_hour", new j0.c_2.a_2(0, 1, "stamped_at_hour", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_minute", new j0.c_2.a_2(0, 1, "stamped_at_minute", "TEXT", null, false));
        _columnsUserTickets.put("stamped_at_milli", new j0.c_2.a_2(0, 1, "stamped_at_milli", "INTEGER", null, true));
        _columnsUserTickets.put("stamped_mst_id", new j0.c_2.a_2(0, 1, "stamped_mst_id", "TEXT", null, false));
        _columnsUserTickets.put("qr_data", new j0.c_2.a_2(0, 1, "qr_data", "TEXT", null, false));
        _columnsUserTickets.put("tx_info_detail_main", new j0.c_2.a_2(0, 1, "tx_info_detail_main", "TEXT", null, false));
        _columnsUserTickets.put("tx_info_detail_copy", new j0.c_2.a_2(0, 1, "tx_info_detail_copy", "TEXT", null, false));
        _columnsUserTickets.put("fpid", new j0.c_2.a_2(0, 1, "fpid", "INTEGER", null, false));
        _columnsUserTickets.put("vp_status", new j0.c_2.a_2(0, 1, "vp_status", "INTEGER", null, true));
        _columnsUserTickets.put("vaccine_check", new j0.c_2.a_2(0, 1, "vaccine_check", "INTEGER", null, true));
        _columnsUserTickets.put("first_name", new j0.c_2.a_2(0, 1, "first_name", "TEXT", null, false));
        _columnsUserTickets.put("second_name", new j0.c_2.a_2(0, 1, "second_name", "TEXT", null, false));
        _columnsUserTickets.put("seat_type_detail", new j0.c_2.a_2(0, 1, "seat_type_detail", "TEXT", null, false));
        _columnsUserTickets.put("face_pic_load_type", new j0.c_2.a_2(0, 1, "face_pic_load_type", "INTEGER", null, true));
        _columnsUserTickets.put("blur_status", new j0.c_2.a_2(0, 1, "blur_status", "INTEGER", null, true));
        _columnsUserTickets.put("can_trade_flag", new j0.c_2.a_2(0, 1, "can_trade_flag", "INTEGER", null, true));
        _columnsUserTickets.put("owner_tguard_id", new j0.c_2.a_2(0, 1, "owner_tguard_id", "TEXT", null, true));
        _columnsUserTickets.put("can_return_pia", new j0.c_2.a_2(0, 1, "can_return_pia", "INTEGER", null, true));
        final HashSet _foreignKeysUserTickets = new HashSet(0);
        final HashSet _indicesUserTickets = new HashSet(0);
        final j0.c_2 _infoUserTickets = new j0.c_2("user_tickets", _columnsUserTickets, _foreignKeysUserTickets, _indicesUserTickets);
        final j0.c_2 _existingUserTickets = j0.c_2.a(db, "user_tickets");
        if (!_infoUserTickets.equals(_existingUserTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "user_tickets(jp.soltara.tixpluslib.database.table.UserTickets).\n"
                  + " Expected:\n" + _infoUserTickets + "\n"
                  + " Found:\n" + _existingUserTickets);
        }
        final HashMap<String, j0.c_2.a_2> _columnsUserTicketSeats = new HashMap<String, j0.c_2.a_2>(9);
        _columnsUserTicketSeats.put("user_ticket_id", new j0.c_2.a_2(1, 1, "user_ticket_id", "INTEGER", null, true));
        _columnsUserTicketSeats.put("gate", new j0.c_2.a_2(0, 1, "gate", "TEXT", null, false));
        _columnsUserTicketSeats.put("floor", new j0.c_2.a_2(0, 1, "floor", "TEXT", null, false));
        _columnsUserTicketSeats.put("block", new j0.c_2.a_2(0, 1, "block", "TEXT", null, false));
        _columnsUserTicketSeats.put("row", new j0.c_2.a_2(0, 1, "row", "TEXT", null, false));
        _columnsUserTicketSeats.put("seat1", new j0.c_2.a_2(0, 1, "seat1", "TEXT", null, false));
        _columnsUserTicketSeats.put("seat2", new j0.c_2.a_2(0, 1, "seat2", "TEXT", null, false));
        _columnsUserTicketSeats.put("seat3", new j0.c_2.a_2(0, 1, "seat3", "TEXT", null, false));
        _columnsUserTicketSeats.put("seat4", new j0.c_2.a_2(0, 1, "seat4", "TEXT", null, false));
        final HashSet _foreignKeysUserTicketSeats = new HashSet(0);
        final HashSet _indicesUserTicketSeats = new HashSet(0);
        final j0.c_2 _infoUserTicketSeats = new j0.c_2("user_ticket_seats", _columnsUserTicketSeats, _foreignKeysUserTicketSeats, _indicesUserTicketSeats);
        final j0.c_2 _existingUserTicketSeats = j0.c_2.a(db, "user_ticket_seats");
        if (!_infoUserTicketSeats.equals(_existingUserTicketSeats)) {
          return new RoomOpenHelper.ValidationResult(false, "user_ticket_seats(jp.soltara.tixpluslib.database.table.UserTicketSeats).\n"
                  + " Expected:\n" + _infoUserTicketSeats + "\n"
                  + " Found:\n" + _existingUserTicketSeats);
        }
        final HashMap<String, j0.c_2.a_2> _columnsVaccineCertificate = new HashMap<String, j0.c_2.a_2>(10);
        _columnsVaccineCertificate.put("user_id", new j0.c_2.a_2(1, 1, "user_id", "INTEGER", null, true));
        _columnsVaccineCertificate.put("vp_status", new j0.c_2.a_2(0, 1, "vp_status", "INTEGER", null, false));
        _columnsVaccineCertificate.put("image_url_base", new j0.c_2.a_2(0, 1, "image_url_base", "TEXT", null, false));
        _columnsVaccineCertificate.put("expired_at", new j0.c_2.a_2(0, 1, "expired_at", "INTEGER", null, true));
        _columnsVaccineCertificate.put("vp_vaccinated_at_year", new j0.c_2.a_2(0, 1, "vp_vaccinated_at_year", "TEXT", null, false));
        _columnsVaccineCertificate.put("vp_vaccinated_at_month", new j0.c_2.a_2(0, 1, "vp_vaccinated_at_month", "TEXT", null, false));
        _columnsVaccineCertificate.put("vp_vaccinated_at_day", new j0.c_2.a_2(0, 1, "vp_vaccinated_at_day", "TEXT", null, false));
        _columnsVaccineCertificate.put("vp_vaccinated_at_hour", new j0.c_2.a_2(0, 1, "vp_vaccinated_at_hour", "TEXT", null, false));
        _columnsVaccineCertificate.put("vp_vaccinated_at_minute", new j0.c_2.a_2(0, 1, "vp_vaccinated_at_minute", "TEXT", null, false));
        _columnsVaccineCertificate.put("local_updated_at", new j0.c_2.a_2(0, 1, "local_updated_at", "INTEGER", null, true));
        final HashSet _foreignKeysVaccineCertificate = new HashSet(0);
        final HashSet _indicesVaccineCertificate = new HashSet(0);
        final j0.c_2 _infoVaccineCertificate = new j0.c_2("vaccine_certificate", _columnsVaccineCertificate, _foreignKeysVaccineCertificate, _indicesVaccineCertificate);
        final j0.c_2 _existingVaccineCertificate = j0.c_2.a(db, "vaccine_certificate");
        if (!_infoVaccineCertificate.equals(_existingVaccineCertificate)) {
          return new RoomOpenHelper.ValidationResult(false, "vaccine_certificate(jp.soltara.tixpluslib.database.table.VaccineCertificate).\n"
                  + " Expected:\n" + _infoVaccineCertificate + "\n"
                  + " Found:\n" + _existingVaccineCertificate);
        }
        // Reached only when all thirteen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    });
    final Context context = configuration.context;
    // The file name is fixed. Renaming it opens a new, empty file, and the existing data is no
    // longer read.
    return new m0.d_2(context, "app_database.db", _openCallback);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so every tracked name below is a plain table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name every table created in a. Observers of a table missing from this list are never
    // told it changed. room_master_table is deliberately absent.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "mst_artists","mst_concerts","consumption_ticket","face_picture","stamp_coordinate","mst_stamps","mst_tickets","mst_ticket_info","mst_tours","users","user_tickets","user_ticket_seats","vaccine_certificate");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread. The deletes, the checkpoint and VACUUM can all
    // take long on a large file.
    super.assertNotMainThread();
    final l0.a_2 _db = super.getOpenHelper().x();
    try {
      // All thirteen deletes share one transaction. A failure part-way through therefore leaves
      // every table as it was, not some cleared and some not.
      super.beginTransaction();
      // No table declares a foreign key, so the order of these deletes carries no constraint.
      // DELETE FROM does not touch sqlite_sequence, so AUTOINCREMENT ids in face_picture,
      // stamp_coordinate and mst_tickets go on from the highest id ever used. If the last
      // face_picture id was 57, the next insert after clearing gets 58, not 1.
      _db.d("DELETE FROM `mst_artists`");
      _db.d("DELETE FROM `mst_concerts`");
      _db.d("DELETE FROM `consumption_ticket`");
      _db.d("DELETE FROM `face_picture`");
      _db.d("DELETE FROM `stamp_coordinate`");
      _db.d("DELETE FROM `mst_stamps`");
      _db.d("DELETE FROM `mst_tickets`");
      _db.d("DELETE FROM `mst_ticket_info`");
      _db.d("DELETE FROM `mst_tours`");
      _db.d("DELETE FROM `users`");
      _db.d("DELETE FROM `user_tickets`");
      _db.d("DELETE FROM `user_ticket_seats`");
      // room_master_table is not in this list, so the identity row survives and the next open
      // still sees the same recorded hash.
      _db.d("DELETE FROM `vaccine_certificate`");
      // Reached only if all thirteen deletes succeeded. Without this call, endTransaction discards
      // them.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is always ended. The checkpoint and VACUUM below also
      // run after a failed delete, even though nothing was removed.
      super.endTransaction();
      // A FULL checkpoint in SQLite copies the write-ahead log back into the main file before
      // VACUUM rebuilds it. The returned object is closed at once because only the side effect is
      // wanted.
      _db.y("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, which is why it comes after
      // endTransaction rather than inside the try block.
      if (!_db.I()) {
        _db.d("VACUUM");
      }
    }
  }

  // One entry per DAO accessor, fifteen in all. This includes TicketListDao and TicketPageDao,
  // which have no table named after them in a.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArtistsDao.class, ArtistsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConcertsDao.class, ConcertsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumptionTicketDao.class, ConsumptionTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FacePictureDao.class, FacePictureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampCoordinateDao.class, StampCoordinateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StampsDao.class, StampsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketsDao.class, TicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketInfoDao.class, TicketInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ToursDao.class, ToursDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketsDao.class, UserTicketsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTicketSeatsDao.class, UserTicketSeatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VaccineCertificateDao.class, VaccineCertificateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketListDao.class, TicketListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketPageDao.class, TicketPageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so an empty mutable set is returned.
  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are supplied, and the argument is not read.
  @Override
  public List<i0.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<i0.a_2> _autoMigrations = new ArrayList<i0.a_2>();
    return _autoMigrations;
  }

  // Builds the DAO on the first call and returns that same instance after that. All fifteen
  // accessors lock on this database object, so concurrent first calls to different DAOs wait on
  // each other, but none is ever built twice.
  @Override
  public ArtistsDao artistsDao() {
    // Once the field is set, it is read without taking the lock.
    if (_artistsDao != null) {
      return _artistsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_artistsDao == null) {
          _artistsDao = new ArtistsDao_Impl(this);
        }
        return _artistsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public ConcertsDao concertsDao() {
    if (_concertsDao != null) {
      return _concertsDao;
    } else {
      synchronized(this) {
        if(_concertsDao == null) {
          _concertsDao = new ConcertsDao_Impl(this);
        }
        return _concertsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public ConsumptionTicketDao consumptionTicketDao() {
    if (_consumptionTicketDao != null) {
      return _consumptionTicketDao;
    } else {
      synchronized(this) {
        if(_consumptionTicketDao == null) {
          _consumptionTicketDao = new ConsumptionTicketDao_Impl(this);
        }
        return _consumptionTicketDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public FacePictureDao facePictureDao() {
    if (_facePictureDao != null) {
      return _facePictureDao;
    } else {
      synchronized(this) {
        if(_facePictureDao == null) {
          _facePictureDao = new FacePictureDao_Impl(this);
        }
        return _facePictureDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public StampCoordinateDao stampCoordinateDao() {
    if (_stampCoordinateDao != null) {
      return _stampCoordinateDao;
    } else {
      synchronized(this) {
        if(_stampCoordinateDao == null) {
          _stampCoordinateDao = new StampCoordinateDao_Impl(this);
        }
        return _stampCoordinateDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public StampsDao stampsDao() {
    if (_stampsDao != null) {
      return _stampsDao;
    } else {
      synchronized(this) {
        if(_stampsDao == null) {
          _stampsDao = new StampsDao_Impl(this);
        }
        return _stampsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public TicketsDao ticketsDao() {
    if (_ticketsDao != null) {
      return _ticketsDao;
    } else {
      synchronized(this) {
        if(_ticketsDao == null) {
          _ticketsDao = new TicketsDao_Impl(this);
        }
        return _ticketsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public TicketInfoDao ticketInfoDao() {
    if (_ticketInfoDao != null) {
      return _ticketInfoDao;
    } else {
      synchronized(this) {
        if(_ticketInfoDao == null) {
          _ticketInfoDao = new TicketInfoDao_Impl(this);
        }
        return _ticketInfoDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public ToursDao toursDao() {
    if (_toursDao != null) {
      return _toursDao;
    } else {
      synchronized(this) {
        if(_toursDao == null) {
          _toursDao = new ToursDao_Impl(this);
        }
        return _toursDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public UsersDao usersDao() {
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public UserTicketsDao userTicketsDao() {
    if (_userTicketsDao != null) {
      return _userTicketsDao;
    } else {
      synchronized(this) {
        if(_userTicketsDao == null) {
          _userTicketsDao = new UserTicketsDao_Impl(this);
        }
        return _userTicketsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public UserTicketSeatsDao userTicketSeatsDao() {
    if (_userTicketSeatsDao != null) {
      return _userTicketSeatsDao;
    } else {
      synchronized(this) {
        if(_userTicketSeatsDao == null) {
          _userTicketSeatsDao = new UserTicketSeatsDao_Impl(this);
        }
        return _userTicketSeatsDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao().
  @Override
  public VaccineCertificateDao vaccineCertificateDao() {
    if (_vaccineCertificateDao != null) {
      return _vaccineCertificateDao;
    } else {
      synchronized(this) {
        if(_vaccineCertificateDao == null) {
          _vaccineCertificateDao = new VaccineCertificateDao_Impl(this);
        }
        return _vaccineCertificateDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao(). No table in a is named
  // after this DAO.
  @Override
  public TicketListDao ticketListDao() {
    if (_ticketListDao != null) {
      return _ticketListDao;
    } else {
      synchronized(this) {
        if(_ticketListDao == null) {
          _ticketListDao = new TicketListDao_Impl(this);
        }
        return _ticketListDao;
      }
    }
  }

  // Built once under the shared lock, in the same way as artistsDao(). No table in a is named
  // after this DAO.
  @Override
  public TicketPageDao ticketPageDao() {
    if (_ticketPageDao != null) {
      return _ticketPageDao;
    } else {
      synchronized(this) {
        if(_ticketPageDao == null) {
          _ticketPageDao = new TicketPageDao_Impl(this);
        }
        return _ticketPageDao;
      }
    }
  }
}
