/*
 * Turns each app event object into an analytics event recorded through the Firebase Analytics
 * instance given at construction. Every method follows the same steps: start a fresh parameter
 * builder, copy the event's fields in under fixed snake_case keys, then log one event under a
 * fixed name with the finished bundle. Calls share no state beyond the analytics instance, so they
 * can be made in any order.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.analytics.ParametersBuilder;

import events.AppointmentBooking;
import events.AppointmentChat;
import events.BuyPackage;
import events.MedicalRecord;
import events.OnDutyFamilyChat;
import events.PharmacyOrderDelivery;
import events.PharmacyOrderPickUp;

public final class FirebaseEventTracker implements AnalyticsEvents {

	/**
	 * Receives every logged event; it is set once in the constructor and never replaced, and each
	 * track call fails when it logs if this is null.
	 */
	public final FirebaseAnalytics analytics;

	public FirebaseEventTracker(FirebaseAnalytics firebaseAnalytics) {
		this.analytics = firebaseAnalytics;
	}

	/**
	 * Null string fields are left out of the bundle rather than sent as empty values, so an event
	 * whose fields are all null is still logged, with no parameters.
	 */
	@Override
	public final void trackPharmacyOrderDelivery(PharmacyOrderDelivery pharmacyOrderDelivery) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = pharmacyOrderDelivery.delivery;
		if (text1 != null) {
			bundleBuilders.param("delivery", text1);
		}

		String text2 = pharmacyOrderDelivery.status;
		if (text2 != null) {
			bundleBuilders.param("status", text2);
		}

		firebaseAnalytics.logEvent("pharmacy_order_delivery", bundleBuilders.getBundle());
	}

	@Override
	public final void trackPharmacyOrderPickUp(PharmacyOrderPickUp pharmacyOrderPickUp) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = pharmacyOrderPickUp.pickUp;
		if (text1 != null) {
			bundleBuilders.param("pick_up", text1);
		}

		String text2 = pharmacyOrderPickUp.status;
		if (text2 != null) {
			bundleBuilders.param("status", text2);
		}

		firebaseAnalytics.logEvent("pharmacy_order_pickup", bundleBuilders.getBundle());
	}

	@Override
	public final void trackVelnoRex(AppointmentChat velnoRex) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		// Unlike the other methods, this field goes to the builder with no null check, and the
		// event is logged as appointment_chat.
		bundleBuilders.param("is_send_message", velnoRex.isSendMessage);
		firebaseAnalytics.logEvent("appointment_chat", bundleBuilders.getBundle());
	}

	@Override
	public final void trackMedicalRecord(MedicalRecord medicalRecord) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = medicalRecord.viewDetail;
		if (text1 != null) {
			bundleBuilders.param("view_detail", text1);
		}

		String text2 = medicalRecord.viewList;
		if (text2 != null) {
			bundleBuilders.param("view_list", text2);
		}

		firebaseAnalytics.logEvent("medical_record", bundleBuilders.getBundle());
	}

	/**
	 * Up to five parameters are sent; for example, a booking with only doctorName and status set
	 * logs appointment_booking carrying just doctor_name and status.
	 */
	@Override
	public final void trackAppointmentBooking(AppointmentBooking appointmentBooking) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = appointmentBooking.doctorName;
		if (text1 != null) {
			bundleBuilders.param("doctor_name", text1);
		}

		String text2 = appointmentBooking.type;
		if (text2 != null) {
			bundleBuilders.param("type", text2);
		}

		String text3 = appointmentBooking.choosePayment;
		if (text3 != null) {
			bundleBuilders.param("choose_payment", text3);
		}

		String text4 = appointmentBooking.chooseTimeslot;
		if (text4 != null) {
			bundleBuilders.param("choose_timeslot", text4);
		}

		String text5 = appointmentBooking.status;
		if (text5 != null) {
			bundleBuilders.param("status", text5);
		}

		firebaseAnalytics.logEvent("appointment_booking", bundleBuilders.getBundle());
	}

	/**
	 * Parameters are added in the order package_detail, status, choose_payment, and each one only
	 * when its field is non-null.
	 */
	@Override
	public final void trackBuyPackage(BuyPackage buyPackage) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = buyPackage.packageDetail;
		if (text1 != null) {
			bundleBuilders.param("package_detail", text1);
		}

		String text2 = buyPackage.status;
		if (text2 != null) {
			bundleBuilders.param("status", text2);
		}

		String text3 = buyPackage.choosePayment;
		if (text3 != null) {
			bundleBuilders.param("choose_payment", text3);
		}

		firebaseAnalytics.logEvent("buy_package", bundleBuilders.getBundle());
	}

	/**
	 * All four chat fields are strings here, including the is_ ones, so they are sent as text
	 * values and skipped when null.
	 */
	@Override
	public final void trackOnDutyFamilyChat(OnDutyFamilyChat onDutyFamilyChat) {
		FirebaseAnalytics firebaseAnalytics = analytics;
		ParametersBuilder bundleBuilders = new ParametersBuilder();
		String text1 = onDutyFamilyChat.isActivatedTrial;
		if (text1 != null) {
			bundleBuilders.param("is_activated_trial", text1);
		}

		String text2 = onDutyFamilyChat.isSendMessage;
		if (text2 != null) {
			bundleBuilders.param("is_send_message", text2);
		}

		String text3 = onDutyFamilyChat.buyPackage;
		if (text3 != null) {
			bundleBuilders.param("buy_package", text3);
		}

		String text4 = onDutyFamilyChat.chatStatus;
		if (text4 != null) {
			bundleBuilders.param("chat_status", text4);
		}

		firebaseAnalytics.logEvent("onduty_family_chat", bundleBuilders.getBundle());
	}
}
