/*
 * Holds a hospital-cache data source and an entity mapper as public final fields under the
 * Repository type, adding only a constructor.
 */
package app.di;

import datasource.FindHospitalCacheDataSource;
import app.mapper.EntityMapper;
import repository.Repository;

public final class ThreatModule implements Repository {
    public final FindHospitalCacheDataSource repository;
    public final EntityMapper mapper;

    public ThreatModule(FindHospitalCacheDataSource repository, EntityMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }

}
