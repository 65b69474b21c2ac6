/*
 * Use case that fetches payment data for one appointment: doExecute unpacks a PaymentParams input
 * and forwards its payment method and appointment id, with the coroutine continuation, to the
 * repository's getPaymentData and returns whatever that call returns. The dispatcher provider goes
 * to the CoroutineUseCase base class.
 */
package payment2;

import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import app.di2.BuilderHelpers;

import util.ObjectUtils;

import app.common.DispatcherProvider;

import kotlin.coroutines.Continuation;

import repository.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentPaymentUseCase extends CoroutineUseCase {
    public final PaymentRepository paymentRepository;

    @java.lang.Override
    public final java.lang.Object doExecute(java.lang.Object input, Continuation completion) {
        // Needs the injected repository to be a PaymentRepositoryImpl and the input to be a
        // PaymentParams; otherwise a ClassCastException is thrown.
        return ((PaymentRepositoryImpl) this.paymentRepository).getPaymentData(((payment2.AppointmentPaymentUseCase.PaymentParams) input).paymentMethod, ((payment2.AppointmentPaymentUseCase.PaymentParams) input).appointmentId, completion);
    }

    public AppointmentPaymentUseCase(DispatcherProvider dispatcherProvider, PaymentRepository paymentRepository) {
        // The base constructor runs before this check, so it already receives a null
        // dispatcherProvider before the check throws.
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.paymentRepository = paymentRepository;
    }

    public static final class PaymentParams {
        public final long appointmentId;
        public final java.lang.String paymentMethod;

        @java.lang.Override
        public final int hashCode() {
            // With appointmentId 5 and paymentMethod "a": Long.hashCode(5) is 5 and "a".hashCode()
            // is 97, giving 5 + 97 * 31 = 3012.
            return java.lang.Long.hashCode(this.appointmentId) + this.paymentMethod.hashCode() * 31;
        }

        @java.lang.Override
        public final java.lang.String toString() {
            java.lang.StringBuilder builder = ObjectUtils.newBuilder("Params(paymentMethod=");
            builder.append(this.paymentMethod);
            builder.append(", appointmentId=");
            return ObjectUtils.appendClosing(builder, this.appointmentId, ')');
        }

        public PaymentParams(java.lang.String paymentMethod, long appointmentId) {
            // Rejecting a null method here keeps hashCode free of a null dereference.
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.paymentMethod = paymentMethod;
            this.appointmentId = appointmentId;
        }

        @java.lang.Override
        public final boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof payment2.AppointmentPaymentUseCase.PaymentParams)) {
                return false;
            }
            payment2.AppointmentPaymentUseCase.PaymentParams other = (payment2.AppointmentPaymentUseCase.PaymentParams) obj;
            if (!Intrinsics.areEqual(this.paymentMethod, other.paymentMethod)) {
                return false;
            }
            if (this.appointmentId != other.appointmentId) {
                return false;
            }
            return true;
        }
    }
}
