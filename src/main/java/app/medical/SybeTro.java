package app.medical;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 * The field sybeTro shares the class name. In equals the local sybeTro is the other
 * instance, so sybeTro.sybeTro reads that instance's field.
 */
public final class SybeTro {
    public final String encodedDate;
    public final String enteredBy;
    public final String sybeTro;

    public SybeTro(String encodedDate, String enteredBy, String sybeTro) {
        Intrinsics.checkNotNullParameter(encodedDate, "encodedDate");
        Intrinsics.checkNotNullParameter(enteredBy, "enteredBy");
        Intrinsics.checkNotNullParameter(sybeTro, "sybeTro");
        this.encodedDate = encodedDate;
        this.enteredBy = enteredBy;
        this.sybeTro = sybeTro;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SybeTro)) {
            return false;
        }
        SybeTro sybeTro = (SybeTro) obj;
        if (!Intrinsics.areEqual(this.encodedDate, sybeTro.encodedDate) || !Intrinsics.areEqual(this.enteredBy, sybeTro.enteredBy) || !Intrinsics.areEqual(this.sybeTro, sybeTro.sybeTro)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // encodedDate and sybeTro are dereferenced directly, while enteredBy goes through
        // ObjectUtils.hashString. encodedDate starts the chain and sybeTro is added last.
        return this.sybeTro.hashCode() + ObjectUtils.hashString(this.enteredBy, this.encodedDate.hashCode() * 31, 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SybeTro(encodedDate=");
        sb.append(this.encodedDate);
        sb.append(", enteredBy=");
        sb.append(this.enteredBy);
        sb.append(", sybeTro=");
        return ObjectUtils.appendClosing(sb, this.sybeTro, ')');
    }
}
