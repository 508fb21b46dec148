package payload

/**
 * The content of the push notification that opened the app, kept until the screen it names has
 * handled it; null when there is none.
 */
class NotificationPayloadHolder {

    var payload: NotificationPayloadContent? = null

    fun currentPayload(): NotificationPayloadContent? = payload
}
