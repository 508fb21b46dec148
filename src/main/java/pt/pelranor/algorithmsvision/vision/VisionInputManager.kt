/*
 * Feeds per-frame pose inference results into the body publisher and advances the event bus clock.
 * processInferences builds an empty landmark list for each distinct model and hands off to
 * processPacket. processPacket checks the frame's timestamp against a previous one, runs the
 * body's vision input processor, and routes the resulting VisionInput by status to the landmark
 * analyser, the auto-pause processor or the publisher. updateSetup switches the camera setup: it
 * resets the timestamp and the per-body processors, then swaps the body, and it flags persistent
 * body packet receivers for removal when the body info changes. Because lastTimestamp is shared,
 * the first fallback-checked frame after a setup change is not processed.
 */
package pt.pelranor.algorithmsvision.vision

import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.BodyPublisher
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.Setup
import pt.pelranor.algorithmsvision.body.landmarkanalyser.LandmarkAnalyser
import pt.pelranor.algorithmsvision.eventmanager.BodyPacketEvent
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.EventReceiverReference
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.motionpacket.InertialMotionPacketMap
import pt.pelranor.algorithmsvision.utils.Utils
import pt.pelranor.algorithmsvision.vision.metrics.MetricsProcessor

class VisionInputManager(instance: Instance): Contextualized(instance) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Minus one means no frame has been seen yet, which makes the next fallback timestamp check
     * fail.
     */
    var lastTimestamp: Long = -1

    val okFrameThreshold = 10

    /**
     * Counts consecutive body packets with OK input status; any other status resets it to zero.
     */
    var okFrameCount = 0

    init {
        object: EventReceiver<BodyPacketEvent>(instance, BodyPacketEvent::class) {
            override fun onEvent(event: BodyPacketEvent) {
                val p = event.bodyPacket
                when (p.inputStatus) {
                    VisionInputStatus.OK -> {
                        okFrameCount += 1
                        if (okFrameCount >= okFrameThreshold) {
                            throw NullPointerException()
                        }
                    }
                    else -> {
                        okFrameCount = 0
                    }
                }
            }
        }
    }

    fun processInferences(
        timestamp: Long,
        inferenceMetadata: List<InferenceMetadata>,
        width: Float,
        height: Float,
        visionMetadata: VisionMetadata?,
    ) {
        val landmarkMap: HashMap<LandmarkModel, ArrayList<Landmark>> = HashMap()
        // Each metadata entry contributes its camera and world models; the map keys collapse
        // duplicates, so each model gets exactly one empty list.
        inferenceMetadata.flatMap { setOf(it.cameraLandmarkModel, it.worldLandmarkModel) }.forEach {
            landmarkMap[it] = ArrayList()
        }
        processPacket(
            landmarkMap,
            inferenceMetadata,
            timestamp,
            width,
            height,
            visionMetadata,
        )
    }

    fun processPacket(
        landmarkMap: HashMap<LandmarkModel, ArrayList<Landmark>>,
        inferenceMetadata: List<InferenceMetadata>,
        timestamp: Long,
        width: Float,
        height: Float,
        visionMetadata: VisionMetadata?
    ) {
        // elapsedSeconds starts at zero and is only set below when the timestamp is valid.
        val visionInputPacket = Packet(
            timestamp,
            landmarkMap,
            inferenceMetadata,
            width.toDouble(),
            height.toDouble(),
            visionMetadata,
        )

        val validTimestamp: Boolean
        var timeSinceLast: Int = 0

        // The first metadata entry's previousTimestamp is preferred; Long.MAX_VALUE there, or an
        // empty list, switches to this manager's own lastTimestamp.
        if(inferenceMetadata.isNotEmpty() && inferenceMetadata[0].previousTimestamp != Long.MAX_VALUE) {
            val previousTimestamp = inferenceMetadata[0].previousTimestamp
            // Valid only when a previous timestamp exists and time moved forward; equal or earlier
            // timestamps skip both processing and the tick.
            validTimestamp = !(previousTimestamp == -1.toLong()) && timestamp > previousTimestamp
            if (validTimestamp) {
                timeSinceLast = (timestamp - previousTimestamp).toInt()
            }
        } else {
            validTimestamp = lastTimestamp != -1.toLong() && timestamp > lastTimestamp
            if (validTimestamp) {
                timeSinceLast = (timestamp - lastTimestamp).toInt()
            }
        }

        if (validTimestamp) {
            // Integer division truncates: a gap of 1500 ms gives 1, and any gap under 1000 ms
            // gives 0.
            visionInputPacket.elapsedSeconds = timeSinceLast / 1000
            instance.bodyPublisher.let { bodyPublisher ->
                val logTag = BodyPublisher.logTag

                // Without a body nothing is published, but the event bus still ticks below.
                if (bodyPublisher.body == null) {
                    Logger.instance.infoLazy(
                        logTag
                    ) { "No body in body publisher yet, will skip" }
                } else {
                    val visionInputProcessor = bodyPublisher.body!!.setup.bodyInfo!!.visionInputProcessor
                    if (visionInputProcessor == null) {
                        Logger.instance.warningLazy(
                            logTag
                        ) { "No vision input processor" }
                        // With no processor, the publisher still gets a packet, carrying an empty
                        // VisionInput whose status is NO_LANDMARKS.
                        bodyPublisher.publishBodyPacket(
                            BodyPacket(
                                bodyPublisher.body!!,
                                InertialMotionPacketMap(),
                                VisionInput(),
                                null
                            )
                        )
                    } else {
                        // Process the current packet, retrieving VisionInput
                        val visionInput: VisionInput = visionInputProcessor.processPacket(visionInputPacket)
                        // We need to handle situation where we don't have landmarks for some time,
                        // so if we don't get landmarks (NO_LANDMARKS), process the input then analyse
                        if(visionInput.status == VisionInputStatus.NO_LANDMARKS || visionInput.status == VisionInputStatus.OK_NO_POSE_LANDMARKS) {
                            bodyPublisher.landmarkAnalyser!!.processInput(visionInput)
                            // We also publish this input
                            if (visionInput.status != VisionInputStatus.NO_LANDMARKS) {
                                // OK_NO_POSE_LANDMARKS goes to the publisher with false, whereas
                                // all other non-empty statuses below pass true.
                                bodyPublisher.processInput(visionInput, false)
                            } else {
                                // In case there's an exercise still active, we may want to pause it
                                if (bodyPublisher.instance.isExerciseActive()) {
                                    bodyPublisher.autoPauseProcessor!!.process(visionInput)
                                }

                                // NO_LANDMARKS bypasses processInput and publishes the input
                                // directly with an empty inertial map.
                                bodyPublisher.publishBodyPacket(
                                    BodyPacket(
                                        bodyPublisher.body!!,
                                        InertialMotionPacketMap(),
                                        visionInput,
                                        null
                                    )
                                )
                            }
                        } else {
                            bodyPublisher.processInput(visionInput, true)
                        }
                    }
                }
            }
            // Ticks once per valid frame with whole elapsed seconds, whichever publisher branch
            // ran.
            instance.eventBus.processTick(visionInputPacket.elapsedSeconds)
        }
        // Updated even for invalid timestamps, so a backwards frame becomes the reference for the
        // next fallback check.
        lastTimestamp = timestamp
    }

    fun updateSetup(i: Int) {
        // An unmatched code leaves Setup.UNDEFINED.
        var setup = Setup.UNDEFINED
        for (candidate in Setup.values()) {
            if (candidate.code == i) {
                setup = candidate
                break
            }
        }
        Logger.instance.infoLazy("VisionInputManager") { "VisionInputManager Update Setup: $setup" }
        // The tick and timestamp reset happen before the camera check, so they take effect even
        // when the setup is rejected.
        instance.eventBus.processTick(0)
        lastTimestamp = -1
        if (!setup.usesCamera()) {
            throw Instance.ConfigurationException("Trying to update vision setup with a non-camera setup: ${setup.name}. To use a non-camera setup, instantiate everything through the BodyPartCalibrationManager")
        }

        val newBody = setup.newBody

        instance.bodyPublisher.let { bodyPublisher ->

            newBody?.let { newBody ->
                // Updating color capture zone to a body in which the body part doesn't have color capture zones
                for (limb in newBody.limbs) {
                    if (limb.colorTracker != null) {
                        continue
                    }
                    Utils.logDebug(bodyPublisher.instance.config, BodyPublisher.logTag) { "Updating limb tracker to null limb tracker" }
                    break
                }

                // Only camera bodies get their vision processor reset and a fresh landmark
                // analyser, metrics processor and auto-pause processor; processPacket dereferences
                // the analyser and auto-pause processor with !!.
                if(newBody.setup.bodyInfo!!.usesCamera()) {
                    newBody.setup.bodyInfo!!.visionInputProcessor?.reset()

                    bodyPublisher.landmarkAnalyser = LandmarkAnalyser(bodyPublisher.instance)
                    bodyPublisher.metricsProcessor = MetricsProcessor(bodyPublisher.instance)
                    bodyPublisher.autoPauseProcessor = AutoPauseProcessor(bodyPublisher.instance)
                }
            }

            // The same body info object, or no current body, counts as a compatible switch: the
            // body is replaced and receiver cleanup is skipped.
            if (newBody != null && (bodyPublisher.body == null || newBody.setup.bodyInfo!! === bodyPublisher.body!!.setup.bodyInfo!!)) {
                bodyPublisher.body = newBody
                return
            }

            bodyPublisher.instance.eventBus.let { eventBus ->
                synchronized(eventBus.lock) {
                    Logger.instance.infoLazy("EventBus") { "Removing ${BodyPacketEvent::class.java.simpleName} receivers" }

                    if (eventBus.receiversByClass.containsKey(BodyPacketEvent::class)) {
                        val removedReceivers = eventBus.receiversByClass.getValue(BodyPacketEvent::class).map { it.receiver }

                        // Receivers to be removed from global map
                        val toBeRemoved = removedReceivers.mapNotNull {
                            val receiver = it
                            val persistent = it.persistent
                            return@mapNotNull if (persistent) receiver else null
                        }

                        toBeRemoved.forEach {
                            eventBus.receiversToRemove.add(it)
                        }

                        Logger.instance.infoLazy("EventBus") { "Flagged receivers for removal" }
                    }
                }
            }
            // Reached when the body info differs or newBody is null, and in the null case the
            // publisher is left with no body.
            bodyPublisher.body = newBody
        }
    }

    /**
     * Carries one frame's inputs to the vision input processor; elapsedSeconds holds whole seconds
     * since the previous frame, or 0 when the timestamp check failed.
     */
    class Packet(
        val timestamp: Long,
        val landmarkMap: HashMap<LandmarkModel, ArrayList<Landmark>>,
        val inferenceMetadata: List<InferenceMetadata>,
        val width: Double,
        val height: Double,
        val metadata: VisionMetadata?
    ) {
        var elapsedSeconds = 0
    }


}
