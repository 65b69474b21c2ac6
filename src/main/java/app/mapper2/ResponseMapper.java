/*
 * Converts network response objects into the app's entity and display types: coupon lists, sale
 * packages, doctor search results, appointment details, and created or updated appointments. Each
 * public method reads one response object and returns one new entity or list. Absent strings
 * usually become "" through orEmpty or an inline null check, and absent numbers go through
 * NullUtils converters. Paired text fields go through LocalizedText.formatPair with the resources
 * formatter. mapPayment is shared by mapAppointmentDetail and mapAppointment. The only state is
 * the two final fields set in the constructor, so the public methods can be called in any order
 * and more than once.
 */
package app.mapper2;

import app.appointment.model.AppointmentDetailEntity;
import app.appointment.model.CreatedResultAppointmentEntity;
import app.appointment.model.PaymentEntity;
import app.appointment.model.UpdatedResultAppointmentEntity;
import appointment.UpdatedResultAppointment;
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
import dev.quatavel.heal.helper.NavHelper;
import kotlin.math.MathKt;
import app.locale.TextFormatter;
import timber.log.Timber;
import app.data.entity2.BelmeDexEntity;
import data.doctor.DoctorData;
import java.util.Objects;
import text.LocalizedText;
import extensions.NullUtils;

import kotlin.collections.EmptyList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Both fields are final and assigned once, so an instance behaves the same for its whole life.
 * Changing the package variant means building a new mapper.
 */
public final class ResponseMapper {
   // Selects the mapping variant; only mapSalePackages behaves differently for it.
   public final int type;
   /**
    * The formatter passed as the first argument to every LocalizedText.formatPair call in this
    * class. It is the only input besides the response objects that can change the text produced
    * for the same response.
    */
   public final TextFormatter resources;

   /**
    * Neither argument is checked. type is compared only against 23 in mapSalePackages, so any
    * other value, including 0 or negative numbers, selects the default branch there.
    */
   public ResponseMapper(TextFormatter resources, int type) {
      this.type = type;
      this.resources = resources;
   }

   /**
    * Copies fields one to one, in the same order, into UpdatedResultAppointment. No defaults are
    * applied, so null fields stay null. item itself must be non-null. The output of
    * mapAppointmentSummary is a valid input here, and that gives a path from an AppointmentData to
    * an UpdatedResultAppointment.
    */
   public final UpdatedResultAppointment mapItem(UpdatedResultAppointmentEntity item) {
      return new UpdatedResultAppointment(item.appointmentId, item.appointmentDate, item.appointmentFromTime,
         item.appointmentToTime, item.appointmentType, item.doctorId, item.doctorName,
         item.doctorAvatar, item.doctorExperience, item.doctorLanguage,
         item.emrSpecialityId, item.specialityName, item.reasonForVisit,
         item.attachments);
   }

   /**
    * Returns one CouponEntity per element of response.getData(), in the same order. A null or
    * empty data list returns an empty list rather than null. response itself must be non-null
    * because getData is called on it without a check.
    */
   public final List mapCoupons(CouponListResponse response) {
      ArrayList<CouponEntity> result = new ArrayList<>();
      List<CouponListResponse.Data> coupons = response.getData();
      if (coupons != null && !coupons.isEmpty()) {
         ArrayList<Boolean> addResults = new ArrayList<>(coupons.size());
         for (CouponListResponse.Data coupon : coupons) {
            // A list element may be null, and so may its coupon batch. Every read below is guarded
            // at both levels, so a null element still produces an entity: its id is null, its
            // strings are "", and its counts come from NullUtils.toIntOrZero given null.
            CouponListResponse.Data.CouponBatch couponBatch = coupon != null ? coupon.getCouponBatch() : null;
            Long id = coupon != null ? coupon.getId() : null;
            String benefitType = couponBatch != null ? couponBatch.getBenefitType() : null;
            String couponCode = coupon != null ? coupon.getCode() : null;
            String discountAmount = couponBatch != null ? couponBatch.getDiscountAmount() : null;
            String expireDate = couponBatch != null ? couponBatch.getExpirationDate() : null;
            String startDate = couponBatch != null ? couponBatch.getEffectiveDate() : null;
            String couponType = coupon != null ? coupon.getType() : null;
            String couponValue = couponBatch != null ? couponBatch.getValueNumber() : null;
            // The display name comes from the batch's name pair, not from the coupon itself. When
            // the batch is missing, formatPair receives two nulls.
            String name = LocalizedText.formatPair(this.resources,
               couponBatch != null ? couponBatch.getBatchNameEn() : null,
               couponBatch != null ? couponBatch.getBatchNameMm() : null);
            String description = LocalizedText.formatPair(this.resources,
               couponBatch != null ? couponBatch.getDescriptionEn() : null,
               couponBatch != null ? couponBatch.getDescriptionMm() : null);
            // noCharge, redeemLimit and redeemCount all come from the batch, so a coupon without a
            // batch gets whatever toIntOrZero returns for null in all three.
            int noCharge = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.getNoCharge() : null);
            int redeemLimit = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.getRedeemLimit() : null);
            int redeemCount = NullUtils.toIntOrZero(couponBatch != null ? couponBatch.getRedeemedCount() : null);
            String discountItemType = couponBatch != null ? couponBatch.getDiscountItemType() : null;
            // The argument order must match the CouponEntity constructor exactly. Most strings get
            // "" for null, but id stays a nullable Long, and name and description are passed
            // exactly as formatPair returned them. couponValue is passed in two consecutive
            // positions.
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
      // The list is a fresh ArrayList on every call. Callers may modify it without affecting later
      // calls.
      return result;
   }

   /**
    * response.data and its packages list are dereferenced without checks, so both must be
    * non-null; an empty list yields an empty result. Both branches build the same
    * BelmeDexEntity layout. They differ in where the fields are read from, in how percentages
    * become ints, and in isGifted.
    */
   public final List<BelmeDexEntity> mapSalePackages(GetBelmeDexResponse response) {
      // type 23 takes the package fields from the nested getPackageData() object. Every other
      // value reads the same names directly from each list element.
      switch (this.type) {
         case 23: {
            // This variant reads the package fields from the nested package data.
            ArrayList<BelmeDexEntity> result = new ArrayList<>();
            // In this variant a null packageData is tolerated: the entity is still added, with 0
            // for its numbers and "" for its strings. The per-purchase fields further down still
            // come from belmeDex.
            List<BelmeDexData> packages = response.getData().getDataList();
            if (!packages.isEmpty()) {
               for (BelmeDexData belmeDex : packages) {
                  // belmeDex must be non-null because getPackageData is called on it unguarded.
                  // packageData itself may be null, and each read below checks for it again.
                  PackageData packageData = belmeDex.getPackageData();
                  new ArrayList<>();
                  // A fresh facility list is built per package so entries never share lists. A
                  // null facility list gives an empty list, but each element of a non-null list is
                  // dereferenced unguarded and so must be non-null.
                  ArrayList<FacilityEntity> facilities = new ArrayList<>();
                  if (packageData != null) {
                     List<Facility> packageFacilities = packageData.getFacilities();
                     if (packageFacilities != null && !packageFacilities.isEmpty()) {
                        for (Facility facility : packageFacilities) {
                           // FacilityEntity receives id, name, address and photo in that order, as
                           // the getters return them, without defaults.
                           facilities.add(new FacilityEntity(facility.getId(), facility.getName(), facility.getAddress(), facility.getPhoto()));
                        }
                     }
                  }
                  // The ternary unboxes the Long, so a missing category id or a missing
                  // packageData becomes 0L. For example, null packageData gives categoryId 0.
                  Long categoryIdValue = packageData != null ? packageData.getCategoryId() : null;
                  long categoryId = categoryIdValue != null ? categoryIdValue : 0L;
                  // With no category, formatPair receives two nulls for the category name.
                  Category category = packageData != null ? packageData.getCategory() : null;
                  String categoryName = LocalizedText.formatPair(this.resources,
                     category != null ? category.getName() : null,
                     category != null ? category.getNameMm() : null);
                  // code, corporateDiscountPrice, corporatePrice, digitCount, discountPrice,
                  // duration, price, isNew and amount all pass through NullUtils.toIntOrZero, so
                  // each field becomes a plain int whatever its nullable response type.
                  int code = NullUtils.toIntOrZero(packageData != null ? packageData.getCode() : null);
                  String corporateDiscountEndDate = packageData != null ? packageData.getCorporateDiscountEndDate() : null;
                  int corporateDiscountPrice = NullUtils.toIntOrZero(packageData != null ? packageData.getCorporateDiscountPrice() : null);
                  int corporatePrice = NullUtils.toIntOrZero(packageData != null ? packageData.getCorporatePrice() : null);
                  int digitCount = NullUtils.toIntOrZero(packageData != null ? packageData.getDigitCount() : null);
                  String discountEndDate = packageData != null ? packageData.getDiscountEndDate() : null;
                  int discountPrice = NullUtils.toIntOrZero(packageData != null ? packageData.getDiscountPrice() : null);
                  int duration = NullUtils.toIntOrZero(packageData != null ? packageData.getDuration() : null);
                  String durationType = packageData != null ? packageData.getDurationType() : null;
                  String gender = packageData != null ? packageData.getGender() : null;
                  // A null id, or a null packageData, yields packageId 0L after the unboxing
                  // below.
                  Long packageIdValue = packageData != null ? packageData.getId() : null;
                  // packageId here comes from the nested packageData. belmeDexId further down
                  // comes from belmeDex.packageId, so in this variant the two can differ.
                  long packageId = packageIdValue != null ? packageIdValue : 0L;
                  // In this variant both image and purchaseImage are filled from
                  // packageData.purchaseImage. The default branch reads belmeDex.image for
                  // image.
                  String image = packageData != null ? packageData.getPurchaseImage() : null;
                  // Strings read here stay nullable until the constructor call, where each is
                  // replaced by "" when null.
                  String level = packageData != null ? packageData.getLevel() : null;
                  String name = packageData != null ? packageData.getName() : null;
                  String prefix = packageData != null ? packageData.getPrefix() : null;
                  int price = NullUtils.toIntOrZero(packageData != null ? packageData.getPrice() : null);
                  String purchaseImage = packageData != null ? packageData.getPurchaseImage() : null;
                  String packageType = packageData != null ? packageData.getType() : null;
                  int isNew = NullUtils.toIntOrZero(packageData != null ? packageData.isNew() : null);
                  int amount = NullUtils.toIntOrZero(packageData != null ? packageData.getAmount() : null);
                  // Like the tnc and subTitle values further down, description is passed on as
                  // formatPair returns it, without the "" replacement applied to plain strings.
                  String description = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.getDescription() : null,
                     packageData != null ? packageData.getDescriptionMm() : null);
                  // These purchase-level fields are read from the outer belmeDex even in this
                  // variant: expiry, dates, code, id, activation and gift flag.
                  int packageExpireIn = NullUtils.toIntOrZero(belmeDex.getPackageExpireIn());
                  // purchaseDate and expireDate come from the outer element, not from packageData,
                  // so they are filled even when packageData is null.
                  String purchaseDate = belmeDex.getPackagePurchaseDate();
                  String expireDate = belmeDex.getExpireDate();
                  int discountPercentage;
                  // A Java double-to-int cast truncates toward zero: 12.9 becomes 12 and -0.5
                  // becomes 0. NaN becomes 0, and values beyond int range clamp to
                  // Integer.MAX_VALUE or MIN_VALUE. The default branch uses
                  // roundToInt instead, so the same fractional input can give
                  // different ints in the two variants.
                  if ((packageData != null ? packageData.getDiscountPercentage() : null) != null) {
                     // The getter is called once for the null test and again for the value, so it
                     // must return the same non-null Double on both calls.
                     discountPercentage = (int) packageData.getDiscountPercentage().doubleValue();
                  } else {
                     discountPercentage = 0;
                  }
                  int corporateDiscountPercentage;
                  // Corporate percentage follows the same truncating cast: 7.6 gives 7, and a null
                  // value or a missing packageData gives 0.
                  if ((packageData != null ? packageData.getCorporateDiscountPercentage() : null) != null) {
                     corporateDiscountPercentage = (int) packageData.getCorporateDiscountPercentage().doubleValue();
                  } else {
                     corporateDiscountPercentage = 0;
                  }
                  // packageCode, belmeDexId and hasActivated are read from the outer element in
                  // both branches.
                  String packageCode = belmeDex.getPackageCode();
                  // Going by the call, this is belmeDex.getId(), the outer element's own id.
                  // packageId above came from packageData.getId().
                  long belmeDexId = NullUtils.toLongOrZero(belmeDex.getId());
                  int hasActivated = NullUtils.toIntOrZero(belmeDex.getHasActivated());
                  String tnc = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.getTnc() : null,
                     packageData != null ? packageData.getTncMm() : null);
                  String subTitle = LocalizedText.formatPair(this.resources,
                     packageData != null ? packageData.getSubTitle() : null,
                     packageData != null ? packageData.getSubTitleMm() : null);
                  // Passed through unchanged, so null stays null here. The default branch always
                  // passes Boolean.FALSE instead.
                  Boolean isGifted = belmeDex.isGifted();
                  // The constructor is positional with 35 arguments, and both branches must list
                  // them in the same order. A field added to BelmeDexEntity has to be added to
                  // both calls.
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
            // Each variant returns from inside its own case, so there is no fall-through into the
            // default branch.
            return result;
         }
         default: {
            ArrayList<BelmeDexEntity> result = new ArrayList<>();
            // response and response.getData() must be non-null here as well. An empty list returns
            // an empty result.
            List<BelmeDexData> packages = response.getData().getDataList();
            // In this branch every field is read straight from belmeDex. belmeDex itself
            // must be non-null, because it is dereferenced without a check.
            if (!packages.isEmpty()) {
               for (BelmeDexData belmeDex : packages) {
                  new ArrayList<>();
                  ArrayList<FacilityEntity> facilities = new ArrayList<>();
                  // The facility list is read from the element itself. A null list gives an empty
                  // facility list, and null elements inside a non-null list are not tolerated.
                  List<Facility> packageFacilities = belmeDex.getFacilities();
                  if (packageFacilities != null && !packageFacilities.isEmpty()) {
                     for (Facility facility : packageFacilities) {
                        facilities.add(new FacilityEntity(facility.getId(), facility.getName(), facility.getAddress(), facility.getPhoto()));
                     }
                  }
                  // A missing category id becomes 0L, as in the other variant.
                  Long categoryIdValue = belmeDex.getCategoryId();
                  long categoryId = categoryIdValue != null ? categoryIdValue.longValue() : 0L;
                  Category category = belmeDex.getCategory();
                  String categoryName = LocalizedText.formatPair(this.resources,
                     category != null ? category.getName() : null,
                     category != null ? category.getNameMm() : null);
                  int code = NullUtils.toIntOrZero(belmeDex.getCode());
                  String corporateDiscountEndDate = belmeDex.getCorporateDiscountEndDate();
                  int corporateDiscountPrice = NullUtils.toIntOrZero(belmeDex.getCorporateDiscountPrice());
                  int corporatePrice = NullUtils.toIntOrZero(belmeDex.getCorporatePrice());
                  int digitCount = NullUtils.toIntOrZero(belmeDex.getDigitCount());
                  String discountEndDate = belmeDex.getDiscountEndDate();
                  int discountPrice = NullUtils.toIntOrZero(belmeDex.getDiscountPrice());
                  int duration = NullUtils.toIntOrZero(belmeDex.getDuration());
                  String durationType = belmeDex.getDurationType();
                  String gender = belmeDex.getGender();
                  // Both packageId here and belmeDexId below are read from belmeDex.getId(), so in
                  // this branch they hold the same id.
                  Long packageIdValue = belmeDex.getId();
                  long packageId = packageIdValue != null ? packageIdValue.longValue() : 0L;
                  // image and purchaseImage come from two separate getters here, so they can
                  // differ, unlike in the type 23 variant.
                  String image = belmeDex.getImage();
                  String level = belmeDex.getLevel();
                  String name = belmeDex.getName();
                  String prefix = belmeDex.getPrefix();
                  int price = NullUtils.toIntOrZero(belmeDex.getPrice());
                  String purchaseImage = belmeDex.getPurchaseImage();
                  String packageType = belmeDex.getType();
                  int isNew = NullUtils.toIntOrZero(belmeDex.isNew());
                  int amount = NullUtils.toIntOrZero(belmeDex.getAmount());
                  String description = LocalizedText.formatPair(this.resources, belmeDex.getDescription(), belmeDex.getDescriptionMm());
                  int packageExpireIn = NullUtils.toIntOrZero(belmeDex.getPackageExpireIn());
                  String purchaseDate = belmeDex.getPackagePurchaseDate();
                  String expireDate = belmeDex.getExpireDate();
                  // kotlin.math.roundToInt rounds to nearest with ties toward positive infinity:
                  // 12.5 gives 13, 12.4 gives 12, and -2.5 gives -2. Values beyond int range clamp
                  // to Int.MAX_VALUE or Int.MIN_VALUE. NaN throws IllegalArgumentException,
                  // whereas the cast in the type 23 branch turns it into 0.
                  Double discountPercentageValue = belmeDex.getDiscountPercentage();
                  // Goes through roundToInt rather than a plain cast; null gives 0.
                  int discountPercentage = discountPercentageValue != null
                     ? MathKt.roundToInt(discountPercentageValue.doubleValue()) : 0;
                  // The same rounding applies to the corporate percentage, so 7.6 gives 8 here but
                  // 7 in the type 23 branch.
                  Double corporateDiscountPercentageValue = belmeDex.getCorporateDiscountPercentage();
                  int corporateDiscountPercentage = corporateDiscountPercentageValue != null
                     ? MathKt.roundToInt(corporateDiscountPercentageValue.doubleValue()) : 0;
                  String packageCode = belmeDex.getPackageCode();
                  long belmeDexId = NullUtils.toLongOrZero(belmeDex.getId());
                  int hasActivated = NullUtils.toIntOrZero(belmeDex.getHasActivated());
                  String tnc = LocalizedText.formatPair(this.resources, belmeDex.getTnc(), belmeDex.getTncMm());
                  String subTitle = LocalizedText.formatPair(this.resources, belmeDex.getSubTitle(), belmeDex.getSubTitleMm());
                  // This branch never marks a package as gifted, whatever the response contains.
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
    * Builds one DoctorData from a search hit. item must be non-null. Its user and speciality
    * objects may each be null, and every read from them is guarded.
    */
   public final DoctorData mapSearchDoctor(SearchDoctor item) {
      SearchUser user = item.getUser();
      SearchSpeciality speciality = item.getSpeciality();
      String title = user != null ? user.getTitle() : null;
      // The name comes from the user's name pair only. Unlike mapAppointmentDetail, no title is
      // prefixed here; the title is passed as a separate field instead.
      String name = LocalizedText.formatPair(this.resources, user != null ? user.getName() : null, user != null ? user.getNameMM() : null);
      String specialityName = LocalizedText.formatPair(this.resources,
         speciality != null ? speciality.getName() : null,
         speciality != null ? speciality.getNameMm() : null);
      // Both ids go through NullUtils.toLongOrZero, so a search hit missing either id still maps
      // to a plain long.
      long id = NullUtils.toLongOrZero(item.getId());
      long userId = NullUtils.toLongOrZero(item.getUserId());
      String degree = item.getDegree();
      String email = user != null ? user.getEmail() : null;
      String avatar = item.getAvatar();
      String username = user != null ? user.getUsername() : null;
      // The value placed in the description position of DoctorData is the item's gender field,
      // read as it stands.
      String description = item.getGender();
      // The three availability flags go through NullUtils.toBoolOrFalse, so a nullable flag
      // becomes a plain boolean.
      boolean inPersonBookingAvailable = NullUtils.toBoolOrFalse(item.getInPersonBookingAvailable());
      String mobileCountryCode = user != null ? user.getMobileCountryCode() : null;
      String mobileNumber = user != null ? user.getMobileNumber() : null;
      boolean onlineBookingAvailable = NullUtils.toBoolOrFalse(item.getOnlineBookingAvailable());
      String onlineBookingFee = item.getOnlineBookingFee();
      boolean onlineOnDemandAvailable = NullUtils.toBoolOrFalse(item.getOnlineOnDemandAvailable());
      String onlineOnDemandFee = item.getOnlineOnDemandFee();
      String status = item.getStatus();
      // The first argument is the constant 0L, not a value from the response. The item id and the
      // user id follow it. The fee strings keep their text form and are only replaced by "" when
      // null.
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
    * response must be non-null, but response.getData() may be null. Every later read is guarded,
    * so a null detail still yields a full entity of "", 0, false and empty lists.
    */
   public final AppointmentDetailEntity mapAppointmentDetail(AppointmentDetailResponse response) {
      AppointmentDetailData detail = response.getData();
      PaymentData payment = detail != null ? detail.getPayment() : null;
      DoctorDetailDataSource doctor = detail != null ? detail.getDoctor() : null;
      List<dev.quatavel.heal.network.doctor.response.Facility> doctorFacilities = doctor != null ? doctor.getFacilities() : null;
      ArrayList<FacilityEntity> facilities = new ArrayList<>();
      ArrayList<Long> attachmentIds = new ArrayList<>();
      ArrayList<String> attachmentNames = new ArrayList<>();
      // Stored once because it decides the fee below and is also passed to the entity through
      // orEmpty.
      String appointmentType = detail != null ? detail.getType() : null;

      // The shown fee depends on the appointment type.
      String fee;
      // The match is exact and case-sensitive. "ONDEMAND" takes the on-demand fee, "ONLINE" takes
      // the online booking fee, and any other value, including null or "online", gives "". detail
      // cannot be null inside the first and last arms, because a non-null appointmentType was read
      // from it.
      if ("ONDEMAND".equals(appointmentType)) {
         DoctorDetailDataSource appointmentDoctor = detail.getDoctor();
         fee = appointmentDoctor != null ? appointmentDoctor.getOnlineOnDemandFee() : null;
         if (fee == null) {
            fee = "";
         }
      } else if (!"ONLINE".equals(appointmentType)) {
         fee = "";
      } else {
         DoctorDetailDataSource appointmentDoctor = detail.getDoctor();
         fee = appointmentDoctor != null ? appointmentDoctor.getOnlineBookingFee() : null;
         if (fee == null) {
            fee = "";
         }
      }

      // Elements of the facility list may be null. A null element still adds a FacilityEntity,
      // with all four fields null.
      if (doctorFacilities != null && !doctorFacilities.isEmpty()) {
         for (dev.quatavel.heal.network.doctor.response.Facility facility : doctorFacilities) {
            facilities.add(new FacilityEntity(facility != null ? facility.getId() : null, facility != null ? facility.getName() : null,
               facility != null ? facility.getAddress() : null, facility != null ? facility.getPhoto() : null));
         }
      }

      if (detail != null) {
         List<AttachmentData> attachments = detail.getAttachmentData();
         if (attachments != null && !attachments.isEmpty()) {
            // index always equals the current size of attachmentIds, so add(index, ...) appends
            // and keeps the response order. Each attachment element is dereferenced and must be
            // non-null. A missing id is stored through toLongOrZero.
            int index = 0;
            for (AttachmentData attachment : attachments) {
               attachmentIds.add(index, Long.valueOf(NullUtils.toLongOrZero(attachment.getId())));
               index++;
            }
         }
      }

      // A null or empty title gives no prefix. Otherwise the title and one space are placed before
      // the formatPair result, so the title "Dr." gives "Dr. " followed by the formatted name.
      String doctorTitle = doctor != null ? doctor.getTitle() : null;
      String doctorName = (doctorTitle == null || doctorTitle.isEmpty() ? "" : doctorTitle + " ") + LocalizedText.formatPair(this.resources,
         doctor != null ? doctor.getName() : null,
         doctor != null ? doctor.getNameMm() : null);
      // intValue narrows the number, so a fractional id such as 12.0 becomes "12". A missing
      // doctor or speciality id gives "".
      Number specialityIdValue = doctor != null ? doctor.getSpecialityId() : null;
      String specialityId = specialityIdValue != null ? String.valueOf(specialityIdValue.intValue()) : "";
      SpecialityEntityForDetail speciality = new SpecialityEntityForDetail(specialityId, detail != null ? detail.getSpecialityName() : null);

      // Called even when payment is null, since mapPayment then returns a zero-filled
      // PaymentEntity.
      PaymentEntity paymentEntity = mapPayment(payment);

      // Unlike most fields in this method, the user entity receives raw nullable values with no ""
      // replacement.
      SearchUser user = doctor != null ? doctor.getUserData() : null;
      DoctorUserEntity userEntity = new DoctorUserEntity(
         user != null ? user.getUsername() : null,
         user != null ? user.getName() : null,
         user != null ? user.getNameMM() : null,
         user != null ? user.getTitle() : null,
         user != null ? user.getEmail() : null,
         user != null ? user.getMobileCountryCode() : null,
         user != null ? user.getMobileNumber() : null
      );

      // Most doctor values pass through as they are and may be null. Only the EMR id is turned
      // into text, or "" when missing. Biography and experience come from formatPair.
      DoctorDataEntity doctorEntity = new DoctorDataEntity(
         doctor != null ? doctor.getAvatar() : null,
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.getBiography() : null, doctor != null ? doctor.getBiographyMm() : null),
         doctor != null ? doctor.getDegree() : null,
         doctor != null && doctor.getEmrId() != null ? String.valueOf(doctor.getEmrId()) : "",
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.getExperience() : null, doctor != null ? doctor.getExperienceMm() : null),
         facilities,
         doctor != null ? doctor.getGender() : null,
         doctor != null ? doctor.getInPersonBookingAvailable() : null,
         doctor != null ? doctor.getLanguage() : null,
         doctor != null ? doctor.getOnlineBookingAvailable() : null,
         doctor != null ? doctor.getOnlineBookingFee() : null,
         doctor != null ? doctor.getOnlineOnDemandAvailable() : null,
         doctor != null ? doctor.getOnlineOnDemandFee() : null,
         doctor != null ? doctor.getOnlineTimeslotDisplay() : null,
         speciality,
         doctor != null ? doctor.getSupportChatEnable() : null,
         doctorName,
         doctor != null ? doctor.getUserId() : null,
         doctor != null ? doctor.getVideoChatEnable() : null,
         userEntity
      );

      // The attachment names come from detail.getAttachments(). That list is separate from the
      // getAttachmentData() list that supplied attachmentIds, so the two lists need not line up.
      if (detail != null && detail.getAttachments() != null) {
         attachmentNames.addAll(detail.getAttachments());
      }
      FacilitySource facility = detail != null ? detail.getFacility() : null;
      Patient patient = detail != null ? detail.getPatient() : null;
      // The three integer flags rescheduled, hasPharmacy and hasOrder become true at 1 or more.
      // For example 2 gives true, while 0 or null gives false through toIntOrZero. The payment
      // amount appears twice: as orEmpty text here, and inside paymentEntity.
      return new AppointmentDetailEntity(
         orEmpty(detail != null ? detail.getAppointmentDate() : null),
         attachmentNames,
         NullUtils.toLongOrZero(detail != null ? detail.getDoctorId() : null),
         orEmpty(detail != null ? detail.getDoctorName() : null),
         fee,
         NullUtils.toLongOrZero(detail != null ? detail.getEmrAppointmentId() : null),
         NullUtils.toLongOrZero(detail != null ? detail.getEmrFacilityId() : null),
         NullUtils.toLongOrZero(detail != null ? detail.getEmrSpecialityId() : null),
         orEmpty(detail != null ? detail.getFacilityName() : null),
         orEmpty(detail != null ? detail.getFromTime() : null),
         orEmpty(detail != null ? detail.getNorneVia() : null),
         NullUtils.toLongOrZero(detail != null ? detail.getId() : null),
         NullUtils.toLongOrZero(detail != null ? detail.getPatientId() : null),
         orEmpty(detail != null ? detail.getPatientName() : null),
         orEmpty(detail != null ? detail.getReasonForVisit() : null),
         orEmpty(detail != null ? detail.getSpecialityName() : null),
         orEmpty(detail != null ? detail.getToTime() : null),
         orEmpty(appointmentType),
         orEmpty(detail != null ? detail.getChatId() : null),
         orEmpty(detail != null ? detail.getRoomName() : null),
         NullUtils.toBoolOrFalse(detail != null ? detail.getRoomActivate() : null),
         NullUtils.toIntOrZero(detail != null ? detail.getDoctorCallCount() : null),
         doctorEntity,
         orEmpty(detail != null ? detail.getReason() : null),
         orEmpty(detail != null ? detail.getNorneViaDetail() : null),
         orEmpty(facility != null ? facility.getAddress() : null),
         NullUtils.toLongOrZero(facility != null ? facility.getId() : null),
         NullUtils.toIntOrZero(detail != null ? detail.getRescheduled() : null) >= 1,
         orEmpty(patient != null ? patient.getHospitalRegistrationNumber() : null),
         NullUtils.toIntOrZero(detail != null ? detail.getHasPharmacy() : null) >= 1,
         NullUtils.toBoolOrFalse(detail != null ? detail.getChatActivate() : null),
         orEmpty(detail != null ? detail.getReasonMessage() : null),
         orEmpty(detail != null ? detail.getRemark() : null),
         orEmpty(payment != null ? payment.getAmount() : null),
         paymentEntity,
         attachmentIds,
         NullUtils.toIntOrZero(detail != null ? detail.getHasOrder() : null) >= 1,
         NullUtils.toBoolOrFalse(detail != null ? detail.getReschedulable() : null),
         NullUtils.toBoolOrFalse(detail != null ? detail.getHasRescheduled() : null),
         orEmpty(detail != null ? detail.getPackageCode() : null)
      );
   }

   /**
    * The whole item is logged through toString before mapping. item must be non-null. Date and
    * times go through NavHelper, so the entity holds formatted text; a missing payment still gives
    * a PaymentEntity of zeros and "".
    */
   public final CreatedResultAppointmentEntity mapAppointment(AppointmentData item) {
      // item is dereferenced by toString before anything else, so a null item fails at this line.
      Timber.d(item.toString());
      Doctor doctor = item.getDoctor();
      List<String> attachments = item.getAttachments();
      // Date and time strings are reformatted by NavHelper. Ids, doctor name and emrSpecialityId
      // pass through unchanged. A null attachment list is replaced by Kotlin's EmptyList
      // singleton, so the entity never holds a null list.
      return new CreatedResultAppointmentEntity(item.getId(), NavHelper.formatDate(item.getAppointmentDate()),
         NavHelper.formatTime(item.getFromTime()), NavHelper.formatTime(item.getToTime()), orEmpty(item.getType()),
         item.getDoctorId(), item.getDoctorName(), orEmpty(doctor != null ? doctor.getAvatar() : null),
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.getExperience() : null, doctor != null ? doctor.getExperienceMm() : null),
         orEmpty(doctor != null ? doctor.getLanguage() : null), item.getEmrSpecialityId(), orEmpty(item.getSpecialityName()),
         orEmpty(item.getReasonForVisit()), attachments == null ? EmptyList.INSTANCE : attachments, orEmpty(item.getStatus()), mapPayment(item.getPayment()));
   }

   /**
    * The summary shown after a booking changes: date and times as formatted text (NavHelper), the
    * doctor's experience in the user's language.
    */
   public final UpdatedResultAppointmentEntity mapAppointmentSummary(AppointmentData item) {
      // Builds the same fields as mapAppointment, minus status and payment, and without logging.
      // item must be non-null.
      Doctor doctor = item.getDoctor();
      List<String> attachments = item.getAttachments();
      return new UpdatedResultAppointmentEntity(item.getId(), NavHelper.formatDate(item.getAppointmentDate()),
         NavHelper.formatTime(item.getFromTime()), NavHelper.formatTime(item.getToTime()), orEmpty(item.getType()),
         item.getDoctorId(), item.getDoctorName(), orEmpty(doctor != null ? doctor.getAvatar() : null),
         LocalizedText.formatPair(this.resources, doctor != null ? doctor.getExperience() : null, doctor != null ? doctor.getExperienceMm() : null),
         orEmpty(doctor != null ? doctor.getLanguage() : null), item.getEmrSpecialityId(), orEmpty(item.getSpecialityName()),
         orEmpty(item.getReasonForVisit()), attachments == null ? EmptyList.INSTANCE : attachments);
   }

   public final OnDemandSpDoctorEntity mapOnDemandDoctor(OnDemandSpDoctor item) {
      // Despite the local name, the value read is the item's EMR speciality id. It becomes the
      // second constructor argument, with 0 when missing.
      Integer doctorCount = item.getEmrSpecialityId();
      String nameMm;
      String icon;
      Boolean isAvailable;
      // Both the formatted name and the raw name field are stored. The raw value, the photo and
      // the active flag get "", "" and false when missing.
      return new OnDemandSpDoctorEntity(
         item.getId(),
         doctorCount != null ? doctorCount.intValue() : 0,
         LocalizedText.formatPair(this.resources, item.getName(), item.getNameMm()),
         (nameMm = item.getNameMm()) == null ? "" : nameMm,
         (icon = item.getPhoto()) != null ? icon : "",
         (isAvailable = item.getActive()) != null ? isAvailable.booleanValue() : false
      );
   }

   /** Every payment field as it came; a missing payment gives 0 ids, 0.0 and "" texts. */
   private static PaymentEntity mapPayment(PaymentData payment) {
      // A null payment gives the full 21-argument default. Here the last three coupon fields are
      // "", while in the non-null path below they pass through as they came and may be null.
      if (payment == null) {
         return new PaymentEntity(0L, "", "", 0L, "", "", "", "", "", "", "", "", 0.0, "", "", "", "", "", "", "", "");
      }
      // originalAmount is the only double. A null value becomes 0.0 through unboxing in the
      // ternary.
      return new PaymentEntity(NullUtils.toLongOrZero(payment.getId()), orEmpty(payment.getAmount()),
         orEmpty(payment.getInvoiceId()), NullUtils.toLongOrZero(payment.getPaidBy()), orEmpty(payment.getPaymentDate()),
         orEmpty(payment.getPaymentMethod()), orEmpty(payment.getPaymentTime()), orEmpty(payment.getStatus()),
         orEmpty(payment.getTransactionId()), orEmpty(payment.getUrl()), orEmpty(payment.getPaymentIcon()),
         orEmpty(payment.getPackageCode()), payment.getOriginalAmount() != null ? payment.getOriginalAmount() : 0.0,
         orEmpty(payment.getPaymentType()), orEmpty(payment.getPackageName()), orEmpty(payment.getDiscount()),
         orEmpty(payment.getPaymentTerms()), orEmpty(payment.getReceiveType()), payment.getCouponCode(),
         payment.getCouponName(), payment.getCouponDiscount());
   }

   /**
    * The single null-to-"" rule that most mapped string fields in this class rely on.
    */
   private static String orEmpty(String value) {
      return value == null ? "" : value;
   }

   /** The server's yyyy-MM-dd date (possibly followed by a time); null when it does not parse. */
   private static LocalDate toLocalDate(String value) {
      try {
         // A value longer than ten characters is cut to its first ten, so a date followed by a
         // time parses as the date alone. A shorter or malformed value makes LocalDate.parse throw
         // DateTimeParseException, a RuntimeException.
         return value == null ? null : LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
      } catch (RuntimeException e) {
         return null;
      }
   }

   /** A number sent as text; 0 when missing or not a number. */
   private static long toLong(String value) {
      try {
         // Surrounding whitespace is trimmed first, so " 42 " gives 42. "4.5" or "abc" throw
         // NumberFormatException and give 0.
         return value == null ? 0L : Long.parseLong(value.trim());
      } catch (NumberFormatException e) {
         return 0L;
      }
   }
}
