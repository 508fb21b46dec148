/*
 * Holds a minimum and a maximum distance as two immutable floats.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

class LandmarkDistance(val minDistance: Float, val maxDistance: Float)
