/*
 * Serves as a two-argument callback for onboarding animations. Given a page and its loaded
 * RiveAnimationView, it pauses the view, writes the page's top text runs, stores the view under
 * the page key in the captured map and increments the captured loaded counter. The target must be
 * that map and the callback must be that counter. The companion builds composable content lambdas
 * for the health insurance form and the PIN code screen.
 */
package ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.rive.runtime.kotlin.RiveAnimationView
import com.talratix.guarda.domain.onboarding.OnboardingPage
import insurance.form.HealthInsuranceForm
import insurance.form.NavigationTarget
import pincode.ui.PinCodeContent
import pincode.viewmodel.PinCodeViewModel
import ui.modifiers.screenPadding
import ui.rive.updateTextRun

class ActionFunction2(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * Reorders target, kind and callback into the primary constructor's argument order.
     */
    constructor(target: Any?, changed: Int, kind: Int, callback: Any?) : this(kind, target, callback)

    // Registers a loaded onboarding animation and fills in its text runs.
    override fun invoke(p1: Any?, p2: Any?) {
        val animations = target as SnapshotStateMap<Any?, RiveAnimationView>
        val animationsLoaded = callback as MutableIntState
        val page = p1 as OnboardingPage
        val riveView = p2 as RiveAnimationView
        riveView.pause()
        // Pages without text runs skip this step but are still stored and counted.
        page.riveAnimationTop.textRuns?.forEach { (key, value) ->
            riveView.updateTextRun(key, value)
        }
        animations.put(page.pageKey, riveView)
        // The counter rises on every call, so a page loaded twice counts as 2 even though the map
        // keeps only the last view under its key.
        animationsLoaded.intValue = animationsLoaded.intValue + 1
    }

    companion object {
        fun healthInsuranceFormContent(
            listState: LazyListState,
            dispatch: NavigationTarget,
        ): @Composable () -> Unit = {
            HealthInsuranceForm(Modifier.screenPadding(), listState, dispatch)
        }

        fun pinCodeContent(
            model: PinCodeViewModel,
            exitAction: () -> Unit,
        ): @Composable () -> Unit = {
            PinCodeContent(model, exitAction)
        }
    }
}
