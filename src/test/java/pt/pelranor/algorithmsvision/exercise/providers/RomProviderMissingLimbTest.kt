/*
 * Tests RomProvider when it gets no packets at all. The test resets the library and sets the
 * vision input up for the supine marches setup on both sides, then feeds an empty map to a left
 * hip flexion provider.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.exercise.factory.ExerciseUtils
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils

class RomProviderMissingLimbTest {

    /** A camera frame without the task's limb reads the task offset, as computeRom gives it. */
    @Test
    fun aCameraFrameWithoutTheTaskLimbReadsTheTaskOffset() {
        // The reset comes before instance is read, so the setup below applies to the instance this
        // test uses.
        Algorithms.LIB.reset()
        val instance = Algorithms.LIB.instance
        val exercise = ExerciseUtils.Exercise.OPTICAL_SUPINE_MARCHES
        instance.visionInputManager.updateSetup(exercise.setupType.getSetupBySide(ExecutionSide.BOTH).code)
        val provider = RomProvider(instance, RomUtils.TaskCode.HIP_FLEXION, BodySide.LEFT, false)
        // With an empty map, no landmarks reach the provider, which is the missing-limb case.
        provider.onPackets(LinkedHashMap())
        assertTrue(provider.romReady)
        // A delta of 0 demands that the ROM equal the task offset exactly.
        assertEquals(provider.taskInfo.offset, provider.currentRom, 0f)
    }
}
