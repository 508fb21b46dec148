/*
 * Measures jerkiness of each tracked landmark from three consecutive positions: the two oldest
 * frames in metric.window and the current input. For each accepted landmark it adds the squared
 * second difference to a shared AtomicRef sum and bumps an AtomicInt count. The caller can then
 * relate total jitter to the number of samples.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import app.util.functions.TriConsumer
import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.AtomicRef
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class JitterCounter(
    private val metric: JitterMetric,
    private val input: VisionInput,
    private val exercise: Exercise,
    private val accumulator: AtomicRef<Double>,
    private val counter: AtomicInt,
) : TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {
        if (name.isACameraLandmark()) {
            if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                val lastLandmark = input.getLandmark(name, side)
                // Needs at least two frames in metric.window.items, with index 0 taken as the
                // earliest.
                val middleLandmark = metric.window.items[1].getLandmark(name, side)
                val firstLandmark = metric.window.items[0].getLandmark(name, side)
                // If any of the three frames lacks the landmark, it is skipped entirely, so the
                // count covers only complete triples.
                if (lastLandmark != null && middleLandmark != null && firstLandmark != null) {
                    // This is the second difference. Positions with x of 0, 1 and 3 give
                    // (3-1)-(1-0) = 1, a squared length of 1, while steady motion through 0, 1 and
                    // 2 gives 0.
                    val jitter =
                        (lastLandmark - middleLandmark).minus(middleLandmark - firstLandmark).lengthSquared()
                    // Retries compareAndSet until the add lands on the value it read, so
                    // concurrent calls cannot overwrite each other's contribution to the sum.
                    while (true) {
                        val currentPrecision = accumulator.value
                        if (accumulator.compareAndSet(currentPrecision, currentPrecision + jitter)) {
                            break
                        }
                    }
                    counter.value = counter.value + 1
                }
            }
        }
    }
}
