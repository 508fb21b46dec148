package com.talratix.guarda

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.onboarding.ui.OnboardingActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import com.talratix.guarda.wearable.common.ui.WearableActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import stubs.band.StubBand

/**
 * A member with no paired wearable whose home feed holds the pair-device pending action (GET v5/homepage) taps its
 * card: the app asks which component her program has (GET v1/programs/{uuid}/component), here the M-Band kept with
 * POST /stub/program-component, and opens the wearable setup on that device's steps (guarda://setup-wearable/mband):
 * WearableActivity shows the M-Band's intro. Its Continue asks for the band's permissions; granted, with Bluetooth off,
 * the setup asks to turn Bluetooth on. With Bluetooth on, Continue opens the band search, which lists the band that
 * Robolectric's Bluetooth scanner reports nearby (named with the M-Band's prefix). Tapped, the band opens its pairing
 * (PairBluetoothDeviceRoute), which connects to it over the band SDK: with the band out of range (the stand-in band
 * answers the app's GATT connection as unreachable) the pairing fails: the screen says so, and the band is not kept as
 * the member's paired wearable.
 */
@RunWith(RobolectricTestRunner::class)
class WearableSetupTest {

    @Test
    fun thePairDeviceActionOpensTheMBandSetup() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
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
            shadowOf(adapter).setEnabled(false)

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("Pair your device"))
            driver.tap("Pair your device")

            assertTrue(driver.waitForText("Set up your M-Band"))
            assertTrue(driver.activity is WearableActivity)
            assertEquals("guarda://setup-wearable/mband", driver.activity.intent.data.toString())
            driver.tap("Continue")
            assertTrue(driver.waitForText("Turn on Bluetooth so that your phone can find your band."))

            shadowOf(adapter).setEnabled(true)
            driver.tap("Close")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Looking for devices"))
            StubBand.inRange = null
            findBand(adapter)
            assertTrue(driver.waitForText("MBAND_0001"))
            driver.tap("MBAND_0001")
            assertTrue(driver.waitForText("Could not connect"))
            assertTrue(driver.waitForText("Try again"))
            // The failure shows at once; its result is kept (or not) a moment later.
            driver.waitFor(2_000)
            val component = (app as MemberApplication).generatedComponent() as AppComponent
            assertNull(runBlocking { component.wearablePreferences.get().wearableInfo.readWearablePaired() })
        }
    }
}

/** Robolectric's scanner reports the band nearby, its GATT connections answered by the stand-in band. */
private fun findBand(adapter: BluetoothAdapter) {
    val band = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
    shadowOf(band).setName("MBAND_0001")
    shadowOf(band).setGattConnectionInterceptor { gatt -> StubBand.answer(gatt, shadowOf(gatt).gattCallback) }
    shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(band, null, -50, 0L))
}

/**
 * The same setup for a Move member, opened by the link of an in-app message push on her Move home, with the band in
 * range: tapped in the search, the band connects over the band SDK and pairs. The screen shows it connected, the band
 * is kept as the member's paired M-Band, and the backend is told (POST v1/pair-device, its wearable type kept by the
 * stub). Its Done fetches the M-Band's kit-arrival onboarding (GET move/v1/kit_arrival_onboarding?kit=m_band, kept
 * with POST /stub/onboarding) and opens its pages (OnboardingActivity).
 */
@RunWith(RobolectricTestRunner::class)
class WearableSetupPairedTest {

    @Test
    fun theBandFoundPairs() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"move"}""")
            val client = OkHttpClient()
            // The onboarding's animations are downloaded before its pages open: the stub's placeholder file stands for them.
            val clips = backend.baseUrl() + "stub/clips/"
            client.newCall(Request.Builder().url(backend.baseUrl() + "stub/onboarding").post(
                """{"email":"eva@example.test","type":"kit_arrival","kit":"m_band","onboarding":{"after_workout":[],"before_workout":[
                   {"page_key":"band_intro","page_order":1,"cta_copy":"Meet your band","cta_action":"continue","cta_ms_to_appear":0,
                    "cta_analytics_event":"band_intro","background_type":"light","progress":{"current":1,"total":1},
                    "rive_animation_top":{"url":"${clips}band_top.riv"},"rive_animation_bottom":{"url":"${clips}band_bottom.riv"}}]}}""".toRequestBody()
            ).build()).execute().close()
            Robolectric.buildService(MemberAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
                putString("title", "Your kit arrived")
                putString("message", """{"title":"Your band is here","body":"Pair it to start"}""")
                putString("button", """[{"id":1,"title":"Set up my band","type":"primary","action":"url","parameters":"guarda://setup-wearable/mband"}]""")
            }))
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            shadowOf(adapter).setEnabled(true)
            StubBand.inRange = "C0:FF:EE:00:00:01"

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("Your band is here"))
            driver.tap("Set up my band")
            assertTrue(driver.waitForText("Set up your M-Band"))
            driver.tap("Continue")
            assertTrue(driver.waitForText("Looking for devices"))
            findBand(adapter)
            assertTrue(driver.waitForText("MBAND_0001"))
            driver.tap("MBAND_0001")
            assertTrue(driver.waitForText("Your device is connected and synced."))

            val component = (app as MemberApplication).generatedComponent() as AppComponent
            val paired = runBlocking { component.wearablePreferences.get().wearableInfo.readWearablePaired() }
            assertNotNull(paired)
            assertEquals("C0:FF:EE:00:00:01", paired!!.id)
            driver.waitFor(1_000)
            val kept = client.newCall(Request.Builder().url(backend.baseUrl() + "stub/pair-device?email=eva@example.test").build())
                .execute().use { it.body!!.string() }
            assertEquals("""{"paired":true,"wearable_type":"mband"}""", kept)

            driver.tap("Done")
            assertTrue(driver.waitForText("Meet your band"))
            assertTrue(driver.activity is OnboardingActivity)
        }
    }
}

/**
 * The M-Band intro's Contact support: an e-mail to the app's support address (the default flavor's), offered to the
 * e-mail apps (ACTION_SENDTO, mailto:).
 */
@RunWith(RobolectricTestRunner::class)
class WearableIntroSupportTest {

    @Test
    fun contactSupportWritesToSupport() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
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

            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("eva@example.test", "secret")
            assertTrue(driver.waitForText("Pair your device"))
            driver.tap("Pair your device")
            assertTrue(driver.waitForText("Set up your M-Band"))
            driver.tap("Contact support", settle = false)
            val mail = driver.waitForStartedIntent()!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:", mail.data.toString())
            assertEquals(listOf("help@brand-two.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
    }
}
