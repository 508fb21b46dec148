/*
 * Packs several one-argument callbacks into one function object: the integer given at construction
 * picks a branch, and the captured value and the argument are cast to fit it. Most branches run
 * for side effects and return Unit; others return a Metric, an updated ProfileUiState or a
 * Boolean.
 */
package app.sessionsetup

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.activity2.ProfileUiState
import app.chipper2.defaultLogger
import app.chipper2.logError
import app.chipper2.logInfo
import app.login.screen.LoginWithEmailViewModel
import app.metrics4.SampleWindow
import app.player4.VideoPlayerState
import app.profile.Profile
import com.google.android.gms.auth.api.signin.GoogleSignIn

class EventHandler(private val captured0: Any?, private val fieldId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (fieldId) {
            0 -> {
                val state = p1 as VideoPlayerState
                // A null playerError still calls the callback, with empty strings for both code
                // and message.
                val error = state.player.playerError
                (captured0 as (String, String) -> Unit).invoke(error?.errorCode?.toString() ?: "", error?.message ?: "")
                Unit
            }
            1 -> {
                (p1 as (Any?) -> Unit).invoke(captured0)
                Unit
            }
            2 -> {
                val events = runBlockingToList((p1 as NavContext).events)
                val tiltValues = ArrayList<Double>()
                val iterator = events.iterator()
                while (iterator.hasNext()) { tiltValues.add(iterator.next().tilt) }
                // Collects every event first, then builds a Metric from the captured string, "v1"
                // and Statistics.percentile of all their tilt values at 0.95.
                Metric(captured0 as String, "v1", value = Statistics.percentile(tiltValues, 0.95))
            }
            3 -> {
                (captured0 as ResultReporter).report(p1 as Int?, "22")
                Unit
            }
            4 -> {
                val data = p1 as ProfileUiState
                val profile = captured0 as Profile
                val user = profile.user
                val summary = profile.programSummary
                val isBlocked = orFalse(summary?.isBlocked)
                val isVisible = orTrue(summary?.isVisible)
                val referral = profile.referralProgram
                // Loading and refreshing flags are cleared. The referral card counts as enabled
                // only when orFalse(isEnabled) holds and buttonUrl is non-null, and a missing
                // buttonText becomes an empty string.
                data.copy(
                    isLoading = false,
                    isRefreshing = false,
                    user = user,
                    isBlocked = isBlocked,
                    isVisible = isVisible,
                    referral = ReferralCardState(
                        orFalse(referral?.isEnabled) && referral?.buttonUrl != null,
                        referral?.buttonText ?: "",
                        referral?.buttonUrl,
                        referral?.title,
                        referral?.description,
                        referral?.imageUrl,
                        2
                    ),
                    settings = profile.settings
                )
            }
            5 -> {
                // Returns true when the sample's value is at most the captured limit's value; both
                // values must be comparable with each other or the cast fails.
                val limit = captured0 as SampleWindow.Sample
                val sample = p1 as SampleWindow.Sample
                (sample.value as Comparable<Any?>).compareTo(limit.value) <= 0
            }
            6 -> {
                (captured0 as MutableState<Any?>).value = p1
                Unit
            }
            7 -> {
                val vm = captured0 as FirmwareUpdateViewModel
                val failure = p1 as FirmwareUpdater.Failure
                logError(vm.logger, "error updating firmware: $failure")
                // Clearing the progress and the updating flag lets the UI leave its updating state
                // after a failure; the failure is only logged, not rethrown.
                vm.uiState.value = vm.uiState.value.copy(updateProgress = null, isUpdating = false)
                Unit
            }
            else -> {
                val vm = captured0 as LoginWithEmailViewModel
                val result = (p1 as ActivityResult).data
                var completed = false
                try {
                    val signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(result)
                    val account = signedInAccountFromIntent.getResult(Exception::class.java)
                    // A null account still calls onSignupResult, with an empty code and email.
                    vm.onSignupResult(account?.serverAuthCode ?: "", account?.email ?: "")
                    // completed is set only after onSignupResult returns, so an exception from
                    // getResult or from onSignupResult itself leads to onFailure.
                    completed = true
                } catch (e: Exception) {
                    logInfo(defaultLogger, "Google SignIn failed: $e")
                }
                if (!completed) { vm.onFailure() }
                Unit
            }
        }
    }
}
