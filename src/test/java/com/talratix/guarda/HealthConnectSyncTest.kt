package com.talratix.guarda

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ActiveCaloriesBurnedRecord
import androidx.health.connect.client.records.DistanceRecord
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.RestingHeartRateRecord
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
 * What other apps keep in Health Connect is read into the app's tables (ReadHealthConnectUseCase, as the app's
 * component builds it): a pedometer's steps as the totals of each 15-minute slice since the last anchor, the app's
 * own records left out, and a watch's heart rate; the steps anchor moves to the last slice's end, so a second run
 * stores nothing twice. Without the member's permissions nothing is read and the anchors stay. One class each, so
 * each runs in its own JVM (WorkManager).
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
                HeartRateRecord(twoHoursAgo, null, twoHoursAgo.plusSeconds(1), null,
                    listOf(HeartRateRecord.Sample(twoHoursAgo, 72)), HealthConnectStandIn.writtenBy("com.example.watch")),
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
    fun theRecordsOfOtherAppsAreReadOnce() {
        // The member allows the reads the app asks for in Health Connect's screen.
        healthConnect.grant(listOf(StepsRecord::class, HeartRateRecord::class, DistanceRecord::class,
            RestingHeartRateRecord::class, ExerciseSessionRecord::class, ActiveCaloriesBurnedRecord::class)
            .map { HealthPermission.getReadPermission(it) })
        val sync = component.createReadHealthConnectUseCase()

        assertEquals(Result2.Success(Unit), runBlocking { sync() })
        runBlocking { sync() }

        val stored = runBlocking { component.database.get().stepsDao().getStepsAfter("0") }
        assertEquals(listOf(1200, 800), stored.map { it.steps })
        val heartRates = runBlocking {
            component.database.get().heartRateDao().getReadingsAfterForDataSources("0", arrayListOf("health_connect"))
        }
        assertEquals(listOf(72), heartRates.map { it.read })
        val anchor = runBlocking { component.healthConnectPreferences.get().lastStepsSync.readTimestamp() }
        assertTrue(anchor.after(Date.from(twoHoursAgo.plus(Duration.ofHours(1)))) && !anchor.after(Date()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHealthConnectClient::class], instrumentedPackages = ["androidx.health.connect.client.HealthConnectClient"])
class HealthConnectSyncPermissionTest : HealthConnectSteps() {
    @Test
    fun withoutPermissionNothingIsRead() {
        val sync = component.createReadHealthConnectUseCase()

        assertEquals(ApiResultFallback, runBlocking { sync() })
        assertEquals(emptyList<Any>(), runBlocking { component.database.get().stepsDao().getStepsAfter("0") })
        assertEquals(Date(0), runBlocking { component.healthConnectPreferences.get().lastStepsSync.readTimestamp() })
    }
}
