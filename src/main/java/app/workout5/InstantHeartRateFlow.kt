/*
 * Turns a flow of heart-rate rows into a flow of plain integer readings by wrapping the downstream
 * collector, so each upstream row produces exactly one emission.
 */
package app.workout5

import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionHeartRateEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstantHeartRateFlow(val actual: Flow<WorkoutSessionHeartRateEntity?>) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        actual.collect(InstantHeartRateCollector(collector))
    }

    class InstantHeartRateCollector(private val collector: FlowCollector<Int?>) :
        FlowCollector<WorkoutSessionHeartRateEntity?> {

        override suspend fun emit(value: WorkoutSessionHeartRateEntity?) {
            // A null row becomes 0, so downstream never receives null even though the flow type
            // allows it.
            collector.emit(value?.heartRate ?: 0)
        }
    }
}
