package app.di2;

import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final int action;

    public final androidx.appcompat.app.d_2 dialog;

    public DismissDialogListener(androidx.appcompat.app.d_2 dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                androidx.appcompat.app.d_2 dialog = this.dialog;
                dialog.dismiss();
                break;
            case 1:
                androidx.appcompat.app.d_2 dialog2 = this.dialog;
                dialog2.dismiss();
                break;
            case 3:
                androidx.appcompat.app.d_2 dialog3 = this.dialog;
                dialog3.dismiss();
                break;
            case 4:
                androidx.appcompat.app.d_2 dialog4 = this.dialog;
                dialog4.dismiss();
                break;
            case 5:
                androidx.appcompat.app.d_2 dialog5 = this.dialog;
                dialog5.dismiss();
                break;
            case 6:
                androidx.appcompat.app.d_2 dialog6 = this.dialog;
                dialog6.dismiss();
                break;
            case 7:
                androidx.appcompat.app.d_2 dialog7 = this.dialog;
                dialog7.dismiss();
                break;
            case 8:
                androidx.appcompat.app.d_2 dialog8 = this.dialog;
                dialog8.dismiss();
                break;
            case 9:
                androidx.appcompat.app.d_2 dialog9 = this.dialog;
                dialog9.dismiss();
                break;
            case 10:
                androidx.appcompat.app.d_2 dialog10 = this.dialog;
                dialog10.dismiss();
                break;
            case 11:
                androidx.appcompat.app.d_2 dialog11 = this.dialog;
                dialog11.dismiss();
                break;
            case 12:
                androidx.appcompat.app.d_2 dialog12 = this.dialog;
                dialog12.dismiss();
                break;
            case 13:
                androidx.appcompat.app.d_2 dialog13 = this.dialog;
                dialog13.dismiss();
                break;
            case 14:
                androidx.appcompat.app.d_2 dialog14 = this.dialog;
                dialog14.dismiss();
                break;
            case 15:
                androidx.appcompat.app.d_2 dialog15 = this.dialog;
                dialog15.dismiss();
                break;
            case 16:
                androidx.appcompat.app.d_2 dialog16 = this.dialog;
                dialog16.dismiss();
                break;
            case 17:
                androidx.appcompat.app.d_2 dialog17 = this.dialog;
                dialog17.dismiss();
                break;
            case 18:
                androidx.appcompat.app.d_2 dialog18 = this.dialog;
                dialog18.dismiss();
                break;
            case 19:
                androidx.appcompat.app.d_2 dialog19 = this.dialog;
                dialog19.dismiss();
                break;
            case 20:
                androidx.appcompat.app.d_2 dialog20 = this.dialog;
                dialog20.dismiss();
                break;
            case 21:
                androidx.appcompat.app.d_2 dialog21 = this.dialog;
                dialog21.dismiss();
                break;
            case 22:
                androidx.appcompat.app.d_2 dialog22 = this.dialog;
                dialog22.dismiss();
                break;
            case 23:
                androidx.appcompat.app.d_2 dialog23 = this.dialog;
                dialog23.dismiss();
                break;
            case 24:
                androidx.appcompat.app.d_2 dialog24 = this.dialog;
                dialog24.dismiss();
                break;
            case 25:
                androidx.appcompat.app.d_2 dialog25 = this.dialog;
                dialog25.dismiss();
                break;
            case 26:
                androidx.appcompat.app.d_2 dialog26 = this.dialog;
                dialog26.dismiss();
                break;
            case 27:
                androidx.appcompat.app.d_2 dialog27 = this.dialog;
                dialog27.dismiss();
                break;
            case 28:
                androidx.appcompat.app.d_2 dialog28 = this.dialog;
                dialog28.dismiss();
                break;
            default:
                androidx.appcompat.app.d_2 dialog29 = this.dialog;
                dialog29.dismiss();
                break;
        }
    }
}
