package app.profile2

import app.profile.api.ProfileApi

/**
 * Suspending body of [DeleteProfilePictureRequest]: deletes the profile picture through the profile API.
 */
internal class DeleteProfilePictureRequestCoroutine(
    private val request: DeleteProfilePictureRequest
) {
    /**
     * Throws ClassCastException if request.endpoints is not a ProfileApi.
     */
    suspend operator fun invoke() = (request.endpoints as ProfileApi).deletePicture()
}
