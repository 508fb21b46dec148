/*
 * Runs when a paywall purchase fails. It replaces the toast config with a visible error toast,
 * which SetupOverlays shows until hideToast is called.
 */
package app.setup.ui2

import com.talratix.guarda.R
import app.ui.components4.ToastDataConfig

class ErrorAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.state.value = receiver.state.value.copy(
            toastDataConfig = ToastDataConfig(
                messageResId = R.string.validation_error_subtitle,
                isVisible = true,
                isError = true
            )
        )
    }
}
