/*
 * Immutable record of one ordered investigation. It holds six int ids (accession, department,
 * sample, lab number, service and station) and four text values: encoded date, oPIP, service name
 * and status. The constructor stores everything as given. equals and hashCode run through all ten
 * fields in declaration order.
 */
package app.medical;

import kotlin.jvm.internal.Intrinsics;

public final class Investigation {
    public final int accessionNo;
    public final int departmentId;
    public final int diagSampleId;
    public final String encodedDate;
    public final int labNo;
    public final String oPIP;
    public final int serviceId;
    public final String serviceName;
    public final int stationId;
    public final String status;

    /**
     * No argument is validated, so ints such as labNo and accessionNo keep whatever value the
     * caller passes, including 0 or negatives.
     */
    public Investigation(int accessionNo, int departmentId, int diagSampleId, String encodedDate, int labNo, String oPIP, int serviceId, String serviceName, int stationId, String status) {
        this.accessionNo = accessionNo;
        this.departmentId = departmentId;
        this.diagSampleId = diagSampleId;
        this.encodedDate = encodedDate;
        this.labNo = labNo;
        this.oPIP = oPIP;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.stationId = stationId;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Investigation)) {
            return false;
        }
        Investigation other = (Investigation)(obj);
        // The first three checks are int comparisons, so records that differ in accession,
        // department or sample id are rejected before any string is compared.
        if (!(accessionNo == other.accessionNo)) {
            return false;
        }
        if (!(departmentId == other.departmentId)) {
            return false;
        }
        if (!(diagSampleId == other.diagSampleId)) {
            return false;
        }
        // areEqual treats two null encodedDate values as equal.
        if (!Intrinsics.areEqual(encodedDate, other.encodedDate)) {
            return false;
        }
        if (!(labNo == other.labNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(oPIP, other.oPIP)) {
            return false;
        }
        if (!(serviceId == other.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceName, other.serviceName)) {
            return false;
        }
        if (!(stationId == other.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For example, accessionNo 7 starts the hash at
        // 7, and the next step gives 31*7 + departmentId = 217 + departmentId.
        int result = Integer.hashCode(accessionNo);
        result = ((31 * result + Integer.hashCode(departmentId)));
        result = ((31 * result + Integer.hashCode(diagSampleId)));
        result = ((31 * result + encodedDate.hashCode()));
        result = ((31 * result + Integer.hashCode(labNo)));
        result = ((31 * result + oPIP.hashCode()));
        result = ((31 * result + Integer.hashCode(serviceId)));
        result = ((31 * result + serviceName.hashCode()));
        result = ((31 * result + Integer.hashCode(stationId)));
        result = ((31 * result + status.hashCode()));
        return result;
    }

    @Override
    public String toString() {
        // The field order here matches the constructor, which makes a printed record easy to
        // compare with the arguments that built it.
        return "Investigation(accessionNo=" + accessionNo + ", departmentId=" + departmentId + ", diagSampleId=" + diagSampleId + ", encodedDate=" + encodedDate + ", labNo=" + labNo + ", oPIP=" + oPIP + ", serviceId=" + serviceId + ", serviceName=" + serviceName + ", stationId=" + stationId + ", status=" + status + ')';
    }
}
