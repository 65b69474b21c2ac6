/*
 * Decides whether the fragment context fix is on by reading an optional Boolean set from the Hilt
 * application entry point: an empty set means enabled, a single element gives its value, and more
 * than one fails the state check.
 */
package app.flags;

import android.content.Context;

import java.util.Set;
import dagger.hilt.internal.Preconditions;

public final class FragmentContextFix {

    public interface FlagProvider {
        Set<Boolean> getFlags();
    }

    public static boolean isFragmentContextFixEnabled(Context context) {
        FlagProvider flagProvider = dagger.hilt.android.EntryPointAccessors.fromApplication(context, FlagProvider.class);
        Set<Boolean> flags = flagProvider.getFlags();
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        }
        return flags.iterator().next();
    }
}
