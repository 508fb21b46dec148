/*
 * Bundles four callbacks into one function object: each secondary constructor fixes a switch index
 * and a receiver, and invoke casts its argument and the receiver back to the matching types and
 * runs that branch. The branches pause playback to show a bottom sheet, send a chat reply, submit
 * a shipping address form, or map a new strength maximum to a level and log it.
 */
package app.video

import address.AddressScreenForm
import androidx.lifecycle.viewModelScope
import app.chat.ui3.MonaLisaChatViewModel
import app.routines.ui.RoutineUpdate
import app.sensor.ExerciseDataLog
import app.strength.StrengthLevel
import chat.message2.MessageReply
import com.talratix.guarda.mind.session.ui.Origin
import com.talratix.guarda.session.logging.sessiondata.model.SessionDataLogState
import editprofile.EditProfileLambda
import enrollment.shipaddress.ShipAddressViewModel
import game.viewmodel.GameViewModel
import kotlinx.coroutines.launch

/**
 * The index and the receiver must agree, since the primary constructor is public; a mismatched
 * pair, or an argument of another type, fails with a ClassCastException inside invoke.
 */
class MediaSessionFunctionAdapter(
    private val switchIndex: Int,
    private val receiver: Any,
) : (Any?) -> Unit {

    constructor(viewModel: MediaSessionViewModel) : this(0, viewModel)
    constructor(viewModel: MonaLisaChatViewModel) : this(1, viewModel)
    constructor(viewModel: ShipAddressViewModel) : this(2, viewModel)
    constructor(viewModel: GameViewModel) : this(3, viewModel)

    override fun invoke(arg: Any?) {
        when (switchIndex) {
            0 -> {
                val ms = arg as Long
                val vm = receiver as MediaSessionViewModel
                // onExit runs first, so the copy below starts from whatever state it left and
                // overrides only these three fields.
                vm.onExit(Origin.BOTTOM_SHEET)
                vm.state.value.value = vm.state.value.value.copy(
                    startPlaying = false,
                    playerCurrentPosition = ms,
                    isToShowBottomSheet = true
                )
            }
            1 -> {
                val reply = arg as MessageReply
                val vm = receiver as MonaLisaChatViewModel
                val replyAction = EditProfileLambda(1, vm, reply)
                // While the view model is busy, the reply is dropped rather than queued.
                if (!vm.isBusy) {
                    replyAction.invoke()
                }
            }
            2 -> {
                val form = arg as AddressScreenForm
                val vm = receiver as ShipAddressViewModel
                vm.state.value.value = vm.state.value.value.copy(
                    validationError = null,
                    addressScreenForm = form
                )
                // This is launched after the state write so that onContinue sees the new form; the
                // job belongs to viewModelScope and is cancelled with the view model.
                vm.viewModelScope.launch {
                    ShipAddressViewModel.onContinue(vm)
                }
            }
            else -> {
                // Reached for every index other than 0, 1 or 2, which in practice is the
                // GameViewModel constructor.
                val newMax = arg as Int
                val gameViewModel = receiver as GameViewModel
                var level: StrengthLevel? = null
                val strengthTable = gameViewModel.strengthProvider.strengthTable
                if (strengthTable != null) {
                    val levels = strengthTable.levels
                    // Pick the level whose range holds the new max; an exact hit on the next level wins.
                    for ((index, current) in levels.withIndex()) {
                        // On the last index, next is the same level, so a max above the top
                        // threshold or below the first one, or an empty list, leaves level null.
                        // With thresholds 0, 10 and 20: 15 gives 10, 20 gives 20, and 25 gives
                        // none.
                        val next = levels[Math.min(index + 1, levels.size - 1)]
                        val nextThreshold = next.threshold
                        if (newMax == nextThreshold) {
                            level = next
                            break
                        }
                        if (newMax <= nextThreshold && current.threshold <= newMax) {
                            level = current
                            break
                        }
                    }
                }
                gameViewModel.onEvent(RoutineUpdate(level, newMax))
                gameViewModel.sessionDataLogger.log(
                    ExerciseDataLog(newMax = newMax, previousMax = gameViewModel.strengthBest),
                    SessionDataLogState.STRENGTH_NEW_MAX
                )
            }
        }
    }
}
