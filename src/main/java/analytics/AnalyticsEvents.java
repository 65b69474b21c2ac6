/*
 * Declares the tracking contract: one method per kind of app event, each taking the matching event
 * object, so callers can report events without depending on how or where they are recorded.
 */
package analytics;

import events.AppointmentBooking;
import events.AppointmentChat;
import events.BuyPackage;
import events.MedicalRecord;
import events.OnDutyFamilyChat;
import events.PharmacyOrderDelivery;
import events.PharmacyOrderPickUp;

public interface AnalyticsEvents {
	public void trackPharmacyOrderDelivery(PharmacyOrderDelivery pharmacyOrderDelivery);
	public void trackPharmacyOrderPickUp(PharmacyOrderPickUp pharmacyOrderPickUp);
	public void trackVelnoRex(AppointmentChat velnoRex);
	public void trackMedicalRecord(MedicalRecord medicalRecord);
	public void trackAppointmentBooking(AppointmentBooking appointmentBooking);
	public void trackBuyPackage(BuyPackage buyPackage);
	public void trackOnDutyFamilyChat(OnDutyFamilyChat onDutyFamilyChat);
}
