/*
 * Turns execution summaries into result lines and passes each line to every registered receiver.
 * start() arms a pending flag and subscribes the summary listener. The first summary that arrives
 * while a body packet is available then writes an INITIALIZING metadata row before any EXECUTION
 * lines. createLine either merges hand packets into the right full-body packet (pose input) or
 * uses each packet as is (hand input), and attaches whatever states are queued on currentState.
 * reportFinished sends a FINISHED line through writeResult and unsubscribes the listener.
 */
package pt.pelranor.algorithmsvision.results

import kotlinx.coroutines.channels.Channel
import logging.logTag
import pt.pelranor.algorithmsvision.Contextualized
import pt.pelranor.algorithmsvision.CopyOnWriteList
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.InputType
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.eventmanager.Event
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.EventReceiver
import pt.pelranor.algorithmsvision.eventmanager.ExecutionSummaryEvent
import pt.pelranor.algorithmsvision.exercise.execution.ExecutionSummary
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exerciseanalytics.ExternalConfigurations
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.results.columns.ComputerVisionData
import pt.pelranor.algorithmsvision.results.columns.ExerciseMeasurements
import pt.pelranor.algorithmsvision.results.columns.ExerciseMetadata
import pt.pelranor.algorithmsvision.results.columns.SensorData
import pt.pelranor.algorithmsvision.results.columns.SensorMetadata
import pt.pelranor.algorithmsvision.utils.AlgorithmVersionManager
import pt.pelranor.algorithmsvision.utils.Utils
import pt.pelranor.algorithmsvision.vision.VisionInputStatus
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ResultsManager(instance: Instance) : Contextualized(instance) {
    companion object {
        val logTag = ResultsManager::class.logTag()
    }
    /**
     * Receivers get lines in the order they were added, and addReceiver keeps duplicates out.
     * While the list is empty, summaries are dropped and the pending initial row waits.
     */
    val receivers: CopyOnWriteList<ResultsReceiver> = CopyOnWriteList()
    /**
     * Set by start() and cleared once the initial row is written, so each start() call produces at
     * most one INITIALIZING row.
     */
    private var initPending: Boolean = false
    /**
     * Must be assigned before any summary arrives, because createLine and writeInitialRow
     * dereference it with !!. An input type other than CAMERA_POSE or CAMERA_HAND throws
     * IllegalStateException in both.
     */
    var setup: SetupType? = null
    /**
     * Unbounded queue of state names. joinStates drains it whenever a line is built, so queued
     * states land on the first line built after they were sent.
     */
    val currentState: Channel<String> = Channel(Channel.UNLIMITED)

    /**
     * Copied in start(). It decides whether the initial row carries the EVENTS field, and for hand
     * input also the vision and configuration fields.
     */
    private var eventsEnabled: Boolean = false

    /**
     * Subscribed at EventBus.Priority.LAST. start() activates it and reportFinished() deactivates
     * it.
     */
    val summaryReceiver = object : EventReceiver<ExecutionSummaryEvent>(
        instance, ExecutionSummaryEvent::class, EventBus.Priority.LAST){
        override fun onEvent(event: ExecutionSummaryEvent) {
            val packet: BodyPacket = event.bodyPacket
            val limbs = packet.body.limbs
            // Looks up a packet for each limb of the body by name and side. Limbs with no packet
            // in this frame are skipped, so the list can be shorter than the limb set or empty.
            val relevantPackets = limbs.asIterable().mapNotNull { packet.getLimbPacket(it.info.limbName, it.info.bodySide) }
            val summary = event.summary
            return onExecutionSummary(relevantPackets, summary)
        }
    }

    private fun onExecutionSummary(
        packets: List<LimbPacket>,
        summary: ExecutionSummary
    ) {
        // Returning here leaves initPending set, so the initial row waits until a receiver exists.
        if (receivers.isEmpty()) return // No point wasting time

        // Make an initial write of the metadata when an exercise first starts
        if (initPending && instance.bodyPublisher.getBodyPacket() != null) {
            // The body packet check matters because writeInitialRow dereferences getBodyPacket()
            // with !! for pose input. While no packet exists, the flag stays set and the next
            // summary retries. Passing 0 writes "0" as the row's TIMESTAMP.
            writeInitialRow(
                eventsEnabled = eventsEnabled,
                nanoTimestamp = 0
            )
            // Reset flag
            initPending = false
        }

        // Packets for which createLine returns null write nothing.
        for (packet in packets) {
            val line: ResultsLine = createLine(packet, packets, summary) ?: continue
            for (receiver in receivers) {
                receiver.writeLine(line)
            }
        }
    }

    private fun createLine(
        packet: LimbPacket,
        packets: List<LimbPacket>,
        summary: ExecutionSummary
    ): ResultsLine? {
        // Pose input yields at most one line per summary. Hand input yields one line per packet.
        val line: ResultsLine = when (setup!!.inputType) {
            InputType.CAMERA_POSE -> {
                // Only the right full body packet produces a line, the other packets are merged into it
                if (LimbName.FULL_BODY != packet.limbName || BodySide.RIGHT != packet.bodySide) {
                    // Example: with packets for the right and left full body and both hands, only
                    // the right full-body packet gets past this check. The other three are read
                    // again in the scan below.
                    return null
                }
                // If hands were detected, merge them into the full body packet, which is the base
                var right: VisionMotionPacket? = null
                var rightHand: VisionMotionPacket? = null
                var leftHand: VisionMotionPacket? = null
                // Scans every packet in the summary, not just the current one. A later packet with
                // the same name and side replaces an earlier one, and each matched packet must
                // carry a vision packet or !! throws.
                packets.forEach {
                    when (it.limbName) {
                        LimbName.FULL_BODY -> if (BodySide.RIGHT == it.bodySide)
                            right = it.visionPacket!!.copy()
                        LimbName.HAND -> when (it.bodySide) {
                            BodySide.RIGHT -> rightHand = it.visionPacket!!.copy()
                            BodySide.LEFT -> leftHand = it.visionPacket!!.copy()
                            else -> {}
                        }
                        else -> {}
                    }
                }

                when {
                    // The current packet is the right full-body packet and is in the list, so
                    // right is set here whenever this is called from onExecutionSummary.
                    right != null -> {
                        val visionPacket = right!!
                        // The left hand is merged before the right, each with the flag shown, into
                        // the same base packet.
                        if (leftHand != null)
                            visionPacket.mergeFrom(leftHand!!, true)
                        if (rightHand != null)
                            visionPacket.mergeFrom(rightHand!!, false)

                        // joinStates() drains currentState here, so any pending states attach to
                        // this line.
                        ResultsLineFactory.createResultsLine(visionPacket, packet.bodySide, setup!!, summary, SessionState.EXECUTION, joinStates())

                    }
                    else -> {
                        // Not reached from onExecutionSummary. If it is reached, an empty
                        // VisionMotionPacket still produces a line for the frame.
                        Logger.instance.assertLazy(logTag){"This should never happen, because there is a check prior to getting here"}
                        ResultsLineFactory.createResultsLine(VisionMotionPacket(), packet.bodySide, setup!!, summary, SessionState.EXECUTION, joinStates())
                    }
                }
            }
            InputType.CAMERA_HAND -> {
                // Hand input requires every limb packet to carry a vision packet. Only the first
                // line built in a summary receives the queued states; later calls to joinStates
                // return "" unless new states arrive.
                val visionPacket = packet.visionPacket!!
                ResultsLineFactory.createResultsLine(visionPacket, packet.bodySide, setup!!, summary, SessionState.EXECUTION, joinStates())
            }
            else -> throw IllegalStateException("The current setup type: ${setup} does not have a writeMap() implementation")
        }
        return line
    }

    /**
     * Builds a one-off INITIALIZING row of setup metadata and writes it to all receivers through
     * writeLine. nanoTimestamp is only turned into a string, so null would be written as "null".
     */
    private fun writeInitialRow(
        eventsEnabled: Boolean,
        nanoTimestamp: Int?
    ) {
        val initialRow = when (setup!!.inputType) {
            InputType.CAMERA_POSE -> {
                val packet = instance.bodyPublisher.getBodyPacket()!!
                val cameraAspectRatio: Double
                val previewAspectRatio: Double
                // A missing VISION_MODEL_SETUP_INFO becomes an empty field. The Utils.toInt
                // results below may be null and are written as empty strings.
                val visionModelSetupInfo: String = instance.externalConfigurations.stringValues[ExternalConfigurations.Configuration.VISION_MODEL_SETUP_INFO] ?: ""
                val exposureAlgorithmInfo = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.EXPOSURE_ALGORITHM))
                val hdrAlgorithmToggle = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.HDR_ALGORITHM_TOGGLE))
                val dualCameraToggle = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.DUAL_CAMERA_TOGGLE))
                val enableColorspaceFixes = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.ENABLE_COLORSPACE_FIXES))
                val enableCloudInference = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.ENABLE_CLOUD_INFERENCE))
                // autoLifting is true only when config.label is exactly "0". AUTO_PAUSE is then 0,
                // and 1 otherwise.
                val autoLifting = instance.config.label == "0"
                // Requires the current body packet to hold a right full-body packet with a vision
                // packet, otherwise !! throws. The let block assigns the two vals declared above
                // and returns endNanos for INITIAL_TIMESTAMP.
                val timestamp: Long = packet.getLimbPacket(LimbName.FULL_BODY, BodySide.RIGHT)!!.visionPacket!!.let {
                    cameraAspectRatio = it.frameHeight
                    previewAspectRatio = it.frameWidth
                    it.endNanos
                }
                val deviceModel: String = instance.config.deviceModel.toString()
                //Check algorithm versions
                val algorithmVersionManager = instance.algorithmVersionManager
                val versionsBuilder = StringBuilder()
                // Each entry is appended as id, PAIR_SEPARATOR, version, ENTRY_SEPARATOR. Two
                // versions A=1 and B=2 give A, sep, 1, entry sep, B, sep, 2, entry sep before the
                // trailing separator is trimmed.
                for ((type, version) in algorithmVersionManager.versions) {
                    versionsBuilder.append(type.id)
                    versionsBuilder.append(AlgorithmVersionManager.PAIR_SEPARATOR)
                    versionsBuilder.append(version)
                    versionsBuilder.append(AlgorithmVersionManager.ENTRY_SEPARATOR)
                }
                // Drop the trailing entry separator
                if (versionsBuilder.isNotEmpty())
                    // Removes exactly one character, which drops the trailing separator when
                    // ENTRY_SEPARATOR is a single character. With no versions the string stays
                    // empty.
                    versionsBuilder.deleteCharAt(versionsBuilder.length - 1)
                Logger.instance.infoLazy(algorithmVersionManager::class.logTag()){"Algorithm versions: $versionsBuilder"}
                val algorithmVersions = versionsBuilder.toString()
                ResultsLine(
                SessionState.INITIALIZING.shortName,
                ExerciseMetadata().apply {
                    putValue("CAMERA_ASPECT_RATIO", cameraAspectRatio.toString())
                    putValue("PREVIEW_ASPECT_RATIO", previewAspectRatio.toString())
                    putValue("INITIAL_TIMESTAMP", timestamp.toString())
                    putValue("VISION_MODEL_INFO", visionModelSetupInfo)
                    putValue("EXPOSURE_ALGORITHM_INFO", exposureAlgorithmInfo?.toString() ?: "")
                    putValue("HDR_ALGORITHM_TOGGLE", hdrAlgorithmToggle?.toString() ?: "")
                    putValue("DUAL_CAMERA_TOGGLE", dualCameraToggle?.toString() ?: "")
                    putValue("ENABLE_COLORSPACE_FIXES", enableColorspaceFixes?.toString() ?: "")
                    putValue("ENABLE_CLOUD_INFERENCE", enableCloudInference?.toString() ?: "")
                    // The three pose-engine toggles and VNET_TOGGLE are always written as 0.
                    putValue("POSE_ENGINE_FACING_CAMERA_TOGGLE", 0.toString())
                    putValue("POSE_ENGINE_TRACKER_THRESHOLD_TOGGLE", 0.toString())
                    putValue("ALL_POSE_FULL_TO_HEAVY_TOGGLE", 0.toString())
                    putValue("AUTO_PAUSE", (if (!autoLifting) 1 else 0).toString())
                    putValue("VNET_TOGGLE", (0).toString())
                    putValue("DEVICE_MODEL", deviceModel)
                    // The joined algorithm versions are stored under the STATE key.
                    putValue("STATE", algorithmVersions)
                    putValue("TIMESTAMP", nanoTimestamp.toString())
                    // EVENTS is written only when events were enabled at start(), and is then
                    // always SETUP.
                    if(eventsEnabled)
                        putValue("EVENTS", StateMachine.Event.SETUP.shortName)
                },
                SensorData(),
                SensorMetadata(),
                ComputerVisionData(),
                ExerciseMeasurements()
                )
            }
            // Hand input needs no body packet. Only TIMESTAMP is written unconditionally; every
            // other field, including the configuration values read here, appears only when events
            // are enabled.
            InputType.CAMERA_HAND -> {
                val visionModelSetupInfo: String = instance.externalConfigurations.stringValues[ExternalConfigurations.Configuration.VISION_MODEL_SETUP_INFO] ?: ""
                val exposureAlgorithmInfo = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.EXPOSURE_ALGORITHM))
                val hdrAlgorithmToggle = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.HDR_ALGORITHM_TOGGLE))
                val dualCameraToggle = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.DUAL_CAMERA_TOGGLE))
                val enableColorspaceFixes = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.ENABLE_COLORSPACE_FIXES))
                val enableCloudInference = Utils.toInt(instance.externalConfigurations.getConfigValue(ExternalConfigurations.Configuration.ENABLE_CLOUD_INFERENCE))
                ResultsLine(
                SessionState.INITIALIZING.shortName,
                ExerciseMetadata().apply {
                    putValue("TIMESTAMP", nanoTimestamp.toString())
                    if(eventsEnabled) {
                        putValue("EVENTS", StateMachine.Event.SETUP.shortName)
                        putValue("VISION_STATUS", VisionInputStatus.NO_LANDMARKS.shortName)
                        putValue("AUTO_PAUSE_STATE", AutoPauseProcessor.State.OFF.name)
                        putValue("VISION_MODEL_INFO", visionModelSetupInfo)
                        putValue("EXPOSURE_ALGORITHM_INFO", exposureAlgorithmInfo?.toString() ?: "")
                        putValue("HDR_ALGORITHM_TOGGLE", hdrAlgorithmToggle?.toString() ?: "")
                        putValue("DUAL_CAMERA_TOGGLE", dualCameraToggle?.toString() ?: "")
                        putValue("ENABLE_COLORSPACE_FIXES", enableColorspaceFixes?.toString() ?: "")
                        putValue("ENABLE_CLOUD_INFERENCE", enableCloudInference?.toString() ?: "")
                    }
                },
                SensorData(),
                SensorMetadata(),
                ComputerVisionData(),
                ExerciseMeasurements()
                )
            }
            else -> {
                throw IllegalStateException("The current schema: ${setup} does not have an implementation for how to initialize file writing")
            }
        }

        // Hand the row to every receiver
        for (receiver in receivers) {
            // Uses writeLine, while reportFinished uses writeResult, so a receiver can treat the
            // final line differently by overriding writeResult.
            receiver.writeLine(initialRow)
        }


    }

    /**
     * Drains every queued state without suspending and joins them with commas. An empty channel
     * returns "". Example: queued "A", "B", "C" give "A,B,C", and an immediate second call gives
     * "".
     */
    fun joinStates(): String{
        val tempLastState = StringBuilder(currentState.tryReceive().getOrNull() ?: return "")
        //Add up states in case there are multiples
        while(true){
            val nextState = currentState.tryReceive().getOrNull() ?: break
            tempLastState.append(",")//Separate multiple states with ,
            tempLastState.append(nextState)
        }
        return tempLastState.toString()
    }

    /**
     * Writes one FINISHED line to every receiver, then unsubscribes the listener. No execution
     * lines follow until start() is called again.
     */
    fun reportFinished(metadata: Map<String, String>) {
        // Report an exercise is over
        Logger.instance.infoLazy(logTag){"Notifying of Finished"}

        val extConfig = instance.externalConfigurations
        val cloudAgentVersion: Int? = Utils.toInt(extConfig.getConfigValue(ExternalConfigurations.Configuration.CLOUD_AGENT_VERSION))
        val cloudModelVersion: Int? = Utils.toInt(extConfig.getConfigValue(ExternalConfigurations.Configuration.CLOUD_MODEL_VERSION))

        // Write extra metadata given to the manager
        val exerciseMetadata: ExerciseMetadata = ExerciseMetadata().apply {
            // The caller's entries go in first, then the cloud version fields. An absent or
            // unparseable version becomes an empty string.
            values.putAll(metadata)
            putValue("CLOUD_AGENT_VERSION", cloudAgentVersion?.toString() ?: "")
            putValue("CLOUD_MODEL_VERSION", cloudModelVersion?.toString() ?: "")
        }

        val line: ResultsLine = ResultsLine(
            SessionState.FINISHED.shortName,
            exerciseMetadata,
            SensorData(),
            SensorMetadata(),
            ComputerVisionData(),
            ExerciseMeasurements()
        )
        for (receiver in receivers) {
            receiver.writeResult(line)
        }

        // Close listeners
        summaryReceiver.deactivate()
    }

    fun addReceiver(receiver: ResultsReceiver) {
        // The contains check uses the receiver's equals and keeps a receiver from getting each
        // line twice.
        if (!receivers.contains(receiver))
            receivers.add(receiver)
    }

    /**
     * Call after setup is assigned. Calling start() again re-arms the initial row, and the
     * isSubscribed check avoids activating the listener twice.
     */
    fun start(eventsEnabled: Boolean) {
        //New event means that data will start being received from now
        initPending = true
        this.eventsEnabled = eventsEnabled

        // Start listeners
        if (!summaryReceiver.isSubscribed) summaryReceiver.activate()
        Logger.instance.infoLazy(logTag){"Recording started, events enabled: $eventsEnabled"}
    }
}
