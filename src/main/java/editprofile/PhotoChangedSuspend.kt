/*
 * Uploads a new profile photo together with the current profile fields in one multipart save, then
 * reports the outcome. The photo becomes a JPEG file part named file, and the profile becomes a
 * JSON part named data. On failure a retry message is shown. On success the photo item and the
 * state take the new URI and file. Both branches mark the upload as finished and end loading.
 */
package editprofile

import com.talratix.guarda.R
import android.net.Uri
import app.model3.Phone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.profile2.HeightResponse
import app.profile2.ProfileBody
import app.profile2.WeightResponse
import app.result.Result2 as Result
import java.io.File

suspend fun EditProfileViewModel.photoChangedSuspend(newPhotoFile: File?, newPhotoUri: Uri?) {
    when (val result = run {
        // A null file gives a null photo part, and that null is what is passed as the id below.
        val newPhotoImage = newPhotoFile?.let {
            val requestBody = it.asRequestBody("image/jpeg".toMediaType())
            MultipartBody.Part.createFormData("file", it.name, requestBody)
        }

        // Reads the profile once into a local, so the null check and the field reads below all see
        // the same value.
        val profile = profile
        // Without a loaded profile, data stays null and is handed to toJson as null.
        val data = profile?.let {
            // A missing name, country code, phone number or address line becomes an empty string.
            // The five nulls leave pronoun through current job unset.
            ProfileBody(
                profile.user.preferredName ?: "",
                Phone(profile.user.countryCode ?: "", profile.user.phoneNumber ?: ""),
                profile.user.address ?: "",
                profile.user.address2 ?: "",
                null,
                null,
                null,
                null,
                null,
                height = HeightResponse(
                    heightUnitSystem(profile.user.height?.unit?.label),
                    toIntValue(profile.user.height?.value)
                ),
                weight = WeightResponse(
                    weightUnitSystem(profile.user.weight?.unit?.label),
                    toIntValue(profile.user.weight?.value)
                ),
            )
        }
        saveProfileUseCase.save(
            id = newPhotoImage,
            body = MultipartBody.Part.createFormData("data", toJson(data))
        )
    }) {
        is Result.ErrorResult -> {
            showMessage(true, R.string.try_again_message, true)
            stateHolder.value = stateHolder.value.copy(photoUploadFinished = true)
            setLoading(loading = false)
        }

        is Result.Success -> {
            updatePhotoItem(photoUri = newPhotoUri)
            showMessage(true, R.string.profile_picture_changed, false)
            stateHolder.value = stateHolder.value.copy(
                photoUri = newPhotoUri,
                photoFile = newPhotoFile,
                photoUploadFinished = true
            )

            setLoading(loading = false)
        }
    }
}
