/*
 * Shows a bottom sheet whose content comes from ComposeContentLambda around onTermsOfUseClick,
 * with onDismiss and onCancel passed through. The parameter named version carries the caller's
 * change bits, and the one named termsOfUseContent is the composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding.ui

import androidx.compose.runtime.Composer
import app.dialog.BottomSheet
import app.callbacks2.ComposeContentLambda

object TermsDialog {
    @JvmStatic
    fun show(
        version: Int,
        termsOfUseContent: Composer,
        onDismiss: Function0<Unit>,
        onTermsOfUseClick: Function0<Unit>,
        onCancel: Boolean
    ) {
        val h = termsOfUseContent.startRestartGroup(415656945)
        val result2 = (if (h.changed(onCancel)) 4 else 2) or version or
                (if (h.changed(onDismiss)) 32 else 16) or
                (if (h.changed(onTermsOfUseClick)) 256 else 128)
        if (h.shouldExecute((result2 and 0x93) != 146, result2 and 1)) {
            // onCancel's slot shifts left by 3 into BottomSheet's second slot. onDismiss's slot
            // (bits 4–6) shifts left by 21 to bits 25–27, which is the slot of BottomSheet's ninth
            // parameter.
            BottomSheet(
                null, onCancel, false, false, false, false, null, null,
                onDismiss, null, null,
                a1.j_2.c(-714025886, ComposeContentLambda(onTermsOfUseClick, 1), h),
                h,
                ((result2 shl 3) and 0x70) or ((result2 shl 21) and 0xe000000),
                48,
                1789
            )
        } else {
            h.skipToGroupEnd()
        }
        val endRestartGroup = h.Z()
        if (endRestartGroup != null) {
            endRestartGroup.d = TermsDialogRestart(version, onDismiss, onTermsOfUseClick, onCancel)
        }
    }
}
