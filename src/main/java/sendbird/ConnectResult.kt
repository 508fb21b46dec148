/*
 * Two-state outcome that the Sendbird init and connect callbacks resume coroutines with.
 */
package sendbird

sealed class ConnectResult {
    data object Success : ConnectResult()
    data object Failed : ConnectResult()
}
