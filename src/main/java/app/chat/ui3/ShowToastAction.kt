/*
 * Zero-argument callback that asks the chat view model to show its toast.
 */
package app.chat.ui3

internal class ShowToastAction(private val receiver: MonaLisaChatViewModel) : () -> Unit {
    override fun invoke() { receiver.showToast() }
}
