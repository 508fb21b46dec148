package app.renlerel.ui

import app.ui.badge2.BadgeInfoButton

/**
 * Composable content selected by [kind]: 0 shows the continue/cancel dialog inside the
 * scaffold padding, any other value shows a button with a text and a click callback.
 */
class IntroMoveComposeLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Argument types depend on kind; a mismatched capture or argument throws ClassCastException at
     * the cast.
     */
    override fun invoke(slotArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = firstCapture as IntroMoveWearableUiState
                val viewModel = secondCapture as IntroMoveWearableViewModel
                val paddingValues = slotArg as t0.s0_2
                val composer = composerArg as S0.o
                var changed = changedArg as Int
                // If neither the 2 nor the 4 bit of changed is set, one of them is added from
                // composer.O(paddingValues).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.O(paddingValues)) 4 else 2
                }
                // 0x13 keeps bits 1, 2 and 16; for example changed = 18 masks to 18, so the second
                // argument is false.
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = t0.q0_2.e(h1.k_2.a_2.a, paddingValues)
                    val multipleDevicesSupported = uiState.multipleDevicesSupported
                    // the callbacks are remembered until the view model instance changes
                    val continueChanged = composer.C(viewModel)
                    var onContinue = composer.z()
                    if (continueChanged || onContinue === S0.o.a_2.a) {
                        onContinue = viewModel::onContinue
                        composer.s(onContinue)
                    }
                    val cancelChanged = composer.C(viewModel)
                    var onCancel = composer.z()
                    if (cancelChanged || onCancel === S0.o.a_2.a) {
                        onCancel = viewModel::onCancel
                        composer.s(onCancel)
                    }
                    ContinueCancelDialog(
                        modifier,
                        multipleDevicesSupported,
                        onContinue as () -> Unit,
                        onCancel as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.H()
                }
            }
            else -> {
                val text = firstCapture as String
                val onClick = secondCapture as () -> Unit
                // the lambda receiver must not be null
                slotArg as t0.m_2
                val composer = composerArg as S0.o
                val changed = changedArg as Int
                // 0x11 keeps bits 1 and 16; the second argument is false only when changed has 16
                // set and 1 clear.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    BadgeInfoButton(onClick, text, composer, 0)
                } else {
                    composer.H()
                }
            }
        }
        // Both branches only emit content, so invoke always returns Unit.
        return Unit
    }
}
