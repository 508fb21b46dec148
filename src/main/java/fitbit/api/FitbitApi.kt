/*
 * Runs a Retrofit call and turns its outcome into a FitbitResult: a 2xx response gives Success
 * with its body, and other statuses give Failure with the error body parsed by the held Gson.
 */
package fitbit.api

import app.fitbit.logger
import com.google.gson.Gson
import com.talratix.guarda.fitbit.data.AuthorizationConfiguration
import fitbit.ErrorFitbitResponse
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import com.google.gson.reflect.TypeToken

class FitbitApi(
  val authConfig: AuthorizationConfiguration,
  val dataService: FitbitDataService,
  val authService: FitbitAuthService,
  val gson: Gson,
) {

  /**
   * Rethrows cancellation; any other exception, including a missing success body, becomes Failure(null).
   */
  suspend fun <T : Any> request(action: suspend () -> Response<T>): FitbitResult<T> {
    return try {
      val response = action()
      if (response.raw().isSuccessful) {
        logger.info("request successful: $response")
        FitbitResult.Success(response.body()!!)
      } else {
        // A missing or unparsable error body throws here, and the generic catch turns that into
        // Failure(null).
        val error: ErrorFitbitResponse =
          gson.fromJson(response.errorBody()!!.charStream(), TypeToken.get(ErrorFitbitResponse::class.java))
        logger.error("request failed: $error")
        FitbitResult.Failure(error)
      }
    } catch (e: CancellationException) {
      // Letting cancellation escape keeps coroutine cancellation working; the catch below would
      // otherwise swallow it as Failure(null).
      throw e
    } catch (e: Exception) {
      logger.error("request failed: ${e.message}", throwable = e)
      FitbitResult.Failure(null)
    }
  }
}
