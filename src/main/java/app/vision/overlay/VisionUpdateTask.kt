/*
 * Runs one frame's post-inference step: hands the image to the camera view, turns the latest body
 * packet into a landmark list aligned with the camera landmark model, and either sends anchors to
 * every listener or resets them. Frame timing counters are then updated and the pooled bitmap is
 * released, so one task instance handles one frame.
 */
package app.vision.overlay

import android.util.Log
import app.metrics4.EnumPairTable
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.sessionmanager.camera.TimedBitmap
import com.talratix.sessionmanager.inference.InferenceManager
import geometry.Rect2
import geometry.RectSize
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.body.data.BodyPacket
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMetadata

internal class VisionUpdateTask(
    private val manager: InferenceManager,
    private val bitmap: TimedBitmap,
    private val metadata: VisionMetadata,
    private val result: InferenceResult,
    // Handed over by the engine preparation block; not used here.
    prepareCallback: Any,
) : () -> Unit {
    override fun invoke() {
        val props = metadata.backing
        val cameraView = manager.cameraView
        val listeners = manager.listeners
        val bitmap = bitmap
        val capturedTimeMillis = bitmap.createdAt
        val pooledBitmap = bitmap.pooledImage
        val image = pooledBitmap.getValue()
        val originalImage = result.image
        val cameraLandmarkModel = result.cameraLandmarkModel
        cameraView.processFrame(image, originalImage)
        
        val outputLandmarks = if (result.previousLandmarks != null) {
            // With no aspect ratio, 1.0 leaves y unchanged; with 1.5, a y of 0.4 becomes 0.6
            // below.
            val aspectRatio = cameraView.getAspectRatio() ?: 1.0
            val algo = Algorithms.LIB.getInstance()
            val qualifiedLandmarks = algo.bodyPublisher.getBodyPacket()
            
            qualifiedLandmarks?.let { packet ->
                val workingMatrix = EnumPairTable<LandmarkName, BodySide, Landmark>(
                    LandmarkName.VALUES,
                    { name: LandmarkName -> name.ordinal },
                    BodySide.VALUES,
                    { side: BodySide -> side.ordinal }
                )
                
                // Only the first side in limbSet is read; next() throws if the set is empty.
                val activeSide = packet.body.limbSet.iterator().next()
                
                // Each limb packet is added only when the map holds it for the active side.
                if (packet.limbPacketMap.contains(activeSide, LimbName.FULL_BODY)) {
                    val fullBodyPacket = packet.getLimbPacket(LimbName.FULL_BODY, activeSide)
                    BodyPacket.addLandmarks(workingMatrix, fullBodyPacket?.visionPacket, activeSide)
                }
                if (packet.limbPacketMap.contains(activeSide, LimbName.HAND)) {
                    val handPacket = packet.getLimbPacket(LimbName.HAND, activeSide)
                    BodyPacket.addLandmarks(workingMatrix, handPacket?.visionPacket, activeSide)
                }

                // Output order follows cameraLandmarkModel.landmarks, so index i of the result
                // matches landmark i of the model; a name or side missing from the table gives
                // INVALID.
                val rawLandmarks = cameraLandmarkModel.landmarks.map { landmarkWithSide ->
                    val name = landmarkWithSide.landmarkName
                    val side = landmarkWithSide.bodySide
                    val sideMap = workingMatrix.rows.get(name)
                    sideMap?.get(side) ?: Landmark.INVALID
                }
                // An empty list, or one with only INVALID entries, yields null, which leads to a
                // listener reset.
                val hasAnyValid = rawLandmarks.any { it != Landmark.INVALID }
                val validOutputLandmarks = if (hasAnyValid) rawLandmarks else null

                // INVALID and ORIGIN markers pass through unscaled; other landmarks keep x, z,
                // presence and confidence.
                validOutputLandmarks?.map { landmark ->
                    if (landmark == Landmark.INVALID || landmark == Landmark.ORIGIN) landmark else Landmark(landmark.x, (landmark.y * aspectRatio), landmark.z, landmark.presence, landmark.confidence)
                }
            }
        } else {
            null
        }
        
        val viewSize = if (outputLandmarks == null) {
            null
        } else {
            cameraView.getViewSize()
        }
        
        // Anchors pair the model with its aligned landmarks; bounds come from the visible camera
        // rectangle and source from the full one.
        if (outputLandmarks != null && viewSize != null) {
            for (listener in listeners) {
                listener.updateAnchors(
                    anchors = cameraLandmarkModel to outputLandmarks,
                    machineData = RectSize(width = viewSize.width, height = viewSize.height),
                    bounds = cameraView.scaledVisibleCamera.let { Rect2(left = it.x, top = it.y, width = it.width, height = it.height) },
                    source = cameraView.scaledFullCamera.let { Rect2(left = it.x, top = it.y, width = it.width, height = it.height) }
                )
            }
        } else {
            // Reached when previousLandmarks is null, no body packet exists, no landmark is valid,
            // or the view size is null.
            for (listener in listeners) {
                listener.onReset()
            }
        }
        
        // Both counters take the capture time of every frame, whether or not landmarks were found.
        manager.fpsCounter.update(capturedTimeMillis)
        manager.latencyCounter.update(capturedTimeMillis)
        
        val fps = props[VisionMetadata.Tag.FPS]
        val latency = props[VisionMetadata.Tag.LATENCY]
        Log.d("PERFORMANCE", "FPS: $fps Latency: $latency")
        
        // Released last, after processFrame has used the image.
        pooledBitmap.release()
    }
}
