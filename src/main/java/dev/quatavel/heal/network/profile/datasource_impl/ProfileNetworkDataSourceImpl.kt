package dev.quatavel.heal.network.profile.datasource_impl

import android.content.Context
import app.db.user.UserDataEntity
import app.family.model.AddFamilyMemberData
import app.family.model.UpdateUserInputData
import app.family.model.UpdateUserRequest
import family.FamilyMember as AddFamilyMemberEntity
import model.CheckHrnEntity
import model.FamilyMemberDetailEntity
import app.model2.HealthCareEntity
import app.model2.HealthCareInfo
import app.model2.UploadProfileEntity
import datasource.ProfileNetworkDataSource
import dev.quatavel.heal.network.profile.response.AddFamilyMemberResponse
import dev.quatavel.heal.network.profile.response.CheckHRNResponse
import dev.quatavel.heal.network.profile.response.GetFamilyMemberDetailResponse
import dev.quatavel.heal.network.profile.response.GetHealthCareResponse
import dev.quatavel.heal.network.profile.response.UpdateUserResponse
import dev.quatavel.heal.network.profile.response.UploadPhotoResponse
import util.orZero
import timber.log.Timber
import id.zelory.compressor.Compressor
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.toRequestBody
import profile.api.PatientProfileApi
import util.unwrap
import shape.DataMapper
import config.ApiConfig
import provider.UserDataStoreProvider

/**
 * Every call here takes its body through unwrap, and nothing in this class catches,
 * so anything that call throws reaches the caller unchanged.
 */
class ProfileNetworkDataSourceImpl(
    private val apiService: PatientProfileApi,
    private val uploadPhotoMapper: Any,
    private val healthCareMapper: DataMapper,
    private val familyMemberMapper: DataMapper,
    private val memberDetailMapper: ApiConfig,
    private val checkHrnMapper: Any,
    private val userDataStore: UserDataStoreProvider,
    private val updateUserMapper: Any,
    flowUtils: Any,
    private val context: Context
) : ProfileNetworkDataSource {




    override suspend fun addFamilyMember(addfamilymemberdata: AddFamilyMemberData): AddFamilyMemberEntity {

        // No existence check: asRequestBody reads the file only when the request body is written,
        // so a bad path fails during the API call.
        val file1 = File(addfamilymemberdata.familyPhoto)

        val file2 = File(addfamilymemberdata.birthCertificate)


        val requestFile1 =
            file1.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field names "family_photo" and "birth_certificate" are what the server
        // receives; renaming them changes the request.
        val body1 =
            MultipartBody.Part.createFormData("family_photo", file1.name, requestFile1)

        val requestFile2 =
            file2.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body2 =
            MultipartBody.Part.createFormData("birth_certificate", file2.name, requestFile2)



        // Each text field goes as its own multipart part, matched to the API parameter by the
        // named arguments below.
        val idPart = addfamilymemberdata.id.toRequestBody()
        val patientIdPart = addfamilymemberdata.patientId.toRequestBody()
        val dobPart = addfamilymemberdata.dob.toRequestBody()
        val titleNamePart = addfamilymemberdata.titleName.toRequestBody()
        val hrnPart = addfamilymemberdata.hrn.toRequestBody()
        val hriPart = addfamilymemberdata.hri.toRequestBody()

        val namePart = addfamilymemberdata.name.toRequestBody()
        val titleFatherNamePart = addfamilymemberdata.titleFatherName.toRequestBody()
        val fatherNamePart = addfamilymemberdata.fatherName.toRequestBody()
        val relationshipPart = addfamilymemberdata.relationship.toRequestBody()
        val genderPart = addfamilymemberdata.gender.toRequestBody()
        val nationalityPart = addfamilymemberdata.nationality.toRequestBody()
        val idTypePart = addfamilymemberdata.idType.toRequestBody()

        val dIdNumberPart = addfamilymemberdata.idNumber.toRequestBody()
        val countryPart = addfamilymemberdata.country.toRequestBody()
        val statePart = addfamilymemberdata.state.toRequestBody()
        val cityPart = addfamilymemberdata.city.toRequestBody()
        val townshipPart = addfamilymemberdata.township.toRequestBody()

        val addressPart = addfamilymemberdata.address.toRequestBody()


        val response: AddFamilyMemberResponse = apiService.addFamilyMember(
                    id=idPart,
                    patientId=patientIdPart,
                    dob=dobPart,
                    title=titleNamePart,
                    hrn=hrnPart,
                    hri=hriPart,
                    name=namePart,
                    fatherTitle=titleFatherNamePart,
                    fatherName=fatherNamePart,
                    relationship=relationshipPart,
                    gender=genderPart,
                    nationality=nationalityPart,
                    identityType=idTypePart,
                    identityNumber=dIdNumberPart,
                    country=countryPart,
                    state=statePart,
                    city=cityPart,
                    township=townshipPart,
                    address=addressPart,
                    familyPhoto=body1,
                    birthCertificate=body2

            ).unwrap()
        return familyMemberMapper.mapFamilyData(response)

    }

    override suspend fun checkHRN(hrn: String): CheckHrnEntity {

        // A response with null data still yields an entity: every string becomes empty and both
        // ids go through orZero.
        val response: CheckHRNResponse = apiService.checkHrn(hrn).unwrap()
        val data = response.data
        return CheckHrnEntity(
            data?.name ?: "",
            data?.country ?: "",
            data?.identityType ?: "",
            data?.nationality ?: "",
            data?.dob ?: "",
            data?.city ?: "",
            data?.gender ?: "",
            data?.title ?: "",
            data?.identityNumber ?: "",
            data?.hri ?: "",
            data?.address ?: "",
            data?.hrn ?: "",
            data?.township ?: "",
            (data?.id).orZero(),
            data?.state ?: "",
            (response.data?.patientId).orZero()
        )

    }



    override suspend fun getFamilyMemberDetail(familyMemberId: String): FamilyMemberDetailEntity {

        val response: GetFamilyMemberDetailResponse =
            apiService.getFamilyMemberDetail(familyMemberId).unwrap()
        // item is used without a null check, so this relies on response.data being non-null.
        // patient may be null, and then all patient fields come back as empty strings.
        val item = response.data
        val patient = item.patient
        return FamilyMemberDetailEntity(
            item.name ?: "",
            item.id.toString(),
            patient?.hospitalRegistrationNumber ?: "",
            patient?.dateOfBirth ?: "",
            item.relationship ?: "",
            item.status ?: "",
            patient?.identityNumber ?: "",
            patient?.address ?: "",
            patient?.township ?: "",
            patient?.country ?: "",
            item.fatherName ?: "",
            patient?.identityType ?: "",
            item.fatherTitle ?: "",
            patient?.title ?: "",
            patient?.contactPerson ?: "",
            item.patientId?.toString() ?: "",
            patient?.nationality ?: "",
            patient?.gender ?: "",
            item.familyPhoto ?: "",
            patient?.hospitalRegistrationId ?: "",
            item.birthCertificate ?: "",
            patient?.contactPerson ?: "",
            patient?.contactNumber ?: "",
            patient?.city ?: "",
            patient?.state ?: ""
        )
    }

    override suspend fun getHealthCareInformation(patientId: Long): HealthCareEntity {


        val response: GetHealthCareResponse =
            apiService.getHealthCareInformation(patientId).unwrap()
        // Null or empty data gives an empty list; the response status is returned either way.
        val list = ArrayList<HealthCareInfo>()
        val items = response.data
        if (!items.isNullOrEmpty()) {
            for (data in items) {
                list.add(HealthCareInfo(data.name, data.data, data.unit, data.abnormal))
            }
        }
        return HealthCareEntity(response.message, list)
    }


    /**
     * Removal is a status change to "REMOVED" with an empty relationship, not a delete. The result
     * is mapped the same way as an added member.
     */
    override suspend fun removeFamilyMember(patientId: Long): AddFamilyMemberEntity {
        val response: AddFamilyMemberResponse = apiService.updateFamilyMemberStatus(
                patientId = patientId.toRequestBody(),
                status = "REMOVED".toRequestBody(),
                relationship = "".toRequestBody()
            ).unwrap()
        return familyMemberMapper.mapFamilyData(response)
    }


    /**
     * The response is discarded; the call exists only for bodyOrThrow to surface a failure.
     */
    override suspend fun updateFamilyMember(updateUserInputData: UpdateUserInputData) {
        apiService.updateFamilyMember(
                id = updateUserInputData.id,
                patientId = updateUserInputData.patientId,
                dob = updateUserInputData.dob,
                fatherName = updateUserInputData.fatherName,
                relationship = updateUserInputData.relationship,
                gender = updateUserInputData.gender,
                nationality = updateUserInputData.nationality,
                idType = updateUserInputData.idType,
                idNumber = updateUserInputData.idNumber,
                country = updateUserInputData.country,
                state = updateUserInputData.state,
                city = updateUserInputData.city,
                township = updateUserInputData.township,
                address = updateUserInputData.address,
                emergencyContactPerson = updateUserInputData.emergencyContactPerson,
                emergencyContactNumber = updateUserInputData.emergencyContactNumber
            ).unwrap()
    }

    override suspend fun updateUser(updateUserRequest: UpdateUserRequest) {
        val response: UpdateUserResponse = apiService.updatePatientProfile(
                name = updateUserRequest.name,
                username = updateUserRequest.username,
                email = updateUserRequest.email,
                mobileCountryCode = updateUserRequest.mobileCountryCode,
                mobileNumber = updateUserRequest.mobileNumber,
                dob = updateUserRequest.dateOfBirth,
                identityType = updateUserRequest.identityType,
                identityNumber = updateUserRequest.identityNumber,
                title = updateUserRequest.title,
                gender = updateUserRequest.gender,
                country = updateUserRequest.country,
                nationality = updateUserRequest.nationality,
                state = updateUserRequest.state,
                city = updateUserRequest.city,
                township = updateUserRequest.township,
                address = updateUserRequest.address,
                emergencyContactPerson = updateUserRequest.contactPerson,
                emergencyContactNumber = updateUserRequest.contactNumber,
                type = updateUserRequest.type,
                maritalStatus = updateUserRequest.maritalStatus,
                patientId = updateUserRequest.patientId,
                familyId = updateUserRequest.familyMemberId,
                relationship = updateUserRequest.relationship,
                fatherName = updateUserRequest.fatherName,
            ).unwrap()
        // Store the updated profile as the signed-in user's own record
        val user = response.data
        val patient = user?.patient
        // Null fields become empty strings and ids go through orZero, so a response with no data
        // still produces and saves a record. The literal flags, "Me", "Lakeview" and 0L are
        // written on every update whatever the server returns.
        val userData = UserDataEntity(
            (user?.id).orZero(),
            user?.title ?: "",
            user?.name ?: "",
            user?.username ?: "",
            user?.email ?: "",
            user?.mobileCountryCode ?: "",
            user?.mobileNumber ?: "",
            user?.status ?: "",
            user?.maritalStatus ?: "",
            user?.avatar ?: "",
            (patient?.id).orZero(),
            patient?.dateOfBirth ?: "",
            patient?.identityType ?: "",
            patient?.title ?: "",
            patient?.title ?: "",
            patient?.hospitalRegistrationNumber ?: "",
            patient?.fatherName ?: "",
            patient?.dateOfBirth ?: "",
            patient?.gender ?: "",
            patient?.nationality ?: "",
            patient?.identityType ?: "",
            patient?.identityNumber ?: "",
            patient?.country ?: "",
            patient?.state ?: "",
            patient?.city ?: "",
            patient?.township ?: "",
            patient?.corporateName ?: "",
            patient?.address ?: "",
            false,
            "Me",
            true,
            "Lakeview",
            0L,
            patient?.fatherName ?: ""
        )
        // Reached only after bodyOrThrow has returned, so a failed update leaves the stored user
        // untouched.
        userDataStore.updateUserData(userData)
    }

    override suspend fun uploadProfilePhoto(
        filePath: String,
        patientId: String
    ): UploadProfileEntity {
        val imgFile = File(filePath)




        // The compressed copy is what gets uploaded; the original file at filePath is only read,
        // never replaced.
        val compressedImageFile = Compressor.compress(
            context,
            imgFile
        )
        val requestBody =
            compressedImageFile!!.asRequestBody("image/*".toMediaType())
        // Size in whole KiB by integer division, so 250,000 bytes logs as 244.
        val our_bytesize = compressedImageFile.length() / 1024
        Timber.d("compressed size %d", our_bytesize)

        // The part's file name comes from the original file (trimmed of surrounding whitespace),
        // not the compressed copy, so the server sees the name the user picked.
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "photo",
                imgFile.name.trim(),
                requestBody
            )
            .build()

        val response: UploadPhotoResponse =
            apiService.uploadProfilePhoto(multipartBody, patientId.toLong()).unwrap()
        Timber.d("Profile Mapper =$response")
        val data = response.data
        // photo and photoUrl are null when the response has no data; message is passed through as
        // is.
        return UploadProfileEntity(response.message, data?.id, data?.avatar)


    }

}
