/*
 * Turns the local microphone or camera track on or off when a control is tapped, and swaps the
 * matching icon to show the new state. Action 0 acts on the audio track and any other value acts
 * on the video track; both tracks are read from the VideoCallActivity.
 */
package app.videocall;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.binding.ActivityControlsBinding;

import com.punhlaing.healapp.R;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalVideoTrack;

import dev.quatavel.heal.twilio.VideoCallActivity;

import java.util.Objects;

public final class ToggleClickListener implements View.OnClickListener {

	public final int action;

	public final ActivityControlsBinding controls;

	public final VideoCallActivity activity;

	public ToggleClickListener(VideoCallActivity activity, ActivityControlsBinding controls, int action) {
		this.action = action;
		this.activity = activity;
		this.controls = controls;
	}



	@Override
	public void onClick(final View view) {
		switch (this.action) {
			case 0:
				LocalAudioTrack audioTrack = activity.localAudioTrack;
				if (audioTrack != null) {
					// Enables the track when it is disabled and disables it when enabled. With a
					// null track the tap does nothing and the icon stays as it is.
					boolean enable = !audioTrack.isEnabled();
					audioTrack.enable(enable);
					// The white mic icon means enabled, and the off icon means muted.
					int icon = enable ? R.drawable.ic_mic_white_24dp : R.drawable.ic_mic_off_black_24dp;
					ImageView micIcon = this.controls.micIcon;
					Drawable drawable = x.b_2.getDrawable(this.activity, icon);
					// Throws if no drawable is returned, so the icon is never set to null.
					Objects.requireNonNull(drawable);
					micIcon.setImageDrawable(drawable);
				}
				break;
			default:
				LocalVideoTrack videoTrack = activity.localVideoTrack;
				if (videoTrack != null) {
					boolean enable = !videoTrack.isEnabled();
					videoTrack.enable(enable);
					// Same pattern for video: the white camera icon when enabled, the off icon
					// when disabled.
					int icon = enable ? R.drawable.ic_video_camera_white_24dp : R.drawable.ic_video_camera_off_black_24dp;
					ImageView videoIcon = this.controls.videoIcon;
					Drawable drawable = x.b_2.getDrawable(this.activity, icon);
					Objects.requireNonNull(drawable);
					videoIcon.setImageDrawable(drawable);
				}
				break;
		}
	}

}
