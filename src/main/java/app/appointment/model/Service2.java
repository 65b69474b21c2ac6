/*
 * Holds one service entry as thirteen boxed or string fields, each nullable and unchecked, with
 * equals, hashCode and toString over all of them. It is the element type of PaymentMethod2's
 * services list, so that class's equality and hash rely on the ones here. A null field equals only
 * another null and hashes as 0.
 */
package app.appointment.model;

import kotlin.jvm.internal.Intrinsics;

public final class Service2 {
   /**
    * toString prints this field under the label id.
    */
   public final Long entryId;
   public final Long packageSaleId;
   public final Long serviceId;
   public final String serviceName;
   /**
    * Boxed Integer fields like this one are compared with Integer.equals, so null and 0 are
    * unequal, even though both hash to 0.
    */
   public final Integer duration;
   public final String durationType;
   public final Double discountAmount;
   public final String discountType;
   /**
    * This is an Integer here, while PaymentMethod2 stores its noCharge as a primitive int that can
    * never be null.
    */
   public final Integer noCharge;
   public final String paymentType;
   /**
    * frequency and remainingFrequency are independent fields; nothing here links them or keeps
    * either one non-negative.
    */
   public final Integer frequency;
   public final String serviceImage;
   public final Integer remainingFrequency;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label starts with ServiceEntity, not the class name.
      builder.append("ServiceEntity(id=");
      builder.append(this.entryId);
      builder.append(", packageSaleId=");
      builder.append(this.packageSaleId);
      builder.append(", serviceId=");
      builder.append(this.serviceId);
      builder.append(", serviceName=");
      builder.append(this.serviceName);
      builder.append(", duration=");
      builder.append(this.duration);
      builder.append(", durationType=");
      builder.append(this.durationType);
      builder.append(", discountAmount=");
      builder.append(this.discountAmount);
      builder.append(", discountType=");
      builder.append(this.discountType);
      builder.append(", noCharge=");
      builder.append(this.noCharge);
      builder.append(", paymentType=");
      builder.append(this.paymentType);
      builder.append(", frequency=");
      builder.append(this.frequency);
      builder.append(", serviceImage=");
      builder.append(this.serviceImage);
      builder.append(", remainingFrequency=");
      builder.append(this.remainingFrequency);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Every argument is stored as given with no null check, so an instance with all fields null is
    * valid and hashes to 0.
    */
   public Service2(Long entryId, Long packageSaleId, Long serviceId, String serviceName, Integer duration, String durationType, Double discountAmount, String discountType, Integer noCharge, String paymentType, Integer frequency, String serviceImage, Integer remainingFrequency) {
      this.entryId = entryId;
      this.packageSaleId = packageSaleId;
      this.serviceId = serviceId;
      this.serviceName = serviceName;
      this.duration = duration;
      this.durationType = durationType;
      this.discountAmount = discountAmount;
      this.discountType = discountType;
      this.noCharge = noCharge;
      this.paymentType = paymentType;
      this.frequency = frequency;
      this.serviceImage = serviceImage;
      this.remainingFrequency = remainingFrequency;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Service2)) {
         return false;
      } else {
         Service2 that = (Service2)other;
         // Intrinsics.areEqual compares the fields in declaration order and returns at the first
         // mismatch; two nulls count as equal.
         if (!Intrinsics.areEqual(this.entryId, that.entryId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageSaleId, that.packageSaleId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serviceId, that.serviceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serviceName, that.serviceName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.duration, that.duration)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationType, that.durationType)) {
            // Compared with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN.
            return false;
         } else if (!Intrinsics.areEqual(this.discountAmount, that.discountAmount)) {
            return false;
         } else if (!Intrinsics.areEqual(this.discountType, that.discountType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.noCharge, that.noCharge)) {
            return false;
         } else if (!Intrinsics.areEqual(this.paymentType, that.paymentType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.frequency, that.frequency)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serviceImage, that.serviceImage)) {
            return false;
         } else if (!Intrinsics.areEqual(this.remainingFrequency, that.remainingFrequency)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      Long longField = this.entryId;
      // Starts at 0 so that a null remainingFrequency, the last term, leaves the total unchanged.
      int remainingFrequencyHash = 0;
      int entryIdHash;
      if (longField == null) {
         entryIdHash = 0;
      } else {
         // Long.hashCode xors the high 32 bits into the low ones, so small ids hash to themselves;
         // for example, 42 gives 42.
         entryIdHash = longField.hashCode();
      }

      longField = this.packageSaleId;
      int packageSaleIdHash;
      if (longField == null) {
         packageSaleIdHash = 0;
      } else {
         packageSaleIdHash = longField.hashCode();
      }

      longField = this.serviceId;
      int serviceIdHash;
      if (longField == null) {
         serviceIdHash = 0;
      } else {
         serviceIdHash = longField.hashCode();
      }

      String textField = this.serviceName;
      int serviceNameHash;
      if (textField == null) {
         serviceNameHash = 0;
      } else {
         serviceNameHash = textField.hashCode();
      }

      Integer intField = this.duration;
      int durationHash;
      if (intField == null) {
         durationHash = 0;
      } else {
         durationHash = intField.hashCode();
      }

      textField = this.durationType;
      int durationTypeHash;
      if (textField == null) {
         durationTypeHash = 0;
      } else {
         durationTypeHash = textField.hashCode();
      }

      Double amountField = this.discountAmount;
      int discountAmountHash;
      if (amountField == null) {
         discountAmountHash = 0;
      } else {
         // Double.hashCode is derived from the value's bits, so values that are equal under
         // Double.equals always hash the same.
         discountAmountHash = amountField.hashCode();
      }

      textField = this.discountType;
      int discountTypeHash;
      if (textField == null) {
         discountTypeHash = 0;
      } else {
         discountTypeHash = textField.hashCode();
      }

      intField = this.noCharge;
      int noChargeHash;
      if (intField == null) {
         noChargeHash = 0;
      } else {
         noChargeHash = intField.hashCode();
      }

      textField = this.paymentType;
      int paymentTypeHash;
      if (textField == null) {
         paymentTypeHash = 0;
      } else {
         paymentTypeHash = textField.hashCode();
      }

      intField = this.frequency;
      int frequencyHash;
      if (intField == null) {
         frequencyHash = 0;
      } else {
         frequencyHash = intField.hashCode();
      }

      textField = this.serviceImage;
      int serviceImageHash;
      if (textField == null) {
         serviceImageHash = 0;
      } else {
         serviceImageHash = textField.hashCode();
      }

      intField = this.remainingFrequency;
      if (intField != null) {
         remainingFrequencyHash = intField.hashCode();
      }

      // Folds the thirteen hashes in declaration order, multiplying by 31 before each add and
      // wrapping on overflow. Worked case: frequency 2 and every other field null gives 2 * 31 =
      // 62 after serviceImage, then 62 * 31 = 1922 after remainingFrequency, so the result is
      // 1922.
      return (((((((((((entryIdHash * 31 + packageSaleIdHash) * 31 + serviceIdHash) * 31 + serviceNameHash) * 31 + durationHash) * 31 + durationTypeHash) * 31 + discountAmountHash) * 31 + discountTypeHash) * 31 + noChargeHash) * 31 + paymentTypeHash) * 31 + frequencyHash) * 31 + serviceImageHash) * 31 + remainingFrequencyHash;
   }
}
