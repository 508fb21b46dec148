/*
 * Holds the latest landmark anchors and frame geometry for visual components, and answers landmark
 * lookups on them. updateAnchors overwrites the anchors, machine data and source rectangle on each
 * call. onTipShown copies the current anchors into activeAnchors when tip 2 is shown.
 * updateAnchors must therefore run at least once before tip 2, or reading the lateinit anchors
 * throws. landmarkMidpoint uses indexOfLandmark to find the left and right entries in the model
 * and averages their points.
 */
package com.talratix.sessionmanager.visualization

import com.alnotor.math.Vector3D
import geometry.Rect2
import geometry.RectSize
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.machine.DefaultStateMachineListener
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName

object AnimationParametersProcessor : DefaultStateMachineListener(), VisualComponentUpdater {
	/**
	 * Reading this before the first updateAnchors call throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var currentAnchors: Pair<LandmarkModel, List<Landmark>>
	var cachedAnchors: Pair<LandmarkModel, List<Landmark>>? = null
	/**
	 * Stays null until tip 2 is shown, then keeps that snapshot until the next tip 2.
	 */
	var activeAnchors: Pair<LandmarkModel, List<Landmark>>? = null

	var stateMachineData: RectSize? = null
	var stateSource: Rect2? = null

	enum class AnchorSet { Framing, Repetition }

	// index of landmark in preset landmark model
	fun indexOfLandmark(name: LandmarkName, side: BodySide, model: LandmarkModel): Int {
		// Scans in model order and returns the first landmark matching both name and side; with no
		// match it falls through to -1.
		for((index, landmark) in model.landmarks.withIndex()) {
			if(landmark.landmarkName == name && landmark.bodySide == side) return index
		}

		return -1
	}

	// midpoint between the left and the right landmark of the given name
	fun landmarkMidpoint(name: LandmarkName, from: Pair<LandmarkModel, List<Landmark>>): Vector3D {
		// The model gives the positions, and the same positions index the point list. For example,
		// left (0,0,0) and right (2,4,0) give (1,2,0). A missing side yields index -1, and the
		// list access then throws IndexOutOfBoundsException.
		return (from.second[indexOfLandmark(name, BodySide.LEFT, from.first)] + from.second[indexOfLandmark(name, BodySide.RIGHT, from.first)]).scaled(0.5)
	}

	override fun onTipShown(number: Int, tipId: String) {
		// Other tip numbers leave activeAnchors unchanged.
		if(number == 2) {
			activeAnchors = currentAnchors
		}
	}


	/**
	 * The bounds argument is not kept; only machine data, source and anchors are stored.
	 */
	override fun updateAnchors(anchors: Pair<LandmarkModel, List<Landmark>>, machineData: RectSize, bounds: Rect2, source: Rect2) {
		stateMachineData = machineData
		stateSource = source
		currentAnchors = anchors
	}

	override fun onReset() {

	}
}
