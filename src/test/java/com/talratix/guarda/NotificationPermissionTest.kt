/*
 * Turns notifications off through the NotificationManager shadow, starts the app and polls until
 * the splash activity has asked for a permission. Robolectric shows no permission dialog, so the
 * test answers by calling onRequestPermissionsResult itself with the recorded request code and
 * permissions. The login screen must stay hidden before the answer and appear after it.
 */
package com.talratix.guarda

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import app.preferences2.MemberPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend

/** Notifications not allowed: the splash asks for them and moves on to the login once the member has answered. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    @Test
    fun theSplashAsksForNotificationsThenMovesOn() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)

            val driver = AppDriver(null).start()
            var left = 100
            // The request comes asynchronously, so this polls every 100 ms at most 100 times
            // (about 10 seconds). The counter only counts down while no request has been recorded.
            while (shadowOf(driver.activity).lastRequestedPermission == null && left-- > 0) driver.waitFor(100)
            val request = shadowOf(driver.activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
            // Before the answer the login brand text must be absent, which shows the splash is
            // waiting.
            assertFalse(driver.visibleText().any { it.contains(app.getString(R.string.login_brand_description)) })

            // A denial is passed in, so the move to the login does not depend on the permission
            // being granted.
            driver.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            assertTrue(driver.waitForText(app.getString(R.string.login_brand_description)))
        }
    }
}
