package config

import app.billing.InvestigationEntity
import app.medical.Investigation

/**
 * The mapper and converter that data sources and repositories are handed under this one type;
 * type tells the instances apart as the dependency graph builds them.
 */
class ApiConfig(val type: Int) {

    /** A visit's lab investigations as the record screens list them (MedicalRecordRepositoryImpl). */
    fun mapItems(items: List<InvestigationEntity>): List<Investigation> = items.map {
        Investigation(it.accessionNo ?: 0, it.departmentId ?: 0, it.diagSampleId ?: 0, it.encodedDate.orEmpty(), it.labNo ?: 0, it.oPIP.orEmpty(),
            it.serviceId ?: 0, it.serviceName.orEmpty(), it.stationId ?: 0, it.status.orEmpty())
    }
}
