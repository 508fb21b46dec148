/*
 * Creates an UnplannedActivityNotification for the given activity id.
 */
package app.notification

interface UnplannedActivityNotificationFactory {
    fun createNotification(activityId: String): UnplannedActivityNotification
}
