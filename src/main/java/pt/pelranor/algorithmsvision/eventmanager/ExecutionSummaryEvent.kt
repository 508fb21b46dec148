/*
 * Queued event pairing a BodyPacket with an ExecutionSummary, delivered to its receivers on the
 * next processTick.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionSummary

class ExecutionSummaryEvent(
        val bodyPacket: BodyPacket,
        val summary: ExecutionSummary) : Event() {
    companion object {

    }
}
