/*
 * A one-argument function object whose mode picks one of four actions, casting first, second,
 * third and the argument for each. Mode 0 records a text field edit and notifies only when the
 * text changed. Mode 1 sets a flag and may forward a feedback share, and mode 2 copies a success
 * UI state with a heart-rate summary. Any other mode creates a media view model from the factory
 * it receives.
 */
package app.callbacks2

import androidx.compose.ui.text.input.TextFieldValue
import app.chat.domain.Attachment
import app.chat.media.MessageMediaViewModel
import app.hub.ScreenHelpers
import app.intensity.IntensityInfo
import app.oncall.feedback.CysaRexViewModel
import app.state.MutableState2
import app.stats.HeartRateStats
import app.util.orZero
import com.talratix.guarda.mind.session.logic.domain.IntensityLevel
import com.talratix.guarda.mind.session.ui.heartrateimpact.HeartRateMoment
import heartrate.HeartRateInfo
import kotlin.time.Duration.Companion.minutes
import session.success.SessionSuccessUiState

class StateUpdateLambda (
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val mode: Int,

    ) : Function1<Any?,Any?> {

    /**
     * Reorders the arguments into viewModel, state, callback and fixes mode 1, which matches the
     * casts in that branch.
     */
    constructor(state: MutableState2<Boolean>, viewModel: CysaRexViewModel, callback: () -> Unit) : this(
        viewModel, state, callback, 1
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when(mode){
            0->{
                val onCourseCodeChange = first as Function1<String, String>
                val textFieldValueBeforeEdit = second as MutableState2<TextFieldValue>
                val oldTextFieldValue = third as MutableState2<String?>
                val newTextFieldValue = it as TextFieldValue
                // The full value is stored on every call, including selection-only changes; the
                // string state below tracks only the text.
                textFieldValueBeforeEdit.value = newTextFieldValue
                // The comparison is taken before the overwrite, so an edit that leaves the text
                // unchanged skips onCourseCodeChange.
                val unchanged = oldTextFieldValue.value == newTextFieldValue.a.d
                oldTextFieldValue.value = newTextFieldValue.a.d
                if (!unchanged) {
                    onCourseCodeChange(newTextFieldValue.a.d)
                }
                Unit
            }
            1->{
                val viewModel = first as CysaRexViewModel
                val state = second as MutableState2<Boolean>
                val callback = third as () -> Unit
                // The flag is set for both true and false; only false also calls
                // onShareFeedbackButtonClick.
                state.value = true
                when(it as Boolean){
                    true -> {}
                    false -> {
                        viewModel.onShareFeedbackButtonClick(callback)
                    }
                }
                Unit
            }

            2-> {
                val heartRateList = first as List<IntensityLevel>
                val heartRateDataList = second as List<*>
                // The title is chosen by total time first. If the summed counts for every distinct
                // level stay under 600 (10 minutes in whole seconds), the short-session resource
                // is used whatever the average level. Otherwise RESTORE, MOOD_BOOST and RESILIENCE
                // each pick their own resource, and any other level gives null. An empty list
                // gives a null moment and null text, and an empty summary string also becomes
                // null.
                val intensityLevelForAvg = third as IntensityLevel
                (it as SessionSuccessUiState).copy(
                    heartRateImpactInfo = IntensityInfo(
                        title =  if (heartRateList.distinct().sumOf { level -> ScreenHelpers.countIntensity(heartRateList, level).orZero() } < 10.minutes.inWholeSeconds) 2131962395 else
                            if (intensityLevelForAvg == IntensityLevel.RESTORE) 2131962394 else
                                if (intensityLevelForAvg == IntensityLevel.MOOD_BOOST) 2131962392 else
                                    if (intensityLevelForAvg == IntensityLevel.RESILIENCE) 2131962393 else null,
                        heartRateImpact = HeartRateInfo(
                            moment = if (heartRateList.isEmpty()) null else HeartRateMoment.BEFORE,
                            title = 2131969184,
                            text = if (heartRateList.isNotEmpty()) HeartRateStats.summaryOf(heartRateDataList).toString().takeIf { text -> text.isNotEmpty() } else null
                        ),
                        timeIn0Zone = ScreenHelpers.countIntensity(heartRateList, IntensityLevel.RESTORE),
                        timeInMoodBoost = ScreenHelpers.countIntensity(heartRateList, IntensityLevel.MOOD_BOOST),
                        timeInResilience = ScreenHelpers.countIntensity(heartRateList, IntensityLevel.RESILIENCE)
                    )
                )
            }
            else->{
                val audioMessage = first as Attachment
                val sessionId = second as String
                val type = third as String
                // In this mode the argument is the factory, and the attachment, session id and
                // type come from the stored values.
                val viewModelFactory = it as MessageMediaViewModel.Factory
                viewModelFactory.create(audioMessage, sessionId, type)
            }
        }
    }
}
