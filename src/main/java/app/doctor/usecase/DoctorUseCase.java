/*
 * Runs one of several doctor repository queries as a coroutine use case. The query is fixed by the
 * type given at construction. doExecute branches on type: 0 reads one doctor's detail using an id
 * taken from the input, and every other type goes through fetchByType, which branches on the same
 * type again. Each call casts the repository to DoctorRepositoryImpl, so any other
 * DoctorRepository fails with a ClassCastException.
 */
package app.doctor.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.common.DispatcherProvider;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;

import dev.quatavel.heal.data.doctor.repository_impl.DoctorRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import doctorrepository.DoctorRepository;

public final class DoctorUseCase extends CoroutineUseCase {
    public final int type;
    public final DoctorRepository repository;

    public DoctorUseCase(DispatcherProvider dispatcherProvider, DoctorRepository repository, int type) {
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.type = type;
        this.repository = repository;
    }

    @Override
    public final Object doExecute(Object p, Continuation continuation) {
        switch (type) {
            case 0: {
                long doctorId = ((Number) p).longValue();
                return ((DoctorRepositoryImpl) repository).getDoctorDetail(doctorId, continuation);
            }
            case 1:
                return fetchByType(UnitValue.INSTANCE, continuation);
            case 2:
                return fetchByType(UnitValue.INSTANCE, continuation);
            default:
                return fetchByType(UnitValue.INSTANCE, continuation);
        }
    }

    /**
     * Branches only on type: 1 gives on-demand doctors, 2 gives on-demand sp doctors, and anything
     * else, including 0 if called directly, gives specialities.
     */
    public final Object fetchByType(UnitValue unit, Continuation continuation) {
        switch (type) {
            case 1:
                return ((DoctorRepositoryImpl) repository).getOnDemandDoctors(continuation);
            case 2:
                return ((DoctorRepositoryImpl) repository).getOnDemandSpDoctors(continuation);
            default:
                return ((DoctorRepositoryImpl) repository).getSpecialities(continuation);
        }
    }
}
