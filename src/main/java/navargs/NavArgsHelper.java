package navargs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * The first step of each navigation arguments class's fromBundle.
 */
public final class NavArgsHelper {
    private NavArgsHelper() {
    }

    /**
     * Lets the bundle load the argument classes with the loader of argsClass, and tells whether it
     * holds key. A null bundle throws, naming parameterName.
     */
    public static boolean hasArgument(Bundle bundle, String parameterName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, parameterName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
