/*
 * Registration outcomes that PushTokenRegistrationHandler resumes its waiting coroutine with.
 */
package notification.push

sealed class PushTokenResult2 {
    data object Success : PushTokenResult2()
    data object Failed : PushTokenResult2()
    data object Pending : PushTokenResult2()
}
