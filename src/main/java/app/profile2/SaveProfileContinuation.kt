package app.profile2

/**
 * Suspend body run when a [SaveProfileRequest] is invoked.
 */
class SaveProfileContinuation(
    private val service: SaveProfileRequest,
    private val request: okhttp3.MultipartBody.Part?,
    private val body: okhttp3.MultipartBody.Part
) {

    /**
     * Forwards request and body, in that order, to updateProfile.
     */
    suspend operator fun invoke() = service.api.updateProfile(request, body)
}
