package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.StubBackend

/**
 * A Move member taps the workout planned for her week on her Move home: its preview lists the
 * workout's exercises.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutPlayTest {

    @Test
    fun aMoveMemberOpensHerWorkout() {
        StubBackend.start(0).use { backend ->
            val clip = backend.keepMoveWorkout()

            val driver = AppDriver(null).start()
            driver.playMoveWorkout()

            // The exercise's clip plays in the Media3 player beside its stats, the time left of it counting down.
            val player = playerViews(driver.activity.window.decorView).single().player!!
            assertEquals(clip, player.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertTrue(driver.waitForText("0:3"))
        }
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { playerViews(group.getChildAt(it)) } }.orEmpty()
}
