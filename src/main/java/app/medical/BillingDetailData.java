/*
 * Immutable breakdown of one bill: six identifying strings (name, hrn, bill number, date and two
 * URL strings) plus seven monetary amounts. Every string is rejected if null at construction,
 * which lets hashCode call hashCode on each one without guards. The amounts are stored exactly as
 * passed, with no relation between them enforced. equals, hashCode and toString walk the fields in
 * constructor order.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class BillingDetailData {
    public final String billNumber;
    public final double balanceAmount;
    public final String date;
    public final String downloadPdfUrl;
    public final double discountAmount;
    public final double grossAmount;
    public final String hrn;
    public final String invoiceDetailUrl;
    public final String name;
    public final double netAmount;
    public final double patientAmount;
    public final double payerAmount;
    public final double receivedAmount;

    /**
     * Argument order differs from field declaration order: the six strings come first, then the
     * amounts as gross, discount, net, payer, patient, received, balance. Seven adjacent double
     * parameters means a swapped pair still compiles.
     */
    public BillingDetailData(String name, String hrn, String billNumber, String date, String invoiceDetailUrl, String downloadPdfUrl, double grossAmount, double discountAmount, double netAmount, double payerAmount, double patientAmount, double receivedAmount, double balanceAmount) {
        // All six strings are checked before any field is assigned, so a null argument aborts
        // construction and no partly filled object is ever returned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(hrn, "hrn");
        Intrinsics.checkNotNullParameter(billNumber, "billNumber");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(invoiceDetailUrl, "invoiceDetailUrl");
        Intrinsics.checkNotNullParameter(downloadPdfUrl, "downloadPdfUrl");
        this.name = name;
        this.hrn = hrn;
        this.billNumber = billNumber;
        this.date = date;
        this.invoiceDetailUrl = invoiceDetailUrl;
        this.downloadPdfUrl = downloadPdfUrl;
        this.grossAmount = grossAmount;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.payerAmount = payerAmount;
        this.patientAmount = patientAmount;
        this.receivedAmount = receivedAmount;
        this.balanceAmount = balanceAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingDetailData)) {
            return false;
        }
        BillingDetailData other = (BillingDetailData)(obj);
        // String fields go through null-aware areEqual even though the constructor already rules
        // out null; the result is the same as String.equals.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(hrn, other.hrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(billNumber, other.billNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(invoiceDetailUrl, other.invoiceDetailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(downloadPdfUrl, other.downloadPdfUrl)) {
            return false;
        }
        // Double.compare counts two NaN amounts as equal and treats 0.0 and -0.0 as different,
        // keeping equals consistent with Double.hashCode.
        if (Double.compare(grossAmount, other.grossAmount) != 0) {
            return false;
        }
        if (Double.compare(discountAmount, other.discountAmount) != 0) {
            return false;
        }
        if (Double.compare(netAmount, other.netAmount) != 0) {
            return false;
        }
        if (Double.compare(payerAmount, other.payerAmount) != 0) {
            return false;
        }
        if (Double.compare(patientAmount, other.patientAmount) != 0) {
            return false;
        }
        if (Double.compare(receivedAmount, other.receivedAmount) != 0) {
            return false;
        }
        if (Double.compare(balanceAmount, other.balanceAmount) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each string is dereferenced without a null guard, relying on the constructor's checks.
        int result = name.hashCode();
        result = ((31 * result + hrn.hashCode()));
        result = ((31 * result + billNumber.hashCode()));
        result = ((31 * result + date.hashCode()));
        result = ((31 * result + invoiceDetailUrl.hashCode()));
        result = ((31 * result + downloadPdfUrl.hashCode()));
        // Double.hashCode folds the 64-bit pattern of the amount into an int, which agrees with
        // the bit-level comparison Double.compare makes in equals.
        result = ((31 * result + Double.hashCode(grossAmount)));
        result = ((31 * result + Double.hashCode(discountAmount)));
        result = ((31 * result + Double.hashCode(netAmount)));
        result = ((31 * result + Double.hashCode(payerAmount)));
        result = ((31 * result + Double.hashCode(patientAmount)));
        result = ((31 * result + Double.hashCode(receivedAmount)));
        result = ((31 * result + Double.hashCode(balanceAmount)));
        return result;
    }

    @Override
    public String toString() {
        // The text form includes both URL strings and every amount, so anything that logs the
        // object writes all of them.
        return "BillingDetailData(name=" + name + ", hrn=" + hrn + ", billNumber=" + billNumber + ", date=" + date + ", invoiceDetailUrl=" + invoiceDetailUrl + ", downloadPdfUrl=" + downloadPdfUrl + ", grossAmount=" + grossAmount + ", discountAmount=" + discountAmount + ", netAmount=" + netAmount + ", payerAmount=" + payerAmount + ", patientAmount=" + patientAmount + ", receivedAmount=" + receivedAmount + ", balanceAmount=" + balanceAmount + ')';
    }
}
