package dialogs

import android.content.DialogInterface

/**
 * A [DialogInterface.OnCancelListener] that invokes [onCancelButtonClick] when the dialog is cancelled.
 */
class DialogCancelListener(val onCancelButtonClick: () -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancelButtonClick()
    }
}
