/*
 * Holds the latest scored boxes under a lock and stamps each full replacement with a rising
 * version number. setBoundingBoxes publishes a new snapshot and bumps the version.
 * updateBoundingBoxes only replaces box positions, keeping the existing scores and stamp, and only
 * when the caller's stamp and box count still match.
 */
package com.talratix.computervisionlib.inference

import pt.pelranor.algorithmsvision.log.Logger
import com.talratix.computervisionlib.cv.CVBoundingBox
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class BoundingBoxManager {
    /**
     * Always swapped for a new object and never edited here, so a reader holding an older snapshot
     * sees it unchanged.
     */
    private lateinit var currentBoundingBoxData: BoundingBoxData
    val lock = ReentrantLock()

    var version: Long = 0

    init {
        // Fills the lateinit field before any read; this first snapshot gets stamp 0 and leaves
        // version at 1.
        setBoundingBoxes(emptyList())
    }

    fun getCurrentBoundingBoxData(): BoundingBoxData {
        this.lock.withLock {
            return currentBoundingBoxData
        }
    }

    fun setBoundingBoxes(boundingBoxes: List<Pair<CVBoundingBox, Float>>) {
        // Built outside the lock to keep the locked section short.
        val scoredBoxes =
            ArrayList(boundingBoxes.map { (box, score) -> ScoredBoundingBox(box, score) })
        this.lock.withLock {
            this.currentBoundingBoxData = BoundingBoxData(this.version, scoredBoxes)
            // The stamp is taken before the increment, so after init the next call stamps 1 and
            // leaves version at 2.
            ++this.version
        }
    }

    fun updateBoundingBoxes(boundingBoxTimestamp: Long, newBoundingBoxes: List<CVBoundingBox>) {
        this.lock.withLock {
            // Rejects positions computed from a snapshot that has since been replaced by
            // setBoundingBoxes.
            if (boundingBoxTimestamp != this.currentBoundingBoxData.timestamp) {
                Logger.instance.info(
                    TAG,
                    "Ignoring bounding box update due to outdated base bounding box"
                )
                return
            }

            if (newBoundingBoxes.size != this.currentBoundingBoxData.scoredBoxes.size) {
                Logger.instance.info(
                    TAG,
                    "Ignoring bounding box update due to size mismatch"
                )
                return
            }

            val updatedBounds = ArrayList<ScoredBoundingBox>()
            for (idx in newBoundingBoxes.indices) {
                val newBox = newBoundingBoxes[idx]
                // Scores are matched by index, so the new boxes must come in the same order as the
                // old ones.
                val score = this.currentBoundingBoxData.scoredBoxes[idx].score
                updatedBounds.add(ScoredBoundingBox(newBox, score))
            }

            this.currentBoundingBoxData = BoundingBoxData(
                this.currentBoundingBoxData.timestamp,
                updatedBounds
            )
            Logger.instance.info(TAG, "Updating current bounding box")
        }
    }

    companion object {
        private const val TAG = "BoundingBoxManager"
    }
}
