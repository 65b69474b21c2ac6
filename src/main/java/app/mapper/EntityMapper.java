/*
 * Converts a HospitalEntity into a Hospital by copying fourteen fields one to one, with no
 * transformation; a null item throws from the parameter check.
 */
package app.mapper;

import app.hospital.HospitalEntity;

import hospital.Hospital;

import kotlin.jvm.internal.Intrinsics;

public final class EntityMapper {
    public final Hospital map(HospitalEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Arguments are positional, so their order must match the Hospital constructor's parameter
        // order.
        return new Hospital(
                item.id,
                item.address,
                item.createdAt,
                item.email,
                item.emrId,
                item.facilityType,
                item.facilityTypeId,
                item.latitude,
                item.location,
                item.longitude,
                item.name,
                item.phone,
                item.photo,
                item.website
        );
    }
}
