/*
 * Runs one of six pharmacy operations, picked by the kind fixed at construction, on the dispatcher
 * given to the base use case. Kinds 0 and 1 create delivery and pickup orders by going straight to
 * the repository's network data source. The other kinds pass a string to a repository lookup
 * through invokeRepository, which switches on the same kind again. Inputs and the repository are
 * cast to concrete types, so a mismatched input or repository implementation throws.
 */
package pharmacy.domain;

import dev.quatavel.heal.data.pharmacy.repository_impl.PharmacyRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.pharmacy.datasource_impl.PharmacyNetworkDataSourceImpl;

import app.common.DispatcherProvider;

import app.query.PharmacyDeliveryQuery;

import app.query.PharmacyPickupQuery;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import datasource.PharmacyNetworkDataSource;

import repository.PharmacyRepository;

public final class PharmacyUseCase<O> extends CoroutineUseCase<Object, O> {
    // Selects which repository operation this use case runs
    public final int kind;
    public final PharmacyRepository repository;

    public PharmacyUseCase(DispatcherProvider dispatcherProvider, PharmacyRepository repository, int kind) {
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object doExecute(Object o, Continuation cont) {
        switch (this.kind) {
            case 0:
                PharmacyDeliveryQuery deliveryQuery = (PharmacyDeliveryQuery) o;
                PharmacyNetworkDataSource dataSource = ((PharmacyRepositoryImpl) this.repository).networkDataSource;
                String pharmacyId = deliveryQuery.pharmacyId;
                String cityId = deliveryQuery.cityId;
                String townshipId = deliveryQuery.townshipId;
                String orderType = deliveryQuery.orderType;
                String address = deliveryQuery.address;
                // Note the argument order: address is passed before orderType, the reverse of the
                // order in which the fields are read above.
                return ((PharmacyNetworkDataSourceImpl) dataSource).createPharmacyOrder(pharmacyId, cityId, townshipId, address, orderType, cont);
            case 1:
                PharmacyPickupQuery pickupQuery = (PharmacyPickupQuery) o;
                PharmacyNetworkDataSource dataSource2 = ((PharmacyRepositoryImpl) this.repository).networkDataSource;
                String pharmacyId2 = pickupQuery.pharmacyId;
                long facilityId = pickupQuery.facilityId;
                String facilityName = pickupQuery.facilityName;
                String orderType2 = pickupQuery.orderType;
                // Pickup orders carry a numeric facility id and a facility name instead of a
                // delivery location.
                return ((PharmacyNetworkDataSourceImpl) dataSource2).createPharmacyPickupOrder(pharmacyId2, facilityId, facilityName, orderType2, cont);
            case 2:
                return invokeRepository((String) o, cont);
            case 3:
                return invokeRepository((String) o, cont);
            case 4:
                return invokeRepository((String) o, cont);
            default:
                // Kinds 2 to 4 and every other value share invokeRepository, and all of them need
                // only the string input.
                return invokeRepository((String) o, cont);
        }
    }

    public final Object invokeRepository(String input, Continuation cont) {
        switch (this.kind) {
            case 2:
                return ((PharmacyRepositoryImpl) this.repository).getDeliveredCity(input, cont);
            case 3:
                return ((PharmacyRepositoryImpl) this.repository).getDeliveredTownship(input, cont);
            case 4:
                return ((PharmacyRepositoryImpl) this.repository).getMedicine(input, cont);
            // Any kind outside 2 to 4, such as 5 or -1, fetches pharmacy detail; kinds 0 and 1
            // never reach this method from doExecute.
            default:
                return ((PharmacyRepositoryImpl) this.repository).getPharmacyDetail(input, cont);
        }
    }
}
