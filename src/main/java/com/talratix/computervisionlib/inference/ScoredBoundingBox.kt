/*
 * One box with its score, kept across BoundingBoxManager position updates.
 */
package com.talratix.computervisionlib.inference

import com.talratix.computervisionlib.cv.CVBoundingBox

class ScoredBoundingBox(val boundingBox: CVBoundingBox, val score: Float)
