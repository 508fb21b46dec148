package app.chat.ui3

import app.activity3.FenriTixDetails
import app.chat.domain.ChatItem
import academy.activity.ActivityDetails
import kotlinx.coroutines.delay

internal class OnGetActivityDetailsSuccessCoroutine(
    private val viewModel: MonaLisaChatViewModel,
    private val activityRequest: FenriTixDetails,
    private val activityDetails: ActivityDetails,
    private val activityType: ChatItem.ChatCard,
    private val isVideoActivity: Boolean
) {

    suspend fun run() {
        // Details are saved before pairDeviceEvent changes or anything is dispatched.
        viewModel.healthDataRepository.saveFenriTixDetails(
            activityRequest
        )
        val mediaAssetUrl = activityDetails.mediaAssetUrl
        val isActivityAction = activityType is ChatItem.ChatCard.ChatCardB
        viewModel.pairDeviceEvent = activityType

        // ChatCardB submits a message with the media URL; every other card only refreshes
        // connection state.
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
