package com.talratix.guarda

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.StepsRecord
import app.di3.AppComponent
import app.result.ApiResultFallback
import app.result.Result2
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.healthconnect.HealthConnectStandIn
import java.time.Duration
import java.time.Instant
import java.util.Date

/**
 * The steps a pedometer app keeps in Health Connect are read into the app's steps table (HealthConnectStepsSync, as
 * the app's component builds it): the totals of each 15-minute slice since the last anchor, the app's own records
 * left out; the anchor moves to the last slice's end, so a second run stores nothing twice. Without the member's
 * permission to read steps nothing is read and the anchor stays. One class each, so each runs in its own JVM
 * (WorkManager).
 */
abstract class HealthConnectSteps {
    protected val app = RuntimeEnvironment.getApplication()
    protected val healthConnect = HealthConnectStandIn()
    protected val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    protected val twoHoursAgo = Instant.now().minus(Duration.ofHours(2))

    @Before
    fun installHealthConnect() {
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("healthconnect", healthConnect)
        runBlocking {
            healthConnect.insertRecords(listOf(
                steps(twoHoursAgo, 1200, "com.example.pedometer"),
                steps(twoHoursAgo.plus(Duration.ofHours(1)), 800, "com.example.pedometer"),
                steps(twoHoursAgo, 500, app.packageName),
            ))
        }
    }

    private fun steps(start: Instant, count: Long, packageName: String) =
        StepsRecord(start, null, start.plus(Duration.ofMinutes(10)), null, count, HealthConnectStandIn.writtenBy(packageName))
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectSyncTest : HealthConnectSteps() {
    @Test
    fun theStepsOfOtherAppsAreReadOnce() {
        healthConnect.grant(setOf(HealthPermission.getReadPermission(StepsRecord::class)))
        val sync = component.createHealthConnectStepsSync()

        assertEquals(Result2.Success(Unit), runBlocking { sync() })
        runBlocking { sync() }

        val stored = runBlocking { component.database.get().stepsDao().getStepsAfter("0") }
        assertEquals(listOf(1200, 800), stored.map { it.steps })
        val anchor = runBlocking { component.healthConnectPreferences.get().lastStepsSync.readTimestamp() }
        assertTrue(anchor.after(Date.from(twoHoursAgo.plus(Duration.ofHours(1)))) && !anchor.after(Date()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectSyncPermissionTest : HealthConnectSteps() {
    @Test
    fun withoutPermissionNothingIsRead() {
        val sync = component.createHealthConnectStepsSync()

        assertEquals(ApiResultFallback, runBlocking { sync() })
        assertEquals(emptyList<Any>(), runBlocking { component.database.get().stepsDao().getStepsAfter("0") })
        assertEquals(Date(0), runBlocking { component.healthConnectPreferences.get().lastStepsSync.readTimestamp() })
    }
}
