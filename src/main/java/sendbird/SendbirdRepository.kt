package sendbird

import app.preferences2.MemberPreferences
import kotlinx.coroutines.suspendCancellableCoroutine

// The connect job of the R8-merged class; its two other jobs (tags 1 and 2) are in
// SendbirdRepositoryOtherJobs.kt.
internal class SendbirdRepository(private val request: MemberPreferences) {

    suspend fun run() = with(request) {
            val pinCode = deepLinkNavPinCode
            val token = sendBirdAccessToken
            // Suspends until SendbirdConnectHandler resumes it with Success or Failed.
            suspendCancellableCoroutine<ConnectResult> { continuation ->
                com.sendbird.android.SendbirdChat.connect(pinCode, token, SendbirdConnectHandler(continuation))
            }
        }
}
