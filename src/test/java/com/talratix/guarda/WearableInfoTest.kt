package com.talratix.guarda

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.wearable.common.ui.WearableActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import stubs.backend.StubBackend
import stubs.band.StubBand
import java.util.Calendar
import java.util.UUID

/**
 * A member whose M-Band is paired (kept in the wearable preferences) gets the band's low-battery push; its tap starts
 * the app and, after the login, the dashboard opens the My device screen (guarda://move-wearable-info): the band's
 * name, disconnected. With the band in range, its Connect connects to it (the stand-in band answers the GATT connection; out of range, the connect fails and the
 * connection-error sheet tells it, until its Close): the card says Connected, with the battery the band reads (76%), and
 * the connection opened the phone's current-time service (GATT 0x1805), which sends the band the time as it connects to
 * it, and schedules the band's periodic sync. Pair a new device asks to forget the
 * band first; Forget unpairs it: the preferences keep no paired band nor its system, no sync is left scheduled, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class WearableInfoTest {

    @Test
    fun theLowBatteryPushOpensMyDeviceWhichForgetsTheBand() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
            val wearable = ((app as MemberApplication).generatedComponent() as AppComponent).wearablePreferences.get()
            runBlocking {
                wearable.wearableInfo.saveWearable(Device("C0:FF:EE:00:00:01", "MBAND_0001", OS.MBAND))
                wearable.wearableOsInfo.setValue(OS.MBAND)
            }
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)

            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "low_battery"); putString("title", "Your band's battery is low")
            }))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            val driver = AppDriver(null).start(shadowOf(shown.contentIntent).savedIntent)
            driver.logInAndSkipPin("eva@example.test", "secret")

            assertTrue(driver.waitForText("My device"))
            assertTrue(driver.activity is WearableActivity)
            assertEquals("guarda://move-wearable-info", driver.activity.intent.data.toString())
            assertTrue(driver.waitForText("MBAND_0001"))
            // The band's state as its connection gives it: disconnected, with its card's Pair here.
            assertTrue(driver.waitForText("Pair here"))
            assertTrue(driver.visibleText().contains("Disconnected"))
            // Its GATT connections are answered by the stand-in band: out of range, the connect fails and the
            // connection-error sheet says so until it is closed; in range, Connect connects.
            val band = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
            answerAsStubBand(band)
            StubBand.inRange = null
            driver.tap("Connect")
            assertTrue(driver.waitForText("Could not connect"))
            driver.tap("Close", onTop = true)
            driver.waitFor(1_000)
            assertFalse(driver.visibleText().any { it.contains("Could not connect") })
            StubBand.inRange = "C0:FF:EE:00:00:01"
            StubBand.battery = 76
            driver.tap("Connect")
            assertTrue(driver.waitForText("Connected"))
            assertTrue(driver.waitForText("76%"))
            val server = ShadowBluetoothGattServerStack.servers.last()
            val time = server.getService(UUID.fromString("00001805-0000-1000-8000-00805f9b34fb"))
            assertNotNull(time.getCharacteristic(UUID.fromString("00002a0f-0000-1000-8000-00805f9b34fb")))
            val phone = Shadow.extract<ShadowBluetoothGattServerStack>(server)
            phone.notifyConnection(band)
            var left = 50
            while (phone.notifications.isEmpty() && left-- > 0) driver.waitFor(100)
            val sent = phone.notifications.single()
            assertEquals(Calendar.getInstance().get(Calendar.YEAR), (sent[0].toInt() and 0xFF) or (sent[1].toInt() and 0xFF shl 8))
            assertEquals(10, sent.size)

            // Connected, the band is synced: the periodic sync is scheduled a second after the connection.
            fun periodicSync() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("WearableSyncWorkerPeriodic").get()
            left = 50
            while (periodicSync().all { it.state.isFinished } && left-- > 0) driver.waitFor(100)
            assertTrue(periodicSync().any { !it.state.isFinished })

            driver.tap("Pair a new device")
            assertTrue(driver.waitForText("Forget this device?"))
            driver.tap("Forget")
            driver.waitFor(1_000)
            assertNull(runBlocking { wearable.wearableInfo.readWearablePaired() })
            assertNull(runBlocking { wearable.wearableOsInfo.coroutineScope.first() })
            // Forgotten, the band is no longer synced: no periodic sync is left scheduled.
            assertTrue(periodicSync().none { it.state == WorkInfo.State.ENQUEUED })
            assertTrue(driver.activity !is WearableActivity || driver.activity.isFinishing)
        }
    }
}
