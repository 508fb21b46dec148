package app.chipper2

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The id of this process's logging session; every event carries it as chipper_session_uuid.
 */
@OptIn(ExperimentalUuidApi::class)
internal class StateFlowHolder {
    val value: String = Uuid.random().toString()
}
