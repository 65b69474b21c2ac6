/*
 * Runs one of several coupon repository calls, chosen by the kind fixed at construction, on the
 * dispatcher given to the base use case. The input object is cast to the type that kind expects,
 * and the repository must be the concrete implementation, or the cast throws.
 */
package coupon.domain;

import dev.quatavel.heal.data.coupon.repository_impl.CouponRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.domain.coupon.model.CouponQuery;

import app.common.DispatcherProvider;

import app.coupon.model.CouponValidCheckQuery;

import coupon.repository.CouponRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class CouponUseCase extends CoroutineUseCase {
    // Selects which repository operation this use case runs
    public final int kind;
    public final CouponRepository repository;

    public CouponUseCase(DispatcherProvider dispatcherProvider, CouponRepository repository, int kind) {
        super(dispatcherProvider);
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object doExecute(Object o, Continuation cont) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 both take a numeric input and share fetchCoupon, which checks the
                // kind again; for example, kind 2 with input 7 calls getMyCouponList(7).
                return fetchCoupon(((Number) o).longValue(), cont);
            case 1:
                return ((CouponRepositoryImpl) this.repository).getCouponListByType((CouponQuery) o, cont);
            case 2:
                return fetchCoupon(((Number) o).longValue(), cont);
            // Any kind other than 0, 1 or 2, negatives included, checks whether a coupon can be
            // used.
            default:
                return ((CouponRepositoryImpl) this.repository).isCouponValidToUse((CouponValidCheckQuery) o, cont);
        }
    }

    /**
     * Kind 0 gets the coupon's detail. Every other kind lists the patient's coupons, the number
     * then being the patient id.
     */
    public final Object fetchCoupon(long couponId, Continuation cont) {
        switch (this.kind) {
            case 0:
                return ((CouponRepositoryImpl) this.repository).getCouponDetail(couponId, cont);
            default:
                return ((CouponRepositoryImpl) this.repository).getMyCouponList(couponId, cont);
        }
    }
}
