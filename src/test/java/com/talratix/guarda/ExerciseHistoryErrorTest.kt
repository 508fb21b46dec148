/*
 * Opens the history of an exercise id that the stub keeps no session for. It then checks that the
 * screen shows the exercise's name with its could-not-load message.
 */
package com.talratix.guarda

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.compose.page.ExerciseHistory
import app.navigation18.navigateTo
import app.session.ui3.BloomSessionDetailsViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/** An exercise the backend keeps no session of: its history cannot load and says so in its place. */
@RunWith(RobolectricTestRunner::class)
class ExerciseHistoryErrorTest {

    @Test
    fun anExerciseWithNoHistorySaysItCouldNotLoad() {
        StubBackend.start(0).use { backend ->
            val driver = backend.openBloomHistory()
            // The route goes straight to the session-details view model scoped to the current
            // activity, so no exercise row is needed to reach it.
            ViewModelProvider(driver.activity as AppCompatActivity)[BloomSessionDetailsViewModel::class.java]
                .navigateTo(ExerciseHistory(999, "Plank").navigateTo())
            assertTrue(driver.waitForText("Plank"))
            assertTrue(driver.waitForText("could not be loaded"))
        }
    }
}
