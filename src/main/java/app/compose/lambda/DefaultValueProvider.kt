/*
 * Returns a fixed value picked by the variant given at construction: Unit for variants 0, 3 and 4,
 * a serializer, a built Google Fit options object, a string, the default typography, or a
 * difficulty serializer for every other variant, negative ones included.
 */
package app.compose.lambda

import app.typography.Typography as AppTypography
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.talratix.guarda.cv.session.logic.model.DifficultyType
import pt.pelranor.algorithmsvision.movementevents.ConstraintData

class DefaultValueProvider(val variant: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> return Unit
            1 -> return KL.e_2(ConstraintData.serializer())
            2 -> {
                // Adds the step-count delta and the aggregate step-count delta data types, each
                // with access value 0, and then builds the options.
                var builder = FitnessOptions.builder()
                    .addDataType(
                        DataType.TYPE_STEP_COUNT_DELTA,
                        0
                    )
                    .addDataType(
                        DataType.AGGREGATE_STEP_COUNT_DELTA,
                        0
                    )
                return builder.build()
            }
            3 -> return Unit
            4 -> return Unit
            5 -> return "onExecutionResumed"
            6 -> return AppTypography.defaultTypography
            else -> return DifficultyType.getSerializer()
        }
    }
}
