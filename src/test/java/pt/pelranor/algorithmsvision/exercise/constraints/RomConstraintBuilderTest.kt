/*
 * Tests how RomConstraint.ConstraintBuilder counts controlling tasks when its ROM tasks carry a
 * secondary task code.
 */
package pt.pelranor.algorithmsvision.exercise.constraints

import geometry.Range2
import org.junit.Assert.assertEquals
import org.junit.Test
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class RomConstraintBuilderTest {

    /** Each ROM task with a secondary task code registers one controlling task, the first included. */
    @Test
    fun eachRomTaskWithASecondaryCodeAddsOneControllingTask() {
        val builder = RomConstraint.ConstraintBuilder()
        // The two hip flexion tasks differ only in their intervals, 0 to 10 and 20 to 30, and both
        // have knee flexion as their secondary code; the expected count of 2 means a repeated pair
        // of codes is not merged.
        listOf(0f to 10f, 20f to 30f).forEach { (lower, upper) ->
            builder.addRomTask(RomBasedComplianceIntervalControlTask(
                RomBasedComplianceIntervalControlTask.RangeControlTaskBuilder().apply {
                    taskCode = RomUtils.TaskCode.HIP_FLEXION
                    interval = Range2(lower, upper)
                    range = Range2(0f, 90f)
                    secondaryTaskCode = RomUtils.TaskCode.KNEE_FLEXION
                }
            ))
        }
        assertEquals(2, builder.controllingTasks.size)
    }
}
