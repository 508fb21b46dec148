/*
 * Runs the profile update as a BaseRequest tagged UPDATE_PROFILE; saveProfile passes both
 * multipart parts to SaveProfileContinuation, which calls ProfileApi.updateProfile.
 */
package app.profile2

import app.network.request.BaseRequest
import app.profile.api.ProfileApi
import com.talratix.guarda.network.events.ServiceCode

/**
 * A BaseRequest for updating the user profile data.
 */
class SaveProfileRequest(val api: ProfileApi) : BaseRequest<Unit>() {

    override val serviceCode: ServiceCode get() {
        return ServiceCode.UPDATE_PROFILE
    }

    suspend fun saveProfile(request: okhttp3.MultipartBody.Part?, body: okhttp3.MultipartBody.Part) =
        SaveProfileContinuation(this, request, body)()
}
