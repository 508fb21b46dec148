/*
 * Declares only a logging tag taken from the class's simple name.
 */
package com.talratix.computervisionlib.inference.engine.tracker

class HeatmapLandmarkRefiner {

    // region Companion Object
    companion object {
        private val logTag = HeatmapLandmarkRefiner::class.simpleName!!
    }
    // endregion
}
