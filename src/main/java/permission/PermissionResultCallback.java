/*
 * Serves two permission-request result shapes from one ActivityResultCallback class, chosen by
 * kind. Kind 0 receives a map of permission to granted flag and passes the host's
 * lambadaAllGranted an all-granted flag plus the denied keys. Any other kind receives a single
 * Boolean and passes it to the host's lambadaGranted. The host's matching callback field must be
 * set before a result arrives, or an uninitialized-property exception is thrown.
 */
package permission;

import androidx.activity.result.ActivityResultCallback;

import app.core.UnitValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final CvpPermissionHelper host;

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                {
                    CvpPermissionHelper helper = this.host;
                    Map isGrantedMap = (Map) result;
                    Intrinsics.checkNotNullParameter(helper, "this$0");
                    boolean isAllGranted = true;
                    Set entries = isGrantedMap.entrySet();
                    // An empty map skips the loop, so isAllGranted stays true and denied stays
                    // empty.
                    if (!(entries instanceof Collection) || !entries.isEmpty()) {
                        for (Object entry : entries) {
                            if (!((Boolean) ((Map.Entry) entry).getValue()).booleanValue()) {
                                isAllGranted = false;
                                break;
                            }
                        }
                    }
                    // Denied keys keep the map's iteration order. Example: {A: true, B: false}
                    // gives isAllGranted false and denied [B].
                    ArrayList denied = new ArrayList();
                    Set grantEntries = isGrantedMap.entrySet();
                    ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(grantEntries, 10));
                    for (Map.Entry item : (Set<Map.Entry>) grantEntries) {
                        Object it = item.getKey();
                        boolean isG = ((Boolean) item.getValue()).booleanValue();
                        if (!isG) {
                            denied.add(it);
                        }
                        results.add(UnitValue.INSTANCE);
                    }
                    Function2 function2 = (Function2) helper.lambadaAllGranted;
                    if (function2 != null) {
                        function2.invoke(Boolean.valueOf(isAllGranted), denied);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("lambadaAllGranted");
                        throw null;
                    }
                }
            default:
                {
                    CvpPermissionHelper helper = this.host;
                    // The cast requires a Boolean result; a null result fails
                    // checkNotNullExpressionValue before unboxing.
                    Boolean bool = (Boolean) result;
                    Intrinsics.checkNotNullParameter(helper, "this$0");
                    Function1 function1 = (Function1) helper.lambadaGranted;
                    if (function1 != null) {
                        Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
                        function1.invoke(Boolean.valueOf(bool.booleanValue()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("lambadaGranted");
                        throw null;
                    }
                }
        }
    }

    /**
     * Kind 0 selects the multi-permission map branch; every other value takes the
     * single-permission Boolean branch.
     */
    public PermissionResultCallback(CvpPermissionHelper host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
