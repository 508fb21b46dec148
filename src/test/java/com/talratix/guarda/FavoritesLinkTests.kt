package com.talratix.guarda

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.preferences2.MemberPreferences
import com.google.firebase.messaging.RemoteMessage
import com.talratix.guarda.move.unplanned.activity.ui.UnplannedActivityActivity
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** Lets the app run until the unplanned activities' screen is the one on top. */
private fun AppDriver.waitForUnplannedActivities() {
    var left = 100
    while (activity !is UnplannedActivityActivity && left-- > 0) waitFor(100)
    assertTrue(activity is UnplannedActivityActivity)
}

/**
 * Mo marks her week's workout a favourite on its preview (the backend keeps it, and the app the list it gives back);
 * the favourites link (`?action=favorites`, handed by the system to the router) starts the app on the login, after
 * which the dashboard opens the unplanned activities on their favourites tab, which lists the workout with its length.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesLinkTest {

    @Test
    fun theFavouritesLinkOpensTheFavouritesTab() {
        StubBackend.start(0).use { backend ->
            backend.keepMoveWorkout()
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mo@example.test", "secret")
            assertTrue(driver.waitForText("Morning flow"))
            driver.tap("Morning flow")
            assertTrue(driver.waitForText("Start workout"))
            driver.tap("Favourite")
            val kept = { OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "stub/session-favorites?email=mo@example.test")
                .build()).execute().use { it.body!!.string() } }
            var left = 100
            while (kept() == "[]" && left-- > 0) driver.waitFor(100)

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://link.guarda.example/?action=favorites")))
            driver.logInAndSkipPin("mo@example.test", "secret")
            driver.waitForUnplannedActivities()
            assertTrue(driver.waitForText("1 min"))
            assertTrue(driver.visibleText().containsAll(listOf("Favourites", "Morning flow")))
        }
    }
}

/**
 * With the app not started, the open-favourites push is shown; its tap starts the app and, after the login, the
 * dashboard opens the unplanned activities on their favourites tab (none kept yet).
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesPushTest {

    @Test
    fun theOpenFavouritesPushOpensTheFavouritesTabAfterTheLogin() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"rui@example.test","password":"secret"}""")
            val service = Robolectric.buildService(MemberAppMessagingService::class.java).create().get()
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("action", "OpenFavoritesScreen"); putString("title", "Your favourites")
            }))
            val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

            val driver = AppDriver(null).start(shadowOf(shown.contentIntent).savedIntent)
            driver.logInAndSkipPin("rui@example.test", "secret")
            driver.waitForUnplannedActivities()
            assertTrue(driver.waitForText(app.getString(R.string.plan_empty_plan_notice)))
        }
    }
}
