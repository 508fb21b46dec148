/*
 * Configures a constraint builder handed to invoke: an index one above reminderId, a value range
 * of 35 to 155, a fixed task code and initial-always evaluation, then commits it.
 */
package app.reminder.db

import app.mband.sdk.WorkoutHelpers
import com.talratix.guarda.storage.database.tables.reminders.SessionReminderSchedulerEntity
import guarda.data.converters.Converters
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import androidx.sqlite.SQLiteConnection

/**
 * The public constructor fixes kind 1, the constraint setup.
 */
class ReminderByIdTask private constructor(
    val kind: Int,
    val reminderId: Int
) : Function1<Any?, Any?> {

    constructor(reminderId: Int) : this(1, reminderId)

    /**
     * Every kind takes the single else branch, so the kind field does not change the result.
     */
    override fun invoke(database: Any?): Any? = when (kind) {
        else -> {
            val builder = database as Constraint.ConstraintBuilder
            // reminderId 0 gives index 1, reminderId 4 gives index 5.
            builder.index = reminderId + 1
            builder.setMaxValue(155.0f)
            builder.setMinValue(35.0f)
            builder.setTaskCode(RomUtils.TaskCode.SIDE_DEPENDANT_LYING_TRUNK_HEADING)
            builder.enable()
            builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
            builder.commit()
            Unit
        }
    }
}
