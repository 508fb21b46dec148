/*
 * A closed set of workout events: start and end markers, plus heart rate and calorie samples
 * tagged with their source.
 */
package app.wearable.data

import com.talratix.guarda.domain.wearable.DataSource

sealed class WorkoutEvent {

    data object WorkoutStarted : WorkoutEvent()
    data object WorkoutEnded : WorkoutEvent()

    data class WorkoutData(
        val heartRate: Int,
        val calories: Int,
        val dataSource: DataSource
    ) : WorkoutEvent()
}
