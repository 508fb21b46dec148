package reschedule.call

import androidx.lifecycle.SavedStateHandle

/** The appointment's uuid, the "uuid" argument of the reschedule route (the link's path). */
fun SavedStateHandle.getSessionId(): String = get<String>("uuid").orEmpty()
