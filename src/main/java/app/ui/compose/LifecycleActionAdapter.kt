/*
 * Gives Compose a no-argument callback whose work depends on kind. Kind 0 ends an animation
 * session, and every other kind exits an enrollment form. Only invoke uses the stored receiver.
 * The other constructor arguments go unchanged to AdaptedFunctionReference as metadata.
 */
package app.ui.compose

import app.nav.screens.SessionRoutes
import enrollment.forms.EnrollmentFormsViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch

// Adapted function reference that runs one of two view model actions, selected by [kind].
internal class LifecycleActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { // AnimationSessionViewModel: release the player and finish the session
                val vm = receiver as AnimationSessionViewModel
                // Tracker and player are shut down before the done-job starts. launch only starts
                // MarkSessionAsDoneJob in fireAndForgetScope, and navigate runs right after
                // without waiting for the job to finish.
                vm.sessionTracker.stop(false)
                vm.audioPlayer.player.release()
                val l = vm.elapsedMillis
                vm.fireAndForgetScope.launch(block = MarkSessionAsDoneJob(
                        vm,
                        l,
                        false,
                        null))
                vm.navigate(SessionRoutes)
            }
            else -> {
                val vm = receiver as EnrollmentFormsViewModel
                // Only kind 0 takes the session branch, so kinds such as 1, 2 or -1 all call
                // exitForm with true.
                vm.exitForm(true)
            }
        }
    }
}
