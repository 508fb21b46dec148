/*
 * Dispatches a one-argument callback by kind. Kind 0 updates a text field's value, kind 1
 * navigates a profile view model to a Direction, kind 2 opens a URL through the home view model,
 * and any other kind logs an academy audio click and opens that topic.
 */
package signup.compose

import android.net.Uri
import app.academy.events.AcademyAnalytics
import app.home.viewmodel.HomeViewModel
import app.activity2.ProfileViewModel
import app.pair.ButtonFactory
import app.textfield.TextFieldValidationState
import academy.topics.AcademyAllTopicsViewModel
import academy3.TopicSelection
import com.talratix.guarda.common.ui.navigation.Direction

class NavigationAdapter(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (receiver as TextFieldValidationState).updateValue(value as String)
            1 -> (receiver as ProfileViewModel).navigateTo(value as Direction)
            2 -> {
                val urlText = value as String
                val vm = receiver as HomeViewModel
                // startedAt is set to true before validation and reset to false when the URL is
                // rejected, so it stays true only when navigation was requested.
                vm.startedAt = true
                if (ButtonFactory.isValidUrl(urlText)) {
                    vm.navigateTo(Direction.NavigateToUrl(Uri.parse(urlText)))
                } else {
                    vm.startedAt = false
                }
            }
            else -> {
                // Any Number is accepted; a Double such as 2.7 truncates to topic 2.
                val topicIndex = (value as Number).toInt()
                val vm = receiver as AcademyAllTopicsViewModel
                val tracker: AcademyAnalytics = vm.academyEvents
                tracker.trackContentClick(
                    "Academy",
                    topicIndex,
                    -1,
                    label = null,
                    eventName = "MA_academy_audio_click"
                )
                vm.openTopic(TopicSelection.Audios, topicIndex, null)
            }
        }
    }
}
