/*
 * Evaluates one of several no-argument functions chosen by an integer selector, casting owner to
 * each branch's type and returning Unit or a computed value. Selector 0 skips the framing step of
 * session setup: it reports time spent in the flow, clears the shown message and moves on from the
 * current stage. The other branches build flagged profile info, read a resize mode, open a DAO,
 * wrap a stored raw value, finish an exercise timer or wrap a function held in state.
 */
package sessionsetup

import androidx.compose.runtime.MutableState
import com.talratix.guarda.cv.session.ui.deviceplacement.SessionSetupStage
import com.talratix.guarda.storage.database.Database_Impl

class SetupStateFunction(
    private val owner: Any,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> {
                val viewModel = owner as SessionSetupViewModel
                val createdAt = viewModel.createdAtMillis
                // This measures time since the view model's creation. For example, created at
                // 10,000 ms and now 25,000 ms gives 15,000 ms for time_in_flow_ms.
                val elapsed = System.currentTimeMillis() - createdAt
                viewModel.analytics.trackSessionEvent(
                    eventName = "MA_framing_skipped",
                    properties =
                        mapOf(
                            Pair("time_in_flow_ms", elapsed),
                        ),
                )

                // The message is cleared before the stage switch, so the next step starts with no
                // message shown.
                viewModel.state.value =
                    (viewModel.state.value as SessionSetupUiState).copy(messageViewData = null)

                // SETUP goes to placement, PLACEMENT goes to step back with time shown, and
                // STEP_BACK goes to framing. FRAMING and any other stage finish framing.
                when ((viewModel.state.value as SessionSetupUiState).currentStage) {
                    SessionSetupStage.SETUP -> viewModel.startPlacementStep()
                    SessionSetupStage.PLACEMENT -> viewModel.goToStepBack(shouldShowTime = true)
                    SessionSetupStage.STEP_BACK -> viewModel.startFraming()
                    SessionSetupStage.FRAMING -> viewModel.finishFraming()
                    else -> viewModel.finishFraming()
                }
                Unit
            }

            1 -> {
                // Only a copy with isPhoneInvalid set is returned and state is not written. A null
                // personalInfoUi gives null.
                val viewModel = owner as EditProfileViewModel
                val state = viewModel.state

                (state.value as EditProfileUiState)
                    .personalInfoUi
                    ?.copy(isPhoneInvalid = true)
            }

            2 ->
                (owner as VideoPlayerUiState).videoPlayerResizeMode

            3 ->
                Database_Impl.openDao(owner as Database_Impl)

            4 -> {
                val store = owner as SettingsStore
                val rawValue = store.rawValue
                // A null raw value gives null instead of a holder.
                if (rawValue != null) {
                    MediaTypeHolder(rawValue)
                } else {
                    null
                }
            }
            5 -> {
                val player = owner as ExercisePlayerImpl
                player.onTimerFinished(true)
                Unit
            }

            else -> {
                ValueHolder((owner as MutableState<*>).value as (Any?) -> Any?)
            }
        }
}
