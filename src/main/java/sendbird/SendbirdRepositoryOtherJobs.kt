package sendbird

import app.enrollment.schedule.EnrollmentServiceCodeRequest
import app.ext.toEmptyResult
import app.animation.D_2
import app.animation.G_2
import app.animation.r_2

// The jobs that R8 merged into SendbirdRepository besides the Sendbird connect (moved here
// unchanged): tag 1 runs the service code request, tag 2 only serves get(). Nothing calls them.
internal class SendbirdRepositoryOtherJobs private constructor(private val request: Any, private val tag: Int) : r_2 {

    /**
     * Every tag takes the service-code branch.
     */
    suspend fun run() = when (tag) {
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
