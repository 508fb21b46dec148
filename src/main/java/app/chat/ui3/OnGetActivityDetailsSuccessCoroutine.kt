package app.chat.ui3

import app.activity3.FenriTixDetails
import app.chat.domain.ChatItem
import academy.activity.MonaLisaActivityDetails as ActivityDetails
import kotlinx.coroutines.delay

internal class OnGetActivityDetailsSuccessCoroutine(
    private val viewModel: MonaLisaChatViewModel,
    private val activityRequest: FenriTixDetails,
    private val activityDetails: ActivityDetails,
    private val activityType: ChatItem.ChatCard,
    private val isVideoActivity: Boolean
) {

    suspend fun run() {
        // Details are saved before the stored card changes or anything is dispatched.
        viewModel.healthDataRepository.saveFenriTixDetails(
            activityRequest
        )
        val mediaAssetUrl = activityDetails.mediaAssetUrl.orEmpty()
        val isActivityAction = activityType is ChatItem.ChatCard.Animation
        viewModel.calendarConnectionState = activityType

        // An animation card first preloads its animation (the media URL); every other card only
        // refreshes connection state.
        if (isActivityAction) {
            viewModel.submitMessage(
                isVideoActivity,
                mediaAssetUrl
            )
        } else {
            viewModel.refreshConnectionState(
                isVideoActivity
            )
        }

        // The trailing delay only holds this launched coroutine; the caller has already returned.
        delay(500L)
    }
}
