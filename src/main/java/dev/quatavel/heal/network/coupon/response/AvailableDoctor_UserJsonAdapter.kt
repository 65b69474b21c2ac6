/*
 * Converts AvailableDoctor.User to and from a JSON object with eighteen snake_case keys. It uses
 * Moshi adapters fetched once at construction: one for strings, one for a list of untyped values,
 * one for a boxed long and one for an untyped value. Writing emits every key in a fixed order.
 * Reading collects each known key into a local and records in a bit mask which keys appeared. It
 * then builds the User through its full constructor when every key was seen, or otherwise through
 * the defaults-aware constructor, which is found by reflection and cached.
 */
package dev.quatavel.heal.network.coupon.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class AvailableDoctor_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailableDoctor.User>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AvailableDoctor.User").append(')') }

  /**
   * Index order here is the contract with fromJson: selectName returns a key's position in this
   * list. Each when branch and each mask bit therefore belongs to one entry, and reordering the
   * list would route values into the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar", "created_at",
      "device_token", "email", "emr_ids", "fullname", "fullnumber", "id", "last_active",
      "marital_status", "mobile_country_code", "mobile_number", "name", "name_mm", "role", "status",
      "title", "username")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "avatar")

  /**
   * Elements of emr_ids are decoded as plain untyped values (numbers, strings, maps or lists)
   * rather than as one specific type.
   */
  private val listOfObjectAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "emrIds")

  /**
   * javaObjectType gives the boxed Long, so a JSON null for id is accepted and yields null instead
   * of failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * last_active accepts any JSON shape and is kept untyped.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "lastActive")

  @Volatile
  private var constructorRef: Constructor<AvailableDoctor.User>? = null

  public override fun toJson(writer: JsonWriter, value_: AvailableDoctor.User?) {
    // Only a non-null User can be written; to write a nullable value, wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Two properties are written under different key names: userId as "id" and userName as "name".
    // Null properties pass through the same adapters, so whether they appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("avatar")
    stringAdapter.toJson(writer, value_.avatar)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("device_token")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("emr_ids")
    listOfObjectAdapter.toJson(writer, value_.emrIds)
    writer.name("fullname")
    stringAdapter.toJson(writer, value_.fullname)
    writer.name("fullnumber")
    stringAdapter.toJson(writer, value_.fullnumber)
    writer.name("id")
    longAdapter.toJson(writer, value_.userId)
    writer.name("last_active")
    objectAdapter.toJson(writer, value_.lastActive)
    writer.name("marital_status")
    stringAdapter.toJson(writer, value_.maritalStatus)
    writer.name("mobile_country_code")
    stringAdapter.toJson(writer, value_.mobileCountryCode)
    writer.name("mobile_number")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("name_mm")
    stringAdapter.toJson(writer, value_.nameMm)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): AvailableDoctor.User {
    var avatar: String? = null
    var createdAt: String? = null
    var deviceToken: String? = null
    var email: String? = null
    var emrIds: List<Any>? = null
    var fullname: String? = null
    var fullnumber: String? = null
    var userId: Long? = null
    var lastActive: Any? = null
    var maritalStatus: String? = null
    var mobileCountryCode: String? = null
    var mobileNumber: String? = null
    var userName: String? = null
    var nameMm: String? = null
    var role: String? = null
    var status: String? = null
    var title: String? = null
    var username: String? = null
    // Starts with every bit set, and each recognized key clears its own bit (key index n clears
    // bit n). A bit still set among the low 18 therefore means that key never appeared. A key sent
    // as JSON null still clears its bit, so it yields null rather than the class default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier local value; its bit is already cleared, so the
      // mask is unaffected.
      when (reader.selectName(options)) {
        0 -> {
          avatar = stringAdapter.fromJson(reader)
          // 0xfffffffe is the inverse of 1, so this clears bit 0 for avatar; each later branch
          // clears the next higher bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          deviceToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          emrIds = listOfObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          fullname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          fullnumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          userId = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lastActive = objectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          maritalStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          mobileCountryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          mobileNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          userName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          nameMm = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          role = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are discarded together with their values, so extra fields in the
          // payload do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0000 has only bits 18 and above set, which is exactly the mask after all 18 keys were
    // seen. In that case the primary constructor can be called with every value passed explicitly.
    if (mask0 == 0xfffc0000.toInt()) {
      return AvailableDoctor.User(
        avatar = avatar,
        createdAt = createdAt,
        deviceToken = deviceToken,
        email = email,
        emrIds = emrIds,
        fullname = fullname,
        fullnumber = fullnumber,
        userId = userId,
        lastActive = lastActive,
        maritalStatus = maritalStatus,
        mobileCountryCode = mobileCountryCode,
        mobileNumber = mobileNumber,
        userName = userName,
        nameMm = nameMm,
        role = role,
        status = status,
        title = title,
        username = username,
      )
    } else {
      // Otherwise at least one key was missing. This constructor takes the 18 values plus the mask
      // and a marker, and for each parameter whose bit is still set, User's own default replaces
      // the passed value. For example, a payload with only avatar and id leaves mask0 =
      // 0xffffff7e, so bits 1-6 and 8-17 select defaults.
      val localConstructor: Constructor<AvailableDoctor.User> = this.constructorRef ?:
          AvailableDoctor.User::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Any::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
        // Caches the lookup; concurrent first decodes may each perform it, which only repeats the
        // same work.
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker slot, which exists only to give this
      // constructor a distinct signature.
      return localConstructor.newInstance(
          avatar,
          createdAt,
          deviceToken,
          email,
          emrIds,
          fullname,
          fullnumber,
          userId,
          lastActive,
          maritalStatus,
          mobileCountryCode,
          mobileNumber,
          userName,
          nameMm,
          role,
          status,
          title,
          username,
          mask0,
          null,
      )
    }
  }
}
