package app.mapper2;

import app.appointment.model.AppointmentDetailEntity;
import appointment.AppointmentEntity;
import app.appointment.model.PaymentEntity;
import app.appointment.model.UpdatedResultAppointmentEntity;
import cache.KnownRootAppList;
import coupon.model.CouponEntity;
import dev.quatavel.heal.network.appointment.response.AppointmentData;
import dev.quatavel.heal.network.appointment.response.AppointmentDetailData;
import dev.quatavel.heal.network.appointment.response.AppointmentDetailResponse;
import dev.quatavel.heal.network.appointment.response.AttachmentData;
import dev.quatavel.heal.network.appointment.response.Doctor;
import dev.quatavel.heal.network.appointment.response.PaymentData;
import dev.quatavel.heal.network.coupon.response.CouponListResponse;
import dev.quatavel.heal.network.doctor.response.DoctorDetailDataSource;
import dev.quatavel.heal.network.doctor.response.FacilitySource;
import dev.quatavel.heal.network.doctor.response.OnDemandSpDoctor;
import dev.quatavel.heal.network.doctor.response.SearchDoctor;
import dev.quatavel.heal.network.doctor.response.SearchSpeciality;
import dev.quatavel.heal.network.doctor.response.SearchUser;
import dev.quatavel.heal.network.belmedex.response.Category;
import dev.quatavel.heal.network.belmedex.response.Facility;
import dev.quatavel.heal.network.belmedex.response.GetBelmeDexResponse;
import dev.quatavel.heal.network.belmedex.response.PackageData;
import dev.quatavel.heal.network.belmedex.response.BelmeDexData;
import dev.quatavel.heal.network.user.Patient;
import app.doctor2.DoctorDataEntity;
import app.doctor2.DoctorUserEntity;
import app.doctor2.FacilityEntity;
import app.doctor2.OnDemandSpDoctorEntity;
import app.doctor2.SpecialityEntityForDetail;
import format.FormatUtils;
import app.locale.TextFormatter;
import timber.log.Timber;
import app.data.entity2.BelmeDexEntity;
import data.doctor.DoctorData;
import strings.StringUtils;
import text.LocalizedText;
import util.NullUtils;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps network response objects into the app's entities. Most string fields that arrive null leave
 * here as "", and missing numbers become 0 through NullUtils. Localized name pairs are resolved
 * through resources. Each method builds new entity objects and leaves its input object unchanged.
 */
public final class ResponseMapper {
   // Selects the mapping variant; only mapSalePackages behaves differently for it.
   public final int type;
   /**
    * Every LocalizedText.formatPair call in this class receives this instance, so the text chosen
    * for each pair follows it.
    */
   public final TextFormatter resources;

   /**
    * Stores both values as given, with no checks; type 23 is the only value that changes
    * behaviour.
    */
   public ResponseMapper(TextFormatter resources, int type) {
      this.type = type;
      this.resources = resources;
   }

   /**
    * Copies the fields straight into the constructor in this order. No defaults are applied, so
    * nulls in item pass through unchanged.
    */
   public final KnownRootAppList mapItem(UpdatedResultAppointmentEntity item) {
      return new KnownRootAppList(item.id, item.date, item.startTime,
         item.endTime, item.note, item.doctorId, item.appointmentType,
         item.doctorTitle, item.doctorName, item.doctorAvatar,
         item.bookingNo, item.reason, item.status,
         item.symptoms);
   }

   /**
    * A null or empty data list yields an empty list. A null entry in the list still produces an
    * entity: its id is null, its strings are "" and its counts are 0. Output keeps the order of
    * the response.
    */
   public final List mapCoupons(CouponListResponse response) {
      ArrayList<CouponEntity> result = new ArrayList<>();
      List<CouponListResponse.Data> coupons = response.data;
      if (coupons != null && !coupons.isEmpty()) {
         ArrayList<Boolean> addResults = new ArrayList<>(coupons.size());
         for (CouponListResponse.Data coupon : coupons) {
            // Every read below guards both coupon and its batch, so a missing batch only blanks
            // the batch fields and never throws.
            CouponListResponse.Data.CouponBatch couponBatch = coupon != null ? coupon.batch : null;
            Long id = coupon != null ? coupon.id : null;
            String benefitType = couponBatch != null ? couponBatch.benefitType : null;
            String couponCode = coupon != null ? coupon.code : null;
            String discountAmount = couponBatch != null ? couponBatch.discountAmount : null;
            String expireDate = couponBatch != null ? couponBatch.expireDate : null;
            String startDate = couponBatch != null ? couponBatch.startDate : null;
            String couponType = coupon != null ? coupon.type : null;
            String couponValue = couponBatch != null ? couponBatch.value : null;
            String name = LocalizedText.formatPair(this.resources,
               couponBatch != null ? couponBatch.nameEn : null,
               couponBatch != null ? couponBatch.nameMm : null);
            String description = LocalizedText.formatPair(this.resources,
               couponBatch != null ? couponBatch.descriptionEn : null,
               couponBatch != null ? couponBatch.descriptionMm : null);
            // A null batch or a null field gives 0 for these counts.
            int noCharge = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.noCharge : null);
            int redeemLimit = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.redeemLimit : null);
            int redeemCount = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.redeemCount : null);
            String discountItemType = couponBatch != null ? couponBatch.discountItemType : null;
            CouponEntity entity = new CouponEntity(
               id,
               benefitType == null ? "" : benefitType,
               couponCode == null ? "" : couponCode,
               discountAmount == null ? "" : discountAmount,
               expireDate == null ? "" : expireDate,
               startDate == null ? "" : startDate,
               couponType == null ? "" : couponType,
               couponValue == null ? "" : couponValue,
               couponValue == null ? "" : couponValue,
               name,
               description,
               noCharge,
               redeemLimit,
               redeemCount,
               discountItemType == null ? "" : discountItemType
            );
            boolean addResult = result.add(entity);
            addResults.add(addResult);
         }
      }
      return result;
   }

   /**
    * response.data and its packages list are dereferenced without checks, so both must be
    * non-null; an empty list yields an empty result. Both branches build the same
    * BelmeDexEntity layout. They differ in where the fields are read from, in how percentages
    * become ints, and in isGifted.
    */
   public final List mapSalePackages(GetBelmeDexResponse response) {
      switch (this.type) {
         case 23: {
            // This variant reads the package fields from the nested package data.
            ArrayList<BelmeDexEntity> result = new ArrayList<>();
            // In this variant a null packageData is tolerated: the entity is still added, with 0
            // for its numbers and "" for its strings. The per-purchase fields further down still
            // come from belmeDex.
            List<BelmeDexData> packages = response.data.packages;
            if (!packages.isEmpty()) {
               for (BelmeDexData belmeDex : packages) {
                  PackageData packageData = belmeDex.packageData;
                  new ArrayList<>();
                  ArrayList<FacilityEntity> facilities = new ArrayList<>();
                  if (packageData != null) {
                     List<Facility> packageFacilities = packageData.facilities;
                     if (packageFacilities != null && !packageFacilities.isEmpty()) {
                        for (Facility facility : packageFacilities) {
                           // No null check is made on the facility, so every entry in the
                           // facilities list must be non-null. Facility fields are copied as they
                           // are.
                           facilities.add(new FacilityEntity(facility.id, facility.name, facility.address, facility.photo));
                        }
                     }
                  }
                  Long categoryIdValue = packageData != null ? packageData.categoryId : null;
                  // A missing category id becomes 0L, not null, so 0 is what downstream code sees
                  // for "no category".
                  long categoryId = categoryIdValue != null ? categoryIdValue : 0L;
                  Category category = packageData != null ? packageData.category : null;
                  String categoryName = LocalizedText.formatPair(this.resources,
                     category != null ? category.name : null,
                     category != null ? category.nameMm : null);
                  int code = NullUtils.toIntOrZero(packageData != null ? packageData.code : null);
                  String corporateDiscountEndDate = packageData != null ? packageData.corporateDiscountEndDate : null;
                  int corporateDiscountPrice = NullUtils.toIntOrZero(packageData != null ? packageData.corporateDiscountPrice : null);
                  int corporatePrice = NullUtils.toIntOrZero(packageData != null ? packageData.corporatePrice : null);
                  int digitCount = NullUtils.toIntOrZero(packageData != null ? packageData.digitCount : null);
                  String discountEndDate = packageData != null ? packageData.discountEndDate : null;
                  int discountPrice = NullUtils.toIntOrZero(packageData != null ? packageData.discountPrice : null);
                  int duration = NullUtils.toIntOrZero(packageData != null ? packageData.duration : null);
                  String durationType = packageData != null ? packageData.durationType : null;
                  String gender = packageData != null ? packageData.gender : null;
                  Long packageIdValue = packageData != null ? packageData.packageId : null;
                  // packageId here comes from the nested packageData. belmeDexId further down
                  // comes from belmeDex.packageId, so in this variant the two can differ.
                  long packageId = packageIdValue != null ? packageIdValue : 0L;
                  // In this variant both image and purchaseImage are filled from
                  // packageData.purchaseImage. The default branch reads belmeDex.image for
                  // image.
                  String image = packageData != null ? packageData.purchaseImage : null;
                  String level = packageData != null ? packageData.level : null;
                  String name = packageData != null ? packageData.name : null;
                  String prefix = packageData != null ? packageData.prefix : null;
                  int price = NullUtils.toIntOrZero(packageData != null ? packageData.price : null);
                  String purchaseImage = packageData != null ? packageData.purchaseImage : null;
                  String packageType = packageData != null ? packageData.type : null;
                  int isNew = NullUtils.toIntOrZero(packageData != null ? packageData.isNew : null);
                  int amount = NullUtils.toIntOrZero(packageData != null ? packageData.amount : null);
                  String description = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.description : null,
                     packageData != null ? packageData.descriptionMm : null);
                  // These purchase-level fields are read from the outer belmeDex even in this
                  // variant: expiry, dates, code, id, activation and gift flag.
                  int packageExpireIn = NullUtils.toIntOrZero(belmeDex.packageExpireIn);
                  String purchaseDate = belmeDex.packagePurchaseDate;
                  String expireDate = belmeDex.expireDate;
                  int discountPercentage;
                  // A Java double-to-int cast truncates toward zero: 12.9 becomes 12 and -0.5
                  // becomes 0. NaN becomes 0, and values beyond int range clamp to
                  // Integer.MAX_VALUE or MIN_VALUE. The default branch uses
                  // FormatUtils.toRoundedInt instead, so the same fractional input can give
                  // different ints in the two variants.
                  if ((packageData != null ? packageData.discountPercentage : null) != null) {
                     discountPercentage = (int) packageData.discountPercentage.doubleValue();
                  } else {
                     discountPercentage = 0;
                  }
                  int corporateDiscountPercentage;
                  if ((packageData != null ? packageData.corporateDiscountPercentage : null) != null) {
                     corporateDiscountPercentage = (int) packageData.corporateDiscountPercentage.doubleValue();
                  } else {
                     corporateDiscountPercentage = 0;
                  }
                  String packageCode = belmeDex.packageCode;
                  // A null id becomes 0.
                  long belmeDexId = NullUtils.toLongOrZero(belmeDex.packageId);
                  int hasActivated = NullUtils.toIntOrZero(belmeDex.hasActivated);
                  String tnc = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.tnc : null,
                     packageData != null ? packageData.tncMm : null);
                  String subTitle = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.subTitle : null,
                     packageData != null ? packageData.subTitleMm : null);
                  // isGifted is passed as it is and may be null. The default branch always passes
                  // Boolean.FALSE.
                  Boolean isGifted = belmeDex.isGifted;
                  result.add(new BelmeDexEntity(
                     categoryId,
                     categoryName,
                     code,
                     corporateDiscountEndDate == null ? "" : corporateDiscountEndDate,
                     corporateDiscountPrice,
                     corporatePrice,
                     digitCount,
                     discountEndDate == null ? "" : discountEndDate,
                     discountPrice,
                     duration,
                     durationType == null ? "" : durationType,
                     gender == null ? "" : gender,
                     packageId,
                     image == null ? "" : image,
                     level == null ? "" : level,
                     name == null ? "" : name,
                     prefix == null ? "" : prefix,
                     price,
                     purchaseImage == null ? "" : purchaseImage,
                     packageType == null ? "" : packageType,
                     isNew,
                     amount,
                     description,
                     packageExpireIn,
                     purchaseDate == null ? "" : purchaseDate,
                     expireDate == null ? "" : expireDate,
                     discountPercentage,
                     corporateDiscountPercentage,
                     packageCode == null ? "" : packageCode,
                     belmeDexId,
                     hasActivated,
                     tnc,
                     subTitle,
                     facilities,
                     isGifted
                  ));
               }
            }
            return result;
         }
         default: {
            ArrayList<BelmeDexEntity> result = new ArrayList<>();
            List<BelmeDexData> packages = response.data.packages;
            // In this branch every field is read straight from belmeDex. belmeDex itself
            // must be non-null, because it is dereferenced without a check.
            if (!packages.isEmpty()) {
               for (BelmeDexData belmeDex : packages) {
                  new ArrayList<>();
                  ArrayList<FacilityEntity> facilities = new ArrayList<>();
                  List<Facility> packageFacilities = belmeDex.facilities;
                  // A null or empty facilities list gives an empty facility list, never null.
                  if (packageFacilities != null && !packageFacilities.isEmpty()) {
                     for (Facility facility : packageFacilities) {
                        facilities.add(new FacilityEntity(facility.id, facility.name, facility.address, facility.photo));
                     }
                  }
                  Long categoryIdValue = belmeDex.categoryId;
                  long categoryId = categoryIdValue != null ? categoryIdValue.longValue() : 0L;
                  Category category = belmeDex.category;
                  String categoryName = LocalizedText.formatPair(this.resources,
                     category != null ? category.name : null,
                     category != null ? category.nameMm : null);
                  int code = NullUtils.toIntOrZero(belmeDex.code);
                  String corporateDiscountEndDate = belmeDex.corporateDiscountEndDate;
                  int corporateDiscountPrice = NullUtils.toIntOrZero(belmeDex.corporateDiscountPrice);
                  int corporatePrice = NullUtils.toIntOrZero(belmeDex.corporatePrice);
                  int digitCount = NullUtils.toIntOrZero(belmeDex.digitCount);
                  String discountEndDate = belmeDex.discountEndDate;
                  int discountPrice = NullUtils.toIntOrZero(belmeDex.discountPrice);
                  int duration = NullUtils.toIntOrZero(belmeDex.duration);
                  String durationType = belmeDex.durationType;
                  String gender = belmeDex.gender;
                  Long packageIdValue = belmeDex.packageId;
                  long packageId = packageIdValue != null ? packageIdValue.longValue() : 0L;
                  String image = belmeDex.image;
                  String level = belmeDex.level;
                  String name = belmeDex.name;
                  String prefix = belmeDex.prefix;
                  int price = NullUtils.toIntOrZero(belmeDex.price);
                  String purchaseImage = belmeDex.purchaseImage;
                  String packageType = belmeDex.type;
                  int isNew = NullUtils.toIntOrZero(belmeDex.isNew);
                  int amount = NullUtils.toIntOrZero(belmeDex.amount);
                  String description = LocalizedText.formatPair(this.resources, belmeDex.description, belmeDex.descriptionMm);
                  int packageExpireIn = NullUtils.toIntOrZero(belmeDex.packageExpireIn);
                  String purchaseDate = belmeDex.packagePurchaseDate;
                  String expireDate = belmeDex.expireDate;
                  Double discountPercentageValue = belmeDex.discountPercentage;
                  // Goes through FormatUtils.toRoundedInt rather than a plain cast; null gives 0.
                  int discountPercentage = discountPercentageValue != null
                     ? FormatUtils.toRoundedInt(discountPercentageValue.doubleValue()) : 0;
                  Double corporateDiscountPercentageValue = belmeDex.corporateDiscountPercentage;
                  int corporateDiscountPercentage = corporateDiscountPercentageValue != null
                     ? FormatUtils.toRoundedInt(corporateDiscountPercentageValue.doubleValue()) : 0;
                  String packageCode = belmeDex.packageCode;
                  // Reads the same field as packageId above, so in this branch both ids always
                  // hold the same value apart from the null default.
                  long belmeDexId = NullUtils.toLongOrZero(belmeDex.packageId);
                  int hasActivated = NullUtils.toIntOrZero(belmeDex.hasActivated);
                  String tnc = LocalizedText.formatPair(this.resources, belmeDex.tnc, belmeDex.tncMm);
                  String subTitle = LocalizedText.formatPair(this.resources, belmeDex.subTitle, belmeDex.subTitleMm);
                  // This branch never reports a package as gifted.
                  Boolean isGifted = Boolean.FALSE;
                  result.add(new BelmeDexEntity(
                     categoryId,
                     categoryName,
                     code,
                     corporateDiscountEndDate == null ? "" : corporateDiscountEndDate,
                     corporateDiscountPrice,
                     corporatePrice,
                     digitCount,
                     discountEndDate == null ? "" : discountEndDate,
                     discountPrice,
                     duration,
                     durationType == null ? "" : durationType,
                     gender == null ? "" : gender,
                     packageId,
                     image == null ? "" : image,
                     level == null ? "" : level,
                     name == null ? "" : name,
                     prefix == null ? "" : prefix,
                     price,
                     purchaseImage == null ? "" : purchaseImage,
                     packageType == null ? "" : packageType,
                     isNew,
                     amount,
                     description,
                     packageExpireIn,
                     purchaseDate == null ? "" : purchaseDate,
                     expireDate == null ? "" : expireDate,
                     discountPercentage,
                     corporateDiscountPercentage,
                     packageCode == null ? "" : packageCode,
                     belmeDexId,
                     hasActivated,
                     tnc,
                     subTitle,
                     facilities,
                     isGifted
                  ));
               }
            }
            return result;
         }
      }
   }

   /**
    * item must be non-null. A missing user or speciality only blanks the fields derived from it.
    * The leading 0L is passed for every search result. Null booleans become false, and null
    * strings become "".
    */
   public final DoctorData mapSearchDoctor(SearchDoctor item) {
      SearchUser user = item.user;
      SearchSpeciality speciality = item.speciality;
      String title = user != null ? user.title : null;
      String name = LocalizedText.formatPair(this.resources, user != null ? user.name : null, user != null ? user.nameMm : null);
      String specialityName = LocalizedText.formatPair(this.resources,
         speciality != null ? speciality.name : null,
         speciality != null ? speciality.nameMm : null);
      long id = NullUtils.toLongOrZero(item.id);
      long userId = NullUtils.toLongOrZero(item.userId);
      String degree = item.degree;
      String email = user != null ? user.email : null;
      String avatar = item.avatar;
      String username = user != null ? user.username : null;
      String description = item.description;
      boolean inPersonBookingAvailable = NullUtils.toBoolOrFalse(item.inPersonBookingAvailable);
      String mobileCountryCode = user != null ? user.mobileCountryCode : null;
      String mobileNumber = user != null ? user.mobileNumber : null;
      boolean onlineBookingAvailable = NullUtils.toBoolOrFalse(item.onlineBookingAvailable);
      String onlineBookingFee = item.onlineBookingFee;
      boolean onlineOnDemandAvailable = NullUtils.toBoolOrFalse(item.onlineOnDemandAvailable);
      String onlineOnDemandFee = item.onlineOnDemandFee;
      String status = item.status;
      return new DoctorData(
         0L,
         id,
         userId,
         name,
         title == null ? "" : title,
         degree == null ? "" : degree,
         avatar == null ? "" : avatar,
         email == null ? "" : email,
         description == null ? "" : description,
         username == null ? "" : username,
         specialityName,
         status == null ? "" : status,
         mobileCountryCode == null ? "" : mobileCountryCode,
         mobileNumber == null ? "" : mobileNumber,
         inPersonBookingAvailable,
         onlineBookingAvailable,
         onlineBookingFee == null ? "" : onlineBookingFee,
         onlineOnDemandAvailable,
         onlineOnDemandFee == null ? "" : onlineOnDemandFee
      );
   }

   /**
    * response must be non-null, but every later read tolerates a null data, payment, doctor or
    * facility. An absent detail still yields a fully built entity of defaults.
    */
   public final AppointmentDetailEntity mapAppointmentDetail(AppointmentDetailResponse response) {
      AppointmentDetailData detail = response.data;
      PaymentData payment = detail != null ? detail.payment : null;
      DoctorDetailDataSource doctor = detail != null ? detail.doctor : null;
      List<dev.quatavel.heal.network.doctor.response.Facility> doctorFacilities = doctor != null ? doctor.facilities : null;
      ArrayList<FacilityEntity> facilities = new ArrayList<>();
      ArrayList<Long> attachmentIds = new ArrayList<>();
      String appointmentType = detail != null ? detail.appointmentType : null;

      // The shown fee depends on the appointment type.
      String fee;
      // Matching is exact and case-sensitive. Any other type, including null, falls into the ""
      // branch. detail.doctor can be read without a null check here because a non-null
      // appointmentType implies a non-null detail.
      if ("ONDEMAND".equals(appointmentType)) {
         DoctorDetailDataSource appointmentDoctor = detail.doctor;
         fee = appointmentDoctor != null ? appointmentDoctor.onlineOnDemandFee : null;
         if (fee == null) {
            fee = "";
         }
      } else if (!"ONLINE".equals(appointmentType)) {
         fee = "";
      } else {
         DoctorDetailDataSource appointmentDoctor = detail.doctor;
         fee = appointmentDoctor != null ? appointmentDoctor.onlineBookingFee : null;
         if (fee == null) {
            fee = "";
         }
      }

      // A null entry in the doctor's facility list still adds a FacilityEntity, with all four
      // fields null.
      if (doctorFacilities != null && !doctorFacilities.isEmpty()) {
         for (dev.quatavel.heal.network.doctor.response.Facility facility : doctorFacilities) {
            facilities.add(new FacilityEntity(facility != null ? facility.id : null, facility != null ? facility.name : null,
               facility != null ? facility.address : null, facility != null ? facility.photo : null));
         }
      }

      if (detail != null) {
         List<AttachmentData> attachments = detail.attachments;
         if (attachments != null && !attachments.isEmpty()) {
            // index always equals the list's current size, so add(index, ...) appends, and ids
            // keep the order of the response. Each attachment must be non-null; a null id becomes
            // 0.
            int index = 0;
            for (AttachmentData attachment : attachments) {
               attachmentIds.add(index, Long.valueOf(NullUtils.toLongOrZero(attachment.id)));
               index++;
            }
         }
      }

      String doctorTitle = doctor != null ? doctor.title : null;
      String doctorName = doctorTitle + " " + LocalizedText.formatPair(this.resources,
         doctor != null ? doctor.name : null,
         doctor != null ? doctor.nameMm : null);
      Number specialityIdValue = doctor != null ? doctor.specialityId : null;
      // The number is narrowed to int and written as decimal text; for example, 7 gives "7". A
      // missing id gives "".
      String specialityId = specialityIdValue != null ? String.valueOf(specialityIdValue.intValue()) : "";
      // The speciality name comes from the appointment detail, not from the doctor object.
      SpecialityEntityForDetail speciality = new SpecialityEntityForDetail(specialityId, detail != null ? detail.specialityName : null);

      String paymentStatus = payment != null ? payment.status : null;
      long paymentId = NullUtils.toLongOrZero(payment != null ? payment.id : null);
      String paymentMethod = payment != null ? payment.method : null;
      long paymentAmount = NullUtils.toLongOrZero(payment != null ? payment.amount : null);
      String currency = payment != null ? payment.currency : null;
      String transactionId = payment != null ? payment.transactionId : null;
      String invoiceNo = payment != null ? payment.invoiceNo : null;
      String paidAt = payment != null ? payment.paidAt : null;
      String provider = payment != null ? payment.provider : null;
      String channel = payment != null ? payment.channel : null;
      String referenceNo = payment != null ? payment.referenceNo : null;
      String paymentRemark = payment != null ? payment.remark : null;
      Double discountValue = payment != null ? payment.discount : null;
      // A missing discount becomes 0.0.
      double discount = discountValue != null ? discountValue : 0.0;
      String couponCode = payment != null ? payment.couponCode : null;
      String paymentCreatedAt = payment != null ? payment.createdAt : null;
      String paymentUpdatedAt = payment != null ? payment.updatedAt : null;
      String payerName = payment != null ? payment.payerName : null;
      String payerPhone = payment != null ? payment.payerPhone : null;
      String receiptUrl = payment != null ? payment.receiptUrl : null;
      String refundStatus = payment != null ? payment.refundStatus : null;
      String refundReason = payment != null ? payment.refundReason : null;
      // Every payment string is defaulted to "" except the last three. receiptUrl, refundStatus
      // and refundReason stay null when absent. mapAppointment builds the same entity with the
      // same rule.
      PaymentEntity paymentEntity = new PaymentEntity(
         paymentId,
         paymentStatus == null ? "" : paymentStatus,
         paymentMethod == null ? "" : paymentMethod,
         paymentAmount,
         currency == null ? "" : currency,
         transactionId == null ? "" : transactionId,
         invoiceNo == null ? "" : invoiceNo,
         paidAt == null ? "" : paidAt,
         provider == null ? "" : provider,
         channel == null ? "" : channel,
         referenceNo == null ? "" : referenceNo,
         paymentRemark == null ? "" : paymentRemark,
         discount,
         couponCode == null ? "" : couponCode,
         paymentCreatedAt == null ? "" : paymentCreatedAt,
         paymentUpdatedAt == null ? "" : paymentUpdatedAt,
         payerName == null ? "" : payerName,
         payerPhone == null ? "" : payerPhone,
         receiptUrl,
         refundStatus,
         refundReason
      );

      // The user entity takes raw values and applies no "" defaults. A missing user gives an
      // entity of all nulls.
      SearchUser user = doctor != null ? doctor.user : null;
      DoctorUserEntity userEntity = new DoctorUserEntity(
         user != null ? user.username : null,
         user != null ? user.name : null,
         user != null ? user.nameMm : null,
         user != null ? user.title : null,
         user != null ? user.email : null,
         user != null ? user.mobileCountryCode : null,
         user != null ? user.mobileNumber : null
      );

      DoctorDataEntity doctorEntity = new DoctorDataEntity(
         doctor != null ? doctor.code : null,
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.specialityName : null, doctor != null ? doctor.specialityNameMm : null),
         doctor != null ? doctor.status : null,
         String.valueOf(doctor != null ? doctor.experience : null),
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.degree : null,
            StringUtils.formatSafe(doctor != null ? doctor.degree : null)),
         facilities,
         doctor != null ? doctor.avatar : null,
         doctor != null ? doctor.inPersonBookingAvailable : null,
         String.valueOf(doctor != null ? doctor.rating : null),
         doctor != null ? doctor.onlineBookingAvailable : null,
         doctor != null ? doctor.onlineBookingFee : null,
         doctor != null ? doctor.onlineOnDemandAvailable : null,
         doctor != null ? doctor.onlineOnDemandFee : null,
         doctor != null ? doctor.isActive : null,
         speciality,
         doctor != null ? doctor.isVerified : null,
         doctorName,
         doctor != null ? doctor.id : null,
         doctor != null ? doctor.isFavourite : null,
         userEntity
      );

      String bookingNo = detail != null ? detail.bookingNo : null;
      // Symptoms are passed on as they are and may be null here. mapAppointment substitutes an
      // empty list instead.
      List symptoms = detail != null ? detail.symptoms : null;
      long doctorId = NullUtils.toLongOrZero(detail != null ? detail.doctorId : null);
      String bookingStatus = detail != null ? detail.bookingStatus : null;
      long startAt = NullUtils.toLongOrZero(detail != null ? detail.startAt : null);
      long endAt = NullUtils.toLongOrZero(detail != null ? detail.endAt : null);
      long createdAt = NullUtils.toLongOrZero(detail != null ? detail.createdAt : null);
      String callStatus = detail != null ? detail.callStatus : null;
      String time = detail != null ? detail.time : null;
      // time and date are defaulted before the constructor call, unlike the other strings, which
      // are defaulted inline below.
      if (time == null) {
         time = "";
      }
      String date = detail != null ? detail.date : null;
      if (date == null) {
         date = "";
      }
      long id = NullUtils.toLongOrZero(detail != null ? detail.id : null);
      long patientId = NullUtils.toLongOrZero(detail != null ? detail.patientId : null);
      String roomId = detail != null ? detail.roomId : null;
      String reason = detail != null ? detail.reason : null;
      String specialityName = detail != null ? detail.specialityName : null;
      String remark = detail != null ? detail.remark : null;
      String type = detail != null ? detail.appointmentType : null;
      String consultStatus = detail != null ? detail.consultStatus : null;
      String cancelReason = detail != null ? detail.cancelReason : null;
      String channelName = detail != null ? detail.channelName : null;
      String token = detail != null ? detail.token : null;
      Boolean isRatedValue = detail != null ? detail.isRated : null;
      boolean isRated = isRatedValue != null ? isRatedValue : false;
      FacilitySource facility = detail != null ? detail.facility : null;
      long facilityId = NullUtils.toLongOrZero(facility != null ? facility.id : null);
      String facilityAddress = facility != null ? facility.address : null;
      Patient patient = detail != null ? detail.patient : null;
      String patientName = patient != null ? patient.name : null;
      String note = detail != null ? detail.note : null;
      Integer hasLabRequestValue = detail != null ? detail.hasLabRequest : null;
      // The server sends this flag as an integer. Any value of 1 or more counts as true, so 2
      // gives true; 0, negatives and null give false. hasPrescription and hasReferral follow the
      // same rule.
      boolean hasLabRequest = (hasLabRequestValue != null ? hasLabRequestValue : 0) >= 1;
      Integer hasPrescriptionValue = detail != null ? detail.hasPrescription : null;
      boolean hasPrescription = (hasPrescriptionValue != null ? hasPrescriptionValue : 0) >= 1;
      // This reads the same payment object as the one above. The top-level payment status is kept
      // alongside the one inside paymentEntity.
      PaymentData detailPayment = detail != null ? detail.payment : null;
      String detailPaymentStatus = detailPayment != null ? detailPayment.status : null;
      Boolean isFollowUpValue = detail != null ? detail.isFollowUp : null;
      boolean isFollowUp = isFollowUpValue != null ? isFollowUpValue : false;
      Integer hasReferralValue = detail != null ? detail.hasReferral : null;
      boolean hasReferral = (hasReferralValue != null ? hasReferralValue : 0) >= 1;
      Integer ratingValue = detail != null ? detail.rating : null;
      // A missing rating becomes 0, so 0 cannot be told apart from "not rated" through this field.
      // isRated is the separate signal.
      int rating = ratingValue != null ? ratingValue : 0;
      Boolean isReviewedValue = detail != null ? detail.isReviewed : null;
      boolean isReviewed = isReviewedValue != null ? isReviewedValue : false;
      Boolean isRefundedValue = detail != null ? detail.isRefunded : null;
      boolean isRefunded = isRefundedValue != null ? isRefundedValue : false;
      String summary = detail != null ? detail.summary : null;
      // meetingLink is passed through without a "" default and may be null.
      String meetingLink = detail != null ? detail.meetingLink : null;

      return new AppointmentDetailEntity(
         bookingNo == null ? "" : bookingNo,
         symptoms,
         doctorId,
         bookingStatus == null ? "" : bookingStatus,
         fee,
         startAt,
         endAt,
         createdAt,
         callStatus == null ? "" : callStatus,
         time,
         date,
         id,
         patientId,
         roomId == null ? "" : roomId,
         reason == null ? "" : reason,
         specialityName == null ? "" : specialityName,
         remark == null ? "" : remark,
         type == null ? "" : type,
         consultStatus == null ? "" : consultStatus,
         cancelReason == null ? "" : cancelReason,
         isFollowUp,
         rating,
         doctorEntity,
         channelName == null ? "" : channelName,
         note == null ? "" : note,
         facilityAddress == null ? "" : facilityAddress,
         facilityId,
         hasLabRequest,
         patientName == null ? "" : patientName,
         hasPrescription,
         isRated,
         token == null ? "" : token,
         meetingLink,
         detailPaymentStatus == null ? "" : detailPaymentStatus,
         paymentEntity,
         attachmentIds,
         hasReferral,
         isReviewed,
         isRefunded,
         summary == null ? "" : summary
      );
   }

   /**
    * The whole item is logged through toString before mapping. item must be non-null. Date and
    * times go through FormatUtils, so the entity holds formatted text, not the raw values.
    */
   public final AppointmentEntity mapAppointment(AppointmentData item) {
      Timber.d(item.toString());
      long id = item.id;
      String date = FormatUtils.formatDate(item.date);
      String startTime = FormatUtils.formatTime(item.startTime);
      String endTime = FormatUtils.formatTime(item.endTime);
      String note = item.note;
      long doctorId = item.doctorId;
      String appointmentType = item.appointmentType;
      Doctor doctor = item.doctor;
      // Both halves of the pair are taken from doctor.name; no separate localized name is read
      // here.
      String doctorName = LocalizedText.formatPair(this.resources, doctor != null ? doctor.name : null,
         StringUtils.formatSafe(doctor != null ? doctor.name : null));
      String doctorTitle;
      if (doctor == null || (doctorTitle = doctor.title) == null) {
         doctorTitle = "";
      }
      String doctorAvatar;
      if (doctor == null || (doctorAvatar = doctor.avatar) == null) {
         doctorAvatar = StringUtils.nonNullString("");
      }
      String bookingNo = item.bookingNo;
      String reason = item.reason;
      String status = item.status;
      List<String> symptomList = item.symptoms;
      // A null list is replaced by Kotlin's shared EmptyList instance, which is read-only, so
      // callers must not add to the returned symptoms.
      List symptoms = symptomList == null ? EmptyList.INSTANCE : symptomList;
      String remark = item.remark;

      // A missing payment still produces a PaymentEntity: the id and amount are 0, the discount is
      // 0.0, and the strings are "", except that receiptUrl, refundStatus and refundReason are
      // null.
      PaymentData payment = item.payment;
      Long paymentIdValue = payment != null ? payment.id : null;
      long paymentId = paymentIdValue != null ? paymentIdValue : 0L;
      String paymentStatus;
      if (payment == null || (paymentStatus = payment.status) == null) {
         paymentStatus = "";
      }
      String paymentMethod;
      if (payment == null || (paymentMethod = payment.method) == null) {
         paymentMethod = "";
      }
      long paymentAmount = 0L;
      if (payment != null) {
         Long amount = payment.amount;
         if (amount != null) {
            paymentAmount = amount;
         }
      }
      String currency;
      if (payment == null || (currency = payment.currency) == null) {
         currency = "";
      }
      String transactionId;
      if (payment == null || (transactionId = payment.transactionId) == null) {
         transactionId = "";
      }
      String invoiceNo;
      if (payment == null || (invoiceNo = payment.invoiceNo) == null) {
         invoiceNo = "";
      }
      String provider;
      if (payment == null || (provider = payment.provider) == null) {
         provider = "";
      }
      String paidAt;
      if (payment == null || (paidAt = payment.paidAt) == null) {
         paidAt = "";
      }
      String channel;
      if (payment == null || (channel = payment.channel) == null) {
         channel = "";
      }
      String referenceNo;
      if (payment == null || (referenceNo = payment.referenceNo) == null) {
         referenceNo = "";
      }
      String paymentRemark = payment != null ? payment.remark : null;
      Double discountValue = payment != null ? payment.discount : null;
      double discount = discountValue != null ? discountValue : 0.0;
      String couponCode = payment != null ? payment.couponCode : null;
      String paymentCreatedAt = payment != null ? payment.createdAt : null;
      String paymentUpdatedAt = payment != null ? payment.updatedAt : null;
      String payerName = payment != null ? payment.payerName : null;
      String payerPhone = payment != null ? payment.payerPhone : null;
      String receiptUrl = payment != null ? payment.receiptUrl : null;
      String refundStatus = payment != null ? payment.refundStatus : null;
      String refundReason = payment != null ? payment.refundReason : null;
      PaymentEntity paymentEntity = new PaymentEntity(
         paymentId,
         paymentStatus,
         paymentMethod,
         paymentAmount,
         currency,
         transactionId,
         invoiceNo,
         paidAt,
         provider,
         channel,
         referenceNo,
         paymentRemark == null ? "" : paymentRemark,
         discount,
         couponCode == null ? "" : couponCode,
         paymentCreatedAt == null ? "" : paymentCreatedAt,
         paymentUpdatedAt == null ? "" : paymentUpdatedAt,
         payerName == null ? "" : payerName,
         payerPhone == null ? "" : payerPhone,
         receiptUrl,
         refundStatus,
         refundReason
      );
      // appointmentType, bookingNo and status are passed without "" defaults and may be null;
      // note, reason and remark are defaulted.
      return new AppointmentEntity(id, date, startTime, endTime, note == null ? "" : note, doctorId, appointmentType,
         doctorTitle, doctorName, doctorAvatar, bookingNo, reason == null ? "" : reason, status, symptoms,
         remark == null ? "" : remark, paymentEntity);
   }

   /**
    * Follows the same field rules as the head of mapAppointment, without the logging, remark or
    * payment. Keep the two methods in step when changing a shared field.
    */
   public final UpdatedResultAppointmentEntity mapAppointmentSummary(AppointmentData item) {
      long id = item.id;
      String date = FormatUtils.formatDate(item.date);
      String startTime = FormatUtils.formatTime(item.startTime);
      String endTime = FormatUtils.formatTime(item.endTime);
      String note = item.note;
      long doctorId = item.doctorId;
      String appointmentType = item.appointmentType;
      Doctor doctor = item.doctor;
      String doctorName = LocalizedText.formatPair(this.resources, doctor != null ? doctor.name : null,
         StringUtils.formatSafe(doctor != null ? doctor.name : null));
      String doctorTitle;
      if (doctor == null || (doctorTitle = doctor.title) == null) {
         doctorTitle = "";
      }
      String doctorAvatar;
      if (doctor == null || (doctorAvatar = doctor.avatar) == null) {
         doctorAvatar = StringUtils.nonNullString("");
      }
      String bookingNo = item.bookingNo;
      String reason = item.reason;
      String status = item.status;
      List<String> symptomList = item.symptoms;
      List symptoms = symptomList == null ? EmptyList.INSTANCE : symptomList;
      return new UpdatedResultAppointmentEntity(id, date, startTime, endTime, note == null ? "" : note,
         doctorId, appointmentType, doctorTitle, doctorName, doctorAvatar,
         bookingNo, reason == null ? "" : reason, status, symptoms);
   }

   /**
    * item must be non-null. The id is passed as it is. A null count becomes 0, and null
    * availability becomes false. The raw nameMm is kept as a separate field next to the resolved
    * name, with null turned into "".
    */
   public final OnDemandSpDoctorEntity mapOnDemandDoctor(OnDemandSpDoctor item) {
      Integer doctorCount = item.doctorCount;
      String nameMm;
      String icon;
      Boolean isAvailable;
      return new OnDemandSpDoctorEntity(
         item.id,
         doctorCount != null ? doctorCount.intValue() : 0,
         LocalizedText.formatPair(this.resources, item.name, item.nameMm),
         (nameMm = item.nameMm) == null ? "" : nameMm,
         (icon = item.icon) != null ? icon : "",
         (isAvailable = item.isAvailable) != null ? isAvailable.booleanValue() : false
      );
   }
}
