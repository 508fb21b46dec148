/*
 * Implements a two-argument function whose action is chosen by an integer kind fixed at
 * construction. invoke casts the stored target to the type that kind expects, runs one action and
 * returns its result cast to R.
 */
package resetpassword

import androidx.compose.ui.Modifier
import app.home.viewmodel.HomeViewModel
import app.mind.screens.MindScreens
import app.sections.LastSession
import app.splash.DelayedCallback
import com.talratix.guarda.login.ui.resetpassword.ResetPasswordActivity
import com.talratix.guarda.pin.code.ui.validatepin.ValidateNewPinCodeFragment
import weekly.report.SyteNixScreenContent
import weekly.report.SyteNixViewModel

// Runs one of several callbacks, selected by [kind], on [target]
class DispatchLambda<T1, T2, R>(
    private val kind: Int,
    private val target: Any,
) : Function2<T1, T2, R> {
    /**
     * Fixes kind 2, which expects p1 to be a LastSession and p2 to be an Int.
     */
    constructor(vm: HomeViewModel) : this(2, vm)

    /**
     * A target or argument of the wrong type throws ClassCastException, and any kind outside 0 to
     * 4 falls through to the ValidateNewPinCodeFragment branch.
     */
    override fun invoke(p1: T1, p2: T2): R = when (kind) {
        0 -> Unit.also { (target as ResetPasswordActivity).Content() } as R
        1 -> DelayedCallback(target as ()->Unit) as R
        2 -> Unit.also {
            val vm = target as HomeViewModel
            val s = p1 as LastSession
            vm.sessionDetailsEvents.onSessionSelected(s.origin, p2 as Int, s.sessionNumber)
            vm.navigateTo(vm.buildSessionDialog(s.sessionNumber))
        } as R
        3 -> (target as SyteNixViewModel).SyteNixScreenContent() as R
        4 -> MindScreens.HeaderSection(target as Modifier) as R
        else -> (target as ValidateNewPinCodeFragment).Content() as R
    }
}
