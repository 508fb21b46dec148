/*
 * Bottom-sheet modal showing the onboarding call's date, one part per line.
 */
package app.ui.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialog.BottomSheet
import modal.ModalComponentState
import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall

@Composable
fun ModalContent(modalComponentState: ModalComponentState, section: OnboardingCall?) {
    // Each " • " separator becomes a line break, so "A • B" turns into "A\nB". A null section or a
    // null date returns before anything is composed.
    val call = section?.let {
        it.callDateFormatted?.split(" • ")?.joinToString("\n")
    } ?: return

    // The same dismiss callback is shared by the sheet and its content
    val onDismiss = remember(modalComponentState) {
        { modalComponentState.updateVisibility(false) }
    }

    // expandOnly follows the modal's visible value, and dismissing sets that value to false.
    BottomSheet(
        expandOnly = modalComponentState.visible.value,
        onDismiss = onDismiss,
        content = {
            ChatComposables(call, onDismiss = onDismiss)
        }
    )
}
