package app.mapper;

import app.hospital.HospitalEntity;

import hospital.Hospital;

import no.e_2;

public final class EntityMapper {
    /**
     * Arguments follow Hospital's constructor order; swapping two fields of the same type would
     * still compile.
     */
    public final Hospital toModel(HospitalEntity item) {
        e_2.f(item, "item");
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
