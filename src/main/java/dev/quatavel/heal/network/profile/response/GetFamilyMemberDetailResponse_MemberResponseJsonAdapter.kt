/*
 * Reads and writes a family member record as a JSON object with twelve known keys, all mapped to
 * nullable properties. fromJson starts every local at null, fills each one as its key is met, and
 * builds the record once the object ends, so no key is required and missing keys stay null. toJson
 * writes all twelve keys in the declared order. Three delegate adapters do the value work: one
 * shared by the eight string fields, one shared by both Long ids, and one for the nested patient
 * object.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetFamilyMemberDetailResponse_MemberResponseJsonAdapter(moshi: Moshi) :
		JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse>()
{
	/**
	 * Positions here must match the `when` branches in fromJson; for example, `father_name` sits
	 * at index 2 and so lands in fatherName. Reordering this list without the branches would put
	 * values into the wrong properties.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("birth_certificate", "family_photo",
			"father_name", "father_title", "id", "name", "parent_id", "patient", "patient_id",
			"relationship", "status", "title")

	/**
	 * This one String adapter serves every string property, not just birthCertificate, whose name
	 * it is requested under.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
																   "birthCertificate")

	/**
	 * javaObjectType requests the boxed java.lang.Long rather than primitive long, matching the
	 * nullable Long? properties parentId and patientId.
	 */
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
															   "parentId")

	private val patientAdapter: JsonAdapter<GetFamilyMemberDetailResponse.MemberResponse.Patient> =
			moshi.adapter(GetFamilyMemberDetailResponse.MemberResponse.Patient::class.java,
						  emptySet(), "patient")

	/**
	 * Each property is passed to its delegate adapter even when it is null, so the key order
	 * written never changes.
	 */
	override fun toJson(writer: JsonWriter, value_: GetFamilyMemberDetailResponse.MemberResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("birth_certificate")
		stringAdapter.toJson(writer, value_.birthCertificate)
		writer.name("family_photo")
		stringAdapter.toJson(writer, value_.familyPhoto)
		writer.name("father_name")
		stringAdapter.toJson(writer, value_.fatherName)
		writer.name("father_title")
		stringAdapter.toJson(writer, value_.fatherTitle)
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("parent_id")
		longAdapter.toJson(writer, value_.parentId)
		writer.name("patient")
		patientAdapter.toJson(writer, value_.patient)
		writer.name("patient_id")
		longAdapter.toJson(writer, value_.patientId)
		writer.name("relationship")
		stringAdapter.toJson(writer, value_.relationship)
		writer.name("status")
		stringAdapter.toJson(writer, value_.status)
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.endObject()
	}

	override fun fromJson(reader: JsonReader): GetFamilyMemberDetailResponse.MemberResponse {
		var birthCertificate: String? = null
		var familyPhoto: String? = null
		var fatherName: String? = null
		var fatherTitle: String? = null
		var id: String? = null
		var name: String? = null
		var parentId: Long? = null
		var patient: GetFamilyMemberDetailResponse.MemberResponse.Patient? = null
		var patientId: Long? = null
		var relationship: String? = null
		var status: String? = null
		var title: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unlike the outer adapter, no branch rejects a null result; a repeated key keeps the
			// last value read.
			when (reader.selectName(options)) {
				0 -> {
					birthCertificate = stringAdapter.fromJson(reader)
				}
				1 -> {
					familyPhoto = stringAdapter.fromJson(reader)
				}
				2 -> {
					fatherName = stringAdapter.fromJson(reader)
				}
				3 -> {
					fatherTitle = stringAdapter.fromJson(reader)
				}
				4 -> {
					id = stringAdapter.fromJson(reader)
				}
				5 -> {
					name = stringAdapter.fromJson(reader)
				}
				6 -> {
					parentId = longAdapter.fromJson(reader)
				}
				7 -> {
					patient = patientAdapter.fromJson(reader)
				}
				8 -> {
					patientId = longAdapter.fromJson(reader)
				}
				9 -> {
					relationship = stringAdapter.fromJson(reader)
				}
				10 -> {
					status = stringAdapter.fromJson(reader)
				}
				11 -> {
					title = stringAdapter.fromJson(reader)
				}
				-1 -> {
					// Keys outside the option list are skipped together with their whole value,
					// including nested objects.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The record is built only after endObject, so an object that fails partway through yields
		// no result; {} yields a record with all twelve properties null.
		return GetFamilyMemberDetailResponse.MemberResponse(
				birthCertificate = birthCertificate,
				familyPhoto = familyPhoto,
				fatherName = fatherName,
				fatherTitle = fatherTitle,
				id = id,
				name = name,
				parentId = parentId,
				patient = patient,
				patientId = patientId,
				relationship = relationship,
				status = status,
				title = title
		)
	}

	override fun toString(): String =
			"GeneratedJsonAdapter(GetFamilyMemberDetailResponse.MemberResponse)"
}
