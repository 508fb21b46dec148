package app.support

import android.app.Activity
import android.content.Intent
import app.common.startActivitySafely

/** The app's contact-support screen. */
private const val CONTACT_SUPPORT_ACTIVITY = "com.talratix.guarda.contact.support.ui.ContactSupportActivity"

/**
 * Opens the app's contact-support screen from [activity]; without an activity nothing happens.
 * The screen is named by class, so a build without it only fails the start (startActivitySafely
 * handles that). The caller's scroll state is not needed to open it.
 */
@Suppress("UNUSED_PARAMETER")
fun openOnlineSupport(activity: Activity?, scrollState: Any?) {
    activity ?: return
    activity.startActivitySafely(Intent().setClassName(activity, CONTACT_SUPPORT_ACTIVITY))
}
