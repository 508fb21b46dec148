/*
 * Keeps one metric processor per metric type and a reset flag driven by state machine events; the
 * receiver raises resetRequested when the machine finishes and lowers it on any other event.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.StateMachineEventUpdate
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class MetricsProcessor(instance: Instance) : Contextualized(instance) {

    class MetricsPacket(capacity: Int) {
        /**
         * LinkedHashMap keeps the values in the order their metric types were first inserted.
         */
        val metrics: MutableMap<VisionMetricType, Double> = LinkedHashMap()
    }

    var resetRequested = false

    // Metric processor registered for each metric type
    val metricsByType: HashMap<VisionMetricType, VisionMetric> = HashMap()

    // Listen for events on the state machine
    private val eventReceiver = object : EventReceiver<StateMachineEventUpdate>(
        instance,
        StateMachineEventUpdate::class
    ) {
        override fun onEvent(eventUpdate: StateMachineEventUpdate) {
            // Identity check against the enum constant; each update overwrites the flag rather
            // than latching it, so a later non-finished event clears a pending reset.
            resetRequested = (eventUpdate.event === StateMachine.Event.FINISHED_EVENT)
        }
    }

}
