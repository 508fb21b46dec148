/*
 * Runs one of two captured actions chosen by kind, casting the three captured values to the types
 * that kind expects. Kind 0 handles the disclaimer confirm press: analytics when the box is
 * checked, a preference write and the caller's callback. Any other kind completes a sync callback
 * and then conditionally decrements a shared atomic state.
 */
package app.member.ui

import app.analytics6.AnalyticsTracker
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.ui.state.AnalyzeWindowContinuation
import kotlin.jvm.internal.Ref

class DisclaimerActionLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val kind: Int,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = captured0 as DisclaimerViewModel
                val onAction = captured1 as Function1<Boolean, Unit>
                val uiState = captured2 as DisclaimerUiState
                if (viewModel.state.value.isDisclaimerCheckBoxChecked) {
                    viewModel.disclaimerEvents.analytics.logEvent(
                        eventName = "MA_dismiss_disclaimer",
                        flowName = "Acme Stride",
                        engagementType = "MA_dismiss_disclaimer",
                        analyticsProviders = AnalyticsTracker.defaultProviders,
                    )
                }
                val previousChecked = viewModel.state.value.isDisclaimerCheckBoxChecked
                // Stores the negation of the checkbox state read just before, so a checked box
                // writes false and an unchecked one writes true.
                viewModel.appSharedPreferences.getTemporaryTherapistLastName.set(
                    AppSharedPreferences.propertyDelegates[77],
                    !previousChecked,
                )
                // The callback gets the checked flag from the captured uiState snapshot, not from
                // the view model's current state.
                onAction(uiState.isDisclaimerCheckBoxChecked)
            }
            else -> {
                val syncCallback = captured0 as AnalyzeWindowContinuation.SyncCallback
                val continuation = captured1 as AnalyzeWindowContinuation
                val expectedCode = captured2 as Ref.IntRef
                syncCallback.onComplete()
                val state = continuation.state
                val expected = expectedCode.element
                var current: Int
                // Decrement only while the 4-bit tag stored at bit 27 matches the expected value.
                do {
                    // The loop retries when another thread changes the value between get and
                    // compareAndSet. On a tag mismatch it writes the same value back and exits.
                    // Example: expected 2 and current (2 shl 27) + 5 becomes (2 shl 27) + 4.
                    current = state.get()
                } while (!state.compareAndSet(current, if ((current ushr 27 and 0xf) == expected) current - 1 else current))
            }
        }
    }
}
