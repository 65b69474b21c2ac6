/*
 * Converts AvailableDoctor values to and from JSON objects with Moshi, mapping each snake_case key
 * to one constructor parameter. The constructor builds one delegate adapter per value type from
 * the Moshi instance it receives. Both toJson and fromJson route every property through those
 * shared delegates, so each String property uses stringAdapter. fromJson records in a bit mask
 * which keys appeared. It calls the plain constructor when all 28 keys were present; otherwise it
 * calls a reflected defaults constructor, so missing keys keep their Kotlin defaults. The only
 * mutable state is that lazily cached constructor.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class AvailableDoctorJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableDoctor>() {
  /**
   * Key order is the contract with fromJson: selectName returns a key's index in this list, and
   * the when branches and the bit each branch clears are numbered the same way. Inserting a key
   * therefore means renumbering the branches and their masks. Note that "name" feeds doctorName
   * and "id" feeds the id property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "biography",
      "biography_mm", "created_at", "degree", "emr_facility_id", "emr_id", "experience",
      "experience_mm", "facilities", "gender", "id", "in_person_booking_available", "language",
      "name", "online_booking_available", "online_booking_fee", "online_ondemand_available",
      "online_ondemand_fee", "online_timeslot_display", "speciality", "speciality_id", "stand_by",
      "start_date", "support_chat_enable", "user", "user_id", "video_chat_enable")

  /**
   * Every String? property, not just avatar, is read and written through this one delegate; the
   * last argument only names the property in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Moshi's adapter for Any yields plain JSON structures, so biography_mm and experience_mm come
   * back as a String, Double, Boolean, Map, List or null, depending on what the server sends; a
   * number such as 5 arrives as 5.0.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "biographyMm")

  /**
   * The boxed Int type lets a JSON null become a Kotlin null; a fractional or out-of-range number
   * makes Moshi throw instead of truncating.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "emrId")

  /**
   * Parses the whole facilities array, each element through whatever adapter Moshi supplies for
   * AvailableDoctor.Facility.
   */
  private val facilitiesAdapter: JsonAdapter<List<AvailableDoctor.Facility>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AvailableDoctor.Facility::class.java), emptySet(), "facilities")

  /**
   * Shared by id and user_id.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all six boolean flags; a 0 or 1 in the JSON is not accepted where a boolean is
   * expected.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "inPersonBookingAvailable")

  private val specialityAdapter: JsonAdapter<AvailableDoctor.Speciality?> =
      moshi.adapter(AvailableDoctor.Speciality::class.java, emptySet(), "speciality")

  private val userAdapter: JsonAdapter<AvailableDoctor.User?> =
      moshi.adapter(AvailableDoctor.User::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<AvailableDoctor>? = null

  /**
   * Writes every property under its JSON key in the order of options. A null property becomes a
   * JSON null only when the writer serializes nulls; otherwise Moshi omits that key. A null
   * AvailableDoctor is rejected, so callers that may hold null need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: AvailableDoctor?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("biography")
    stringAdapter.toJson(writer, value.biography)
    writer.name("biography_mm")
    anyAdapter.toJson(writer, value.biographyMm)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("degree")
    stringAdapter.toJson(writer, value.degree)
    writer.name("emr_facility_id")
    stringAdapter.toJson(writer, value.emrFacilityId)
    writer.name("emr_id")
    intAdapter.toJson(writer, value.emrId)
    writer.name("experience")
    stringAdapter.toJson(writer, value.experience)
    writer.name("experience_mm")
    anyAdapter.toJson(writer, value.experienceMm)
    writer.name("facilities")
    facilitiesAdapter.toJson(writer, value.facilities)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("in_person_booking_available")
    booleanAdapter.toJson(writer, value.inPersonBookingAvailable)
    writer.name("language")
    stringAdapter.toJson(writer, value.language)
    writer.name("name")
    // doctorName goes out under "name", the inverse of the mapping in fromJson.
    stringAdapter.toJson(writer, value.doctorName)
    writer.name("online_booking_available")
    booleanAdapter.toJson(writer, value.onlineBookingAvailable)
    writer.name("online_booking_fee")
    stringAdapter.toJson(writer, value.onlineBookingFee)
    writer.name("online_ondemand_available")
    booleanAdapter.toJson(writer, value.onlineOndemandAvailable)
    writer.name("online_ondemand_fee")
    stringAdapter.toJson(writer, value.onlineOndemandFee)
    writer.name("online_timeslot_display")
    booleanAdapter.toJson(writer, value.onlineTimeslotDisplay)
    writer.name("speciality")
    specialityAdapter.toJson(writer, value.speciality)
    writer.name("speciality_id")
    intAdapter.toJson(writer, value.specialityId)
    writer.name("stand_by")
    intAdapter.toJson(writer, value.standBy)
    writer.name("start_date")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("support_chat_enable")
    booleanAdapter.toJson(writer, value.supportChatEnable)
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("video_chat_enable")
    booleanAdapter.toJson(writer, value.videoChatEnable)
    writer.endObject()
  }

  /**
   * Reads one JSON object into an AvailableDoctor without requiring any key. Each local starts
   * null and is overwritten only when its key appears, and a repeated key keeps its last value.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): AvailableDoctor {
    var avatar: String? = null
    var biography: String? = null
    var biographyMm: Any? = null
    var createdAt: String? = null
    var degree: String? = null
    var emrFacilityId: String? = null
    var emrId: Int? = null
    var experience: String? = null
    var experienceMm: Any? = null
    var facilities: List<AvailableDoctor.Facility>? = null
    var gender: String? = null
    var doctorId: Long? = null
    var inPersonBookingAvailable: Boolean? = null
    var language: String? = null
    var doctorName: String? = null
    var onlineBookingAvailable: Boolean? = null
    var onlineBookingFee: String? = null
    var onlineOndemandAvailable: Boolean? = null
    var onlineOndemandFee: String? = null
    var onlineTimeslotDisplay: Boolean? = null
    var speciality: AvailableDoctor.Speciality? = null
    var specialityId: Int? = null
    var standBy: Int? = null
    var startDate: String? = null
    var supportChatEnable: Boolean? = null
    var user: AvailableDoctor.User? = null
    var userId: Long? = null
    var videoChatEnable: Boolean? = null
    // Starts with all 32 bits set, and reading key i clears bit i, so after the loop a set bit
    // among bits 0 to 27 marks a key that never appeared. A key present with value null still
    // clears its bit, so that property gets null rather than its default. Example: a body with
    // only avatar and id clears bits 0 and 11, leaving mask0 = ~0x801 = -0x802.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          avatar = stringAdapter.fromJson(reader)
          // -0x2 is ~0x1 and clears bit 0; each later branch clears the next bit (-0x3 is ~0x2,
          // -0x5 is ~0x4, and so on).
          mask0 = mask0 and -0x2
        }
        1 -> {
          biography = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x3
        }
        2 -> {
          biographyMm = anyAdapter.fromJson(reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          degree = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          emrFacilityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          emrId = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          experience = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          experienceMm = anyAdapter.fromJson(reader)
          mask0 = mask0 and -0x101
        }
        9 -> {
          facilities = facilitiesAdapter.fromJson(reader)
          mask0 = mask0 and -0x201
        }
        10 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x401
        }
        11 -> {
          // The "id" key fills the local doctorId, which is passed in the id position of the
          // constructor.
          doctorId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x801
        }
        12 -> {
          inPersonBookingAvailable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x1001
        }
        13 -> {
          language = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x2001
        }
        14 -> {
          doctorName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x4001
        }
        15 -> {
          onlineBookingAvailable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x8001
        }
        16 -> {
          onlineBookingFee = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x10001
        }
        17 -> {
          onlineOndemandAvailable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x20001
        }
        18 -> {
          onlineOndemandFee = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x40001
        }
        19 -> {
          onlineTimeslotDisplay = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x80001
        }
        20 -> {
          speciality = specialityAdapter.fromJson(reader)
          mask0 = mask0 and -0x100001
        }
        21 -> {
          specialityId = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x200001
        }
        22 -> {
          standBy = intAdapter.fromJson(reader)
          mask0 = mask0 and -0x400001
        }
        23 -> {
          startDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x800001
        }
        24 -> {
          supportChatEnable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x1000001
        }
        25 -> {
          user = userAdapter.fromJson(reader)
          mask0 = mask0 and -0x2000001
        }
        26 -> {
          userId = longAdapter.fromJson(reader)
          mask0 = mask0 and -0x4000001
        }
        27 -> {
          videoChatEnable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x8000001
        }
        -1 -> {
          // Unknown keys are skipped, name and value, so extra server fields never fail parsing
          // and leave mask0 unchanged.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 28 properties were read, so no default values are needed
    if (mask0 == -0x10000000) {
      // With bits 0 to 27 all cleared, mask0 equals ~0x0FFFFFFF, which is -0x10000000, and the
      // primary constructor takes every value as read.
      return AvailableDoctor(avatar, biography, biographyMm, createdAt, degree, emrFacilityId,
          emrId, experience, experienceMm, facilities, gender, doctorId, inPersonBookingAvailable,
          language, doctorName, onlineBookingAvailable, onlineBookingFee, onlineOndemandAvailable,
          onlineOndemandFee, onlineTimeslotDisplay, speciality, specialityId, standBy, startDate,
          supportChatEnable, user, userId, videoChatEnable)
    } else {
      // Otherwise the Kotlin defaults constructor is used. It takes the 28 values, then an Int
      // whose set bits choose which parameters get their declared defaults, then a
      // DefaultConstructorMarker. Its parameter types must match AvailableDoctor's primary
      // constructor exactly, boxed for Int, Long and Boolean, or getDeclaredConstructor throws
      // NoSuchMethodException. The result is cached in constructorRef.
      val localConstructor: Constructor<AvailableDoctor> = this.constructorRef
          ?: AvailableDoctor::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Any::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, Any::class.java,
          List::class.java, String::class.java, Long::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, AvailableDoctor.Speciality::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Boolean::class.javaObjectType, AvailableDoctor.User::class.java,
          Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.java,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // mask0 is passed unchanged, so only the keys that never appeared take defaults, and null
      // fills the marker slot.
      return localConstructor.newInstance(avatar, biography, biographyMm, createdAt, degree,
          emrFacilityId, emrId, experience, experienceMm, facilities, gender, doctorId,
          inPersonBookingAvailable, language, doctorName, onlineBookingAvailable, onlineBookingFee,
          onlineOndemandAvailable, onlineOndemandFee, onlineTimeslotDisplay, speciality,
          specialityId, standBy, startDate, supportChatEnable, user, userId, videoChatEnable, mask0,
          null)
    }
  }

  /**
   * Returns "GeneratedJsonAdapter(AvailableDoctor)"; 46 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AvailableDoctor").append(')') }
}
