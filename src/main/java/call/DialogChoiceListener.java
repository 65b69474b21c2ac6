/*
 * Reacts to a row chosen in a list dialog, with the kind value deciding how the items and the
 * context are read. Kind 0 treats the items as an array of phone numbers and opens the dialer with
 * the chosen number. Any other kind treats them as a list of audio devices and the context as the
 * VideoCallActivity, then switches audio output to the chosen device.
 */
package call;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.twilio.audioswitch.AudioDevice;
import kotlin.jvm.internal.Intrinsics;

import com.twilio.audioswitch.AudioSwitch;

import dev.quatavel.heal.twilio.VideoCallActivity;

import java.util.List;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object items;
    public final Context context;

    public DialogChoiceListener(Object items, Context context, int kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int listenerKind = this.kind;
        Object items = this.items;
        Context context = this.context;
        switch (listenerKind) {
            case 0:
                String[] phones = (String[]) items;
                Intrinsics.checkNotNullParameter(phones, "$phones");
                Intrinsics.checkNotNullParameter(context, "$this_createGetHelpDialog");
                // which is the index of the tapped row and must fall inside the array; ACTION_DIAL
                // only prefills the number in the dialer and does not place the call.
                String phone = phones[which];
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
                return;
            default:
                List list = (List) items;
                // These casts throw ClassCastException if the constructor was given other types
                // for this kind.
                VideoCallActivity videoCallActivity = (VideoCallActivity) context;
                VideoCallActivity.Companion companion = VideoCallActivity.Companion;
                Intrinsics.checkNotNullParameter(list, "$availableAudioDevices");
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                // The dialog is dismissed before the device change, so it closes even if selecting
                // the device throws.
                dialogInterface.dismiss();
                AudioDevice audioDevice = (AudioDevice) list.get(which);
                // The icon is refreshed even when the chosen device is already selected; only the
                // selectDevice call is skipped in that case.
                videoCallActivity.updateAudioDeviceIcon(audioDevice);
                AudioSwitch audioSwitch = videoCallActivity.getAudioSwitch();
                if (!Intrinsics.areEqual(audioSwitch.getSelectedAudioDevice(), audioDevice)) {
                    audioSwitch.selectDevice(audioDevice);
                    return;
                }
                return;
        }
    }
}
