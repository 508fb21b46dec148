/*
 * Serves as a UI state update: it returns a copy of the given state carrying a placement video URL
 * chosen from the view model's session type, plus the width and height passed at construction.
 */
package sessionsetup

import pt.pelranor.algorithmsvision.exercise.parameters.SessionType

/** Sets the device placement video that fits the session type, with its size. */
internal class PlacementVideoUrlProvider(
    val viewModel: SessionSetupViewModel,
    val videoWidth: Int,
    val videoHeight: Int,
) : (SessionSetupUiState) -> SessionSetupUiState {

    override fun invoke(sessionSetupUiState: SessionSetupUiState): SessionSetupUiState {
        // Only COMPUTER_VISION_UPPER_BODY gets the table placement video, and every other session
        // type falls back to the floor video.
        val str = when (viewModel.sessionType) {
            SessionType.COMPUTER_VISION_UPPER_BODY ->
                "https://cdn.media.example/assets/assets/video/member_app/cv/placement/ma_cv_deviceplacement_table_portrait.mp4"
            else ->
                "https://cdn.media.example/assets/assets/video/member_app/cv/placement/ma_cv_deviceplacement_floor_portrait.mp4"
        }
        // copy leaves every other field of the state unchanged.
        return sessionSetupUiState.copy(
            placementVideoUrl = str,
            videoWidth = videoWidth,
            videoHeight = videoHeight,
        )
    }
}
