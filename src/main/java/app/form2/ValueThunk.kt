/*
 * A no-argument function whose behavior is chosen by index. Each branch casts target to the one
 * type it needs, and a target of another type makes that cast throw ClassCastException. Most
 * branches run a side effect on a view model, manager or callback and return Unit. Branch 4
 * returns a Boolean from a reflection check and branch 5 returns a State's current Boolean. The
 * default returns a list's size as an Int.
 */
package app.form2

import androidx.compose.runtime.State
import editprofile.EditProfileViewModel
import move.home.MoveHomeViewModel
import move.home.EvsaBexUpdateFunction
import app.profile.ProfileUpdate
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel
import com.talratix.guarda.referral.program.logic.domain.ReferralType
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import pt.pelranor.algorithmsvision.exercise.ExerciseManager

private class ValueThunk(
    private val target: Any?,
    private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                (target as (String) -> Unit)("address")
                Unit
            }
            // Two steps on one view model: a state update built from
            // ReferralType.MEMBER_INVITATION and false, then the invite state is hidden.
            1 -> {
                val viewModel = target as MoveHomeViewModel
                viewModel.updateState(EvsaBexUpdateFunction(ReferralType.MEMBER_INVITATION, false))
                viewModel.inviteState.setVisible(false)
                Unit
            }
            2 -> {
                val viewModel = target as EditProfileViewModel
                viewModel.runUpdate(ProfileUpdate(viewModel, true, 1))
                Unit
            }
            3 -> {
                val manager = target as ExerciseManager
                // The state machine advances only while the manager isn't paused; when paused the
                // branch does nothing and still returns Unit.
                if (!manager.isPaused) {
                    // The !! requires stateMachine to be set whenever the manager isn't paused, or
                    // a NullPointerException is thrown.
                    manager.stateMachine!!.advance()
                }
                Unit
            }
            4 -> {
                val loader: ClassLoader = (target as V5.e_2).a
                // loadClass throws ClassNotFoundException and getMethod throws
                // NoSuchMethodException when the window extensions lack these members, so the
                // branch throws instead of returning false.
                val featuresClass: Class<*> =
                    loader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures")
                val method: Method = featuresClass.getMethod("getDisplayFoldFeatures")
                val genericReturnType: java.lang.reflect.Type = method.genericReturnType
                // Takes the first type argument of the declared return type; the cast fails if
                // that type isn't parameterized or its argument isn't a plain class.
                val genericType: Class<*> = (genericReturnType as ParameterizedType).actualTypeArguments[0] as Class<*>
                // True only when the method is public, its erased return type is List, and its
                // element type is the DisplayFoldFeature class loaded from the same loader.
                Modifier.isPublic(method.modifiers) &&
                        method.returnType == List::class.java &&
                        genericType == loader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature")
            }
            5 -> (target as State<Boolean>).value
            // A null callback is skipped, and the branch still returns Unit.
            6 -> {
                (target as (() -> Unit)?)?.invoke()
                Unit
            }
            // Only the countries bottom sheet flag is cleared; the rest of the state is copied
            // unchanged.
            7 -> {
                (target as ContactSupportViewModel).updateState {
                    copy(isCountriesListBottomSheetVisible = false)
                }
                Unit
            }
            else -> (target as List<*>).size
        }
    }
}
