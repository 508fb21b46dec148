package app.qa.counter

import app.qa.storage.QaPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * A [CounterSource] backed by [QaPreferences]: the stored count is held as a state flow in
 * [scope], and the stored value at construction time serves as the limit.
 *
 * @param scope whatever owns the flow's lifetime
 */
class StoredCounter(
	qaLocalStorage: QaPreferences,
	private val scope: CoroutineScope
) : CounterSource {

	private val limit: Int = qaLocalStorage.qaZalleNiaBatteryPreference
	private val flow = qaLocalStorage.podBatteryFlow.stateIn(
		scope = scope,
		started = SharingStarted.WhileSubscribed(),
		initialValue = qaLocalStorage.qaZalleNiaBatteryPreference
	)

	override fun observe(): StateFlow<Int?> = flow
	override fun getLimit(): Int = limit

	// The count only comes from storage; writes through this source are ignored.
	override fun setCount(count: Int?) = Unit
}
