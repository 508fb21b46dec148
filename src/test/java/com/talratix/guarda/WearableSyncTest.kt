package com.talratix.guarda

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Looper
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.records.StepsRecord
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.AppComponent
import app.healthconnect.HealthConnectAuthenticator
import app.healthconnect.HealthConnectData
import app.healthconnect.HealthConnectReader
import app.healthconnect.HealthConnectWrapper
import app.preferences2.MemberPreferences
import app.result.Result2
import com.talratix.guarda.storage.database.tables.heartrate.HeartRateEntity
import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity
import com.talratix.guarda.storage.database.tables.steps.StepEntity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.backend.StubBackend
import stubs.band.StubBand
import stubs.healthconnect.HealthConnectStandIn
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The wearable sync after a band is paired: the pairing stops and refreshes the sync (WearableSyncOrchestratorImpl),
 * which leaves WorkManager the periodic SyncWelreRelWorker; run, it connects to the paired band (the stand-in band
 * in range), reads the band's stored history (a heart rate and steps, through its stored-data commands) into the app's
 * tables, and what other apps wrote into Health Connect since its own anchors (here a heart rate and steps), and pushes the heart-rate readings, resting heart rates and step counts stored since the backend's anchors
 * (GET v1/health/anchors: none kept, so the last 15 days) with POST v1/health/heart-rate, v1/health/resting-heart-rate
 * and v1/health/steps, which the stub keeps; an older reading is not sent.
 */
@RunWith(RobolectricTestRunner::class)
// WorkManager instrumented, so its clock is the app's (Robolectric's), which the test moves on to the periodic run.
@Config(shadows = [ShadowHealthConnectClient::class],
    instrumentedPackages = ["androidx.work", "androidx.health.connect.client.HealthConnectClient"])
class WearableSyncTest {

    @Test
    fun theSyncPushesTheStoredHeartRates() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            // Health Connect on the phone, with another app's heart rate and steps two days ago, which the app may read.
            val healthConnect = HealthConnectStandIn()
            Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("healthconnect", healthConnect)
            healthConnect.grant(listOf(HealthPermission.getReadPermission(HeartRateRecord::class), HealthPermission.getReadPermission(StepsRecord::class)))
            val measured = Instant.now().minus(Duration.ofDays(2))
            runBlocking {
                healthConnect.insertRecords(listOf(HeartRateRecord(measured, ZoneOffset.UTC, measured.plusSeconds(60), ZoneOffset.UTC,
                    listOf(HeartRateRecord.Sample(measured, 80)), HealthConnectStandIn.writtenBy("com.example.watch")),
                    StepsRecord(measured, ZoneOffset.UTC, measured.plusSeconds(60), ZoneOffset.UTC, 300, HealthConnectStandIn.writtenBy("com.example.watch"))))
            }
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            val client = OkHttpClient()
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
                """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":9,"type":"pair_device",
                   "priority":1,"icon":"https://example.test/icon.png","title":"Pair your device",
                   "text":"Connect the band your program comes with.","is_dismissable":false}]}}}""".toRequestBody()
            ).build()).execute().close()
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/program-component").post(
                """{"email":"eva@example.test","component":{"component_type":"wearable","component_version":"m_band"}}""".toRequestBody()
            ).build()).execute().close()
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            StubBand.inRange = "C0:FF:EE:00:00:01"
            StubBand.reset()
            // What the band measured, stored on it until the app syncs it: a heart rate (read twice in that second,
            // the first reading is kept) and steps three hours ago.
            val measuredOnBand = Instant.now().minus(Duration.ofHours(3)).epochSecond
            StubBand.storeHeartRate(measuredOnBand, 66)
            StubBand.storeHeartRate(measuredOnBand, 70)
            StubBand.storeSteps(measuredOnBand, 900, 1200)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            val component = (app as MemberApplication).generatedComponent() as AppComponent
            val recent = daysAgo(1)
            val recentEnd = daysAgo(1, minutes = 15)
            val old = daysAgo(20)
            runBlocking {
                component.database.get().heartRateDao().insertAll(listOf(
                    HeartRateEntity(64, 0, old, "mband", null, null),
                    HeartRateEntity(72, 0, recent, "mband", "session-1", null),
                ))
                component.database.get().stepsDao().insertSteps(listOf(StepEntity(recent, recentEnd, 500, "mband", null)))
                component.database.get().restingHeartRateDao().insertRestingHeartRates(arrayListOf(
                    RestingHeartRateEntity(recent, 58, "health_connect", null, null),
                ))
            }

            assertTrue(driver.waitForText("Pair your device"))
            driver.tap("Pair your device")
            assertTrue(driver.waitForText("Set up your M-Band"))
            driver.tap("Continue")
            assertTrue(driver.waitForText("Looking for devices"))
            val band = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
            shadowOf(band).setName("MBAND_0001")
            answerAsStubBand(band)
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(band, null, -50, 0L))
            assertTrue(driver.waitForText("MBAND_0001"))
            driver.tap("MBAND_0001")
            assertTrue(driver.waitForText("Your device is connected and synced."))

            val periodic = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("WearableSyncWorkerPeriodic").get() }
            var left = 100
            while (periodic().isEmpty() && left-- > 0) driver.waitFor(100)
            assertEquals(WorkInfo.State.ENQUEUED, periodic().single().state)

            // The periodic sync runs in the last 15 minutes of its 30.
            val pushed = { call(Request.Builder().url(backend.baseUrl() + "stub/health-push?email=eva@example.test")) }
            val kept = { pushed().getAsJsonArray("heart_rate") }
            // An hour of the app's time, and at least a minute and a half of real time for the sync's own threads (the
            // band's commands, the pushes), slower on a loaded machine.
            left = 60
            val realEnd = System.currentTimeMillis() + 90_000
            val done = { kept().size() > 2 && listOf("resting_heart_rate", "steps").all { pushed().getAsJsonArray(it).size() > 0 } }
            while (!done() && (left-- > 0 || System.currentTimeMillis() < realEnd)) {
                if (left >= 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
                driver.waitFor(500)
            }
            // Oldest first: the one read from Health Connect, then the band's (stored, then read from the band).
            assertEquals(listOf(80 to "health_connect", 72 to "mband", 66 to "mband"),
                kept().map { it.asJsonObject.get("value").asInt to it.asJsonObject.get("source").asString })
            val sent = kept()[1].asJsonObject
            assertEquals("session-1", sent.get("session_uuid").asString)
            assertTrue(sent.get("read_date").asString.startsWith(recent.replace(' ', 'T')))
            val resting = pushed().getAsJsonArray("resting_heart_rate").single().asJsonObject
            assertEquals(58, resting.get("value").asInt)
            assertEquals("health_connect", resting.get("source").asString)
            // Oldest first: Health Connect's, then the band's (stored, then read from the band).
            assertEquals(listOf(300 to "health_connect", 500 to "mband", 1200 to "mband"),
                pushed().getAsJsonArray("steps").map { it.asJsonObject.get("count").asInt to it.asJsonObject.get("source").asString })
            val steps = pushed().getAsJsonArray("steps")[1].asJsonObject
            assertEquals(500, steps.get("count").asInt)
            assertTrue(steps.get("to_time").asString.startsWith(recentEnd.replace(' ', 'T')))
        }
    }
}

/** Steps in Health Connect that only this app wrote: the steps read from Health Connect count none of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HealthConnectOwnStepsTest {

    @Test
    fun theAppsOwnStepsAreNotCounted() {
        val app = RuntimeEnvironment.getApplication()
        val healthConnect = HealthConnectStandIn()
        healthConnect.grant(listOf(HealthPermission.getReadPermission(StepsRecord::class)))
        val client = dagger.Lazy<HealthConnectClient> { healthConnect }
        val data = HealthConnectData(HealthConnectWrapper(dagger.Lazy<HealthConnectAuthenticator> { error("not asked") },
            dagger.Lazy<HealthConnectReader> { HealthConnectReader(app, client) }, client))
        val measured = Instant.now().minus(Duration.ofHours(2))
        runBlocking {
            healthConnect.insertRecords(listOf(StepsRecord(measured, ZoneOffset.UTC, measured.plusSeconds(60), ZoneOffset.UTC, 300,
                HealthConnectStandIn.writtenBy(app.packageName))))
            assertEquals(Result2.Success(emptyList<Any>()), data.getSteps(Date.from(measured.minus(Duration.ofHours(1)))))
        }
    }
}

private fun daysAgo(days: Int, minutes: Int = 0): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    .format(Calendar.getInstance().apply { add(Calendar.DATE, -days); add(Calendar.MINUTE, minutes) }.time)

/** The band's GATT connections answered by the stand-in band, which offers its services and hears the app's commands. */
internal fun answerAsStubBand(band: BluetoothDevice) {
    shadowOf(band).setGattConnectionInterceptor { gatt ->
        val radio = shadowOf(gatt)
        StubBand.services().forEach { service ->
            radio.addDiscoverableService(service)
            service.characteristics.forEach { radio.allowCharacteristicNotification(it) }
        }
        radio.setGattCallback(StubBand.answer(gatt, radio.gattCallback))
    }
}
