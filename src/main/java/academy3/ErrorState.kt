package academy3

import kotlinx.serialization.Serializable

@Serializable
sealed class ErrorState {
	/**
	 * None has no resource id; only Empty and Invalid carry one.
	 */
	data object None : ErrorState()

	// errorRes holds an app resource id
	data class Empty(val errorRes: Int = 2131960654): ErrorState()

	data class Invalid(val errorRes: Int = 2131968406): ErrorState()
}
