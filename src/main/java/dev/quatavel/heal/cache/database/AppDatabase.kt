package dev.quatavel.heal.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.appointment.dao.ListingDao
import chat.data.ChatInfoDao
import coupon.CouponDao
import doctor.DoctorDao
import app.facility.dao.ClinicDao
import app.facility.dao.HospitalDao
import app.family.EntryRepository
import app.notification.NotificationDao
import app.pharmacy.db.PharmacyDao
import referee.RefereeDao
import app.cache.remotekeys.AppointmentRemoteKeysDao
import app.cache.remotekeys.ChatInfoRemoteKeysDao
import app.cache.remotekeys.ClinicRemoteKeysDao
import app.cache.remotekeys.DoctorRemoteKeysDao
import app.cache.remotekeys.HospitalRemoteKeysDao
import app.cache.remotekeys.PharmacyRemoteKeyDao
import app.cache.remotekeys.RefereeRemoteKeyDao
import app.cache.remotekeys.RemoteKeysDao

/**
 * Changing this entity list or any entity's columns changes the schema, so version must be raised
 * and a matching migration supplied. Otherwise Room fails when it opens a database created under
 * version 5.
 */
@Database(
    entities = [
        DoctorDbEntity::class,
        DoctorRemoteKeysDbEntity::class,
        HospitalDbEntity::class,
        HospitalRemoteKeysDbEntity::class,
        AppointmentEntry::class,
        AppointmentDetails::class,
        AppointmentRemoteKeysDb::class,
        ChatOpponentDb::class,
        ChatMessageDb::class,
        ChatInfoRemoteKeysDb::class,
        CartItem::class,
        CartRemoteKeysDbEntity::class,
        RefereeDbEntity::class,
        RefereeRemoteKeyDbEntity::class,
        PharmacyItemDb::class,
        PharmacyRemoteKeysDb::class,
        PharmacyCartItemDb::class,
        PharmacyCartRemoteKeysDb::class,
        CouponRemoteKeysDbEntity::class,
        CouponEntryDbEntity::class,
        NotificationEntity::class,
        NotificationRemoteKeysDb::class,
                     ],
    version = 5,
)
/**
 * These converters apply to every entity and DAO in this database. A column type that no converter
 * handles is rejected when Room generates the code.
 */
@TypeConverters(Converters::class)
abstract class  AppDatabase : RoomDatabase() {
    /**
     * Room generates these getters. Every DAO returned shares this database's connection, so
     * withTransaction on appDatabase covers calls made through any of them.
     */
    abstract fun getRemoteKeysDao() : RemoteKeysDao
    abstract fun getHospitalDao() : HospitalDao
    abstract fun getHospitalRemoteKeysDao(): HospitalRemoteKeysDao
    abstract fun getDoctorDao() : DoctorDao
    abstract fun getDoctorRemoteKeysDao(): DoctorRemoteKeysDao
    abstract fun getClinicDao() : ClinicDao
    abstract fun getClinicRemoteKeysDao(): ClinicRemoteKeysDao
    abstract fun getAppointmentRemoteKeysDao(): AppointmentRemoteKeysDao
    abstract fun getListingDao(): ListingDao
    abstract fun getChatInfoDao() : ChatInfoDao
    abstract fun getChatInfoRemoteKeysDao() : ChatInfoRemoteKeysDao
    abstract fun getPharmacyDao() : PharmacyDao
    abstract fun getPharmacyRemoteKeyDao() : PharmacyRemoteKeyDao
    abstract fun getRefereeDao() : RefereeDao
    abstract fun getRefereeRemoteKeyDao() : RefereeRemoteKeyDao
    abstract fun getEntryRepository(): EntryRepository
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getCouponDao(): CouponDao
}
