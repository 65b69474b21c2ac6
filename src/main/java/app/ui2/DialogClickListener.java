/*
 * Dispatches a dialog click by kind. Kinds 0, 1 and 2 all pass the clicked index and the dialog to
 * a two-argument function held in target, and any other kind calls c() on target cast as b_2.
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Function2 handleClick = (Function2) this.target;
                // The checks throw if the function or the dialog is null. which is boxed because
                // Function2 takes object arguments.
                Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialogInterface");
                handleClick.invoke(Integer.valueOf(which), dialogInterface);
                return;
            }
            case 1: {
                Function2 handleClick = (Function2) this.target;
                Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialogInterface");
                handleClick.invoke(Integer.valueOf(which), dialogInterface);
                return;
            }
            case 2: {
                Function2 handleClick = (Function2) this.target;
                Intrinsics.checkNotNullParameter(handleClick, "$handleClick");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialogInterface");
                handleClick.invoke(Integer.valueOf(which), dialogInterface);
                return;
            }
            default:
                int staticValue = com.journeyapps.barcodescanner.b_2.o;
                ((com.journeyapps.barcodescanner.b_2) this.target).c();
                return;
        }
    }

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
