/*
 * Use case that fetches payment data for buying a package: doExecute unpacks a
 * PurchasePackageParams input and passes package id, payment method and coupon code, in that
 * order, with the continuation to the repository's getPaymentDataForPackage, returning its result.
 * The dispatcher provider goes to the CoroutineUseCase base class.
 */
package payment2;

import dev.quatavel.heal.data.payment.repositoryimpl.PaymentRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import util.ObjectUtils;

import app.common.DispatcherProvider;

import kotlin.coroutines.Continuation;

import repository.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasePackageUseCase extends CoroutineUseCase {
    public final PaymentRepository paymentRepository;

    @java.lang.Override
    public final java.lang.Object doExecute(java.lang.Object input, Continuation completion) {
        // Throws ClassCastException unless the repository is a PaymentRepositoryImpl and the input
        // a PurchasePackageParams.
        return ((PaymentRepositoryImpl) this.paymentRepository).getPaymentDataForPackage(((payment2.PurchasePackageUseCase.PurchasePackageParams) input).purchasePackageId, ((payment2.PurchasePackageUseCase.PurchasePackageParams) input).paymentMethod, ((payment2.PurchasePackageUseCase.PurchasePackageParams) input).couponCode, completion);
    }

    public PurchasePackageUseCase(DispatcherProvider dispatcherProvider, PaymentRepository paymentRepository) {
        super(dispatcherProvider);
        // super runs first, so the base class sees a null dispatcherProvider before this check
        // throws.
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.paymentRepository = paymentRepository;
    }

    public static final class PurchasePackageParams {
        /**
         * The only field that may be null; hashCode and equals both handle a null value here.
         */
        public final java.lang.String couponCode;
        public final long purchasePackageId;
        public final java.lang.String paymentMethod;

        @java.lang.Override
        public final int hashCode() {
            int combined = ObjectUtils.hashString(this.paymentMethod, java.lang.Long.hashCode(this.purchasePackageId) * 31, 31);
            java.lang.String coupon = this.couponCode;
            // A null coupon adds 0, so params with no coupon still hash without error;
            // paymentMethod needs no such guard because the constructor rejects null.
            int couponHash = coupon == null ? 0 : coupon.hashCode();
            return combined + couponHash;
        }

        @java.lang.Override
        public final java.lang.String toString() {
            java.lang.StringBuilder builder = ObjectUtils.newBuilder("Params(purchasePackageId=");
            builder.append(this.purchasePackageId);
            builder.append(", paymentMethod=");
            builder.append(this.paymentMethod);
            builder.append(", couponCode=");
            return ObjectUtils.appendClosing(builder, this.couponCode, ')');
        }

        public PurchasePackageParams(long purchasePackageId, java.lang.String paymentMethod, java.lang.String couponCode) {
            // Only paymentMethod is checked; couponCode is stored as given, null included.
            Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
            this.purchasePackageId = purchasePackageId;
            this.paymentMethod = paymentMethod;
            this.couponCode = couponCode;
        }

        @java.lang.Override
        public final boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof payment2.PurchasePackageUseCase.PurchasePackageParams)) {
                return false;
            }
            payment2.PurchasePackageUseCase.PurchasePackageParams other = (payment2.PurchasePackageUseCase.PurchasePackageParams) obj;
            // Two params are equal only when id, method and coupon all match, with two null
            // coupons counting as a match.
            if (this.purchasePackageId != other.purchasePackageId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.paymentMethod, other.paymentMethod)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.couponCode, other.couponCode)) {
                return false;
            }
            return true;
        }
    }
}
