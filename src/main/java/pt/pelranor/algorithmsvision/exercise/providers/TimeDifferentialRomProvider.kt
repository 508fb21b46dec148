/*
 * Turns the per-frame ROM from RomProvider into a range over a sliding window of recent values.
 * Each computeRom call unwraps the new value against the previous one and pushes it into a
 * FloatWindowTracker. It then returns the difference between the window's minimum and maximum,
 * ordered either fixed or by which extreme the scan meets first. A reference capture request also
 * empties the window.
 */
package pt.pelranor.algorithmsvision.exercise.providers

import app.metrics4.FloatWindowTracker
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import kotlin.math.abs
import kotlin.math.sign

/**
 * Provider for computing ROM based on time-differentials.
 * Maintains a history of ROM values and computes the ROM as the difference between extremes.
 */
class TimeDifferentialRomProvider(
    instance: Instance,
    taskCode: RomUtils.TaskCode,
    side: BodySide,
    windowSize: Float,
    private val useExtremes: Boolean,
    usesReference: Boolean,
) : RomProvider(instance, taskCode, side, usesReference) {
    private val romHistory = FloatWindowTracker<Float>(
        Instance.roundTimesTen(windowSize),
    )

    override fun computeRom(currentTaskInfo: RomUtils.Task, packets: LinkedHashMap<LimbName, LimbPacket>): Float {
        var rawRom = super.computeRom(currentTaskInfo, packets)

        // Unwrap jumps of more than half a turn relative to the last value
        if (romHistory.recent.isNotEmpty()) {
            val lastRom = romHistory.latest()!!
            // Example: last 170 and raw -175 differ by 345, so raw becomes -175 + 360 = 185. If
            // the last value is 0, its sign is 0 and raw is left unchanged.
            if (abs(lastRom - rawRom) > 180.0F) {
                val sign = sign(lastRom)
                rawRom += sign * 360
            }
        }

        romHistory.push(rawRom)
        val first: Float
        val second: Float
        // Returns minimum minus maximum, which is never positive: a window spanning 10 to 40
        // yields -30.
        if (useExtremes) {
            first = romHistory.minimum()!!
            second = romHistory.maximum()!!
        } else {
            // Ensure thread-safe access to the window
            val lock = romHistory.lock
            // Holding the lock keeps recent, minimum and maximum consistent with each other during
            // the scan.
            lock.lock()
            try {
                var hadMaxBeforeMin = false
                // The first value equal to an extreme decides the sign. Meeting the maximum first
                // gives min - max, which is negative. Meeting the minimum first, or with a single
                // value where both are equal, gives max - min, which is zero or positive.
                for (valueTPair in romHistory.recent) {
                    val value = valueTPair.value

                    if (value == romHistory.minimum()) {
                        hadMaxBeforeMin = false
                        break
                    }
                    if (value == romHistory.maximum()) {
                        hadMaxBeforeMin = true
                        break
                    }
                }

                if (hadMaxBeforeMin) {
                    first = romHistory.minimum()!!
                    second = romHistory.maximum()!!
                } else {
                    first = romHistory.maximum()!!
                    second = romHistory.minimum()!!
                }
            } finally {
                lock.unlock()
            }
        }

        return first - second
    }

    override fun getProviderType(): RomProviderType = RomProviderType.TIME_DIFFERENTIAL

    override fun requestReferenceCapture() {
        super.requestReferenceCapture()
        // History is cleared even when the superclass does not set a capture pending.
        romHistory.clear()
    }
}
