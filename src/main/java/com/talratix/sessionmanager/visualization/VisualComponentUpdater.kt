/*
 * Contract for receivers of landmark anchors, each passed together with machine data, bounds and
 * source rectangles, plus a reset hook.
 */
package com.talratix.sessionmanager.visualization

import geometry.Rect2
import geometry.RectSize
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel

interface VisualComponentUpdater {
	fun updateAnchors(anchors: Pair<LandmarkModel, List<Landmark>>,
					  machineData: RectSize, bounds: Rect2, source: Rect2)

	fun onReset()
}
