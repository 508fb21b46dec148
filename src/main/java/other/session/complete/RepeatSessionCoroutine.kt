/*
 * Prepares a repeat by storing a new session id and the session_complete entry point.
 */
package other.session.complete

suspend fun OtherSessionCompleteViewModel.repeatSessionCoroutine() {
    bloomSessionPreferences.sessionId.set(uuidGenerator.toStringValue())
    bloomSessionPreferences.sessionEntryPoint.set("session_complete")
}
