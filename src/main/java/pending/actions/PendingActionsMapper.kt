/*
 * Turns the nullable server model into the app's PendingActions: missing strings become empty
 * strings, a missing priority becomes 0 and the type string becomes an EventType2 value. The
 * mapped list is then sorted by priority, and a missing list or count becomes an empty list or 0.
 */
package pending.actions

import app.loki.ui2.isTrue
import app.share.ToStringHolder
import tracking.event.EventType2

/**
 * uuidGenerator is called once per action, so each mapped action gets its own value from
 * toStringValue().
 */
fun PendingActionsResponse.toPendingActions(
    uuidGenerator: ToStringHolder
): PendingActions {
    // sortedWith is stable and orders by ascending priority after the default is applied. For
    // example, raw priorities 3, null and 1 become 3, 0 and 1 and end up ordered 0, 1, 3, while
    // equal priorities keep the server's order.
    val actions = this
        .list
        ?.map { response ->
            PendingAction(
                uuid = uuidGenerator.toStringValue(),
                id = response.id,
                icon = response.icon ?: "",
                priority = response.priority ?: 0,
                title = response.title ?: "",
                text = response.text ?: "",
                type = response.type.let {
                    // Known type strings map to fixed EventType2 entries; any other non-null
                    // string is kept inside EventType2.Other, so a type missing from this table
                    // still survives mapping.
                    when (it) {
                        "complete_profile" -> EventType2.EditProfile
                        "pair_device" -> EventType2.PairDevice
                        "health_access" -> EventType2.HealthAccess
                        "nps" -> EventType2.Nps
                        "renravo" -> EventType2.Renravo
                        "onboarding" -> EventType2.Onboarding
                        "session_reminder" -> EventType2.SessionReminder
                        "academy" -> EventType2.Academy
                        "testimonial" -> EventType2.Testimonial
                        "personal_goals" -> EventType2.PriroVel
                        "track_kit_status" -> EventType2.TrackKitStatus
                        "finish_survey_01" -> EventType2.AlsaRel01
                        "finish_survey_02" -> EventType2.AlsaRel02
                        "finish_survey_discharged" -> EventType2.AlsaRelDischarged
                        "finish_survey_discharged_15s" -> EventType2.AlsaRelDischarged15S
                        "finish_survey_discharged_21s" -> EventType2.AlsaRelDischarged21S
                        "finish_survey_discharged_27s" -> EventType2.AlsaRelDischarged27S
                        "finish_survey_closed" -> EventType2.AlsaRelClosed
                        "on_call_feedback" -> EventType2.CysaRex
                        "notifications" -> EventType2.Notifications
                        "chat_message" -> EventType2.ChatMessage
                        // Only a missing type becomes Invalid, which keeps it distinct from an
                        // unrecognised type.
                        null -> EventType2.Invalid
                        else -> EventType2.Other(it)
                    }
                },
                link = response.link ?: "",
                isDismissible = response.isDismissable.isTrue(),
                data = response.data?.let { responseData ->
                    PendingActionData(
                        episode = responseData.episode?.let { responseEpisode ->
                            PendingActionVideo(
                                id = responseEpisode.id ?: "",
                                seriesId = responseEpisode.seriesId ?: ""
                            )
                        },
                        short = responseData.short?.let { responseShort ->
                            PendingActionVideo(
                                id = responseShort.id ?: "",
                                seriesId = responseShort.seriesId ?: ""
                            )
                        },
                        onboardingUnit = responseData.onboardingUnit,
                        form = responseData.form?.let { responseForm ->
                            PendingActionForm(
                                mainCategory = responseForm.mainCategory,
                                subCategory = responseForm.subCategory
                            )
                        }
                    )
                }
            )
        }
        ?.sortedWith { pendingAction1, pendingAction2 ->
            pendingAction1.priority.compareTo(pendingAction2.priority)
        }

    // A null list skips both map and sort and yields an empty list, and a null count yields 0,
    // regardless of how many actions there are.
    return PendingActions(
        count = this.count ?: 0,
        actions = actions ?: emptyList()
    )
}
