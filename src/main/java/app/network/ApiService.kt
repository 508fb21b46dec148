package app.network

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import workout.data.WorkoutResponse
import workout.data.requestWorkoutSession

/**
 * The request holder of the workout fetch: service is the WorkoutSessionApi that
 * requestWorkoutSession casts it to.
 */
class ApiService(val service: Any) : BaseRequest<WorkoutResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.MOVE_SESSIONS

    suspend fun getWorkout(id: String) = requestWorkoutSession(id)
}
