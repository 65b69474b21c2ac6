/*
 * Handles taps on the call screen controls, with one listener instance per action code: switching
 * between the front and back camera, running the main call action, rejecting a ringing call, or
 * ending the call. Each branch reads and drives state held by the VideoCallActivity, such as its
 * room, camera capturer, binding and call timeout timer. Reject and end tear the call down in the
 * same way. The activity's own reject or end runs when there is no room or no room state, and
 * otherwise the room is disconnected, before the screen closes.
 */
package app.videocall;

import android.view.View;
import android.widget.TextView;

import app.binding.MultiLayoutBinding2;

import com.punhlaing.healapp.R;
import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.VideoView;

import dev.quatavel.heal.twilio.VideoCallActivity;
import dev.quatavel.heal.twilio.utils.CameraCapturerCompat;

import java.util.Map;

public final class CallControlClickListener implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 switches the camera, 1 runs the call action, 2 rejects, and
	 * any other value ends the call.
	 */
	public final int action;

	public final VideoCallActivity activity;

	public CallControlClickListener(VideoCallActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		switch (this.action) {
			case 0: {
				CameraCapturerCompat.Source backCamera = CameraCapturerCompat.Source.BACK_CAMERA;
				// Read before any switch happens, because it later decides whether the preview is
				// mirrored.
				CameraCapturerCompat.Source previousSource = activity.getCameraCapturerCompat().getCameraSource();
				CameraCapturerCompat capturerCompat = activity.getCameraCapturerCompat();
				CameraCapturerCompat.Source currentSource = capturerCompat.getCameraSource();
				Map cameraIds;
				// Camera ids come from the map for whichever capturer generation is in use, keyed
				// by source.
				if (capturerCompat.usesCamera1()) {
					cameraIds = capturerCompat.camera1Ids;
				} else {
					cameraIds = capturerCompat.camera2Ids;
				}
				CameraCapturerCompat.Source frontCamera = CameraCapturerCompat.Source.FRONT_CAMERA;
				// Pick the camera id of the opposite side
				String cameraId = (String) (currentSource == frontCamera ? cameraIds.get(backCamera) : cameraIds.get(frontCamera));
				// With no id for the opposite side or no capturer, no switch is made, but the
				// mirror flag below is still updated.
				if (capturerCompat.usesCamera1()) {
					if (cameraId != null) {
						CameraCapturer cameraCapturer = capturerCompat.camera1Capturer;
						if (cameraCapturer != null) {
							cameraCapturer.switchCamera(cameraId);
						}
					}
				} else if (cameraId != null) {
					Camera2Capturer camera2Capturer = capturerCompat.camera2Capturer;
					if (camera2Capturer != null) {
						camera2Capturer.switchCamera(cameraId);
					}
				}
				// Mirroring applies to the primary view when it is visible, otherwise to the
				// secondary one. Starting from BACK_CAMERA gives setMirror(true), and starting
				// from FRONT_CAMERA gives false.
				int visibility = ((VideoView) activity.getBinding().videoLayout.primaryVideo).getVisibility();
				MultiLayoutBinding2 videoLayout = activity.getBinding().videoLayout;
				VideoView videoView;
				if (visibility == View.VISIBLE) {
					videoView = (VideoView) videoLayout.primaryVideo;
				} else {
					videoView = (VideoView) videoLayout.secondaryVideo;
				}
				// Mirror the preview when switching away from the back camera
				videoView.setMirror(previousSource == backCamera);
				break;
			}
			case 1:activity.onCallActionClicked();
                    break;
			case 2:
				// Timber applies this tag only to the next log call on the same thread.
				timber.log.Timber.tag("Call Flow");
				timber.log.Timber.d("btnRejectCall Room State[ %s ]", activity.room != null && activity.room.getState() != null ? activity.room.getState().name() : null);

				// Without a room or a room state the activity rejects the call itself; with one,
				// disconnecting the room is the teardown.
				if (activity.room == null || activity.room.getState() == null) {
					activity.rejectCall();
				} else {
					if (activity.room != null) {
						activity.room.disconnect();
					}
				}

				// The timeout timer and ringtone are stopped and the status shows call ended,
				// whichever teardown path ran above.
				activity.callTimeoutTimer.cancel();
				activity.getBinding().ringtone.stop();
				((TextView) activity.getBinding().statusContainer.statusText).setText(R.string.call_ended);
				activity.finishCallScreen();
				break;
			default:
				timber.log.Timber.tag("Call Flow");
				timber.log.Timber.d("btnEnd Room State[ %s ]", activity.room != null && activity.room.getState() != null ? activity.room.getState().name() : null);

				// Uses the same room check as the reject branch, but calls endCall, and
				// onCallEnded takes the place of the timer, ringtone and status steps.
				if (activity.room == null || activity.room.getState() == null) {
					activity.endCall();
				} else {
					if (activity.room != null) activity.room.disconnect();
				}
				activity.onCallEnded();
				activity.finishCallScreen();
				break;
		}
	}

}
