/*
 * Pairs a source landmark and a destination landmark, each bound to its own body side. The two
 * sides may differ, so one link can join a left landmark to a right one.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide

/**
 * Connect two landmarks, along with their sides.
 */
class LandmarkConnection(sourceLandmark: LandmarkName, sourceBodySide: BodySide,
                         destinationLandmark: LandmarkName, destinationBodySide: BodySide) {

    val source = LandmarkWithSide(sourceLandmark, sourceBodySide)
    val destination = LandmarkWithSide(destinationLandmark, destinationBodySide)

}
