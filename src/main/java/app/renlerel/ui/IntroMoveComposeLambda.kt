/*
 * Renders one of two composable bodies from two captured values, chosen by kind: the
 * continue/cancel dialog built from a ui state and a view model, or a badge info button built from
 * a text and a click callback. In each branch, the changed bits and the composer decide through
 * shouldExecute whether the body runs or the whole group is skipped. Each branch casts the
 * captures to its own types, so they must match the kind they were built with, or the casts fail.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.renlerel.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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

    override fun invoke(slotArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val uiState = firstCapture as IntroMoveWearableUiState
                val viewModel = secondCapture as IntroMoveWearableViewModel
                val paddingValues = slotArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // If neither the 2 nor the 4 bit of changed is set, one of them is added from
                // composer.changedInstance(paddingValues).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(paddingValues)) 4 else 2
                }
                // The first argument is false only when the masked bits equal 18. For example,
                // changed 18 masks to 18, while changed 20 masks to 16 and the first argument is
                // true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val modifier = Modifier.padding(paddingValues)
                    val multipleDevicesSupported = uiState.multipleDevicesSupported
                    // the callbacks are remembered until the view model instance changes
                    val continueChanged = composer.changed(viewModel)
                    var onContinue = composer.rememberedValue()
                    // Composer.Empty marks a slot that holds nothing yet, so the first composition
                    // always stores the method reference.
                    if (continueChanged || onContinue === Composer.Empty) {
                        onContinue = viewModel::onContinue
                        composer.updateRememberedValue(onContinue)
                    }
                    // This second changed call uses its own slot, so these two remember blocks
                    // must stay in this order.
                    val cancelChanged = composer.changed(viewModel)
                    var onCancel = composer.rememberedValue()
                    if (cancelChanged || onCancel === Composer.Empty) {
                        onCancel = viewModel::onCancel
                        composer.updateRememberedValue(onCancel)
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
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val text = firstCapture as String
                val onClick = secondCapture as () -> Unit
                // the lambda receiver must not be null
                slotArg as BoxScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Here the mask is 0x11, and the first argument is false only for a masked value
                // of 16. For example, changed 16 gives false, and changed 17 gives true.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    BadgeInfoButton(onClick, text, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
