package app.camera2

import androidx.camera.core.z_2

/**
 * It adds no members and only implements z_2.b_2.
 */
class EmptyCameraConfig : z_2.b_2
