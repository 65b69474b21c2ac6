package app.mapper;

import app.hospital.HospitalEntity;

import hospital.Hospital;

import kotlin.jvm.internal.Intrinsics;

public final class EntityMapper {
    /**
     * Arguments follow Hospital's constructor order; swapping two fields of the same type would
     * still compile.
     */
    public final Hospital toModel(HospitalEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return new Hospital(
                item.id,
                item.name,
                item.code,
                item.address,
                item.type,
                item.phone,
                item.updatedAt,
                item.email,
                item.website,
                item.logo,
                item.city,
                item.state,
                item.country,
                item.description
        );
    }
}
