package app.qa.counter

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of a count, exposed as a state flow, together with a limit for it.
 */
interface CounterSource {

	/** Live count. */
	fun observe(): StateFlow<Int?>

	/** Limit that applies to the count. */
	fun getLimit(): Int

	/** Overwrite the count. */
	fun setCount(count: Int?)
}
