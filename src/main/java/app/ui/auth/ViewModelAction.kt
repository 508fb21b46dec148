/*
 * Forwards a call to the view model's back action.
 */
package app.ui.auth

class ViewModelAction(private val receiver: MFASetupViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackAction()
    }
}
