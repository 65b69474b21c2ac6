/*
 * Pairs an optional DescriptionEntity with an optional DetailEntity and gives the pair value
 * semantics by delegating to each part's equals, hashCode and toString.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationDetailEntity {
    public final DescriptionEntity descriptionEntity;
    public final DetailEntity details;

    public InvestigationDetailEntity(DescriptionEntity descriptionEntity, DetailEntity details) {
        this.descriptionEntity = descriptionEntity;
        this.details = details;
    }

    @Override
    public final int hashCode() {
        DescriptionEntity description = this.descriptionEntity;
        int i = 0;
        // A null part counts as 0, so with details null the hash is description.hashCode() * 31,
        // and with both parts null it is 0.
        int hashCode = (description == null ? 0 : description.hashCode()) * 31;
        DetailEntity detailEntity = this.details;
        if (detailEntity != null) {
            i = detailEntity.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InvestigationDetailEntity(descriptionEntity=");
        sb.append(this.descriptionEntity);
        sb.append(", details=");
        // Nested parts print through their own toString, so the result embeds the full
        // DescriptionEntity(...) and DetailEntity(...) text.
        sb.append(this.details);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvestigationDetailEntity)) {
            return false;
        }
        InvestigationDetailEntity investigationDetailEntity = (InvestigationDetailEntity) other;
        // Both parts are compared null-safely and in full, so the pair matches only when every
        // nested field in each part matches.
        if (!Intrinsics.areEqual(this.descriptionEntity, investigationDetailEntity.descriptionEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.details, investigationDetailEntity.details)) {
            return false;
        }
        return true;
    }
}
