package app.inappmessage

import androidx.navigation.NavHostController

// Bound function reference on the navigation controller.
class ReceiverDispatchRef(
    val navController: NavHostController,
) : Function0<Unit> {
    /**
     * Same call as ReceiverInvokeRef index 0, typed to a NavHostController.
     */
    override fun invoke() {
        val ref = navController
        ref.j()
    }
}
