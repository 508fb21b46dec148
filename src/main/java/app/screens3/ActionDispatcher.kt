/*
 * Provides one single-argument callback whose behaviour is fixed at construction by caseIndex.
 * Each branch casts the argument and the receiver to the types it expects, then drives a web view,
 * academy search or game view model.
 */
package app.screens3

import academy.search.SearchSuggestion
import academy.search.ui.AcademySearchViewModel
import app.chat.modules.StateUpdateConfigurator
import app.form.CaptureRequestProcessor
import app.game.viewmodel.GameViewModel
import app.navigation18.NavDirection
import app.providers.MutedParticipantListProvider
import app.screens2.WebViewViewModel
import app.ui.lambdas.LazyValueLambda

class ActionDispatcher(
    private val caseIndex: Int,
    private val receiver: Any
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Any index other than 0 or 1 falls through to the game branch. A value or receiver of the
        // wrong type throws ClassCastException at the cast.
        when (caseIndex) {
            0 -> {
                val unit = value as String
                val vm = receiver as WebViewViewModel
                vm.navigateTo(
                    NavDirection.FinishActivityWithResultDirection(
                        1002,
                        MutedParticipantListProvider.pairAsList("unit", unit)
                    )
                )
            }
            1 -> {
                val suggestion = value as SearchSuggestion
                val vm = receiver as AcademySearchViewModel
                // The analytics event carrying the suggestion id is logged before the suggestion
                // text is selected.
                vm.academyEvents.analytics.logEvent(
                    "MA_search_popular",
                    "Academy Main screen",
                    mapOf("popular_search_id" to suggestion.id)
                )
                vm.suggestionsController.select(suggestion.text)
            }
            else -> {
                val pauseAudio = value as Boolean
                val vm = receiver as GameViewModel
                if (pauseAudio) vm.gameAudioPlayer.pause()
                vm.updateState(CaptureRequestProcessor(8))
                vm.updateState(StateUpdateConfigurator(true, 1))
                vm.clearOverlay()
                // Only the audio pause depends on the argument. The two state updates, the overlay
                // clear and the 3000 ms countdown run on every call.
                vm.startCountdown(3000L, LazyValueLambda(vm, 7))
            }
        }
    }
}
