/*
 * Converts SearchDoctor to and from a JSON object with fourteen keys. Every field is read through
 * a nullable adapter, so fromJson starts each local at null and stores whatever the sub-adapter
 * returns, including explicit JSON nulls. It keeps no presence mask, so a missing key and a null
 * value both end up as null. Unknown keys are skipped. toJson writes all fourteen keys in the same
 * order as options.
 */
package dev.quatavel.heal.network.doctor.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SearchDoctorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchDoctor>() {
  /**
   * Each name's position is the case number it selects in fromJson; the JSON spelling "ondemand"
   * maps to the onlineOnDemand fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "degree", "avatar",
      "gender", "user_id", "status", "in_person_booking_available", "online_booking_available",
      "online_booking_fee", "online_ondemand_available", "online_ondemand_fee", "user",
      "speciality")

  /**
   * The boxed Long type gives an adapter that turns JSON null into null instead of failing; id and
   * user_id share it.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by seven string fields, including both fees, which are carried as strings rather than
   * numbers.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Shared by the three availability flags; a missing or null flag stays null rather than false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inPersonBookingAvailable")

  /**
   * Nested user and speciality objects are parsed by the adapters Moshi supplies for those types.
   */
  private val nullableSearchUserAdapter: JsonAdapter<SearchUser?> =
      moshi.adapter(SearchUser::class.java, emptySet(), "user")

  private val nullableSearchSpecialityAdapter: JsonAdapter<SearchSpeciality?> =
      moshi.adapter(SearchSpeciality::class.java, emptySet(), "speciality")

  public override fun toString(): String = "GeneratedJsonAdapter(SearchDoctor)"

  /**
   * If a key repeats, each occurrence overwrites the previous one, so the last value wins.
   */
  public override fun fromJson(reader: JsonReader): SearchDoctor {
    var id: Long? = null
    var name: String? = null
    var degree: String? = null
    var avatar: String? = null
    var gender: String? = null
    var userId: Long? = null
    var status: String? = null
    var inPersonBookingAvailable: Boolean? = null
    var onlineBookingAvailable: Boolean? = null
    var onlineBookingFee: String? = null
    var onlineOnDemandAvailable: Boolean? = null
    var onlineOnDemandFee: String? = null
    var user: SearchUser? = null
    var speciality: SearchSpeciality? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id": 7, "name": null} leaves id = 7 and name = null, and every other
        // field stays null because it was never read.
        0 -> id = longAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> degree = nullableStringAdapter.fromJson(reader)
        3 -> avatar = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        5 -> userId = longAdapter.fromJson(reader)
        6 -> status = nullableStringAdapter.fromJson(reader)
        7 -> inPersonBookingAvailable = nullableBooleanAdapter.fromJson(reader)
        8 -> onlineBookingAvailable = nullableBooleanAdapter.fromJson(reader)
        9 -> onlineBookingFee = nullableStringAdapter.fromJson(reader)
        10 -> onlineOnDemandAvailable = nullableBooleanAdapter.fromJson(reader)
        11 -> onlineOnDemandFee = nullableStringAdapter.fromJson(reader)
        12 -> user = nullableSearchUserAdapter.fromJson(reader)
        13 -> speciality = nullableSearchSpecialityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are passed by position, so this order must match SearchDoctor's parameter order.
    // Because all fourteen are always passed, no default declared on SearchDoctor ever applies.
    return SearchDoctor(
        id,
        name,
        degree,
        avatar,
        gender,
        userId,
        status,
        inPersonBookingAvailable,
        onlineBookingAvailable,
        onlineBookingFee,
        onlineOnDemandAvailable,
        onlineOnDemandFee,
        user,
        speciality
    )
  }

  /**
   * A null SearchDoctor is rejected, but null fields are passed to their nullable adapters;
   * whether the key then appears as null or is dropped depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SearchDoctor?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("degree")
    nullableStringAdapter.toJson(writer, value_.degree)

    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)

    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)

    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    writer.name("in_person_booking_available")
    nullableBooleanAdapter.toJson(writer, value_.inPersonBookingAvailable)

    writer.name("online_booking_available")
    nullableBooleanAdapter.toJson(writer, value_.onlineBookingAvailable)

    writer.name("online_booking_fee")
    nullableStringAdapter.toJson(writer, value_.onlineBookingFee)

    writer.name("online_ondemand_available")
    nullableBooleanAdapter.toJson(writer, value_.onlineOnDemandAvailable)

    writer.name("online_ondemand_fee")
    nullableStringAdapter.toJson(writer, value_.onlineOnDemandFee)

    writer.name("user")
    nullableSearchUserAdapter.toJson(writer, value_.user)

    writer.name("speciality")
    nullableSearchSpecialityAdapter.toJson(writer, value_.speciality)

    writer.endObject()
  }
}
