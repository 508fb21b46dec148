/*
 * Connects a view model's direction to an observer, tied to the given lifecycle owner.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

@Composable
fun NavigationObserverEffect(
    evveVioContextViewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    navigationObserver:ActivityNavigationObserver
) {
  LaunchedEffect(evveVioContextViewModel) {
        // This is registered once for each view model instance, because the effect is keyed on the
        // view model.
        evveVioContextViewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
}
