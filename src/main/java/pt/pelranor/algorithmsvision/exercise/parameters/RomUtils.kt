package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Range2
import com.alnotor.math.Angle

import java.util.ArrayList
import java.util.HashSet

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment

class RomUtils {

    enum class AxisIndex(val index: Int) {
        FIRST_JOINT(0),
        SECOND_JOINT(1),
        PROJECTION_JOINT(2),
        FIRST_JOINT2(3),
        SECOND_JOINT2(4),
        PROJECTION_JOINT2(5);

        companion object
    }

    companion object {
        // True when any unit of the task updates its reference packet on start running or is flipped
        fun hasUnitStartingUpdate(task: GenericTaskCode): Boolean {
            return if (task is TaskCode) {
                // Throws ClassCastException if the info for BodySide.NONE is not a Task.
                val taskInfo = task.getTaskInfo(BodySide.NONE) as Task
                val units = taskInfo.units
                units.any {
                    it.assessmentMethod.referencePacketType == RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING || it.flipped
                }

            } else {
                // Task codes other than TaskCode never report a starting update.
                false
            }
        }
    }

    class RomUtilsDeclarationException(message: String) : IllegalArgumentException(message)

    /**
     * A ROM task: its units, maximum angle, aggregation method and the set of limbs used by its units.
     */
    class Task(builder: Builder) : GenericTaskInfo {

        class Builder {
            val units = ArrayList<RomUnit.TaskUnit>()

            var side: Range2? = null
            var offset = 0f

            /**
             * Default limit when useMaxAngle is not called.
             */
            var maxAngle: Angle = Angle.fromDegrees(180)
            var aggregation: RomAggregation = RomAggregation.Method.STANDARD


            fun addUnit(unit: RomUnit.TaskUnit) {
                units.add(unit)
            }

            fun build(): Task {
                // The aggregation decides which unit counts are allowed, so an empty task is
                // rejected only if the aggregation rejects zero.
                if (!aggregation.isNumberOfUnitsValid(units.size)) {
                    throw RomUtilsDeclarationException("Declaring a task with invalid aggregation")
                }
                return Task(this)
            }

            fun useAggregation(aggregation: RomAggregation) {
                this.aggregation = aggregation
            }

            fun useMaxAngle(maxAngle: Angle) {
                this.maxAngle = maxAngle
            }
        }

        /**
         * Shares the builder's own list rather than copying it, so units added to the builder
         * after build() also appear here but not in limbNames.
         */
        val units: ArrayList<RomUnit.TaskUnit> = builder.units
        val maxAngle: Angle = builder.maxAngle
        val aggregation: RomAggregation = builder.aggregation
        val side: Range2? = builder.side
        val offset: Float = builder.offset

        val limbNames: HashSet<LimbName>

        /**
         * Computed once at construction; a limb used by several units is stored only once.
         */
        init {
            val jointSet = HashSet<LimbName>()
            for (unit in units) {
                jointSet.addAll(listOf(*unit.limbs))
            }
            limbNames = jointSet
        }
    }
}
