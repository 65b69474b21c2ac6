/*
 * Holds one payment option as eleven final fields set once in the constructor, with equals,
 * hashCode and toString built over every field. No field is checked for null, so any reference
 * field may be null; equals treats two nulls as equal and hashCode counts a null as 0. The nested
 * services list makes equality and hashing depend on Service2's own equals and hashCode, element
 * by element and in order.
 */
package app.appointment.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethod2 {
   public final String icon;
   public final String label;
   public final String type;
   /**
    * Boxed Long, so in equals null is different from every number, and in hashCode it counts as 0.
    */
   public final Long value;
   public final Long packageId;
   public final String discountType;
   public final Double discount;
   public final String packageCode;
   public final String paymentType;
   /**
    * Primitive int, the only field here that cannot be null; equals compares it with != and
    * hashCode uses Integer.hashCode, which returns the value itself.
    */
   public final int noCharge;
   /**
    * The constructor keeps the list reference it is given, so if a caller later changes that list,
    * equals and hashCode see the change for this object.
    */
   public final List<Service2> services;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label reads PaymentMethodEntity rather than the class name, so a log search must look
      // for that text.
      builder.append("PaymentMethodEntity(icon=");
      builder.append(this.icon);
      builder.append(", label=");
      builder.append(this.label);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", packageId=");
      builder.append(this.packageId);
      builder.append(", discountType=");
      builder.append(this.discountType);
      builder.append(", discount=");
      builder.append(this.discount);
      builder.append(", packageCode=");
      builder.append(this.packageCode);
      builder.append(", paymentType=");
      builder.append(this.paymentType);
      builder.append(", noCharge=");
      builder.append(this.noCharge);
      builder.append(", services=");
      builder.append(this.services);
      builder.append(')');
      return builder.toString();
   }

   public PaymentMethod2(String icon, String label, String type, Long value, Long packageId, String discountType, Double discount, String packageCode, String paymentType, int noCharge, List<Service2> services) {
      this.icon = icon;
      this.label = label;
      this.type = type;
      this.value = value;
      this.packageId = packageId;
      this.discountType = discountType;
      this.discount = discount;
      this.packageCode = packageCode;
      this.paymentType = paymentType;
      this.noCharge = noCharge;
      this.services = services;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentMethod2)) {
         return false;
      } else {
         PaymentMethod2 that = (PaymentMethod2)other;
         // Intrinsics.areEqual returns true for two nulls, false when only one side is null, and
         // otherwise calls equals on the left value; fields are checked in declaration order and
         // the first mismatch returns false.
         if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, that.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageId, that.packageId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.discountType, that.discountType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.discount, that.discount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageCode, that.packageCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentType, that.paymentType)) {
            return false;
         } else if (this.noCharge != that.noCharge) {
            return false;
         } else if (!Intrinsics.areEqual(this.services, that.services)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int iconHash = this.icon == null ? 0 : this.icon.hashCode();
      int labelHash = this.label == null ? 0 : this.label.hashCode();
      int typeHash = this.type == null ? 0 : this.type.hashCode();
      Long longField = this.value;
      int servicesHash = 0;
      int valueHash;
      if (longField == null) {
         valueHash = 0;
      } else {
         valueHash = longField.hashCode();
      }

      longField = this.packageId;
      int packageIdHash;
      if (longField == null) {
         packageIdHash = 0;
      } else {
         packageIdHash = longField.hashCode();
      }

      String textField = this.discountType;
      int discountTypeHash;
      if (textField == null) {
         discountTypeHash = 0;
      } else {
         discountTypeHash = textField.hashCode();
      }

      Double discountField = this.discount;
      int discountHash;
      if (discountField == null) {
         discountHash = 0;
      } else {
         discountHash = discountField.hashCode();
      }

      textField = this.packageCode;
      int packageCodeHash;
      if (textField == null) {
         packageCodeHash = 0;
      } else {
         packageCodeHash = textField.hashCode();
      }

      textField = this.paymentType;
      int paymentTypeHash;
      if (textField == null) {
         paymentTypeHash = 0;
      } else {
         paymentTypeHash = textField.hashCode();
      }

      int noChargeHash = Integer.hashCode(this.noCharge);
      List<Service2> serviceList = this.services;
      if (serviceList != null) {
         servicesHash = serviceList.hashCode();
      }

      // Folds the eleven hashes from left to right, multiplying by 31 before each add; int
      // overflow wraps silently. Worked case: every reference null and noCharge 1 gives 0 for
      // every term until noCharge adds 1, then 1 * 31 + 0 for services, so the result is 31.
      return (((((((((iconHash * 31 + labelHash) * 31 + typeHash) * 31 + valueHash) * 31 + packageIdHash) * 31 + discountTypeHash) * 31 + discountHash) * 31 + packageCodeHash) * 31 + paymentTypeHash) * 31 + noChargeHash) * 31 + servicesHash;
   }
}
