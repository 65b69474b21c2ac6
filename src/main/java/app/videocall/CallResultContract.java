/*
 * Connects the video call screen to the activity result API. The input is packed into the launch
 * intent, and the returned result code plus its extras become a CallResult. The input must be
 * TwilioParams, and parseResult returns only CallResult values.
 */
package app.videocall;

import android.content.Context;
import android.content.Intent;

import dev.quatavel.heal.network.pusher.model.TwilioParams;
import dev.quatavel.heal.twilio.VideoCallActivity;

public final class CallResultContract extends androidx.activity.result.contract.ActivityResultContract<Object, Object> {

	@Override
	public final Intent createIntent(Context context, Object input) {
		// Any other input type throws a ClassCastException here.
		TwilioParams params = (TwilioParams) input;
		Intent intent = new Intent(context, VideoCallActivity.class);
		intent.putExtra("extra_video_call_data", params);
		return intent;
	}

	// Maps the activity result code to a call result
	@Override
	public final Object parseResult(int resultCode, Intent intent) {
		// Result codes map as follows: 2000 gives accepted, the rejected code a DropCall, the
		// unanswered code a MissedDoctorCall, and the missed code a MissedPatientCall.
		switch (resultCode) {
			case 2000: {
				return CallResult.CallAccepted.INSTANCE;
			}
			case VideoCallActivity.RESULT_REJECTED: {
				long appointmentId = getAppointmentId(intent);
				timber.log.Timber.tag("Call Flow");
				timber.log.Timber.d("result drop_call %d", appointmentId);
				return new CallResult.DropCall(appointmentId);
			}
			case VideoCallActivity.RESULT_UNANSWERED: {
				long appointmentId = getAppointmentId(intent);
				// A null intent or a missing extra gives 0 for the doctor id.
				long doctorId = intent != null ? intent.getLongExtra("extra_doctor_id", 0L) : 0L;
				timber.log.Timber.tag("Call Flow");
				timber.log.Timber.d("result missed_doctor_call %d", appointmentId);
				return new CallResult.MissedDoctorCall(doctorId, appointmentId);
			}
			case VideoCallActivity.RESULT_CALL_MISSED: {
				long appointmentId = getAppointmentId(intent);
				long doctorId = intent != null ? intent.getLongExtra("extra_doctor_id", 0L) : 0L;
				timber.log.Timber.tag("Call Flow");
				timber.log.Timber.d("result missed_patient_call %d", appointmentId);
				return new CallResult.MissedPatientCall(doctorId, appointmentId);
			}
			// Any code not matched above is reported as rejected.
			default: {
				return CallResult.CallRejected.INSTANCE;
			}
		}
	}

	/**
	 * Returns 0 when the intent is null or lacks the appointment extra.
	 */
	public final long getAppointmentId(Intent intent) {
		return intent != null ? intent.getLongExtra("extra_appointment_id", 0L) : 0L;
	}

}
