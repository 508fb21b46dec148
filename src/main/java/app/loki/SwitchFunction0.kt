/*
 * Wraps one target object and a kind number into a no-argument function, so a single class can
 * stand for many small lambdas. invoke casts the target to the type its kind expects, then reads a
 * value, calls a view model method or builds a string. A target of the wrong type for its kind
 * throws ClassCastException.
 */
package app.loki

import androidx.compose.foundation.lazy.LazyListState
import U.a_2
import android.util.Size
import androidx.camera.camera2.internal.X0_2
import androidx.compose.foundation.gestures.j_2
import androidx.lifecycle.viewModelScope
import capture.CaptureController
import com.airbnb.lottie.compose.LottieAnimatable
import com.alnotor.math.Angle
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds
import com.talratix.guarda.storage.database.Database_Impl
import editprofile.EditProfileViewModel
import app.activity2.ProfileViewModel
import app.activity2.GetUserProfileInfo
import app.sections.MultiCaseLambda
import app.login.screen.LoginWithEmailViewModel
import com.talratix.guarda.profile.ui.editprofile.GameViewModel
import pt.pelranor.algorithmsvision.exercise.constraints.RomConstraint
import kotlinx.coroutines.launch
import javax.net.ssl.SSLPeerUnverifiedException

class SwitchFunction0(
    private val target: Any?,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                (target as LottieAnimatable).progress
            }
            1 -> {
                (target as GameViewModel).refresh()
                Unit
            }
            2 -> {
                "Hand switch :: diff > ${(target as Angle)}"
            }
            3 -> {
                "constraint: ${(target as RomConstraint)}"
            }
            4 -> {
                (target as EditProfileViewModel).openBottomSheet(BottomSheetIds.PRONOUN, false)
                Unit
            }
            // Clears loadingDeleteAccount in the UI state before updateState and the profile
            // reload launched in viewModelScope, so the flag is already off when those run.
            5 -> {
                val viewModel = (target as ProfileViewModel)

                viewModel.uiState.value = viewModel.uiState.value.copy(
                    loadingDeleteAccount = false,
                )

                viewModel.updateState(MultiCaseLambda(viewModel, 2))

                viewModel.viewModelScope.launch(block = GetUserProfileInfo(viewModel, null))
                Unit
            }
            6 -> {
                return (target as List<*>).size
            }
            7 -> {
                target as String
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val sizes = ((target as X0_2).d.value as List<Size>).takeIf { it.isNotEmpty() }
                // First size with the largest area
                sizes?.maxByOrNull { a_2.a(it) }
            }
            9 -> {
                (target as Database_Impl).getTemperatureDao()
            }
            10 -> {
                (target as j_2).isAttached
            }
            // Throttles resetFlow to at most once per 600 ms by locking on the CaptureController
            // class and checking its shared lastResetTime. For example, with lastResetTime at
            // 1000, a call at 1500 is skipped, while one at 1600 resets the flow and stores the
            // new time.
            11 -> {
                val loginWithEmailViewModel = target as LoginWithEmailViewModel
                synchronized(CaptureController::class.java) {
                    if (System.currentTimeMillis() - CaptureController.lastResetTime >= 600L) {
                        loginWithEmailViewModel.resetFlow()
                        CaptureController.lastResetTime = System.currentTimeMillis()
                    }
                }
                Unit
            }
            12 -> {
                (target as LazyListState).j()
                    .f()

            }
            else -> {
                // Any other kind calls the target as a function and casts its result to a list. An
                // SSLPeerUnverifiedException from that call gives an empty list, while other
                // exceptions propagate.
                try {
                    (target as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
        }
    }
}
