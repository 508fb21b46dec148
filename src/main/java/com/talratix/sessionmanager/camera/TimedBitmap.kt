/*
 * Pairs a pooled camera image with its timestamp and optional landmarks; createdAt copies the
 * timestamp.
 */
package com.talratix.sessionmanager.camera

import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.pooling.Pool
import pt.pelranor.algorithmsvision.vision.Landmark

class TimedBitmap(val timestamp: Long, val pooledImage: Pool.PoolObject<CVImage>) {
    var landmarks: List<Landmark>? = null
    val createdAt = timestamp
}
