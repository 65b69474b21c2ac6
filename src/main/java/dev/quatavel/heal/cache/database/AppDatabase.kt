/*
 * Declares the Room database that holds locally cached records together with the remote-key tables
 * used for paging. It exposes one DAO per area through abstract getters whose bodies Room
 * generates at compile time. DAOs fetched from one instance share that database, so calls on
 * several of them can be grouped in a single withTransaction block on it.
 */
package dev.quatavel.heal.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.appointment.dao.ListingDao
import chat.data.ChatInfoDao
import doctor.DoctorDao
import app.facility.dao.ClinicDao
import app.facility.dao.HospitalDao
import app.family.EntryRepository
import app.notification.NotificationDao
import app.pharmacy.db.PharmacyDao
import app.data.referee.RefereeDao
import app.cache.remotekeys.AppointmentRemoteKeysDao
import app.cache.remotekeys.ChatInfoRemoteKeysDao
import app.cache.remotekeys.ClinicRemoteKeysDao
import app.cache.remotekeys.DoctorRemoteKeysDao
import app.cache.remotekeys.HospitalRemoteKeysDao
import app.cache.remotekeys.PharmacyRemoteKeyDao
import app.cache.remotekeys.RefereeRemoteKeyDao
import app.cache.remotekeys.RemoteKeysDao
import app.data.FindClinicDbEntity
import app.data.FindHospitalDbEntity
import app.data.notification.NotificationDbEntity
import app.db.entities.PharmacyDbEntity
import app.referee.RefereeDbEntity
import chat.entity.ChatInfoEntity
import data.doctor.DoctorData
import data.family.FamilyMemberDbEntity
import id.AppointmentDbEntity
import remotekeys.AppointmentRemoteKeys
import remotekeys.ChatInfoRemoteKeys
import remotekeys.ClinicRemoteKeys
import remotekeys.DoctorRemoteKeys
import remotekeys.HospitalRemoteKeys
import remotekeys.NotificationRemoteKeys
import remotekeys.PharmacyRemoteKeys
import remotekeys.RefereeRemoteKeys

/**
 * Each listed class becomes a table, and DAO queries can reach only these tables. Room checks a
 * schema hash when opening. Changing any listed entity without raising version, and without
 * supplying a migration or a destructive fallback, makes opening fail.
 */
@Database(
    entities = [
        DoctorData::class,
        DoctorRemoteKeys::class,
        FindHospitalDbEntity::class,
        HospitalRemoteKeys::class,
        FindClinicDbEntity::class,
        ClinicRemoteKeys::class,
        AppointmentDbEntity::class,
        AppointmentRemoteKeys::class,
        ChatInfoEntity::class,
        ChatInfoRemoteKeys::class,
        NotificationDbEntity::class,
        NotificationRemoteKeys::class,
        PharmacyDbEntity::class,
        PharmacyRemoteKeys::class,
        FamilyMemberDbEntity::class,
        RefereeDbEntity::class,
        RefereeRemoteKeys::class,
    ],
    version = 5,
)
/**
 * Registering Converters here applies its conversions to every entity and DAO of this database,
 * for field types Room cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class  AppDatabase : RoomDatabase() {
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
    /**
     * Room accepts only DAO types as the return type of these getters, so EntryRepository must be
     * a Room DAO.
     */
    abstract fun getEntryRepository(): EntryRepository
    abstract fun getNotificationDao(): NotificationDao
}
