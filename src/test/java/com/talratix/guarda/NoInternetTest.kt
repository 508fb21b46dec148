/*
 * Plays a Move workout against the stub backend, then changes connectivity by hand through
 * Robolectric's ConnectivityManager shadow. Every registered network callback is told first that
 * the network is lost, then that it has internet again. The app can only learn of these changes
 * through its callbacks, and the test expects NoInternetConnectionActivity after the loss and
 * WorkoutActivity after the return.
 */
package com.talratix.guarda

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity
import com.talratix.guarda.workout.ui.WorkoutActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.StubBackend

/** The network goes during a workout: the no-internet screen opens, and closes back to the workout when it returns. */
@RunWith(RobolectricTestRunner::class)
class NoInternetTest {

    @Test
    fun aWorkoutThatLosesTheNetworkShowsTheNoInternetScreenUntilItIsBack() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout()
            val app = RuntimeEnvironment.getApplication()
            val driver = AppDriver(null).start()
            driver.playMoveWorkout()

            // The system tells the registered callbacks that the network is gone.
            val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            // One Network with id 1 is passed to both onLost and onCapabilitiesChanged, so both
            // events refer to the same network.
            val network = ShadowNetwork.newInstance(1)
            connectivity.networkCallbacks.forEach { it.onLost(network) }
            assertTrue(driver.waitForText(app.getString(R.string.nointernet_title)))
            assertTrue(driver.activity is NoInternetConnectionActivity)

            val internet = ShadowNetworkCapabilities.newInstance()
            // Only the internet capability is added, so the return is signalled through
            // capabilities and not through onAvailable.
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, internet) }
            // Waits two seconds for the no-internet screen to close and the workout to come back
            // before the activity is checked.
            driver.waitFor(2000)
            assertTrue(driver.activity is WorkoutActivity)
        }
    }
}
