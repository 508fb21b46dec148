/*
 * Runs one of several unrelated zero-argument actions chosen by mode. Each branch casts payload to
 * the type it expects, so a payload of the wrong type for a mode throws ClassCastException. Some
 * branches return computed values such as coordinates, a standard deviation, a count or a
 * memory-sized cache. Others update view-model state and return Unit.
 */
package app.ui.compose4

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import android.app.ActivityManager
import androidx.core.content.getSystemService
import dashboard.home.datafactory.BloomHomeData
import app.game.GameViewModel
import app.home.viewmodel.HomeViewModel
import practice.ui.PracticeViewModel
import app.data.window.DataWindow
import app.solbelia.SolbeLiaUiState
import com.talratix.guarda.game.common.gameengine.element.ProgressAnimationState
import y0.N_2

class SwitchFunction(val payload: Any?, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        val mode = this.mode
        var sum = 0.0
        val data = this.payload
        when (mode) {
            0 -> {
                val raw = (data as MutableState<*>).value as LayoutCoordinates?
                if (raw == null) {
                    s0.c_2.d("Required value was null.")
                }
                return raw
            }
            1 -> {
                val window = data as DataWindow
                val values = window.windowData
                // Sample standard deviation around window.average; with fewer than two values it
                // returns 0.0. Example: values 2 and 4 with average 3 give sqrt((1 + 1) / 1) ≈
                // 1.414.
                if (values.size >= 2) {
                    val avg = window.average.value.toDouble()
                    for (v in values) {
                        sum += Math.pow(v.toDouble() - avg, 2.0)
                    }
                    sum = Math.sqrt(sum / (values.size - 1))
                }
                return sum
            }
            2 -> {
                val node = data as M0.u_2
                node.H = null
                androidx.compose.ui.node.k_2.f(node).Q()
                androidx.compose.ui.node.k_2.f(node).P()
                androidx.compose.ui.node.s_2.a(node)
                return true
            }
            3 -> {
                (data as HomeViewModel).loading.set(false)
                return Unit
            }
            4 -> {
                val holder = data as BloomHomeData
                val current = holder.uiState.value
                // Copies the current state with only entries replaced, keeping every other field.
                holder.mutableUiState().value = current.copy(entries = TJ.w_2.a)
                return Unit
            }
            5 -> {
                return (data as SolbeLiaUiState).therapists.size
            }
            6 -> {
                return (data as p0.s_2).b()
            }

            7 -> {
                val gameVm = data as GameViewModel
                val handler = gameVm.state
                val currentHolder = handler.value
                val currentState = handler.value.value
                // Writes a copy of the inner state with the info fields set back through the
                // holder, then logs the analytics event.
                currentHolder.value = currentState.copy(isInfoVisible = true, infoTitle = 2131968051, infoMessage = 2131968049)
                gameVm.exerciseHistoryEvents.analytics.logEventWithDefaults(
                    action = "MA_exercise_history_info_stars",
                    category = "Exercise History"
                )
                return Unit
            }
            8 -> {
                val context = (data as t6.d_2.a_2).a
                var effectiveBytes = 0
                // Budget fraction of the memory class: 0.2, lowered to 0.15 on low-RAM devices; if
                // the lookup throws, 0.2 stays.
                var percent = 0.2
                try {
                    val manager = context.getSystemService<ActivityManager>()!!
                    if (manager.isLowRamDevice()) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val holder = C6.f_2()
                if (percent > 0.0) {
                    // 256 is kept as the memory class in megabytes when the lookup below throws.
                    var cls = 256
                    try {
                        val manager2 = context.getSystemService<ActivityManager>()!!
                        val largeHeap = (context.getApplicationInfo().flags and 1048576) != 0
                        cls = if (largeHeap) manager2.getLargeMemoryClass() else manager2.getMemoryClass()
                    } catch (e2: Exception) {
                    }
                    // Megabytes to bytes, truncated: 0.2 × 256 × 1024 × 1024 = 53,687,091.
                    effectiveBytes = (percent * cls * 1024.0 * 1024.0).toInt()
                }
                // A positive budget selects the sized C6.e_2 strategy, otherwise C6.a_2; the same
                // holder goes into both the strategy and the returned C6.d_2.
                val strategy: C6.g_2 = if (effectiveBytes > 0) C6.e_2(effectiveBytes, holder) else C6.a_2(holder)
                return C6.d_2(strategy, holder)
            }
            9 -> {
                val practiceVm = data as PracticeViewModel
                practiceVm.saveState(practiceVm.state.value.copy(progressAnimationState = ProgressAnimationState.FORWARDS))
                return Unit
            }
            else -> {
                val scrollController = data as PagerState
                val needsScroll = scrollController.k.b()
                val nav = scrollController.s
                // When k.b() is false the target is l(); otherwise a nav.s() other than -1 wins,
                // else the offset threshold below decides.
                if (!needsScroll) {
                    return scrollController.k(scrollController.l())
                }
                if (nav.s() != -1) {
                    return scrollController.k(nav.s())
                }
                val peekOffset = scrollController.m()
                val pickWindow = Math.min(scrollController.q.l1(N_2.a), scrollController.p() / 2.0f)
                val ratio = pickWindow / scrollController.p()
                if (Math.abs(peekOffset) >= Math.abs(ratio)) {
                    return scrollController.k(if (scrollController.I.value as Boolean) scrollController.e + 1 else scrollController.e)
                }
                return scrollController.k(scrollController.l())
            }
        }
    }
}
