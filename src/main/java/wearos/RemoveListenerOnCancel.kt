/*
 * Acts as a cancellation handler that detaches the response listener from its client, whatever the
 * cause is, including null.
 */
package wearos

import com.google.android.gms.wearable.MessageClient

internal class RemoveListenerOnCancel(
	private val client: MessageClient,
	private val listener: ResponseMessageListener<*>,
) : (Throwable?) -> Unit {

	override fun invoke(cause: Throwable?) {
		client.removeListener(listener)
	}
}
