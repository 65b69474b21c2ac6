/*
 * Picker that answers every pick with the same stored failing result. The result is built once in
 * the constructor from the given Throwable and the message "Panic! This is a bug!". toString
 * reports that stored result.
 */
package net.talletra;

import io.grpc.Status;

public final class PanicPicker extends qn.d0_2.i_2 {

	public final qn.d0_2.e_2 panicResult;

	public PanicPicker(Throwable panicStatus) {
		Status status = Status.l.g("Panic! This is a bug!").f(panicStatus);
		qn.d0_2.e_2 noResult = qn.d0_2.e_2.e;
		p1.a_2.t(!status.e(), "drop status shouldn't be OK");
		panicResult = new qn.d0_2.e_2(null, null, status, true);
	}

	@Override
	public qn.d0_2.e_2 a(qn.d0_2.f_2 args) {
		return panicResult;
	}

	@Override
	public String toString() {
		w6.c.a_2 helper = w6.c.a(PanicPicker.class);
		helper.c("panicPickResult", panicResult);
		return helper.toString();
	}
}
