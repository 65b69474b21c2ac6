/*
 * Defines the schema of an SQLite cache with eighteen data tables plus Room's bookkeeping table,
 * and hands out the data-access objects that read and write it, using the Room persistence
 * library. createOpenHelper builds a delegate that Room drives through the file's life: it creates
 * the tables on a new file, checks each table against an expected description, drops them all for
 * a destructive rebuild, and connects an opened file to the invalidation tracker. The same
 * eighteen table names appear in the create, validate, drop, clear and tracker code, and the
 * identity hash literal appears twice, so a schema change must update all of these together. Each
 * DAO getter lazily builds one instance under a shared lock and caches it in a volatile field.
 */
package dev.quatavel.heal.cache.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.appointment.dao.AppointmentDaoImpl;
import app.appointment.dao.ListingDao;
import chat.data.ChatInfoDao;
import chat.data.ChatInfoDaoImpl;
import doctor.DoctorDao;
import doctor.DoctorDaoImpl;
import app.facility.dao.ClinicDao;
import app.facility.dao.ClinicDaoImpl;
import app.facility.dao.HospitalDao;
import app.facility.dao.HospitalDaoImpl;
import app.family.EntryRepository;
import app.family.FamilyMemberDaoImpl;
import app.notification.NotificationDao;
import app.notification.NotificationDaoImpl;
import app.pharmacy.db.PharmacyDao;
import app.pharmacy.db.PharmacyDaoImpl;
import app.data.referee.RefereeDao;
import app.data.referee.RefereeDaoImpl;
import app.cache.remotekeys.AppointmentRemoteKeysDao;
import app.cache.remotekeys.AppointmentRemoteKeysDaoImpl;
import app.cache.remotekeys.ChatInfoRemoteKeysDao;
import app.cache.remotekeys.ChatInfoRemoteKeysDaoImpl;
import app.cache.remotekeys.ClinicRemoteKeysDao;
import app.cache.remotekeys.ClinicRemoteKeysDaoImpl;
import app.cache.remotekeys.DoctorRemoteKeysDao;
import app.cache.remotekeys.DoctorRemoteKeysDaoImpl;
import app.cache.remotekeys.HospitalRemoteKeysDao;
import app.cache.remotekeys.HospitalRemoteKeysDaoImpl;
import app.cache.remotekeys.NotificationRemoteKeyDaoImpl;
import app.cache.remotekeys.PharmacyRemoteKeyDao;
import app.cache.remotekeys.PharmacyRemoteKeyDaoImpl;
import app.cache.remotekeys.RefereeRemoteKeyDao;
import app.cache.remotekeys.RefereeRemoteKeyDaoImpl;
import app.cache.remotekeys.RemoteKeysDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract AppDatabase. Each abstract getter is answered by
 * constructing the matching implementation class with this database as its argument, so every DAO
 * runs its statements against the connection this class opens.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Every DAO field starts null and its getter fills it at most once. volatile makes the
     * assignment done inside the synchronized block visible to threads that read the field on the
     * unlocked fast path, so they never see a stale null after construction.
     */
    public volatile PharmacyRemoteKeyDaoImpl pharmacyRemoteKeyDao;
    /**
     * Returned by getEntryRepository as an EntryRepository, so the field name, the getter name and
     * the interface name all differ; trace this accessor through the getter rather than by name.
     */
    public volatile FamilyMemberDaoImpl familyMemberDao;
    public volatile RefereeDaoImpl refereeDao;
    public volatile RefereeRemoteKeyDaoImpl refereeRemoteKeyDao;
    public volatile DoctorDaoImpl doctorDao;
    public volatile DoctorRemoteKeysDaoImpl doctorRemoteKeysDao;
    /**
     * Returned by getListingDao typed as ListingDao, not by a getter named after this field.
     */
    public volatile AppointmentDaoImpl appointmentDao;
    public volatile AppointmentRemoteKeysDaoImpl appointmentRemoteKeysDao;
    public volatile HospitalDaoImpl hospitalDao;
    public volatile HospitalRemoteKeysDaoImpl hospitalRemoteKeysDao;
    public volatile ClinicDaoImpl clinicDao;
    public volatile ClinicRemoteKeysDaoImpl clinicRemoteKeysDao;
    public volatile ChatInfoDaoImpl chatInfoDao;
    public volatile ChatInfoRemoteKeysDaoImpl chatInfoRemoteKeysDao;
    public volatile NotificationDaoImpl notificationDao;
    /**
     * This is the instance getRemoteKeysDao returns, typed there as the general RemoteKeysDao; the
     * field and that getter must be changed together.
     */
    public volatile NotificationRemoteKeyDaoImpl notificationRemoteKeyDao;
    public volatile PharmacyDaoImpl pharmacyDao;

    /**
     * Builds the callback that owns schema creation, validation and teardown, then asks the
     * factory from the configuration for a helper wired to it. The helper is returned unopened, so
     * none of the delegate methods below run until a connection is first requested.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 5 passed to the delegate is the schema version; Room compares it with the version
        // stored in the file to choose between creating, migrating or opening as is. Raising it
        // needs either a migration path or a destructive fallback set on the builder, since this
        // class declares no migrations of its own.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase database) {
                // Room runs this when it creates the file and again after dropAllTables during a
                // destructive rebuild. IF NOT EXISTS makes each statement harmless on a repeat
                // call. doctor keys rows by a local autoincrement tableId and puts no index on the
                // server id, so saving the same doctor twice gives two rows unless a DAO deletes
                // first.
                database.execSQL("CREATE TABLE IF NOT EXISTS `doctor` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `degree` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `gender` TEXT NOT NULL, `username` TEXT NOT NULL, `specialityName` TEXT NOT NULL, `status` TEXT NOT NULL, `mobileCountryCode` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL, `inPersonBookingAvailable` INTEGER NOT NULL, `onlineBookingAvailable` INTEGER NOT NULL, `onlineBookingFee` TEXT NOT NULL, `onlineOnDemandAvailable` INTEGER NOT NULL, `onlineOnDemandFee` TEXT NOT NULL)");
                // Every remote-key table has the same shape: an integer primary key plus prevKey
                // and nextKey without NOT NULL, so a row can hold NULL for either neighbour key.
                // This one, like the hospital, clinic, chat and notification tables, keys on id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `doctor_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // find_hospital and find_clinic use identical column lists, with coordinates held
                // as TEXT rather than REAL, so any numeric handling of latitude and longitude
                // happens outside this schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `find_hospital` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `address` TEXT NOT NULL, `addressMm` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `email` TEXT NOT NULL, `emrId` INTEGER NOT NULL, `facilityType` TEXT NOT NULL, `facilityTypeId` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `location` TEXT NOT NULL, `longitude` TEXT NOT NULL, `name` TEXT NOT NULL, `nameMm` TEXT NOT NULL, `phone` TEXT NOT NULL, `photo` TEXT NOT NULL, `website` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `hospital_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // Same columns as find_hospital; nothing here shares the definition, so a change
                // to one table must be repeated for the other, both here and in validation.
                database.execSQL("CREATE TABLE IF NOT EXISTS `find_clinic` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `address` TEXT NOT NULL, `addressMm` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `email` TEXT NOT NULL, `emrId` INTEGER NOT NULL, `facilityType` TEXT NOT NULL, `facilityTypeId` INTEGER NOT NULL, `latitude` TEXT NOT NULL, `location` TEXT NOT NULL, `longitude` TEXT NOT NULL, `name` TEXT NOT NULL, `nameMm` TEXT NOT NULL, `phone` TEXT NOT NULL, `photo` TEXT NOT NULL, `website` TEXT NOT NULL)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `clinic_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // The widest table, 42 columns. Like doctor it keys on an autoincrement tableId,
                // but the statement after it adds a unique index on id, so two rows can never
                // share one server id. Start and end times are stored twice, as TEXT in fromTime
                // and toTime and as INTEGER in fromDateTime and toDateTime.
                database.execSQL("CREATE TABLE IF NOT EXISTS `appointment` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `patientId` INTEGER NOT NULL, `norneVia` TEXT NOT NULL, `appointmentDate` INTEGER NOT NULL, `fromTime` TEXT NOT NULL, `fromDateTime` INTEGER NOT NULL, `toTime` TEXT NOT NULL, `toDateTime` INTEGER NOT NULL, `followUp` INTEGER NOT NULL, `emrFacilityId` INTEGER NOT NULL, `emrAppointmentId` INTEGER NOT NULL, `norneViaDetail` TEXT NOT NULL, `reasonForVisit` TEXT NOT NULL, `status` TEXT NOT NULL, `emrSpecialityId` INTEGER NOT NULL, `type` TEXT NOT NULL, `doctorName` TEXT NOT NULL, `doctorAvatar` TEXT NOT NULL, `doctorExperience` TEXT NOT NULL, `doctorLanguage` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientAvatar` TEXT NOT NULL, `specialityName` TEXT NOT NULL, `facilityName` TEXT NOT NULL, `bookingCharges` TEXT NOT NULL, `attachments` TEXT NOT NULL, `isFilter` INTEGER NOT NULL, `facilityId` INTEGER NOT NULL, `facilityAddress` TEXT NOT NULL, `patientHrn` TEXT NOT NULL, `chatId` TEXT NOT NULL, `roomName` TEXT NOT NULL, `rescheduled` INTEGER NOT NULL, `hasPharmacy` INTEGER NOT NULL, `chatActivate` INTEGER NOT NULL, `roomActivate` INTEGER NOT NULL, `reason` TEXT NOT NULL, `reasonMessage` TEXT NOT NULL, `hasOrder` INTEGER NOT NULL, `drCallCount` INTEGER NOT NULL)");
                // This index is what enforces one row per appointment id; an insert with a
                // duplicate id fails or replaces depending on the conflict strategy chosen by the
                // DAO. Validation expects this exact name, uniqueness and single ascending column,
                // so renaming it here alone breaks the next open.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_appointment_id` ON `appointment` (`id`)");
                // Keyed on repoId instead of id; the pharmacy and referee remote-key tables use
                // the same column name, which matters to any query written against them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `appointment_remote_keys` (`repoId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                // One row carries both participants' ids, names and avatars; no index is declared,
                // so lookups by doctorId or patientId scan the whole table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `chat_info_table` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `doctorId` INTEGER NOT NULL, `patientId` INTEGER NOT NULL, `doctorName` TEXT NOT NULL, `doctorAvatar` TEXT NOT NULL, `patientName` TEXT NOT NULL, `patientAvatar` TEXT NOT NULL, `activate` INTEGER NOT NULL)");
                // The table name has no underscore between chat and info, unlike chat_info_table;
                // every list in this class uses this exact spelling.
                database.execSQL("CREATE TABLE IF NOT EXISTS `chatinfo_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // The primary key column is named index, an SQL keyword, so the backticks around
                // it are required. In this table image, purchasePackageId, previewImage and
                // chatChannelId are the only columns without NOT NULL; any other column rejects a
                // NULL value.
                database.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `footer` TEXT NOT NULL, `deepLink` TEXT NOT NULL, `image` TEXT, `type` TEXT NOT NULL, `message` TEXT NOT NULL, `title` TEXT NOT NULL, `hasOrder` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `purchasePackageId` INTEGER, `previewImage` TEXT, `chatChannelId` INTEGER)");
                // Remote-key table for notifications, keyed on id.
                database.execSQL("CREATE TABLE IF NOT EXISTS `notification_remote_keys` (`id` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`id`))");
                // medicineList is a single TEXT column and no type converters are registered for
                // any DAO, so any list structure must be turned into a string by the entity before
                // it is stored.
                database.execSQL("CREATE TABLE IF NOT EXISTS `pharmacy` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `orderId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `prescribedBy` TEXT NOT NULL, `orderType` TEXT NOT NULL, `status` TEXT NOT NULL, `totalAmount` TEXT NOT NULL, `medicineList` TEXT NOT NULL, `appointmentId` TEXT NOT NULL, `queryType` TEXT NOT NULL)");
                // Remote-key table for pharmacy rows, keyed on repoId like the appointment one.
                database.execSQL("CREATE TABLE IF NOT EXISTS `pharmacy_remote_keys` (`repoId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                // Keys on an autoincrement tableId with no index on encounterId, so repeated
                // encounters become separate rows; isFilter is an INTEGER column as in
                // appointment.
                database.execSQL("CREATE TABLE IF NOT EXISTS `medicalrecord` (`tableId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `doctorName` TEXT NOT NULL, `encounterDate` TEXT NOT NULL, `encounterId` INTEGER NOT NULL, `encounterNo` TEXT NOT NULL, `encounterType` TEXT NOT NULL, `facilityId` INTEGER NOT NULL, `facilityName` TEXT NOT NULL, `registrationId` INTEGER NOT NULL, `registrationNo` TEXT NOT NULL, `specialisation` TEXT NOT NULL, `isFilter` INTEGER NOT NULL)");
                // The only table with a TEXT primary key, and it has no autoincrement, so the
                // caller must supply id and inserting an existing id collides with the stored row
                // instead of adding another.
                database.execSQL("CREATE TABLE IF NOT EXISTS `family_member` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `patientId` INTEGER NOT NULL, `name` TEXT NOT NULL, `hri` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `hrn` TEXT NOT NULL, `hospitalName` TEXT NOT NULL, `gender` TEXT NOT NULL, `dob` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `relationship` TEXT NOT NULL, `deletable` INTEGER NOT NULL, `active` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `rejectReason` TEXT NOT NULL, `titleName` TEXT NOT NULL, `titleFatherName` TEXT NOT NULL, `fatherName` TEXT NOT NULL, `nationality` TEXT NOT NULL, `idType` TEXT NOT NULL, `idNumber` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `city` TEXT NOT NULL, `township` TEXT NOT NULL, `address` TEXT NOT NULL, `familyPhoto` TEXT NOT NULL, `birthCertificate` TEXT NOT NULL, `contactNumber` TEXT NOT NULL, `contactPerson` TEXT NOT NULL, `mobileCode` TEXT NOT NULL, `mobileNumber` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Keyed like notification on an autoincrement column named index, which needs
                // backticks for the same reason.
                database.execSQL("CREATE TABLE IF NOT EXISTS `referee` (`index` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL)");
                // Remote-key table for referee rows, keyed on repoId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `referee_remote_keys` (`repoId` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`repoId`))");
                // Room's bookkeeping table. It is absent from the drop, clear and tracker lists,
                // so it survives both dropAllTables and clearAllTables.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in a single row under a fixed id. On later opens
                // Room reads it back and compares it with the hash passed to RoomOpenHelper at the
                // end of this callback, so the two literals must stay identical or the open fails.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '06c0a482b282fa1fbaa66c0a35dd3a3f')");
            }

            // Room uses this to confirm that a file it did not just create, such as one it has
            // just migrated, matches the expected schema. Each table in turn gets an expected
            // TableInfo built from literals and is compared with the one read from the file; the
            // first mismatch returns a failing result, so later tables go unchecked and one
            // problem is reported per attempt.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Capacity 19 equals the doctor column count. Each Column records the name, type
                // affinity, NOT NULL flag and primary-key position, where 1 marks the single
                // primary key column and 0 a non-key column.
                HashMap hashMap = new HashMap(19);
                hashMap.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("degree", new TableInfo.Column("degree", "TEXT", true, 0, null, 1));
                hashMap.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                hashMap.put("specialityName", new TableInfo.Column("specialityName", "TEXT", true, 0, null, 1));
                hashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap.put("mobileCountryCode", new TableInfo.Column("mobileCountryCode", "TEXT", true, 0, null, 1));
                hashMap.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", true, 0, null, 1));
                hashMap.put("inPersonBookingAvailable", new TableInfo.Column("inPersonBookingAvailable", "INTEGER", true, 0, null, 1));
                hashMap.put("onlineBookingAvailable", new TableInfo.Column("onlineBookingAvailable", "INTEGER", true, 0, null, 1));
                hashMap.put("onlineBookingFee", new TableInfo.Column("onlineBookingFee", "TEXT", true, 0, null, 1));
                hashMap.put("onlineOnDemandAvailable", new TableInfo.Column("onlineOnDemandAvailable", "INTEGER", true, 0, null, 1));
                hashMap.put("onlineOnDemandFee", new TableInfo.Column("onlineOnDemandFee", "TEXT", true, 0, null, 1));
                // The two empty sets state that doctor expects no foreign keys and no indices.
                TableInfo _existingDoctor = new TableInfo("doctor", hashMap, new HashSet(0), new HashSet(0));
                // Reads what the file actually holds for this table: its columns, foreign keys and
                // indices.
                TableInfo _infoDoctor = TableInfo.read(database, "doctor");
                // Columns are matched by name through the map, so their order in the file does not
                // matter, but a differing affinity, NOT NULL flag or key position does.
                if (!_existingDoctor.equals(_infoDoctor)) {
                    // Worked case: a file whose doctor table lacks onlineOnDemandFee reads back 18
                    // columns, the comparison fails here, and the message prints both descriptions
                    // so the missing column shows up; the class name in the text is only a label.
                    return new RoomOpenHelper.ValidationResult(false, "doctor(dev.quatavel.heal.cache.doctor.entity.Doctor).\n Expected:\n" + _existingDoctor + "\n Found:\n" + _infoDoctor);
                }
                // Remote-key tables expect three columns: the integer key at primary-key position
                // 1 and the two key columns with notNull false, matching their missing NOT NULL in
                // the CREATE statement.
                HashMap hashMap2 = new HashMap(3);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap2.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingDoctorRemoteKeys = new TableInfo("doctor_remote_keys", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo _infoDoctorRemoteKeys = TableInfo.read(database, "doctor_remote_keys");
                if (!_existingDoctorRemoteKeys.equals(_infoDoctorRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "doctor_remote_keys(dev.quatavel.heal.cache.remotekey.entity.DoctorRemoteKeys).\n Expected:\n" + _existingDoctorRemoteKeys + "\n Found:\n" + _infoDoctorRemoteKeys);
                }
                // Seventeen expected columns, the same set built again for find_clinic below; only
                // the table name and message differ.
                HashMap hashMap3 = new HashMap(17);
                hashMap3.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap3.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap3.put("addressMm", new TableInfo.Column("addressMm", "TEXT", true, 0, null, 1));
                hashMap3.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap3.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap3.put("emrId", new TableInfo.Column("emrId", "INTEGER", true, 0, null, 1));
                hashMap3.put("facilityType", new TableInfo.Column("facilityType", "TEXT", true, 0, null, 1));
                hashMap3.put("facilityTypeId", new TableInfo.Column("facilityTypeId", "INTEGER", true, 0, null, 1));
                hashMap3.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                hashMap3.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                hashMap3.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("nameMm", new TableInfo.Column("nameMm", "TEXT", true, 0, null, 1));
                hashMap3.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                hashMap3.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                hashMap3.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
                TableInfo _existingFindHospital = new TableInfo("find_hospital", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo _infoFindHospital = TableInfo.read(database, "find_hospital");
                if (!_existingFindHospital.equals(_infoFindHospital)) {
                    return new RoomOpenHelper.ValidationResult(false, "find_hospital(dev.quatavel.heal.cache.findhospital.entity.FindHospitalDbEntity).\n Expected:\n" + _existingFindHospital + "\n Found:\n" + _infoFindHospital);
                }
                // Same three-column check as doctor_remote_keys, applied to hospital_remote_keys.
                HashMap hashMap4 = new HashMap(3);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap4.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingHospitalRemoteKeys = new TableInfo("hospital_remote_keys", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo _infoHospitalRemoteKeys = TableInfo.read(database, "hospital_remote_keys");
                if (!_existingHospitalRemoteKeys.equals(_infoHospitalRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "hospital_remote_keys(dev.quatavel.heal.cache.remotekey.entity.HospitalRemoteKeys).\n Expected:\n" + _existingHospitalRemoteKeys + "\n Found:\n" + _infoHospitalRemoteKeys);
                }
                // Expected columns for find_clinic, identical to the find_hospital set above.
                HashMap hashMap5 = new HashMap(17);
                hashMap5.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap5.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap5.put("addressMm", new TableInfo.Column("addressMm", "TEXT", true, 0, null, 1));
                hashMap5.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap5.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap5.put("emrId", new TableInfo.Column("emrId", "INTEGER", true, 0, null, 1));
                hashMap5.put("facilityType", new TableInfo.Column("facilityType", "TEXT", true, 0, null, 1));
                hashMap5.put("facilityTypeId", new TableInfo.Column("facilityTypeId", "INTEGER", true, 0, null, 1));
                hashMap5.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, 1));
                hashMap5.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                hashMap5.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, 1));
                hashMap5.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap5.put("nameMm", new TableInfo.Column("nameMm", "TEXT", true, 0, null, 1));
                hashMap5.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                hashMap5.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                hashMap5.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
                TableInfo _existingFindClinic = new TableInfo("find_clinic", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo _infoFindClinic = TableInfo.read(database, "find_clinic");
                if (!_existingFindClinic.equals(_infoFindClinic)) {
                    return new RoomOpenHelper.ValidationResult(false, "find_clinic(dev.quatavel.heal.cache.findhospital.entity.FindClinicDbEntity).\n Expected:\n" + _existingFindClinic + "\n Found:\n" + _infoFindClinic);
                }
                // Three-column remote-key check for clinic_remote_keys.
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap6.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingClinicRemoteKeys = new TableInfo("clinic_remote_keys", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo _infoClinicRemoteKeys = TableInfo.read(database, "clinic_remote_keys");
                if (!_existingClinicRemoteKeys.equals(_infoClinicRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "clinic_remote_keys(dev.quatavel.heal.cache.remotekey.entity.ClinicRemoteKeys).\n Expected:\n" + _existingClinicRemoteKeys + "\n Found:\n" + _infoClinicRemoteKeys);
                }
                // Capacity 42 equals the appointment column count.
                HashMap hashMap7 = new HashMap(42);
                hashMap7.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap7.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0, null, 1));
                hashMap7.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 0, null, 1));
                hashMap7.put("norneVia", new TableInfo.Column("norneVia", "TEXT", true, 0, null, 1));
                hashMap7.put("appointmentDate", new TableInfo.Column("appointmentDate", "INTEGER", true, 0, null, 1));
                hashMap7.put("fromTime", new TableInfo.Column("fromTime", "TEXT", true, 0, null, 1));
                hashMap7.put("fromDateTime", new TableInfo.Column("fromDateTime", "INTEGER", true, 0, null, 1));
                hashMap7.put("toTime", new TableInfo.Column("toTime", "TEXT", true, 0, null, 1));
                hashMap7.put("toDateTime", new TableInfo.Column("toDateTime", "INTEGER", true, 0, null, 1));
                hashMap7.put("followUp", new TableInfo.Column("followUp", "INTEGER", true, 0, null, 1));
                hashMap7.put("emrFacilityId", new TableInfo.Column("emrFacilityId", "INTEGER", true, 0, null, 1));
                hashMap7.put("emrAppointmentId", new TableInfo.Column("emrAppointmentId", "INTEGER", true, 0, null, 1));
                hashMap7.put("norneViaDetail", new TableInfo.Column("norneViaDetail", "TEXT", true, 0, null, 1));
                hashMap7.put("reasonForVisit", new TableInfo.Column("reasonForVisit", "TEXT", true, 0, null, 1));
                hashMap7.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap7.put("emrSpecialityId", new TableInfo.Column("emrSpecialityId", "INTEGER", true, 0, null, 1));
                hashMap7.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap7.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, 1));
                hashMap7.put("doctorAvatar", new TableInfo.Column("doctorAvatar", "TEXT", true, 0, null, 1));
                hashMap7.put("doctorExperience", new TableInfo.Column("doctorExperience", "TEXT", true, 0, null, 1));
                hashMap7.put("doctorLanguage", new TableInfo.Column("doctorLanguage", "TEXT", true, 0, null, 1));
                hashMap7.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, 1));
                hashMap7.put("patientAvatar", new TableInfo.Column("patientAvatar", "TEXT", true, 0, null, 1));
                hashMap7.put("specialityName", new TableInfo.Column("specialityName", "TEXT", true, 0, null, 1));
                hashMap7.put("facilityName", new TableInfo.Column("facilityName", "TEXT", true, 0, null, 1));
                hashMap7.put("bookingCharges", new TableInfo.Column("bookingCharges", "TEXT", true, 0, null, 1));
                hashMap7.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, 1));
                hashMap7.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, 1));
                hashMap7.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", true, 0, null, 1));
                hashMap7.put("facilityAddress", new TableInfo.Column("facilityAddress", "TEXT", true, 0, null, 1));
                hashMap7.put("patientHrn", new TableInfo.Column("patientHrn", "TEXT", true, 0, null, 1));
                hashMap7.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 0, null, 1));
                hashMap7.put("roomName", new TableInfo.Column("roomName", "TEXT", true, 0, null, 1));
                hashMap7.put("rescheduled", new TableInfo.Column("rescheduled", "INTEGER", true, 0, null, 1));
                hashMap7.put("hasPharmacy", new TableInfo.Column("hasPharmacy", "INTEGER", true, 0, null, 1));
                hashMap7.put("chatActivate", new TableInfo.Column("chatActivate", "INTEGER", true, 0, null, 1));
                hashMap7.put("roomActivate", new TableInfo.Column("roomActivate", "INTEGER", true, 0, null, 1));
                hashMap7.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
                hashMap7.put("reasonMessage", new TableInfo.Column("reasonMessage", "TEXT", true, 0, null, 1));
                hashMap7.put("hasOrder", new TableInfo.Column("hasOrder", "INTEGER", true, 0, null, 1));
                hashMap7.put("drCallCount", new TableInfo.Column("drCallCount", "INTEGER", true, 0, null, 1));
                // The first set is the expected foreign keys, empty; the second holds the expected
                // indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The expected index must match by name, uniqueness, column list and sort order,
                // mirroring the CREATE UNIQUE INDEX statement.
                hashSet2.add(new TableInfo.Index("index_appointment_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo _existingAppointment = new TableInfo("appointment", hashMap7, hashSet, hashSet2);
                TableInfo _infoAppointment = TableInfo.read(database, "appointment");
                // Unlike the earlier tables, this comparison also covers the unique index, so a
                // file missing index_appointment_id fails here even when every column matches.
                if (!_existingAppointment.equals(_infoAppointment)) {
                    return new RoomOpenHelper.ValidationResult(false, "appointment(dev.quatavel.heal.cache.appointment.entity.AppointmentDbEntity).\n Expected:\n" + _existingAppointment + "\n Found:\n" + _infoAppointment);
                }
                // repoId rather than id is the primary key at position 1, as declared for
                // appointment_remote_keys.
                HashMap hashMap8 = new HashMap(3);
                hashMap8.put("repoId", new TableInfo.Column("repoId", "INTEGER", true, 1, null, 1));
                hashMap8.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap8.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingAppointmentRemoteKeys = new TableInfo("appointment_remote_keys", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo _infoAppointmentRemoteKeys = TableInfo.read(database, "appointment_remote_keys");
                if (!_existingAppointmentRemoteKeys.equals(_infoAppointmentRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "appointment_remote_keys(dev.quatavel.heal.cache.remotekey.entity.AppointmentRemoteKeys).\n Expected:\n" + _existingAppointmentRemoteKeys + "\n Found:\n" + _infoAppointmentRemoteKeys);
                }
                // Nine expected columns for chat_info_table, keyed on tableId.
                HashMap hashMap9 = new HashMap(9);
                hashMap9.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap9.put("doctorId", new TableInfo.Column("doctorId", "INTEGER", true, 0, null, 1));
                hashMap9.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 0, null, 1));
                hashMap9.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, 1));
                hashMap9.put("doctorAvatar", new TableInfo.Column("doctorAvatar", "TEXT", true, 0, null, 1));
                hashMap9.put("patientName", new TableInfo.Column("patientName", "TEXT", true, 0, null, 1));
                hashMap9.put("patientAvatar", new TableInfo.Column("patientAvatar", "TEXT", true, 0, null, 1));
                hashMap9.put("activate", new TableInfo.Column("activate", "INTEGER", true, 0, null, 1));
                TableInfo _existingChatInfoTable = new TableInfo("chat_info_table", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo _infoChatInfoTable = TableInfo.read(database, "chat_info_table");
                if (!_existingChatInfoTable.equals(_infoChatInfoTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_info_table(dev.quatavel.heal.cache.firestorechat.entity.ChatInfoDbEntity).\n Expected:\n" + _existingChatInfoTable + "\n Found:\n" + _infoChatInfoTable);
                }
                // Three-column remote-key check keyed on id.
                HashMap hashMap10 = new HashMap(3);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap10.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingChatInfoRemoteKeys = new TableInfo("chatinfo_remote_keys", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo _infoChatInfoRemoteKeys = TableInfo.read(database, "chatinfo_remote_keys");
                if (!_existingChatInfoRemoteKeys.equals(_infoChatInfoRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatinfo_remote_keys(dev.quatavel.heal.cache.remotekey.entity.ChatInfoRemoteKeys).\n Expected:\n" + _existingChatInfoRemoteKeys + "\n Found:\n" + _infoChatInfoRemoteKeys);
                }
                // Fourteen expected columns; the primary key column is the one named index.
                HashMap hashMap11 = new HashMap(14);
                hashMap11.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap11.put("footer", new TableInfo.Column("footer", "TEXT", true, 0, null, 1));
                hashMap11.put("deepLink", new TableInfo.Column("deepLink", "TEXT", true, 0, null, 1));
                // notNull false mirrors image having no NOT NULL in the CREATE statement; changing
                // only one of the two places fails validation on the next open.
                hashMap11.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap11.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap11.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                hashMap11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap11.put("hasOrder", new TableInfo.Column("hasOrder", "INTEGER", true, 0, null, 1));
                hashMap11.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap11.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
                hashMap11.put("purchasePackageId", new TableInfo.Column("purchasePackageId", "INTEGER", false, 0, null, 1));
                hashMap11.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0, null, 1));
                hashMap11.put("chatChannelId", new TableInfo.Column("chatChannelId", "INTEGER", false, 0, null, 1));
                TableInfo _existingNotification = new TableInfo("notification", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo _infoNotification = TableInfo.read(database, "notification");
                if (!_existingNotification.equals(_infoNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification(dev.quatavel.heal.cache.notification.entity.NotificationDbEntity).\n Expected:\n" + _existingNotification + "\n Found:\n" + _infoNotification);
                }
                // Three-column remote-key check for notification_remote_keys.
                HashMap hashMap12 = new HashMap(3);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap12.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap12.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingNotificationRemoteKeys = new TableInfo("notification_remote_keys", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo _infoNotificationRemoteKeys = TableInfo.read(database, "notification_remote_keys");
                if (!_existingNotificationRemoteKeys.equals(_infoNotificationRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification_remote_keys(dev.quatavel.heal.cache.remotekey.entity.NotificationRemoteKeys).\n Expected:\n" + _existingNotificationRemoteKeys + "\n Found:\n" + _infoNotificationRemoteKeys);
                }
                // Eleven expected pharmacy columns, all NOT NULL.
                HashMap hashMap13 = new HashMap(11);
                hashMap13.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap13.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, 1));
                hashMap13.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap13.put("prescribedBy", new TableInfo.Column("prescribedBy", "TEXT", true, 0, null, 1));
                hashMap13.put("orderType", new TableInfo.Column("orderType", "TEXT", true, 0, null, 1));
                hashMap13.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap13.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", true, 0, null, 1));
                hashMap13.put("medicineList", new TableInfo.Column("medicineList", "TEXT", true, 0, null, 1));
                hashMap13.put("appointmentId", new TableInfo.Column("appointmentId", "TEXT", true, 0, null, 1));
                hashMap13.put("queryType", new TableInfo.Column("queryType", "TEXT", true, 0, null, 1));
                TableInfo _existingPharmacy = new TableInfo("pharmacy", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo _infoPharmacy = TableInfo.read(database, "pharmacy");
                if (!_existingPharmacy.equals(_infoPharmacy)) {
                    return new RoomOpenHelper.ValidationResult(false, "pharmacy(dev.quatavel.heal.cache.pharmacy.entity.PharmacyDbEntity).\n Expected:\n" + _existingPharmacy + "\n Found:\n" + _infoPharmacy);
                }
                // Remote-key check keyed on repoId, as in the CREATE statement.
                HashMap hashMap14 = new HashMap(3);
                hashMap14.put("repoId", new TableInfo.Column("repoId", "INTEGER", true, 1, null, 1));
                hashMap14.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap14.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingPharmacyRemoteKeys = new TableInfo("pharmacy_remote_keys", hashMap14, new HashSet(0), new HashSet(0));
                TableInfo _infoPharmacyRemoteKeys = TableInfo.read(database, "pharmacy_remote_keys");
                if (!_existingPharmacyRemoteKeys.equals(_infoPharmacyRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "pharmacy_remote_keys(dev.quatavel.heal.cache.remotekey.entity.PharmacyRemoteKeys).\n Expected:\n" + _existingPharmacyRemoteKeys + "\n Found:\n" + _infoPharmacyRemoteKeys);
                }
                // Twelve expected medicalrecord columns with tableId as the key.
                HashMap hashMap15 = new HashMap(12);
                hashMap15.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, 1));
                hashMap15.put("doctorName", new TableInfo.Column("doctorName", "TEXT", true, 0, null, 1));
                hashMap15.put("encounterDate", new TableInfo.Column("encounterDate", "TEXT", true, 0, null, 1));
                hashMap15.put("encounterId", new TableInfo.Column("encounterId", "INTEGER", true, 0, null, 1));
                hashMap15.put("encounterNo", new TableInfo.Column("encounterNo", "TEXT", true, 0, null, 1));
                hashMap15.put("encounterType", new TableInfo.Column("encounterType", "TEXT", true, 0, null, 1));
                hashMap15.put("facilityId", new TableInfo.Column("facilityId", "INTEGER", true, 0, null, 1));
                hashMap15.put("facilityName", new TableInfo.Column("facilityName", "TEXT", true, 0, null, 1));
                hashMap15.put("registrationId", new TableInfo.Column("registrationId", "INTEGER", true, 0, null, 1));
                hashMap15.put("registrationNo", new TableInfo.Column("registrationNo", "TEXT", true, 0, null, 1));
                hashMap15.put("specialisation", new TableInfo.Column("specialisation", "TEXT", true, 0, null, 1));
                hashMap15.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, 1));
                TableInfo _existingMedicalrecord = new TableInfo("medicalrecord", hashMap15, new HashSet(0), new HashSet(0));
                TableInfo _infoMedicalrecord = TableInfo.read(database, "medicalrecord");
                if (!_existingMedicalrecord.equals(_infoMedicalrecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "medicalrecord(dev.quatavel.heal.cache.medicalrecord.entity.MedicalRecordDbEntity).\n Expected:\n" + _existingMedicalrecord + "\n Found:\n" + _infoMedicalrecord);
                }
                // Thirty-five expected columns for family_member.
                HashMap hashMap16 = new HashMap(35);
                // TEXT with primary-key position 1, matching PRIMARY KEY(`id`) at the end of the
                // CREATE statement rather than an inline autoincrement key.
                hashMap16.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap16.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap16.put("patientId", new TableInfo.Column("patientId", "INTEGER", true, 0, null, 1));
                hashMap16.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap16.put("hri", new TableInfo.Column("hri", "TEXT", true, 0, null, 1));
                hashMap16.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1));
                hashMap16.put("hrn", new TableInfo.Column("hrn", "TEXT", true, 0, null, 1));
                hashMap16.put("hospitalName", new TableInfo.Column("hospitalName", "TEXT", true, 0, null, 1));
                hashMap16.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                hashMap16.put("dob", new TableInfo.Column("dob", "TEXT", true, 0, null, 1));
                hashMap16.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap16.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap16.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap16.put("relationship", new TableInfo.Column("relationship", "TEXT", true, 0, null, 1));
                hashMap16.put("deletable", new TableInfo.Column("deletable", "INTEGER", true, 0, null, 1));
                hashMap16.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
                hashMap16.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, 1));
                hashMap16.put("rejectReason", new TableInfo.Column("rejectReason", "TEXT", true, 0, null, 1));
                hashMap16.put("titleName", new TableInfo.Column("titleName", "TEXT", true, 0, null, 1));
                hashMap16.put("titleFatherName", new TableInfo.Column("titleFatherName", "TEXT", true, 0, null, 1));
                hashMap16.put("fatherName", new TableInfo.Column("fatherName", "TEXT", true, 0, null, 1));
                hashMap16.put("nationality", new TableInfo.Column("nationality", "TEXT", true, 0, null, 1));
                hashMap16.put("idType", new TableInfo.Column("idType", "TEXT", true, 0, null, 1));
                hashMap16.put("idNumber", new TableInfo.Column("idNumber", "TEXT", true, 0, null, 1));
                hashMap16.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMap16.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                hashMap16.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                hashMap16.put("township", new TableInfo.Column("township", "TEXT", true, 0, null, 1));
                hashMap16.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                hashMap16.put("familyPhoto", new TableInfo.Column("familyPhoto", "TEXT", true, 0, null, 1));
                hashMap16.put("birthCertificate", new TableInfo.Column("birthCertificate", "TEXT", true, 0, null, 1));
                hashMap16.put("contactNumber", new TableInfo.Column("contactNumber", "TEXT", true, 0, null, 1));
                hashMap16.put("contactPerson", new TableInfo.Column("contactPerson", "TEXT", true, 0, null, 1));
                hashMap16.put("mobileCode", new TableInfo.Column("mobileCode", "TEXT", true, 0, null, 1));
                hashMap16.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", true, 0, null, 1));
                TableInfo _existingFamilyMember = new TableInfo("family_member", hashMap16, new HashSet(0), new HashSet(0));
                TableInfo _infoFamilyMember = TableInfo.read(database, "family_member");
                if (!_existingFamilyMember.equals(_infoFamilyMember)) {
                    return new RoomOpenHelper.ValidationResult(false, "family_member(dev.quatavel.heal.cache.profile.entity.FamilyMemberDbEntity).\n Expected:\n" + _existingFamilyMember + "\n Found:\n" + _infoFamilyMember);
                }
                // Five expected referee columns, keyed on index.
                HashMap hashMap17 = new HashMap(5);
                hashMap17.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
                hashMap17.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                hashMap17.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
                hashMap17.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap17.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                TableInfo _existingReferee = new TableInfo("referee", hashMap17, new HashSet(0), new HashSet(0));
                TableInfo _infoReferee = TableInfo.read(database, "referee");
                if (!_existingReferee.equals(_infoReferee)) {
                    return new RoomOpenHelper.ValidationResult(false, "referee(dev.quatavel.heal.cache.general.entity.RefereeDbEntity).\n Expected:\n" + _existingReferee + "\n Found:\n" + _infoReferee);
                }
                // Last check: the referee remote-key table, keyed on repoId.
                HashMap hashMap18 = new HashMap(3);
                hashMap18.put("repoId", new TableInfo.Column("repoId", "INTEGER", true, 1, null, 1));
                hashMap18.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
                hashMap18.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
                TableInfo _existingRefereeRemoteKeys = new TableInfo("referee_remote_keys", hashMap18, new HashSet(0), new HashSet(0));
                TableInfo _infoRefereeRemoteKeys = TableInfo.read(database, "referee_remote_keys");
                if (!_existingRefereeRemoteKeys.equals(_infoRefereeRemoteKeys)) {
                    return new RoomOpenHelper.ValidationResult(false, "referee_remote_keys(dev.quatavel.heal.cache.remotekey.entity.RefereeRemoteKeys).\n Expected:\n" + _existingRefereeRemoteKeys + "\n Found:\n" + _infoRefereeRemoteKeys);
                }
                // Reached only when all eighteen tables matched; a success result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Drops each data table named in the array, in creation order. No table declares
            // foreign keys, so the order is free. room_master_table stays, and a destructive
            // rebuild then recreates the tables through createAllTables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase database) {
                for (String table : new String[]{"doctor", "doctor_remote_keys", "find_hospital", "hospital_remote_keys", "find_clinic", "clinic_remote_keys", "appointment", "appointment_remote_keys", "chat_info_table", "chatinfo_remote_keys", "notification", "notification_remote_keys", "pharmacy", "pharmacy_remote_keys", "medicalrecord", "family_member", "referee", "referee_remote_keys"}) {
                    // IF EXISTS lets a file that is partly created or already dropped go through
                    // without an error.
                    database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // Runs after createAllTables on a new file; it seeds nothing, so a fresh database
            // starts with empty tables.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase database) {
            }

            // Runs once the file is open and any creation, migration or validation has finished.
            // It keeps the connection in mDatabase for the base class and starts the invalidation
            // tracker on it, which lets observed queries learn of writes to the tables listed in
            // createInvalidationTracker.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase database) {
                mDatabase = database;
                internalInitInvalidationTracker(database);
            }
        }, "06c0a482b282fa1fbaa66c0a35dd3a3f");
        // The open callback built above takes effect only through the configuration made here. The
        // helper itself comes from config.sqliteOpenHelperFactory, not from this class.
        Context context = config.context;
        // The file name comes from the Room configuration; a null name gives an in-memory
        // database, as with Android's open helper.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Deletes every row from the eighteen data tables and keeps their structure and the identity
     * row. false tells performClear that there are no foreign keys to suspend, which matches this
     * schema since every foreign-key set checked in validation is empty. A table left out of this
     * list would keep its rows through a clear.
     */
    @Override
    public final void clearAllTables() {
        performClear(false, "doctor", "doctor_remote_keys", "find_hospital", "hospital_remote_keys", "find_clinic", "clinic_remote_keys", "appointment", "appointment_remote_keys", "chat_info_table", "chatinfo_remote_keys", "notification", "notification_remote_keys", "pharmacy", "pharmacy_remote_keys", "medicalrecord", "family_member", "referee", "referee_remote_keys");
    }

    /**
     * Maps each DAO interface to the converter classes it needs. Every list is empty, so none of
     * these DAOs depends on a type converter. A new DAO needs an entry here as well as its own
     * field and getter.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(DoctorDao.class, Collections.emptyList());
        _typeConvertersMap.put(DoctorRemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(ListingDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppointmentRemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(HospitalDao.class, Collections.emptyList());
        _typeConvertersMap.put(HospitalRemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(ClinicDao.class, Collections.emptyList());
        _typeConvertersMap.put(ClinicRemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatInfoDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatInfoRemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
        // RemoteKeysDao is the interface getRemoteKeysDao returns; the object behind it is
        // NotificationRemoteKeyDaoImpl.
        _typeConvertersMap.put(RemoteKeysDao.class, Collections.emptyList());
        _typeConvertersMap.put(PharmacyDao.class, Collections.emptyList());
        _typeConvertersMap.put(PharmacyRemoteKeyDao.class, Collections.emptyList());
        // EntryRepository counts as a DAO interface here and is served by FamilyMemberDaoImpl.
        _typeConvertersMap.put(EntryRepository.class, Collections.emptyList());
        _typeConvertersMap.put(RefereeDao.class, Collections.emptyList());
        _typeConvertersMap.put(RefereeRemoteKeyDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached instance on later calls
     * without locking. The second null test inside synchronized(this) stops two threads that both
     * saw null from each building an instance; the thread that waited returns the object the first
     * one stored.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final NotificationDao getNotificationDao() {
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDaoImpl(this);
            }
        }
        return this.notificationDao;
    }

    /**
     * Builds the notification remote-key implementation and returns it typed as RemoteKeysDao. The
     * instance lives in notificationRemoteKeyDao, so this getter and that field must stay paired.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final RemoteKeysDao getRemoteKeysDao() {
        if (this.notificationRemoteKeyDao != null) {
            return this.notificationRemoteKeyDao;
        }
        synchronized (this) {
            if (this.notificationRemoteKeyDao == null) {
                this.notificationRemoteKeyDao = new NotificationRemoteKeyDaoImpl(this);
            }
        }
        return this.notificationRemoteKeyDao;
    }

    /**
     * Same locking pattern as getNotificationDao. The lock is this database object, shared by
     * every getter here, so first calls to different getters briefly wait on one another.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final PharmacyDao getPharmacyDao() {
        if (this.pharmacyDao != null) {
            return this.pharmacyDao;
        }
        synchronized (this) {
            if (this.pharmacyDao == null) {
                this.pharmacyDao = new PharmacyDaoImpl(this);
            }
        }
        return this.pharmacyDao;
    }

    /**
     * Lazily builds the pharmacy remote-key accessor once per database object, using the unlocked
     * read first and a second null test under the lock.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final PharmacyRemoteKeyDao getPharmacyRemoteKeyDao() {
        if (this.pharmacyRemoteKeyDao != null) {
            return this.pharmacyRemoteKeyDao;
        }
        synchronized (this) {
            if (this.pharmacyRemoteKeyDao == null) {
                this.pharmacyRemoteKeyDao = new PharmacyRemoteKeyDaoImpl(this);
            }
        }
        return this.pharmacyRemoteKeyDao;
    }

    /**
     * Creates the referee accessor on first use. Later calls take the unlocked path, so the lock
     * only costs anything on the first call.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final RefereeDao getRefereeDao() {
        if (this.refereeDao != null) {
            return this.refereeDao;
        }
        synchronized (this) {
            if (this.refereeDao == null) {
                this.refereeDao = new RefereeDaoImpl(this);
            }
        }
        return this.refereeDao;
    }

    /**
     * Same pattern for the referee remote-key accessor; repeated calls return one shared instance,
     * which is constructed with this database.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final RefereeRemoteKeyDao getRefereeRemoteKeyDao() {
        if (this.refereeRemoteKeyDao != null) {
            return this.refereeRemoteKeyDao;
        }
        synchronized (this) {
            if (this.refereeRemoteKeyDao == null) {
                this.refereeRemoteKeyDao = new RefereeRemoteKeyDaoImpl(this);
            }
        }
        return this.refereeRemoteKeyDao;
    }

    /**
     * Both maps are empty because the schema has no shadow tables and no views. The eighteen names
     * are the tables whose writes the tracker can report, so a table missing here would never
     * refresh observed queries that read it.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "doctor", "doctor_remote_keys", "find_hospital", "hospital_remote_keys", "find_clinic", "clinic_remote_keys", "appointment", "appointment_remote_keys", "chat_info_table", "chatinfo_remote_keys", "notification", "notification_remote_keys", "pharmacy", "pharmacy_remote_keys", "medicalrecord", "family_member", "referee", "referee_remote_keys");
    }

    /**
     * No auto-migrations are declared, so upgrades rely on migrations added through the builder or
     * on destructive fallback; the spec map passed in is not used.
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Empty because there are no auto-migrations, so Room needs no spec instances from the
     * builder.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Builds AppointmentDaoImpl, which backs the appointment table, and returns it typed as
     * ListingDao. The cached field keeps the appointmentDao name, so this getter and that field
     * change together.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final ListingDao getListingDao() {
        if (this.appointmentDao != null) {
            return this.appointmentDao;
        }
        synchronized (this) {
            if (this.appointmentDao == null) {
                this.appointmentDao = new AppointmentDaoImpl(this);
            }
        }
        return this.appointmentDao;
    }

    /**
     * Lazily builds the accessor for appointment_remote_keys; the second null test under the lock
     * keeps racing first calls from creating two instances.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final AppointmentRemoteKeysDao getAppointmentRemoteKeysDao() {
        if (this.appointmentRemoteKeysDao != null) {
            return this.appointmentRemoteKeysDao;
        }
        synchronized (this) {
            if (this.appointmentRemoteKeysDao == null) {
                this.appointmentRemoteKeysDao = new AppointmentRemoteKeysDaoImpl(this);
            }
        }
        return this.appointmentRemoteKeysDao;
    }

    /**
     * Creates the chat-info accessor on first use and caches it; the volatile field lets later
     * readers skip the lock.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final ChatInfoDao getChatInfoDao() {
        if (this.chatInfoDao != null) {
            return this.chatInfoDao;
        }
        synchronized (this) {
            if (this.chatInfoDao == null) {
                this.chatInfoDao = new ChatInfoDaoImpl(this);
            }
        }
        return this.chatInfoDao;
    }

    /**
     * Same double-checked pattern for the accessor of chatinfo_remote_keys.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final ChatInfoRemoteKeysDao getChatInfoRemoteKeysDao() {
        if (this.chatInfoRemoteKeysDao != null) {
            return this.chatInfoRemoteKeysDao;
        }
        synchronized (this) {
            if (this.chatInfoRemoteKeysDao == null) {
                this.chatInfoRemoteKeysDao = new ChatInfoRemoteKeysDaoImpl(this);
            }
        }
        return this.chatInfoRemoteKeysDao;
    }

    /**
     * Lazily builds the clinic remote-key accessor once per database object.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final ClinicRemoteKeysDao getClinicRemoteKeysDao() {
        if (this.clinicRemoteKeysDao != null) {
            return this.clinicRemoteKeysDao;
        }
        synchronized (this) {
            if (this.clinicRemoteKeysDao == null) {
                this.clinicRemoteKeysDao = new ClinicRemoteKeysDaoImpl(this);
            }
        }
        return this.clinicRemoteKeysDao;
    }

    /**
     * Returns the cached doctor accessor, building it under the lock on the first call only.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final DoctorDao getDoctorDao() {
        if (this.doctorDao != null) {
            return this.doctorDao;
        }
        synchronized (this) {
            if (this.doctorDao == null) {
                this.doctorDao = new DoctorDaoImpl(this);
            }
        }
        return this.doctorDao;
    }

    /**
     * Same pattern for the doctor remote-key accessor; all callers share one instance.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final DoctorRemoteKeysDao getDoctorRemoteKeysDao() {
        if (this.doctorRemoteKeysDao != null) {
            return this.doctorRemoteKeysDao;
        }
        synchronized (this) {
            if (this.doctorRemoteKeysDao == null) {
                this.doctorRemoteKeysDao = new DoctorRemoteKeysDaoImpl(this);
            }
        }
        return this.doctorRemoteKeysDao;
    }

    /**
     * Builds FamilyMemberDaoImpl and returns it typed as EntryRepository; it is cached in
     * familyMemberDao, whose name does not match this getter.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final EntryRepository getEntryRepository() {
        if (this.familyMemberDao != null) {
            return this.familyMemberDao;
        }
        synchronized (this) {
            if (this.familyMemberDao == null) {
                this.familyMemberDao = new FamilyMemberDaoImpl(this);
            }
        }
        return this.familyMemberDao;
    }

    /**
     * Lazily builds the clinic accessor; the unlocked read returns the cached instance once it
     * exists.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final ClinicDao getClinicDao() {
        if (this.clinicDao != null) {
            return this.clinicDao;
        }
        synchronized (this) {
            if (this.clinicDao == null) {
                this.clinicDao = new ClinicDaoImpl(this);
            }
        }
        return this.clinicDao;
    }

    /**
     * Same double-checked creation for the hospital accessor, which is constructed with this
     * database.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final HospitalDao getHospitalDao() {
        if (this.hospitalDao != null) {
            return this.hospitalDao;
        }
        synchronized (this) {
            if (this.hospitalDao == null) {
                this.hospitalDao = new HospitalDaoImpl(this);
            }
        }
        return this.hospitalDao;
    }

    /**
     * Last getter: lazily builds the hospital remote-key accessor under the shared lock.
     */
    @Override // dev.quatavel.heal.cache.database.AppDatabase
    public final HospitalRemoteKeysDao getHospitalRemoteKeysDao() {
        if (this.hospitalRemoteKeysDao != null) {
            return this.hospitalRemoteKeysDao;
        }
        synchronized (this) {
            if (this.hospitalRemoteKeysDao == null) {
                this.hospitalRemoteKeysDao = new HospitalRemoteKeysDaoImpl(this);
            }
        }
        return this.hospitalRemoteKeysDao;
    }
}
