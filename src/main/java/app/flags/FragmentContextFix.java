package app.flags;

import android.content.Context;

import java.util.Set;

public final class FragmentContextFix {

    public interface FlagProvider {
        Set<Boolean> getFlags();
    }

    public static boolean isFragmentContextFixEnabled(Context context) {
        FlagProvider flagProvider = (FlagProvider) app.coroutines.CoroutineUtils.getEntryPoint(context, FlagProvider.class);
        Set<Boolean> flags = flagProvider.getFlags();
        // At most one binding is allowed; with none, the fix stays enabled.
        app.navigation.NavHelper.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        }
        // With exactly one binding, its value decides.
        return flags.iterator().next();
    }
}
