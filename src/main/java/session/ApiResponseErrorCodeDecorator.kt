package session

import app.sessiondata.SessionDataLogger

/** Sign-out step for the session store: the session data log kept for the member is dropped. */
class ApiResponseErrorCodeDecorator(private val sessionDataLogger: SessionDataLogger) {
    suspend fun invokeSuspend() = sessionDataLogger.reset()
}
