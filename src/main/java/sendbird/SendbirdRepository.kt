package sendbird

import app.enrollment.schedule.EnrollmentServiceCodeRequest
import app.ext.toEmptyResult
import app.preferences2.MemberPreferences
import kotlinx.coroutines.suspendCancellableCoroutine
import app.animation.D_2
import app.animation.G_2
import app.animation.r_2

// tag picks the work of an instance: 0 connects to Sendbird, 1 runs the service code request, 2 only serves get()
internal class SendbirdRepository private constructor(private val request: Any, private val tag: Int) : r_2 {

    constructor(appSharedPreferences: MemberPreferences) : this(appSharedPreferences, 0)
    /**
     * Tag 0 connects; every other tag takes the service-code branch.
     */
    suspend fun run() = when (tag) {
        0 -> with(request as MemberPreferences) {
            val pinCode = deepLinkNavPinCode
            val token = sendBirdAccessToken
            // Suspends until SendbirdConnectHandler resumes it with Success or Failed.
            suspendCancellableCoroutine<ConnectResult> { continuation ->
                com.sendbird.android.SendbirdChat.connect(pinCode, token, SendbirdConnectHandler(continuation))
            }
        }

        else -> with(request as EnrollmentServiceCodeRequest) {
            apiCall { requestServiceCode() }
                .toEmptyResult()
        }
    }


    constructor(r: EnrollmentServiceCodeRequest) : this(r, 1)

    constructor(latitude: Float, longitude: Float) : this(
        G_2(latitude, longitude, 0.01f),
        2
    )

    /**
     * index is ignored; this returns the G_2 stored by the latitude and longitude constructor.
     */
    override fun get(index: Int): D_2 = request as G_2
}
