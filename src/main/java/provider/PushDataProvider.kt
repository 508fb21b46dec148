package provider

import android.content.Context
import android.content.Intent
import app.notification.RemoteNotification
import app.preferences2.MemberPreferences

/**
 * Refreshes what a push says has changed. After a badge push the home reloads its feed, badges
 * included. A remote push of the Move plan keeps the week its plan is for and what it announces
 * (a new week plan, the first prescription, the wearable's intro), which the Move home reads.
 */
class PushDataProvider(
    private val context: Context,
    private val preferences: MemberPreferences,
) {
    fun refreshBadges() {
        context.sendBroadcast(Intent("updateHomeIntentAction").setPackage(context.packageName))
    }

    fun refresh(notification: RemoteNotification) {
        val data = notification.message.data
        data["prescription_week"]?.toIntOrNull()?.let { preferences.nextWeekPlanWeekNumber = it }
        when (data["action"]) {
            "NewPrescription" -> preferences.isNextWeekPlanCreated = true
            "FirstPrescription" -> preferences.firstPrescriptionPending = true
            "OpenMoveWearableIntroScreen" -> preferences.showWearableNotice = true
        }
    }
}
