package com.talratix.computervisionlib.visualization

import pt.pelranor.algorithmsvision.vision.LandmarkWithSide

/**
 * Container for a single landmark (a.k.a joint) to draw.
 */
class LandmarkToDraw(val landmark: LandmarkWithSide?, val index: Int) {
    /**
     * An empty companion lets extension functions be called on LandmarkToDraw itself.
     */
    companion object
}
