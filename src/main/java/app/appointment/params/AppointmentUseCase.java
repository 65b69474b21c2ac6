/*
 * Runs one of many appointment repository operations as a coroutine use case, chosen by the
 * integer operation fixed at construction. doExecute casts the untyped params to the type that
 * operation expects and calls the matching method on the repository. Operations 3 and 10 go to its
 * network data source instead. Single-id lookups pass through loadByAppointmentId and
 * parameterless fetches through fetchAppointments, each of which switches on operation again to
 * pick the exact call. The Continuation is handed straight to the repository methods, so they
 * produce the suspension and the result.
 */
package app.appointment.params;

import app.common.DispatcherProvider;

import appointment.CreateAppointment;
import appointment.CreateOnlineInPersonAppointment;
import appointment.OnlineInPersonTimeSlotRequest;
import appointment.UpdateAppointment;
import appointment.UpdateInPersonAppointment;
import appointment.UpdateOnlineAppointment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import dev.quatavel.heal.data.appointment.repository_impl.AppointmentRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.network.appointment.datasource_impl.AppointmentNetworkDataSourceImpl;

import repository.AppointmentRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentUseCase extends CoroutineUseCase {
    // Selects which repository operation this use case performs.
    public final int operation;
    /**
     * Typed as the interface but cast to AppointmentRepositoryImpl on every call, so any other
     * implementation causes a ClassCastException.
     */
    public final AppointmentRepository repository;

    public AppointmentUseCase(DispatcherProvider dispatcherProvider, AppointmentRepository repository, int operation) {
        super(dispatcherProvider);
        this.operation = operation;
        // Every branch, default included, does the same null check and assignment, so the
        // operation value does not change construction; operation 0 falls into default.
        switch (operation) {
            case 1:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 4:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 5:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 6:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 7:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 8:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 9:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 10:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 11:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 12:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 13:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            case 14:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
            default:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.repository = repository;
                return;
        }
    }

    @Override
    public final Object doExecute(Object params, Continuation continuation) {
        // params must match the type the chosen case casts to. A mismatch throws
        // ClassCastException, and a null params where a Number is unboxed throws
        // NullPointerException.
        switch (this.operation) {
            // Operation 0 unpacks an AddAttachmentQuery into its id and its list.
            case 0: {
                AddAttachmentQuery query = (AddAttachmentQuery) params;
                return ((AppointmentRepositoryImpl) this.repository).addAttachments(query.appointmentId, query.attachment, continuation);
            }
            case 1:
                return ((AppointmentRepositoryImpl) this.repository).createOnlineInPersonAppointment((CreateOnlineInPersonAppointment) params, continuation);
            case 2:
                return ((AppointmentRepositoryImpl) this.repository).createOnDemandAppointment((CreateAppointment) params, continuation);
            case 3:
                // Operation 3 skips the repository method and passes the raw list to the network
                // data source's deleteAttachments.
                return ((AppointmentNetworkDataSourceImpl) ((AppointmentRepositoryImpl) this.repository).getNetworkDataSource()).deleteAttachments((List) params, continuation);
            case 4:
                // Operations 4, 8 and 11 take any Number as the id; for example, an Integer 7
                // becomes 7L through longValue.
                return loadByAppointmentId(((Number) params).longValue(), continuation);
            case 5:
                // Operations 5, 9 and 10 take Unit and are resolved by fetchAppointments.
                return fetchAppointments((Unit) params, continuation);
            case 6: {
                OnlineInPersonTimeSlotRequest request = (OnlineInPersonTimeSlotRequest) params;
                return ((AppointmentRepositoryImpl) this.repository).getOnlineInPersonTimeSlot(request.date, request.doctorId, request.facilityId, request.type, continuation);
            }
            case 7: {
                PaymentPackageParam param = (PaymentPackageParam) params;
                // The argument order differs from the field order: packageServiceId is passed
                // before doctorId.
                return ((AppointmentRepositoryImpl) this.repository).getPaymentPackages(param.emrSpecialityId, param.patientId, param.packageServiceId, param.doctorId, param.packageSaleId, continuation);
            }
            case 8:
                return loadByAppointmentId(((Number) params).longValue(), continuation);
            case 9:
                return fetchAppointments((Unit) params, continuation);
            case 10:
                return fetchAppointments((Unit) params, continuation);
            case 11:
                return loadByAppointmentId(((Number) params).longValue(), continuation);
            case 12:
                return ((AppointmentRepositoryImpl) this.repository).updateInPersonAppointment((UpdateInPersonAppointment) params, continuation);
            case 13:
                return ((AppointmentRepositoryImpl) this.repository).updateOnlineAppointment((UpdateOnlineAppointment) params, continuation);
            // Any operation not listed above, such as 14 or a negative value, updates an on-demand
            // appointment.
            default:
                return ((AppointmentRepositoryImpl) this.repository).updateOnDemandAppointment((UpdateAppointment) params, continuation);
        }
    }

    /**
     * Public, and keyed on this.operation rather than on a parameter. With operation 4 it loads
     * the appointment detail, with 8 the rescheduled history, and with any other value, for
     * example 11, the upcoming appointment for home.
     */
    public final Object loadByAppointmentId(long id, Continuation continuation) {
        switch (this.operation) {
            case 4:
                return ((AppointmentRepositoryImpl) this.repository).getAppointmentDetail(id, continuation);
            case 8:
                return ((AppointmentRepositoryImpl) this.repository).getRescheduledHistory(id, continuation);
            default:
                return ((AppointmentRepositoryImpl) this.repository).getUpcomingAppointmentForHome(id, continuation);
        }
    }

    /**
     * The Unit argument is ignored. Operation 5 gives the on-demand time slot, 9 gives the
     * symptoms, and any other value, for example 10, gives the time slot label from the network
     * data source.
     */
    public final Object fetchAppointments(Unit params, Continuation continuation) {
        switch (this.operation) {
            case 5:
                return ((AppointmentRepositoryImpl) this.repository).getOnDemandTimeSlot(continuation);
            case 9:
                return ((AppointmentRepositoryImpl) this.repository).getSymptoms(continuation);
            default:
                return ((AppointmentNetworkDataSourceImpl) ((AppointmentRepositoryImpl) this.repository).getNetworkDataSource()).getTimeslotLabel(continuation);
        }
    }
}
