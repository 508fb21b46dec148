/*
 * Acts as a no-argument action: kind 0 finishes the progress activity when the controller's i()
 * returns false, and any other kind selects a route and reloads it.
 */
package app.move.progress

import androidx.lifecycle.viewModelScope
import app.navigation.Route
import app.route.RouteViewModel
import com.talratix.guarda.move.progress.ui.MoveProgressActivity
import i5.J_2
import kotlinx.coroutines.launch

// Runs one of two captured actions, chosen by kind
class MoveProgressCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if first and second don't match the kind.
                val navController = first as J_2
                val activity = second as MoveProgressActivity
                if (!navController.i()) {
                    activity.finish()
                }
            }
            else -> {
                val viewModel = first as RouteViewModel
                val route = second as Route
                viewModel.selectedRoute = route
                // loadRoute runs only after selectedRoute is set.
                viewModel.viewModelScope.launch {
                    viewModel.loadRoute()
                }
            }
        }
    }
}
