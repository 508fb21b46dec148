/*
 * Converts Health Connect data into the app's wearable types. Exercise sessions become
 * ActivityData, and each duration bucket of aggregated steps becomes StepData. Both mappings turn
 * instants into Date and tag the result with the HEALTH_CONNECT data source.
 */
package app.healthconnect

import android.annotation.SuppressLint
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.StepsRecord
import app.wearable.data.ActivityData
import app.wearable.data.StepData
import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.wearable.DataSource
import java.time.Duration
import java.util.Date

/**
 * Calories are always left null here, and the record's metadata id becomes the activity id.
 */
@SuppressLint("NewApi")
fun ExerciseSessionRecord.toWorkoutSession(): ActivityData {
    val endInstant = this.endTime
    val startInstant = this.startTime
    // Duration is whole seconds from start to end, truncated: a 90.9 s session gives 90. A missing
    // title becomes an empty name.
    return ActivityData(
        startAt = Date.from(startInstant),
        endAt = Date.from(endInstant),
        name = title ?: "",
        type =
            when (exerciseType) {
                // Listed exercise types map to app activity ids. Pairs of running, racket and
                // swimming types each share one id, and every other type, cycling variants besides
                // BIKING included, becomes OTHER.
                ExerciseSessionRecord.EXERCISE_TYPE_PILATES -> ActivityType.PILATES.id
                ExerciseSessionRecord.EXERCISE_TYPE_YOGA -> ActivityType.YOGA.id
                ExerciseSessionRecord.EXERCISE_TYPE_WALKING -> ActivityType.WALK.id
                ExerciseSessionRecord.EXERCISE_TYPE_RUNNING,
                ExerciseSessionRecord.EXERCISE_TYPE_RUNNING_TREADMILL,
                -> ActivityType.RUN.id
                ExerciseSessionRecord.EXERCISE_TYPE_WEIGHTLIFTING -> ActivityType.WORKOUT.id
                ExerciseSessionRecord.EXERCISE_TYPE_TABLE_TENNIS,
                ExerciseSessionRecord.EXERCISE_TYPE_TENNIS,
                -> ActivityType.RACKET_SPORT.id
                ExerciseSessionRecord.EXERCISE_TYPE_GOLF -> ActivityType.GOLF.id
                ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_POOL,
                ExerciseSessionRecord.EXERCISE_TYPE_SWIMMING_OPEN_WATER,
                -> ActivityType.SWIM.id
                ExerciseSessionRecord.EXERCISE_TYPE_BIKING -> ActivityType.CYCLE.id
                else -> ActivityType.OTHER.id
            },
        id = metadata.id,
        durationInSeconds = Duration.between(startInstant, endInstant).seconds.toInt(),
        dataSource = DataSource.HEALTH_CONNECT,
        calories = null,
    )
}

/**
 * A bucket without a COUNT_TOTAL value yields 0 steps. The Long total is narrowed with toInt, and
 * the bucket's zoneOffset is copied unchanged.
 */
@SuppressLint("NewApi")
fun AggregationResultGroupedByDuration.toStepsSample(): StepData =
    StepData(
        startAt = Date.from(startTime),
        endAt = Date.from(endTime),
        steps = (result[StepsRecord.COUNT_TOTAL] ?: 0L).toInt(),
        dataSource = DataSource.HEALTH_CONNECT,
        zoneOffset = zoneOffset,
    )
