/*
 * Calls its stored callback when invoked; BottomSheet passes onShow here.
 */
package app.dialog

internal class BottomSheetDismissCoroutine(val onDismiss: () -> Unit) {
    suspend operator fun invoke() {
        onDismiss()
    }
}
