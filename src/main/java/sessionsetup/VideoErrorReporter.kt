/*
 * Forwards the two invoke arguments, an error code and a message, to the receiver's cvEvents
 * tracker as MA_device_placement_video_error. The receiver must be a GarteZaViewModel, and the
 * call always returns Unit.
 */
package sessionsetup

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference reporting placement video playback errors.
 */
class VideoErrorReporter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    (String, String) -> Any? {
    override fun invoke(
        errorCode: String,
        errorMessage: String,
    ): Any? {
        (receiver as GarteZaViewModel).cvEvents.trackEventWithOrigin(
            eventName = "MA_device_placement_video_error",
            params =
            mapOf(
                "error_code" to errorCode,
                "error_message" to errorMessage,
            ),
        )
        return Unit
    }
}
