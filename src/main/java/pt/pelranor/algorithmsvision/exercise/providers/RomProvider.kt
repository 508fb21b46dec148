package pt.pelranor.algorithmsvision.exercise.providers

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.LimbPacket
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.RomUtils
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

open class RomProvider(
    instance: Instance,
    taskCode: RomUtils.TaskCode,
    side: BodySide,
    protected val usesReference: Boolean,
) : Provider<RomUtils.Task, RomUtils.TaskCode>(instance, taskCode, side) {
    val logTag: String = RomProvider::class.java.simpleName

    /**
     * Set to 0 whenever the camera gate in onPackets rejects a frame.
     */
    var currentRom: Float = 0.0F
        protected set

    var romReady = false
        private set

    private var capturePending = false
    /**
     * Only these limbs are checked by the camera validity gate in onPackets.
     */
    private val validLimbs = taskInfo.limbNames.filter { it.isAValidLimb() }.toSet()

    /** Whether the current body's data source uses a camera. Resolved once on construction. */
    protected val usesCamera: Boolean = instance.bodyPublisher.body
        ?.let { it.setup.bodyInfo!!.usesCamera() } == true

    /**
     * In this mode the reference packets survive STOP and FINISHED_EVENT. Only PAUSE_EXERCISE or
     * an in-bounds ROM clears them.
     */
    private val hasStartReference = taskInfo.units.any {
        it.assessmentMethod.referencePacketType ==
            RomAssessment.ReferencePacketType.REFERENCE_PACKET_ON_FIRST_START_RUNNING
    }

    protected var referencePackets: HashMap<LimbName, LimbPacket> = HashMap()

    /** Whether any unit of the task targets [LimbName.FULL_BODY]. */
    private val hasFullBody = taskInfo.units.any { unit -> unit.limbs.any { it == LimbName.FULL_BODY } }

    init {
        Logger.instance.debugLazy(logTag) {
            "ROM provider with task $taskInfo and body side $side, usesReference=${this.usesReference}"
        }
    }

    override fun onStateEvent(event: StateMachine.Event) {
        when (event) {
            StateMachine.Event.START_RUNNING, StateMachine.Event.RESET_TARGET -> {
                // Only go for reference packets if none were kept from the first START
                capturePending = !hasStartReference || referencePackets.isEmpty()
            }

            StateMachine.Event.PAUSE_EXERCISE -> {
                // When you pause you don't get to keep your reference packets
                capturePending = false
                referencePackets = HashMap()
            }

            StateMachine.Event.FINISHED_EVENT, StateMachine.Event.STOP -> {
                capturePending = false
                // Reference packets taken on the first START are kept
                if (!hasStartReference) {
                    referencePackets = HashMap()
                }
            }

            else -> {}
        }
    }

    override fun onPackets(packets: LinkedHashMap<LimbName, LimbPacket>) {
        // --- Validation gate (camera only): mark ROM not ready until all valid limb packets carry valid input status ---
        if (usesCamera) {
            for (limb in validLimbs) {
                // A limb missing from packets is left to computeRom, which returns the task offset.
                // A present limb must carry a vision packet and an input status, or this throws.
                val packet = packets[limb] ?: continue
                val inputStatus = packet.visionPacket!!.inputStatus!!
                if (!inputStatus.isOK) {
                    // Unable to provide a valid rom at the moment, e.g. because subject not visible
                    currentRom = 0f
                    romReady = false
                    return
                }
                // OK_NO_POSE_LANDMARKS passes isOK but is still rejected for FULL_BODY tasks.
                if (hasFullBody && inputStatus == VisionInputStatus.OK_NO_POSE_LANDMARKS) {
                    // A FULL_BODY task needs pose landmarks
                    currentRom = 0f
                    romReady = false
                    return
                }
            }
        }

        // --- Capture reference packets when a capture is pending ---
        if (capturePending) {
            // The reference is this frame's map itself, so computeRom below first compares the
            // frame with itself.
            referencePackets = packets
            capturePending = false
            // Run reset() on the assessmentMethod when reference packets change state
            taskInfo.units.forEach { unit -> unit.assessmentMethod.reset() }
        }

        currentRom = computeRom(taskInfo, packets)
        romReady = true
        if (hasStartReference) {
            val sideBounds = taskInfo.side
            // Bounds are strict: with min 0 and max 90, a ROM of 45 clears the references, but 0
            // or 90 keeps them. Once they are empty, the next START_RUNNING captures again.
            if (sideBounds != null && currentRom.toDouble() > sideBounds.min && currentRom.toDouble() < sideBounds.max) {
                // Drop the reference packets once the ROM lies strictly inside the task's bounds
                referencePackets = HashMap()
            }
        }
    }

    open fun computeRom(
        currentTaskInfo: RomUtils.Task,
        packets: LinkedHashMap<LimbName, LimbPacket>,
    ): Float {
        val units = currentTaskInfo.units

        // --- Per-unit ROM computation ---
        val roms = arrayOfNulls<Angle>(units.size)

        // Empty packets return the offset before the body is looked up.
        if (packets.isEmpty()) {
            return taskInfo.offset
        }
        val body = instance.bodyPublisher
            .body!!
        val usesCamera = body.setup
            .bodyInfo!!
            .usesCamera()
        // Unlike the gate in onPackets, this checks every task limb except GLOBAL and NONE.
        if (usesCamera) {
            for (limb in currentTaskInfo.limbNames) {
                if (limb == LimbName.GLOBAL) continue
                if (limb == LimbName.NONE) continue

                if (!packets.containsKey(limb)) {
                    // Will return task offset instead
                    return taskInfo.offset
                }
            }
        }

        for (i in units.indices) {
            val unit = units[i]
            val method = unit.assessmentMethod
            val sign = unit.signed

            val unitRom: Angle? =
                if (method.referencePacketType.isReferencePacketToBeUsed()) {
                    // Reference-based and flipped units return the offset until references have
                    // been captured.
                    if (referencePackets.isEmpty()) {
                        return taskInfo.offset
                    }
                    method.getRom(packets, referencePackets, unit, sign)
                } else if (unit.flipped) {
                    if (referencePackets.isEmpty()) {
                        return taskInfo.offset
                    }
                    // Flipped units measure the change from the same method run on the reference
                    // packets, so both results must be non-null.
                    val currentAngle = method.getRom(packets, null, unit, sign)!!
                    val referenceAngle = method.getRom(referencePackets, null, unit, sign)!!
                    currentAngle - referenceAngle
                } else {
                    method.getRom(packets, null, unit, sign)
                }

            roms[i] = unitRom
        }

        // --- Aggregate via RomAggregation ---
        return currentTaskInfo.aggregation
            .getRom(roms as Array<Angle>, currentTaskInfo.maxAngle)
            .degrees
            .toFloat()
    }

    open fun getProviderType(): RomProviderType = RomProviderType.STANDARD

    /**
     * Only sets a flag, and the capture happens on the next onPackets call. Without usesReference
     * or reference units this does nothing.
     */
    open fun requestReferenceCapture() {
        if (usesReference && hasReferenceUnits()) {
            capturePending = true
        }
    }

    fun hasReferenceUnits(): Boolean =
        taskInfo.units.any { it.assessmentMethod.referencePacketType.isReferencePacketToBeUsed() }
}
