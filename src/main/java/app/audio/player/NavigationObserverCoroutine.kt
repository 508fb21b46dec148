/*
 * Returns a suspend block that, once launched in a coroutine, registers the observer on the view
 * model's direction for the given lifecycle owner.
 */
package app.audio.player

import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope

import app.navigation18.ActivityNavigationObserver

import app.navigation12.BaseStateViewModel

fun navigationObserverCoroutine(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
): suspend CoroutineScope.() -> Unit =
    {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
