/*
 * Subscribes the observer to the view model's direction LiveData, tied to the owner's lifecycle so
 * the observer is removed when the owner is destroyed.
 */
package app.mind.screens

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

fun observeNavigationResult(
    resultLiveData: BaseStateViewModel<*>,
    owner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) = resultLiveData.direction.observe(owner, observer)
