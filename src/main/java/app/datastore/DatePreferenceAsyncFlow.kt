/*
 * Wraps a LongPreferenceFlow and turns each Long into a Date.
 */
package app.datastore

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import storage.sharedpreferences.ext.LongPreferenceFlow

class DatePreferenceAsyncFlow(private val source: LongPreferenceFlow) : Flow<Date> {
	override suspend fun collect(collector: FlowCollector<Date>) {
		return source.collect { 
			// The Long is read as milliseconds since the epoch.
			collector.emit(Date(it))
		}
	}
}
