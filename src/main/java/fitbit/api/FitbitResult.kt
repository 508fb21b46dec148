/*
 * Either Success with a value, or Failure with an optional parsed error.
 */
package fitbit.api

import fitbit.ErrorFitbitResponse

sealed class FitbitResult<out T> {
  class Success<out T>(val value: T) : FitbitResult<T>()
  class Failure(val error: ErrorFitbitResponse?) : FitbitResult<Nothing>()
}
