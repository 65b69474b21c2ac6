package coupon.domain;

import dev.quatavel.heal.data.coupon.repository_impl.CouponRepositoryImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;
import dev.quatavel.heal.domain.coupon.model.CouponQuery;

import app.common.DispatcherProvider;

import app.coupon.model.CouponValidCheckQuery;

import coupon.repository.CouponRepository;

import go.c;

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

    /**
     * The input type must match kind, or the cast throws ClassCastException. Kind 0 gets one
     * coupon (Number id). Kind 1 lists coupons (CouponQuery). Kind 2 claims a coupon (Number id).
     * Any other kind checks validity (CouponValidCheckQuery). The repository must be a
     * CouponRepositoryImpl.
     */
    @Override
    public final Object doExecute(Object o, c cont) {
        switch (this.kind) {
            case 0:
                return fetchCoupon(((Number) o).longValue(), cont);
            case 1:
                return ((CouponRepositoryImpl) this.repository).getCoupons((CouponQuery) o, cont);
            case 2:
                return fetchCoupon(((Number) o).longValue(), cont);
            default:
                return ((CouponRepositoryImpl) this.repository).checkCouponValid((CouponValidCheckQuery) o, cont);
        }
    }

    /**
     * Kind 0 gets the coupon. Every other kind claims it, so calling this with kind 1 or 3 also
     * claims.
     */
    public final Object fetchCoupon(long couponId, c cont) {
        switch (this.kind) {
            case 0:
                return ((CouponRepositoryImpl) this.repository).getCoupon(couponId, cont);
            default:
                return ((CouponRepositoryImpl) this.repository).claimCoupon(couponId, cont);
        }
    }
}
