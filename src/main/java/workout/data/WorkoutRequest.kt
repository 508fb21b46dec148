package workout.data

import app.network.ApiService as ApiClient
import retrofit2.Response

// Fetches the workout session with the given id through the client's API service.
suspend fun ApiClient.requestWorkoutSession(id: String): Response<WorkoutResponse> =
    (service as WorkoutSessionApi).fetchSession(id)
