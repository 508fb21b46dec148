/*
 * Holds the finished-session request client, a private coroutine scope and a logger that
 * SessionSyncCoroutine reads through its useCase reference.
 */
package app.cv.session

import obvera.getObveRaLogger
import app.chipper2.EventLogger
import app.exercise2.CvSessionFinishedRequest
import kotlinx.coroutines.CoroutineScope

class CvSessionFinishedUseCase internal constructor(
    val api: CvSessionFinishedRequest,
    private val fireAndForgetScope: CoroutineScope,
) {
    val logger: EventLogger = getObveRaLogger("CvSessionFinishedUseCase")
}
