/*
 * Copies the prescription week and year from a push message's data into shared preferences, then
 * sets one preference flag chosen by the message's action.
 */
package notifications2

import app.notification.RemoteNotification
import app.onboarding.ui.unboxInt
import com.talratix.guarda.pushnotifications.service.MemberAppMessagingService
import parsing.parseIntOrNull

class SaveMoveHomeFromNotificationJob(
    private val payload: RemoteNotification,
    private val service: MemberAppMessagingService,
) {
    fun run() {
        val remoteMessage = payload.message

        // Week and year are written before the action check, so they are updated even when the
        // action matches no case.
        service.appSharedPreferences.nextWeekPlanWeek =
            remoteMessage.data["prescription_week"]?.parseIntOrNull().unboxInt()

        service.appSharedPreferences.nextWeekPlanYear =
            remoteMessage.data["prescription_year"]?.parseIntOrNull().unboxInt()

        // For example, action FirstPrescription sets only setTherapistFirstName; an absent or
        // unknown action sets no flag.
        when (remoteMessage.data["action"]) {
            "NewPrescription" ->
                service.appSharedPreferences.setPtoFinishAt = true

            "FirstPrescription" ->
                service.appSharedPreferences.setTherapistFirstName = true

            "OpenKitShipmentScreen" ->
                service.appSharedPreferences.setTherapistProfilePicture = true

            "OpenMoveWearableIntroScreen" ->
                service.appSharedPreferences.setTemporaryTherapistId = true
        }
    }
}
