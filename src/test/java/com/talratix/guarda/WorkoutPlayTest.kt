package com.talratix.guarda

import android.content.pm.PackageManager
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.bluetooth.BluetoothPermissions
import app.di3.AppComponent
import app.ext.parcelableFromBytes
import app.wear.data.WorkoutDataUpdate
import app.wear.data.WorkoutEnded
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import stubs.backend.StubBackend
import stubs.wear.StubWatch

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

/**
 * With her Wear OS watch paired and connected, the preview's start first asks the system for the wearable's
 * permissions; once they are granted the workout opens, and it plays on the watch too (the stand-in watch keeps the
 * /workout-play message); played to its end, it ends there, completed (/workout-end).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WorkoutWearOSPermissionsTest {

    @Test
    fun theStartAsksForThePermissionsThenOpensTheWorkoutOnTheWatch() = askedOnStart { driver, request ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })

        assertTrue(driver.waitForText("Turn your phone sideways"))
        assertTrue(driver.waitForText("Get your chair ready", 20_000))
        // The workout plays on the watch once the member is ready (a disabled button is tapped again).
        var left = 5
        while (StubWatch.messages.none { it.path == "/workout-play" } && left-- > 0) {
            if (driver.visibleText().any { it.contains("I'm ready") }) driver.tap("I'm ready")
            driver.waitFor(3_000)
        }
        assertTrue(StubWatch.messages.map { it.nodeId + it.path }.toString(), StubWatch.messages.any { it.nodeId == "watch-1" && it.path == "/workout-play" })

        // Played to its end, the workout ends on the watch too, completed.
        assertTrue(driver.waitForText("Workout complete", 60_000))
        left = 100
        while (StubWatch.messages.none { it.path == "/workout-end" } && left-- > 0) driver.waitFor(100)
        val end = StubWatch.messages.single { it.path == "/workout-end" }
        assertEquals("watch-1", end.nodeId)
        assertTrue(end.data.parcelableFromBytes(WorkoutEnded::class.java).isCompleted)
    }
}

/** While the workout plays on the watch, the heart rate the watch sends (/workout-data) is kept with the session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WorkoutWearOSReadingsTest {

    @Test
    fun theWatchsHeartRateIsKeptWithTheSession() = askedOnStart("Start workout") { driver, request ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(driver.waitForText("Get your chair ready", 20_000))
        var left = 5
        while (StubWatch.messages.none { it.path == "/workout-play" } && left-- > 0) {
            if (driver.visibleText().any { it.contains("I'm ready") }) driver.tap("I'm ready")
            driver.waitFor(3_000)
        }

        val parcel = Parcel.obtain()
        WorkoutDataUpdate(123, 7).writeToParcel(parcel, 0)
        StubWatch.send("/workout-data", parcel.marshall())
        parcel.recycle()
        val database = ((RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent).database.get()
        val kept = {
            database.openHelper.readableDatabase.query("SELECT heartRate FROM move_workout_session_heart_rate").use { c ->
                List(c.count) { c.moveToPosition(it); c.getInt(0) }
            }
        }
        left = 50
        while (kept().isEmpty() && left-- > 0) driver.waitFor(100)
        assertEquals(listOf(123), kept())
    }
}

/** Refused, the question closes and the workout does not start: the preview stays, and its start asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WorkoutWearOSPermissionRefusedTest {

    @Test
    fun aRefusedPermissionKeepsThePreview() = askedOnStart { driver, request ->
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        driver.waitFor(2_000)
        assertTrue(driver.activity is WorkoutPreviewActivity)
        assertTrue(driver.waitForText("Squat"))

        driver.tap("Start workout")
        var left = 100
        while (shadowOf(driver.activity).lastRequestedPermission === request && left-- > 0) driver.waitFor(100)
        assertTrue(shadowOf(driver.activity).lastRequestedPermission !== request)
    }
}

/** Refused for good, the question gives way to the rationale sheet: it tells why they are needed, and its Close closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WorkoutWearOSRationaleSheetTest {

    @Test
    fun aRefusalShowsTheRationaleWhoseCloseClosesIt() = askedOnStart("Start workout") { driver, request ->
        driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(driver.waitForText("Bluetooth permission"))

        driver.tap("Close")
        var left = 50
        while (driver.visibleText().any { it.contains("Bluetooth permission") } && left-- > 0) driver.waitFor(100)
        assertTrue(driver.visibleText().none { it.contains("Bluetooth permission") })
        assertTrue(driver.activity is WorkoutPreviewActivity)
    }
}

/**
 * Mo, with her Wear OS watch paired and connected, opens her week's workout and, once its preview shows [shown], taps
 * its start: the system is asked for the wearable's permissions, and [answer] answers it.
 */
private fun askedOnStart(shown: String = "Squat", answer: (AppDriver, ShadowActivity.PermissionsRequest) -> Unit) {
    StubBackend.start(0).use { backend ->
        backend.keepMoveWorkout()
        val app = RuntimeEnvironment.getApplication()
        val component = (app as MemberApplication).generatedComponent() as AppComponent
        runBlocking { component.wearablePreferences.get().wearableInfo.saveWearable(Device("watch-1", "Watch", OS.WEAR_OS)) }
        StubWatch.watchNode = "watch-1"

        val driver = AppDriver(null).start()
        driver.logInAndSkipPin("mo@example.test", "secret")
        assertTrue(driver.waitForText("Morning flow"))
        driver.tap("Morning flow")
        assertTrue(driver.waitForText(shown))
        assertTrue(driver.activity is WorkoutPreviewActivity)
        driver.tap("Start workout")

        var left = 100
        while (shadowOf(driver.activity).lastRequestedPermission == null && left-- > 0) driver.waitFor(100)
        val request = shadowOf(driver.activity).lastRequestedPermission
        assertEquals(BluetoothPermissions.requiredPermissions, request.requestedPermissions.toList())
        assertTrue(driver.activity is WorkoutPreviewActivity)
        answer(driver, request)
    }
}
