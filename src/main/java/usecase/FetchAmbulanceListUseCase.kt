package usecase

import app.common.DispatcherProvider
import datasource.GeneralNetworkDataSource
import dev.quatavel.heal.domain.CoroutineUseCase
import model.Ambulance

/** The ambulance services the user can call, in the order the server lists them. */
class FetchAmbulanceListUseCase(
    dispatcherProvider: DispatcherProvider,
    private val networkDataSource: GeneralNetworkDataSource
) : CoroutineUseCase<Unit, List<Ambulance>>(dispatcherProvider) {

    override suspend fun doExecute(input: Unit): List<Ambulance> = networkDataSource.fetchAmbulanceList().map {
        Ambulance(it.location, it.latitude, it.longitude, it.photo, it.branch, it.facilityType, it.phone, it.name, it.address)
    }
}
