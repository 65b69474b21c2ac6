/*
 * Converts each FamilyMemberDbEntity into one row of an insert-or-replace statement on
 * family_member, and FamilyMemberDaoImpl.insertAll uses it for every entity in its list. The base
 * adapter takes the SQL from createQuery(), then calls bind() and runs the statement once per
 * entity. One compiled statement therefore serves the whole list, and bind() must set every
 * position again for each entity.
 */
package app.family;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import data.family.FamilyMemberDbEntity;


/**
 * Builds the insert-or-replace statement for one FamilyMemberDbEntity. The 35 columns listed in
 * createQuery() and the 35 positions bound in bind() must stay in the same order.
 */
public final class FamilyMemberInsertAdapter extends EntityInsertionAdapter {
    /**
     * The database is passed to the base adapter, which compiles the statement against it when
     * inserting.
     */
    public FamilyMemberInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * OR REPLACE means an entity that collides with an existing row on a uniqueness constraint
     * replaces that row, instead of failing the whole insertAll transaction.
     */
    @Override
    public final String createQuery() {
        // There are 35 columns and 35 placeholders. Adding a column means adding a placeholder and
        // a matching bind in bind().
        return "INSERT OR REPLACE INTO `family_member` (`id`,`userId`,`patientId`,`name`,`hri`,`profileUrl`,`hrn`,`hospitalName`,`gender`,`dob`,`title`,`type`,`status`,`relationship`,`deletable`,`active`,`isOwner`,`rejectReason`,`titleName`,`titleFatherName`,`fatherName`,`nationality`,`idType`,`idNumber`,`country`,`state`,`city`,`township`,`address`,`familyPhoto`,`birthCertificate`,`contactNumber`,`contactPerson`,`mobileCode`,`mobileNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds each field at the position of its column in createQuery(), from 1 to 35. A null string is bound
     * as NULL, so it reads back as null.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast expects each object to be a FamilyMemberDbEntity. Any other type throws
        // ClassCastException here, before anything is bound.
        FamilyMemberDbEntity entity = (FamilyMemberDbEntity) o;
        // Position 1 is id. A null id is allowed here and is bound as NULL.
        String str = entity.id;
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // userId and patientId are primitive longs, so they are bound directly at 2 and 3 with no
        // null branch.
        statement.bindLong(2, entity.userId);
        statement.bindLong(3, entity.patientId);
        String str2 = entity.name;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        // hri and hrn go to positions 5 and 7, with profileUrl between them, following the column
        // list.
        String str3 = entity.hri;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = entity.profileUrl;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        String str5 = entity.hrn;
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        String str6 = entity.hospitalName;
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str6);
        }
        String str7 = entity.gender;
        if (str7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str7);
        }
        String str8 = entity.dob;
        if (str8 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str8);
        }
        String str9 = entity.title;
        if (str9 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str9);
        }
        String str10 = entity.type;
        if (str10 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str10);
        }
        String str11 = entity.status;
        if (str11 == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str11);
        }
        String str12 = entity.relationship;
        if (str12 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, str12);
        }
        // The three flags at positions 15 to 17 become 1 or 0, the form the DAO reads back with
        // getInt() != 0. For example, active = true stores 1, which the active = 1 filter in
        // getActive matches.
        statement.bindLong(15, (long) (entity.deletable ? 1 : 0));
        statement.bindLong(16, (long) (entity.active ? 1 : 0));
        statement.bindLong(17, (long) (entity.isOwner ? 1 : 0));
        // From here the string fields continue from position 18 to mobileNumber at 35, each with
        // the same null-or-string branch.
        String str13 = entity.rejectReason;
        if (str13 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, str13);
        }
        String str14 = entity.titleName;
        if (str14 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, str14);
        }
        String str15 = entity.titleFatherName;
        if (str15 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, str15);
        }
        String str16 = entity.fatherName;
        if (str16 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, str16);
        }
        String str17 = entity.nationality;
        if (str17 == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, str17);
        }
        String str18 = entity.idType;
        if (str18 == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, str18);
        }
        String str19 = entity.idNumber;
        if (str19 == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, str19);
        }
        String str20 = entity.country;
        if (str20 == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, str20);
        }
        String str21 = entity.state;
        if (str21 == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, str21);
        }
        String str22 = entity.city;
        if (str22 == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, str22);
        }
        String str23 = entity.township;
        if (str23 == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, str23);
        }
        String str24 = entity.address;
        if (str24 == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, str24);
        }
        String str25 = entity.familyPhoto;
        if (str25 == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, str25);
        }
        String str26 = entity.birthCertificate;
        if (str26 == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, str26);
        }
        String str27 = entity.contactNumber;
        if (str27 == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, str27);
        }
        String str28 = entity.contactPerson;
        if (str28 == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, str28);
        }
        String str29 = entity.mobileCode;
        if (str29 == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, str29);
        }
        // Position 35 binds the last column of createQuery(), so every placeholder holds a value
        // once this branch runs.
        String str30 = entity.mobileNumber;
        if (str30 == null) {
            statement.bindNull(35);
        } else {
            statement.bindString(35, str30);
        }
    }
}
