/*
 * Adapts a Preferences flow into a String flow: each collect call subscribes to upstream again and
 * decodes every snapshot through FitbitTokenCollector.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FitbitTokenFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FitbitTokenCollector(collector))
    }
}
