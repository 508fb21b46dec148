/*
 * Copies four numbers from an exercise's data at construction and starts counters at zero and logs
 * empty for later updates.
 */
package app.session8

import com.talratix.guarda.cv.session.logic.model.ExerciseDetails2

class SessionStats (exerciseDetails: ExerciseDetails2) {
    /**
     * Creation time in whole seconds since the epoch.
     */
    val createdAt: Long = System.currentTimeMillis().div(1000L)

    val sourceCode: Int = exerciseDetails.data.order
    val sourceVersion: Int = exerciseDetails.data.repeats
    val sourceBuild: Int = exerciseDetails.data.prescribedSeries
    val sourceRevision: Int = exerciseDetails.data.series

    var successCount: Int = 0
    var failureCount: Int = 0
    var retryCount: Int = 0
    var pendingCount: Int = 0
    var skippedCount: Int = 0
    val eventLog = ArrayList<Int>()
    val errorLog = ArrayList<String>()
}
