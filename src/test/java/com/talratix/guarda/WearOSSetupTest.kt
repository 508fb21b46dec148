package com.talratix.guarda

import app.di3.AppComponent
import app.preferences2.MemberPreferences
import com.talratix.guarda.domain.wearable.OS
import com.talratix.guarda.wearable.common.ui.WearableActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.StubBackend
import stubs.wear.StubWatch

/**
 * A member whose phone keeps Wear OS as her wearable's system, with no watch paired yet, taps the pair-device pending
 * action: the wearable setup opens on the Wear OS intro (guarda://setup-wearable/caption-messages). Its Continue finds
 * the watch connected to the phone with the companion app on it and opens the setup, which asks the watch to pair
 * (/request-pair) and opens the app's pair screen on it (guarda://pair); the wearer accepts, the watch answers the
 * app's ping and is paired: the screen says so, the watch is kept as her paired wearable and the backend told
 * (POST v1/pair-device with its wearable type).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearOSSetupTest {

    @Test
    fun thePairDeviceActionPairsTheWatch() {
        StubBackend.start(0).use { backend ->
            val driver = openWearOSSetup(backend, accepted = true)
            assertTrue(driver.waitForText("Watch connected"))
            // The setup also opened the companion app's pair screen on the watch.
            assertTrue(StubWatch.remoteStarts.any { it.nodeId == "watch-1" && it.path == "guarda://pair" })
            val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent
            val paired = runBlocking { component.wearablePreferences.get().wearableInfo.readWearablePaired() }
            assertEquals("watch-1", paired?.id)
            assertEquals(OS.WEAR_OS, paired?.os)
            // The backend is told in the application's scope, a moment after the screen shows the watch paired.
            driver.waitFor(1_000)
            val kept = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/pair-device?email=eva@example.test").build())
                .execute().use { it.body!!.string() }
            assertEquals("""{"paired":true,"wearable_type":"wear_os"}""", kept)
        }
    }
}

/**
 * Eva, whose phone keeps Wear OS as her wearable's system, taps the pair-device action after the login: the Wear OS
 * intro opens on its link; its Continue, with the watch connected to the phone and the companion app on it, opens the
 * setup, which asks the watch to pair (the wearer's answer is [accepted]).
 */
private fun openWearOSSetup(backend: StubBackend, accepted: Boolean): AppDriver {
    val driver = openWearOSIntro(backend, watchNode = "watch-1")
    StubWatch.pairAccepted = accepted
    driver.tap("Continue")
    assertTrue(driver.waitForText("Open the app on your watch"))
    assertTrue(StubWatch.messages.any { it.nodeId == "watch-1" && it.path == "/request-pair" })
    return driver
}

/** Eva's pair-device action opens the Wear OS intro on its link, with [watchNode] connected to the phone (null: none). */
private fun openWearOSIntro(backend: StubBackend, watchNode: String?): AppDriver {
    val app = RuntimeEnvironment.getApplication()
    MemberPreferences(app).environmentUrl = backend.baseUrl()
    backend.registerMember("""{"email":"eva@example.test","password":"secret","firstname":"Eva","lastname":"Lopes","unit":"dpt"}""")
    OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/home").post(
        """{"email":"eva@example.test","sections":{"pending_actions":{"count":1,"list":[{"id":9,"type":"pair_device",
           "priority":1,"icon":"https://example.test/icon.png","title":"Pair your device",
           "text":"Connect your watch.","is_dismissable":false}]}}}""".toRequestBody()
    ).build()).execute().close()
    val component = (app as MemberApplication).generatedComponent() as AppComponent
    runBlocking { component.wearablePreferences.get().wearableOsInfo.setValue(OS.WEAR_OS) }
    StubWatch.watchNode = watchNode

    val driver = AppDriver(null).start()
    driver.logInAndSkipPin("eva@example.test", "secret")
    assertTrue(driver.waitForText("Pair your device"))
    driver.tap("Pair your device")
    assertTrue(driver.waitForText("Set up your watch"))
    assertTrue(driver.activity is WearableActivity)
    assertEquals("guarda://setup-wearable/caption-messages", driver.activity.intent.data.toString())
    return driver
}

/**
 * The same setup with the pair request refused on the watch (its permissions not accepted): the setup's error sheet
 * says the watch could not be paired, and no watch is kept as the member's paired wearable.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearOSSetupRefusedTest {

    @Test
    fun aRefusedPairRequestPairsNothing() {
        StubBackend.start(0).use { backend ->
            val driver = openWearOSSetup(backend, accepted = false)
            assertTrue(driver.waitForText("Guarda could not pair your watch"))
            assertTrue(driver.waitForText("Back"))
            driver.waitFor(1_000)
            val component = (RuntimeEnvironment.getApplication() as MemberApplication).generatedComponent() as AppComponent
            assertNull(runBlocking { component.wearablePreferences.get().wearableInfo.readWearablePaired() })
        }
    }
}

/**
 * The same intro with no watch connected to the phone: its Continue opens the troubleshooting (TroubleshootingRoute,
 * no Wear OS watch found), whose Try again goes back to the intro.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearOSTroubleshootingTest {

    @Test
    fun noWatchFoundOpensTheTroubleshooting() {
        StubBackend.start(0).use { backend ->
            val driver = openWearOSIntro(backend, watchNode = null)
            driver.tap("Continue")
            assertTrue(driver.waitForText("We couldn't find your watch"))
            assertTrue(driver.waitForText("Your watch is connected to your phone in its Wear OS app."))
            driver.tap("Try again")
            assertTrue(driver.waitForText("Set up your watch"))
            assertTrue(driver.activity is WearableActivity)
        }
    }
}

/**
 * The same intro with the watch connected but without the companion app: its Continue opens the app-not-installed
 * screen, whose install button opens the app's store page on that watch (through the phone's Wear OS app); once the
 * wearer has installed it, the watch reports the app and the setup opens, asking the watch to pair.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearOSAppNotInstalledTest {

    @Test
    fun theAppInstalledOnTheWatchOpensTheSetup() {
        StubBackend.start(0).use { backend ->
            StubWatch.companionApp = false
            val driver = openWearOSIntro(backend, watchNode = "watch-1")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Guarda is not on your watch"))
            driver.tap("Install on watch")
            driver.waitFor(1_000)
            assertEquals(listOf("watch-1 https://play.google.com/store/apps/details?id=com.talratix.guarda"),
                StubWatch.remoteStarts.map { "${it.nodeId} ${it.path}" })
            StubWatch.pairAccepted = true
            StubWatch.installCompanionApp(RuntimeEnvironment.getApplication().getString(R.string.smartwatch_capability))
            assertTrue(driver.waitForText("Open the app on your watch"))
            assertTrue(StubWatch.messages.any { it.nodeId == "watch-1" && it.path == "/request-pair" })
        }
    }
}

/**
 * The same app-not-installed screen's help link: the troubleshooting opens on the missing companion app (what to check
 * on the watch), whose Try again goes back to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class], instrumentedPackages = ["com.google.android.gms.wearable.Wearable"])
class WearOSAppNotInstalledHelpTest {

    @Test
    fun theHelpLinkOpensTheAppTroubleshooting() {
        StubBackend.start(0).use { backend ->
            StubWatch.companionApp = false
            val driver = openWearOSIntro(backend, watchNode = "watch-1")
            driver.tap("Continue")
            assertTrue(driver.waitForText("Guarda is not on your watch"))
            driver.tap("Cancel")
            assertTrue(driver.waitForText("We couldn't find the app on your watch"))
            assertTrue(driver.waitForText("The app is installed from the store on your watch."))
            driver.tap("Try again")
            assertTrue(driver.waitForText("Guarda is not on your watch"))
            assertTrue(StubWatch.remoteStarts.isEmpty())
        }
    }
}
