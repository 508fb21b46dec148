/*
 * Keeps the current body and its latest packet, turns each vision input into a published body
 * packet, and for an active exercise first runs landmark analysis, metric measurement and
 * auto-pause on that input. The body must be set before processInput or publishBodyPacket is
 * called. While an exercise is active, metricsProcessor and autoPauseProcessor must also be set,
 * and so must landmarkAnalyser when orientation corrections are on. Each non-null assertion throws
 * if its field is still null. The published packet is stored in bodyPacket before the event is
 * posted on the instance's event bus.
 */
package pt.pelranor.algorithmsvision.body

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.Body
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.landmarkanalyser.LandmarkAnalyser
import pt.pelranor.algorithmsvision.eventmanager.BodyPacketEvent
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacketMap
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.inputprocessing.FullBodyInertialMotionPacketModel
import pt.pelranor.algorithmsvision.vision.metrics.MetricsProcessor

class BodyPublisher(instance: Instance) : Contextualized(instance) {
    var body: Body? = null
    var bodyPacket: BodyPacket? = null
    var landmarkAnalyser: LandmarkAnalyser? = null
    var metricsProcessor: MetricsProcessor? = null
    var autoPauseProcessor: AutoPauseProcessor? = null

    private val inertialMotionModel = FullBodyInertialMotionPacketModel()

    /**
     * The property's own getter already has this JVM signature, so this function is renamed for
     * Java. It returns the last published packet. Before any publish, it builds a fresh packet for
     * body with an empty inertial map on every call without storing it, and it returns null if
     * body is also null.
     */
    @JvmName("currentBodyPacket")
    fun getBodyPacket(): BodyPacket? {
        var result = bodyPacket
        if (result == null) {
            val b = body
            if (b != null) {
                result = BodyPacket(b, InertialMotionPacketMap())
            }
        }
        return result
    }

    /**
     * Needs body and its bodyInfo to be non-null, or the assertion below throws before anything is
     * posted.
     */
    fun publishBodyPacket(bodyPacket: BodyPacket) {
        val toPublish = BodyPacketEvent(bodyPacket)
        this.bodyPacket = bodyPacket

        if (body!!.setup.bodyInfo!!.usesArtificialIMUData()) {
            val status: VisionInputStatus? = bodyPacket.inputStatus
        }
        instance.eventBus.post(toPublish)
    }

    fun processInput(input: VisionInput, processLandmarks: Boolean) {
        val body = body!!
        val visionInputProcessor = body.setup.bodyInfo!!.visionInputProcessor
        val instance = instance
        val config = instance.config
        if (instance.isExerciseActive()) {
            if (config.runOrientationCorrections && processLandmarks) {
                landmarkAnalyser!!.processInput(input)
            }
            val processor = metricsProcessor!!
            // Sized to the number of metric types, one slot per possible entry.
            val packet = MetricsProcessor.MetricsPacket(processor.metricsByType.size)
            val exercise = processor.instance.exerciseManager!!.exercise
            for (type in processor.metricsByType.keys) {
                val metric = processor.metricsByType[type]!!
                // Every metric sees the same reset flag in this pass, and a null result leaves
                // that type out of the packet.
                val value = metric.measure(input, exercise, processor.resetRequested)
                if (value != null) {
                    packet.metrics[type] = value
                }
            }
            input.metricsPacket = packet
            // The flag is cleared only after all metrics have measured, so a reset request reaches
            // each metric exactly once.
            if (processor.resetRequested) {
                processor.resetRequested = false
            }
            autoPauseProcessor!!.process(input)
        }
        // Runs whether or not an exercise is active. With a null inertial map, limb motion comes
        // from the model, or stays null when the input has no landmarks.
        publishBodyPacket(BodyPacket(this.body!!, null, input, inertialMotionModel))
    }

    companion object {
        /**
         * Class name used as the tag for log output.
         */
        val logTag = BodyPublisher::class.simpleName!!
    }
}
