/*
 * While the lifecycle owner is started, sends each user state emitted by the preferences to the
 * wearable publisher as login status, unit and discovery flag. onStart launches the collection and
 * onStop cancels it, so no updates go out while the owner is stopped.
 */
package app.wearos

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import wearos.publish.PublishUserStateUseCase

class UserStateWearableNotifier(
    private val appSharedPreferences: AppSharedPreferences,
    private val wearableSender: PublishUserStateUseCase
) : DefaultLifecycleObserver {

    private var observeJob: Job? = null
    /**
     * The Default dispatcher keeps collection off the main thread; the scope has its own Job, so
     * cancelling observeJob leaves the scope usable for the next onStart.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    override fun onStart(owner: LifecycleOwner) {
        observeJob = scope.launch {
            appSharedPreferences.userState.collect { userState ->
                wearableSender(userState.loggedIn, userState.unit, userState.isInDiscovery)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Cancelling ends the collect, and clearing the reference lets the next onStart begin
        // fresh.
        observeJob?.cancel()
        observeJob = null
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
