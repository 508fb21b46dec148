package app.qa.counter

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A [CounterSource] held in memory: `null` until [setCount] sets a number, then that number.
 */
class MutableCounter : CounterSource {
	private val state = MutableStateFlow<Int?>(null)
	override fun observe(): StateFlow<Int?> = state
	override fun getLimit(): Int = -1
	override fun setCount(count: Int?) {
		state.value = count
	}
}
