/*
 * Fetches the learn more content for the unit held in the view model's state and writes the result
 * back into that state. The unit string is mapped to a MemberUnitType and passed to the
 * repository. A success logs an open event with the unit and its origin, then stores the content.
 * An error clears loading and sets isError.
 */
package ui.injection

import androidx.compose.runtime.State
import app.learnmore.LearnMoreContent
import app.camera.findMemberUnitType as toMemberUnitType
import app.result.Result2 as Result
import com.talratix.guarda.domain.member.MemberUnitType

internal class LoadLearnMoreContentSuspend(private val viewModel: LearnMoreViewModel) {

    internal suspend fun invoke() {
        // The block is applied to the state value read at call time, so no earlier snapshot
        // overwrites changes made in the meantime.
        val updateState: (LearnMoreUiState.() -> LearnMoreUiState) -> Unit = { block ->
            viewModel.state.value = block(viewModel.state.value)
        }
        val state: State<LearnMoreUiState> = viewModel.state
        val type:MemberUnitType = toMemberUnitType(state.value.unit)
        when (val result: Result<LearnMoreContent> = viewModel.unitUseCase.getMemberConfig(type)) {
            is Result.Success -> {
                val learnMoreContent: LearnMoreContent = result.data
                val unit:String = state.value.unit
                // For example, a screen opened from a deeplink logs origin hub_deeplink, and any
                // other entry logs hub.
                val origin:String = if (state.value.isComingFromDeeplink) "hub_deeplink" else "hub"

                val properties:Map<String,Any> = mapOf(
                    "program_unit" to unit,
                    "origin" to origin
                )

                viewModel.learnMoreEvents.tracker.trackEvent(eventName = "MA_learn_more_open",
                    feature = "LearnMore", properties)
                updateState { copy(isLoading = false,
                    isError = false, learnMore = learnMoreContent) }
            }

            is Result.ErrorResult -> {
                updateState { copy(isLoading = false, isError = true) }
            }
            else -> {}
        }
    }
}
