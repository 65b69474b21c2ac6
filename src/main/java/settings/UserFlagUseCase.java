/*
 * Reads one boolean flag from the user data provider's SharedPreferences, with flagType choosing
 * the key. doExecute forwards to readFlag, which returns the boxed value directly without
 * suspending. A key that was never written reads as false.
 */
package settings;

import dev.quatavel.heal.cache.config.UserGeneralDataProviderImpl;
import dev.quatavel.heal.domain.CoroutineUseCase;

import app.common.DispatcherProvider;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import cache.CacheProvider;

public final class UserFlagUseCase extends CoroutineUseCase {
    /**
     * Its dataProvider must be a UserGeneralDataProviderImpl, since readFlag casts it; other
     * implementations throw ClassCastException.
     */
    public final CacheProvider userDataProvider;
    // Selects which stored flag this use case reads.
    public final int flagType;

    @Override
    public final java.lang.Object doExecute(java.lang.Object input, Continuation completion) {
        java.lang.Object result;
        // Every branch calls readFlag, so the key choice lives only in readFlag. The input must be
        // a Unit or the cast throws.
        switch (this.flagType) {
            case 0:
                result = readFlag((Unit) input, completion);
                break;
            case 1:
                result = readFlag((Unit) input, completion);
                break;
            case 2:
                result = readFlag((Unit) input, completion);
                break;
            default:
                result = readFlag((Unit) input, completion);
                break;
        }
        return result;
    }

    public UserFlagUseCase(DispatcherProvider dispatcherProvider, CacheProvider userDataProvider, int flagType) {
        // super runs before the null check below, so the base class already holds a null
        // dispatcherProvider when the check throws.
        super(dispatcherProvider);
        this.flagType = flagType;
        // Every flagType value takes the same path here: check the dispatcher provider and store
        // the cache provider, which itself is not checked.
        switch (flagType) {
            case 1:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.userDataProvider = userDataProvider;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.userDataProvider = userDataProvider;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.userDataProvider = userDataProvider;
                break;
            default:
                Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
                this.userDataProvider = userDataProvider;
                break;
        }
    }

    public final java.lang.Object readFlag(Unit unitValue, Continuation completion) {
        // flagType 0, 1 and 2 map to their own keys; 3 and any other value, such as -1, fall to
        // the default key. For example, flagType 2 reads "terms_and_condition_token" and gives
        // false if it was never stored.
        switch (this.flagType) {
            case 0:
                return java.lang.Boolean.valueOf(((UserGeneralDataProviderImpl) this.userDataProvider.dataProvider).getSharedPreferences().getBoolean("is_online_inperson_showed_dialog", false));
            case 1:
                return java.lang.Boolean.valueOf(((UserGeneralDataProviderImpl) this.userDataProvider.dataProvider).getSharedPreferences().getBoolean("is_sp_showed_dialog", false));
            case 2:
                return java.lang.Boolean.valueOf(((UserGeneralDataProviderImpl) this.userDataProvider.dataProvider).getSharedPreferences().getBoolean("terms_and_condition_token", false));
            default:
                return java.lang.Boolean.valueOf(((UserGeneralDataProviderImpl) this.userDataProvider.dataProvider).getSharedPreferences().getBoolean("is_pharmacy_showed_dialog", false));
        }
    }
}
