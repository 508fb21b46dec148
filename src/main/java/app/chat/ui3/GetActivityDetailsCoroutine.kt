/*
 * Looks up the details for a chat card, using the card's title as the key (an empty string when
 * the title is null), and turns a success into an activity start request. On success it stores the
 * fetched session on the view model, maps it into activity details and a request, and hands them
 * to OnGetActivityDetailsSuccessCoroutine. An error result resets the view model's state, and any
 * other result does nothing.
 */
package app.chat.ui3

import app.activity3.ActivityDetails as ActivityDetailsVt
import app.activity3.FenriTixDetails
import app.activity3.Preview
import app.activity3.SessionVideo
import app.chat.domain.ChatItem
import app.result.Result2
import app.util.hasAnyTrackedData
import com.talratix.guarda.common.domain.VideoOrientation
import com.talratix.guarda.mind.session.logic.domain.VideoActivityType
import com.talratix.guarda.mind.session.logic.mood.pulse.ActivityPerformed
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class GetActivityDetailsCoroutine(
    private val viewModel: MonaLisaChatViewModel,
    private val activityAction: ChatItem.ChatCard
) {

    suspend fun run() {
        when (
            val result =
                viewModel.featureFlags.fetchResult(activityAction.title.orEmpty())
        ) {
            is Result2.Success -> {

                val chatSession = result.data
                // The session is stored before the follow-up coroutine is launched, so it is
                // already set when that coroutine runs.
                viewModel.chatSession = chatSession
                // Only AcademyVideo plays as an academy video; every other card kind is treated as
                // mind.
                val videoActivityType =
                    if (activityAction is ChatItem.ChatCard.AcademyVideo) {
                        VideoActivityType.ACADEMY
                    } else {
                        VideoActivityType.MIND
                    }
                // A null duration becomes 0 in the session video and a null media URL becomes an
                // empty string, while the preview keeps the nullable duration unchanged.
                val fenriTixDetails =
                    ActivityDetailsVt(
                        activityUuid = chatSession.uuid,
                        prescriptionUuid = chatSession.programUuid,
                        activityInternalName = chatSession.activityInternalName,
                        preview =
                            Preview(
                                name = chatSession.name,
                                time = chatSession.duration
                            ),
                        sessionVideo = SessionVideo(
                            duration = chatSession.duration ?: 0,
                            hls = chatSession.mediaAssetUrl ?: "",
                            mediaFormat = VideoOrientation.fromValue(chatSession.orientation),
                            videoActivityType = videoActivityType
                        ),
                        trackingData = chatSession.tracking,
                        background = chatSession.background,
                        audioOptions =
                            chatSession.audioOptions
                    )
                // Each run pairs the details with START_ACTIVITY and takes a session id string
                // from the view model's uuidGenerator.
                val activityRequest = FenriTixDetails(
                    activityDetails = fenriTixDetails,
                    activityPerformed = ActivityPerformed.START_ACTIVITY,
                    sessionUuid = viewModel.uuidGenerator.toStringValue()
                )
                // This is false whenever tracking is null, and hasAnyTrackedData is then never
                // called; the result is true only when tracking exists and reports tracked data.
                val isVideoActivity =
                    chatSession.tracking != null && chatSession.tracking.hasAnyTrackedData()

                // The follow-up runs in viewModelScope, so run returns right after launching it
                // and does not wait for the follow-up's save, dispatch and 500 ms delay.
                viewModel.viewModelScope.launch {
                    OnGetActivityDetailsSuccessCoroutine(
                        viewModel,
                        activityRequest,
                        chatSession,
                        activityAction,
                        isVideoActivity
                    ).run()
                }
            }

            is Result2.ErrorResult -> {
                viewModel.resetState()
            }

            else -> {}
        }
    }
}
