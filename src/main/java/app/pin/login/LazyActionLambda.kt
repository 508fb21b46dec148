/*
 * Implements a no-argument function whose body is chosen by kind. Each body reads a different
 * captured object: navigation to the PIN code action, a numeric code, list counts, a step DAO
 * lookup, a URI fragment split, or an auto-pause log message. kind and the captured type must
 * match, otherwise the cast throws.
 */
package app.pin.login

import android.net.Uri
import app.home.viewmodel.HomeViewModel
import app.login.fragments.TortaToCodeAction
import app.login.fragments.StartTortaToCodeViewModel
import app.navigation.NavigationEvent
import app.tutorial.LorraLiaTutorialUiState
import com.talratix.guarda.storage.database.Database_Impl
import i5.A_2
import pK.o
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager

// Several lambda bodies sharing one class; kind selects the body.
class LazyActionLambda(private val kind: Int, private val captured: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = captured as StartTortaToCodeViewModel
            // pinCodeCameFromAction is read at invoke time and carried into the navigation event.
            val pinCodeCameFromAction = vm.state.value.pinCodeCameFromAction
            vm.navigateTo(NavigationEvent.NavigateToFragmentDirection(TortaToCodeAction(pinCodeCameFromAction)))
            Unit
        }

        1 -> ((captured as ArrayList<*>)[0] as o).s()

        2 -> {
            val vm = captured as HomeViewModel
            val featureToggle = vm.remoteFeatureToggle

            // Yields 11 when the upcoming session can show and the toggle is on, 9 when neither is
            // true, and 10 when exactly one is true.
            if (vm.canShowUpcomingSession() && featureToggle.isEnabled()) 11 else if (!vm.canShowUpcomingSession() && !featureToggle.isEnabled()) 9 else 10
        }

        3 -> (captured as LorraLiaTutorialUiState).tutorialItems.size
        4 -> Database_Impl.getStepDao(captured as Database_Impl)
        5 -> (captured as List<*>).size

        6 -> {
            val uriPattern = (captured as A_2).a
            // Returns null when the pattern is null or has no fragment. Otherwise it returns a
            // pair of the list and the builder's text, both taken after they are passed to A_2.a.
            if (uriPattern != null && Uri.parse(uriPattern).fragment != null) {
                val fragmentArgs = ArrayList<String>()
                val fragment = Uri.parse(uriPattern).fragment
                val builder = StringBuilder()
                A_2.a(fragment!!, fragmentArgs, builder)
                Pair(fragmentArgs, builder.toString())
            } else {
                null
            }
        }

        else -> {
            val state = captured as AutoPauseProcessor.State
            val tag = ExerciseFeedbackManager.UNSET_VALUE
            "onAutoPauseStateChanged $state"
        }
    }
}
