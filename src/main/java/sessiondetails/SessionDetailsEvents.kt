package sessiondetails

import kotlinx.coroutines.flow.MutableSharedFlow

/** Requests to close the session-details screen that sits over the camera session. */
class SessionDetailsEvents {
    val closeRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
