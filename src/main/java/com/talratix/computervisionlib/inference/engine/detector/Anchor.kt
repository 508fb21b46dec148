/*
 * Holds the normalised centre used to offset decoded boxes and keypoints.
 */
package com.talratix.computervisionlib.inference.engine.detector

data class Anchor(
    val xCenter: Double = 0.0,
    val yCenter: Double = 0.0)
