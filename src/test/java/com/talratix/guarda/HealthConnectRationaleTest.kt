package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When Health Connect asks why the app wants its data (its permissions rationale link), the app opens its
 * privacy page in a browser tab and leaves nothing of its own behind.
 */
@RunWith(RobolectricTestRunner::class)
class HealthConnectRationaleTest {

    @Test
    fun theRationaleOpensThePrivacyPage() {
        val app = RuntimeEnvironment.getApplication()
        val driver = AppDriver(null).start(Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE").setPackage(app.packageName))

        val tab = driver.waitForStartedIntent()!!
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse(app.getString(R.string.health_connect_rationale_url)), tab.data)
        assertTrue(driver.activity.isFinishing)
    }
}
