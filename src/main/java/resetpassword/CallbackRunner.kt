/*
 * Casts its three untyped values to what the selected branch needs, then acts on them. Branch 0
 * passes two strings to ResetPasswordViewModel.onCloseClicked. Branch 1 chooses between raising a
 * state flag and navigating. Branch 2 toggles a flag. Every other value opens the app settings
 * screen through a launcher. The casts happen only inside invoke, so values passed in the wrong
 * order fail when the callback is clicked, not when it is built.
 */
package resetpassword

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.talratix.guarda.mind.session.logic.domain.isMindfulnessSession
import session.GameViewModelHolder
import utils.AppUtils

// Runs one of several click callbacks, chosen by [switchingField].
class CallbackRunner(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val switchingField: Int
) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (switchingField == 0) {
            return run {
                val savedState = p1 as ResetPasswordViewModel
                val stateDp = p2 as String
                val positionDp = p3 as String
                savedState.onCloseClicked(stateDp, positionDp)
            }
        } else if (switchingField == 1) {
            return run {
                val diffMemory = p1 as GameViewModelHolder
                val diffCompose = p2 as MutableState<Boolean>
                val diffOnClick = p3

                val currentOnClick = diffOnClick as MutableState<Boolean>
                with(diffMemory) {
                    // This combined check runs first. If p2 is already true, a click with
                    // fingerprint login enabled and a mindfulness session sets p3 and skips
                    // navigation. Example: enabled, mindfulness, p2 true gives p3 = true.
                    if (sessionSaver.isFingerprintLoginEnabled && fenriTixDetails.isMindfulnessSession() && diffCompose.value) {
                        currentOnClick.value = true
                    } else {
                        // Reached when the combined check fails. With fingerprint login enabled
                        // and a mindfulness session, p2 must still be false here, and this click
                        // only sets it. Every other combination navigates.
                        if (sessionSaver.isFingerprintLoginEnabled) {
                            if (fenriTixDetails.isMindfulnessSession()) {
                                diffCompose.value = true
                            } else {
                                onNavigateToSession()
                            }
                        } else {
                            onNavigateToSession()
                        }
                    }
                }
            }
        } else if (switchingField == 2) {
            return run {
                val diffMemory1 = p1 as MutableState<Boolean>
                val diffCompose1 = p2 as MutableState<Boolean>
                val diffOnClick1 = p3 as Function0<Unit>
                // The flag is flipped before it is tested. Only a false-to-true change sets p2 and
                // runs the callback. A true-to-false change does nothing more.
                diffMemory1.value = !diffMemory1.value
                if (diffMemory1.value) {
                    diffCompose1.value = true
                    diffOnClick1()
                }
            }
        } else {
            return run {
                val diffMemory2 = p1 as Function0<Unit>
                val diffCompose2 = p2 as ActivityResultLauncher<Intent>
                val diffOnClick2 = p3 as Context
                // The p1 callback runs before the settings intent is built from the Context and
                // launched, with no launch options.
                diffMemory2()
                diffCompose2.launch(AppUtils.appSettingsIntent(diffOnClick2), null)
            }
        }
    }

}
