/*
 * Immutable pair of an invoice id and a referrer, both checked non-null when constructed.
 * Equality, hashing and the text form all use exactly these two strings, so two queries built from
 * equal strings are interchangeable as hash keys.
 */
package app.billdownload;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BillDownloadQuery {
   public final String invoiceId;
   public final String referredBy;

   public BillDownloadQuery(@NotNull String invoiceId, @NotNull String referredBy) {
      Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
      Intrinsics.checkNotNullParameter(referredBy, "referredBy");
      this.invoiceId = invoiceId;
      this.referredBy = referredBy;
   }

   @NotNull
   public String toString() {
      return "BillDownloadQuery(invoiceId=" + this.invoiceId + ", referredBy=" + this.referredBy + ')';
   }

   public int hashCode() {
      // Combines the two hashes as invoiceId.hashCode() * 31 + referredBy.hashCode(); the int
      // arithmetic wraps on overflow.
      return this.invoiceId.hashCode() * 31 + this.referredBy.hashCode();
   }

   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BillDownloadQuery)) {
         return false;
      } else {
         BillDownloadQuery otherQuery = (BillDownloadQuery)other;
         if (!Intrinsics.areEqual(this.invoiceId, otherQuery.invoiceId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.referredBy, otherQuery.referredBy);
         }
      }
   }
}
