/*
 * Switches the coroutine context through withContext, passing f0_2.c and a Compressor$compress$3
 * block built from the context and file, and returns withContext's result.
 */
package id.zelory.compressor;

import android.content.Context;


import go.Continuation;

import java.io.File;

import dispatch.f0_2;
import kotlinx.coroutines.BuildersKt;

public final class Compressor {
    public static final Compressor a = new Compressor();

    public static Object compress(Context context, File file, Continuation continuation) {
        return BuildersKt.withContext(f0_2.c, new Compressor$compress$3(Compressor$compress$2.t, context, file, null), continuation);
    }
}
