/*
 * Holds one frame's landmarks keyed by name and body side, plus its timing, scale and metadata,
 * and builds per-limb motion packets from them. The status seen at construction is kept in
 * initialStatus while status stays mutable. Inferences, metrics and auto-pause state can be filled
 * in after construction, and createMotionPacket uses defaults for whichever are still null.
 */
package pt.pelranor.algorithmsvision.vision

import app.metrics4.TwoKeysHashMap
import landmark.LandmarkVisualizer
import pt.pelranor.algorithmsvision.autopause.AutoPauseProcessor
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.metrics.MetricsProcessor

class VisionInput internal constructor(
    val landmarks: TwoKeysHashMap<LandmarkName, BodySide, Landmark>,
    var status: VisionInputStatus,
    val timestamp: Long,
    val frameIndex: Long,
    val frameCount: Int,
    val scaleX: Double,
    val scaleY: Double,
    val metadata: VisionMetadata
) {

    /**
     * Separate map holding the same entries as landmarks at construction time; later setLandmark
     * calls change landmarks only.
     */
    val derivedLandmarks: TwoKeysHashMap<LandmarkName, BodySide, Landmark>

    val initialStatus: VisionInputStatus

    var inferences: List<InferenceMetadata>? = null

    var metricsPacket: MetricsProcessor.MetricsPacket? = null

    var autoPauseState: AutoPauseProcessor.State? = null

    /**
     * Empty input: no landmarks, status NO_LANDMARKS, zero timing and unit scale.
     */
    constructor(): this(
        TwoKeysHashMap(),
        VisionInputStatus.NO_LANDMARKS,
        0,
        0,
        0,
        1.0,
        1.0,
        VisionMetadata()
    )

    init {
        initialStatus = status

        // Copy every landmark, grouped by landmark name and then by distinct body side
        derivedLandmarks = TwoKeysHashMap()
        // For each landmark name, every distinct side stored with it is looked up and copied, so
        // each name and side pair appears once.
        landmarks.firstKeys().forEach { firstKey ->
            landmarks.map.keys.filter { landmarkWithSide ->
                landmarkWithSide.key1 == firstKey
            }.map { it.key2 }.distinct().forEach { bodySide ->
                val key = TwoKeysHashMap.TwoKeys<LandmarkName, BodySide>(firstKey, bodySide)
                derivedLandmarks.map.put(key, landmarks.get(firstKey, bodySide)!!)
            }
        }
    }

    fun getLandmark(landmarkName: LandmarkName, bodySide: BodySide): Landmark? {
        return landmarks.get(landmarkName, bodySide)
    }

    fun createMotionPacket(limbName: LimbName, bodySide: BodySide): VisionMotionPacket {
        val motionPacket = VisionMotionPacket(
            status,
            inferences ?: emptyList(),
            timestamp,
            frameIndex,
            frameCount,
            scaleX,
            scaleY,
            metadata,
            metricsPacket ?: MetricsProcessor.MetricsPacket(0),
            autoPauseState ?: AutoPauseProcessor.State.OFF
        )

        // The packet reports the status from construction, not any later change to status.
        motionPacket.outputStatus = initialStatus

        val visualizer = LandmarkVisualizer(limbName, bodySide, motionPacket, this)

        // Every landmark entry is passed to the visualizer, which also holds this input and the
        // packet.
        landmarks.forEachEntry(visualizer)

        return motionPacket
    }

    fun getMetric(tag: VisionMetadata.Tag): Double? {
        return metadata.backing[tag]
    }

    fun setLandmark(landmarkName: LandmarkName, bodySide: BodySide, landmark: Landmark?) {
        landmarks.put(landmarkName, bodySide, landmark)
    }
}
