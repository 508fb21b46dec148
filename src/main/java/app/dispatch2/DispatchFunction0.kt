/*
 * Runs one of several parameterless actions chosen by selectorIndex, first casting target to the
 * type that branch expects. The branches build a message, update view-model or UI state, choose a
 * media provider from a stored unit type, or fetch a DAO. Any index other than 0 to 6 falls
 * through to the session-details branch. A target of the wrong type throws ClassCastException.
 */
package app.dispatch2

import app.activity2.ProfileViewModel
import app.cv.session.GetUpcomingSessionUseCase
import app.preferences2.MemberPreferences
import app.session.ui3.SessionDetailsBaseViewModel
import app.sound.PhoenixMoveMediaProvider
import app.sound.ThrivePhoenixMediaProvider
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds
import com.talratix.guarda.domain.member.MemberProgramType
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.loki.ui.audio.bloom.MediaUnitCatalog
import com.talratix.guarda.storage.database.Database_Impl
import dashboard.home.datafactory.ConfigHolder
import dashboard.home.datafactory.HomeDataUiState
import game.viewmodel.GameRunAction
import game.viewmodel.GameViewModel
import pt.pelranor.algorithmsvision.exercise.machine.VisualCueContentManager
import text.MessageFormatter

class DispatchFunction0(val target: Any?, val selectorIndex: Int) : kotlin.jvm.functions.Function0<Any?> {
    override operator fun invoke(): Any? = when (selectorIndex) {
        // The String cast fails before the message is built if target is not a String.
        0 -> { target as String; VisualCueContentManager.TAG; MessageFormatter.concat("Stopping visual cue with ID: ", target) }
        // Hides the referral sheet before tracking the profile entry, then returns Unit.
        1 -> (target as ProfileViewModel).let { viewModel ->
            viewModel.setShouldShowReferralSheet(false)
            viewModel.trackProfileEntry()
            Unit
        }
        // DPT and DPT_GO share ThrivePhoenixMediaProvider, and MOVE gets PhoenixMoveMediaProvider.
        // Any other value falls back to MediaUnitCatalog.
        2 -> ((target as GetUpcomingSessionUseCase).api as MemberPreferences).clearCysaRex().let { unitType ->
            when (unitType) { MemberUnitType.DPT.value, MemberProgramType.DPT_GO.value -> ThrivePhoenixMediaProvider(); MemberUnitType.MOVE.value -> PhoenixMoveMediaProvider(); else -> MediaUnitCatalog() }
        }
        3 -> Database_Impl.getFenriTixDetailsDao(target as Database_Impl)
        // Calls the two-argument callback with the WEIGHT id and false.
        4 -> { (target as Function2<Any?, Any?, Any?>).invoke(SelectorWheelBottomSheetIds.WEIGHT, false); Unit }
        // Replaces the state with a copy whose activeBottomSheet is null, keeping every other
        // field.
        5 -> (target as ConfigHolder).let { holder ->
            holder.uiStateFlow().value = (holder.uiStateFlow().value as HomeDataUiState).copy(activeBottomSheet = null)
        }
        // Starts a 4000 ms countdown, passing a GameRunAction built from the same view model with
        // index 0.
        6 -> (target as GameViewModel).let { vm -> vm.startCountdown(4000L, GameRunAction(vm, 0)); Unit }
        else -> { target as SessionDetailsBaseViewModel; target.onRefresh(); target.onChatPreferenceChanged(false); Unit }
    }
}
