/*
 * Factory contract whose single method supplies a low-battery notification.
 */
package app.notification

interface NotificationProvider {
    fun create(): LowBatteryNotification
}
