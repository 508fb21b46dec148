/*
 * Another selector-driven callable: the constructor captures one value and an integer that chooses
 * which of ten actions invoke runs, ranging from state copies and banner mapping to focus moves,
 * analytics, error states and delayed scheduling. Both the captured value and the argument are
 * cast per branch, so each selector must be paired with matching types or the call throws
 * ClassCastException. Any selector other than 0 to 8 runs the game branch.
 */
package chat.ui

import android.os.Bundle
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import app.badges6.BadgesUiState
import app.badges6.BadgesViewModel
import app.dashboard.sections.GetHomeDashboardUseCase
import app.home.data.HomeDataInfo
import app.sections.CvSessionResponse
import chat.message2.Message2
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import game.viewmodel.GameViewModel
import gestures.TapNode
import kotlin.jvm.internal.Ref
import sessionsetup.SetupActionFunction
import streak.StreakStarter

class DispatchAction(private val param: Any?, private val func: Int) : (Any?) -> Any? {
    override fun invoke(dispatchObject: Any?): Any? {
        return when (this.func) {
            0 -> {
                dispatchObject as ChatUiState
                dispatchObject.copy(newMessages = this.param as ArrayList<Message2>)
            }
            1 -> {
                val it = dispatchObject as CvSessionResponse
                val param = this.param as MutableList<HomeDataInfo>
                // Before mapping, this records the session's pending survey id in the caller's
                // list, so that list grows by one entry on every call.
                param.add(HomeDataInfo("cv_session", 0, it.pendingSurveyId))
                SectionMappers.toBannerModel(it)
            }
            2 -> {
                (this.param as FocusManager).moveFocus(FocusDirection.Next)
                Unit
            }
            3 -> {
                (this.param as GetHomeDashboardUseCase).logHomeEvent(dispatchObject as Int?, "13")
                Unit
            }
            4 -> {
                (this.param as StreakStarter).update(dispatchObject as Int?)
                Unit
            }
            5 -> {
                val viewModel = this.param as BadgesViewModel
                (dispatchObject as Throwable)
                viewModel.updateState { BadgesUiState.Error }
                Unit
            }
            6 -> {
                // True when there is no saved bundle or it has no entry for the key.
                val bundle = this.param as Ref.ObjectRef<*>
                val key = dispatchObject as String
                val saved = bundle.element
                if (saved == null || !(saved as Bundle).containsKey(key)) {
                    true
                } else {
                    false
                }
            }
            7 -> {
                val node = this.param as TapNode
                // Taps on a disabled node are ignored but still return Unit.
                if (node.enabled) {
                    node.onClick()
                }
                Unit
            }
            8 -> {
                (this.param as Function0<*>).invoke()
                Unit
            }
            else -> {
                val viewModel = this.param as GameViewModel
                // Schedules the follow-up action to run after 500 ms rather than running it now.
                viewModel.scheduleDelayed(500L, SetupActionFunction(viewModel, 8))
                Unit
            }
        }
    }
}
