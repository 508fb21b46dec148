package app.garteza

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.talratix.sessionmanager.SessionManager
import geometry.RectSize
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import kotlin.math.cos
import kotlin.math.sin

// A recorded supine march for the camera session's tests: the phone's front camera, and the poses of the member.

/** The phone has a front camera (the camera source opens the front one). */
fun addFrontCamera() {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
    shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    if (manager.cameraIdList.isEmpty()) shadowOf(manager).addCamera("1", characteristics)
}

/**
 * One pose of the member lying on the back with each hip flexed by the given angle (degrees),
 * handed to the session as the pose inference hands on each frame's landmarks.
 */
fun publishSupinePose(sessionManager: SessionManager, timestamp: Long, leftHip: Double, rightHip: Double) {
    val world = LandmarkModel.BLAZE_POSE_WORLD.landmarks.map { landmark ->
        val side = landmark.bodySide
        val depth = if (landmark.landmarkName == LandmarkName.SHOULDER) 0.0 else if (side == BodySide.RIGHT) 0.1 else -0.1
        val flexion = Math.toRadians(if (side == BodySide.RIGHT) rightHip else leftHip)
        // Up is -y; the body lies along x with the head at negative x.
        val knee = doubleArrayOf(0.45 * cos(flexion), -0.45 * sin(flexion))
        val point = when (landmark.landmarkName) {
            LandmarkName.HIP -> doubleArrayOf(0.0, 0.0)
            LandmarkName.KNEE -> knee
            LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX -> doubleArrayOf(knee[0] + 0.4, knee[1])
            LandmarkName.SHOULDER, LandmarkName.ELBOW, LandmarkName.WRIST, LandmarkName.PINKY,
            LandmarkName.INDEX, LandmarkName.THUMB -> doubleArrayOf(-0.5, 0.0)
            else -> doubleArrayOf(-0.7, -0.05)
        }
        Landmark(point[0], point[1], depth, 1f, 1f)
    }
    val camera = world.map { Landmark((it.x + 0.8) / 2.0, 0.6 + it.y / 2.0, 0.0, 1f, 1f) }
    val roi = RectSize(1.0, 1.0)
    val metadata = InferenceMetadata(timestamp, Long.MAX_VALUE, true, LandmarkModel.BLAZE_POSE_WORLD, LandmarkModel.BLAZE_POSE_CAMERA, roi, roi)
    val landmarks = hashMapOf(LandmarkModel.BLAZE_POSE_WORLD to ArrayList(world), LandmarkModel.BLAZE_POSE_CAMERA to ArrayList(camera))
    sessionManager.publishInference(timestamp, landmarks, listOf(metadata), 1.0, 1.0, null)
}
