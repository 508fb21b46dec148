/*
 * Holds a mutable set of options for running a vision model: thresholds, delegate flags, tracking
 * and smoothing switches, model names and paths, and links to a fallback and a parent setup.
 * forModel fills boundingBoxSetup, which copy requires, while the bare constructor leaves it null.
 * equals and hashCode cover the same fields and recurse through fallbackSetup and parentSetup.
 * copy deep-copies the fallback and the bounding-box setup but shares the parent.
 */
package com.talratix.computervisionlib.parameters

import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel

class VisionModelSetup(
    var modelName: VisionModelName,
) {

    var fallbackSetup: VisionModelSetup? = null

    var visualizationModel: LandmarkVisualizationModel = LandmarkVisualizationModel.BLAZEPOSE
    var boundingBoxSetup: BoundingBoxSetup? = null
    var detectionThreshold = 0.5
    var landmarkThreshold = 0.5
    var nmsThreshold = 0.2
    var presenceThreshold = 0.5
    var visibilityThreshold = 0.5
    var timeoutMillis = 2_000_000L
    var useGpu = false
    var useNnapi = false
    var useXnnpack = true
    var mirrorInput = false
    var debugMode = false
    var minConfidence: Float? = 0.55f
    var maxConfidence: Float? = 0.75f
    var maxLandmarks = 20
    var scale = 1.0f
    var smoothingEnabled = true
    var trackingEnabled = true
    var useWorldLandmarks = false
    var margin = 0.0
    var smoothingFactor = 0.4
    var resizeBehaviour: DefaultResizeBehaviour = DefaultResizeBehaviour.CROP
    var detectionEnabled = true
    var segmentationEnabled = true
    var zoomRatio = 1.0f
    var landscape = false

    var detectionModelName: String? = null
    var landmarkModelName: String? = null
    var detectionModelPath: String? = null
    var landmarkModelPath: String? = null
    var useCustomModels = false
    var isNested = false
    var parentSetup: VisionModelSetup? = null
    /**
     * Reads the asset name from modelName only, so a path stored by setDetectionModel does not
     * change its result.
     */
    fun getDetectionModelFileName() = modelName.detectionModelAsset.fileName
    fun getLandmarkModelFileName() = modelName.landmarkModelAsset.fileName

    // Stores the path and keeps the part before the first '.' as the model name.
    fun setDetectionModel(path: String) {
        detectionModelPath = path
        // Example: "models/pose.tflite" gives "models/pose", but "v1.2/pose.tflite" gives "v1",
        // since the cut is at the first dot anywhere in the path, directories included; a path
        // with no dot is kept whole.
        detectionModelName = path.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    // Stores the path and keeps the part before the first '.' as the model name.
    fun setLandmarkModel(path: String) {
        landmarkModelPath = path
        // Same splitting as setDetectionModel, so the same examples hold for landmark paths.
        landmarkModelName = path.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    override fun equals(other: Any?): Boolean {
        if (other is VisionModelSetup) {
            // Floating values go through compareTo, so NaN equals NaN and 0.0 differs from -0.0,
            // in line with the boxed hashes in hashCode. segmentationEnabled, zoomRatio and
            // landscape are not compared, so setups that differ only there are equal.
            if (detectionThreshold.compareTo(other.detectionThreshold) == 0 &&
                landmarkThreshold.compareTo(other.landmarkThreshold) == 0 &&
                nmsThreshold.compareTo(other.nmsThreshold) == 0 &&
                presenceThreshold.compareTo(other.presenceThreshold) == 0 &&
                visibilityThreshold.compareTo(other.visibilityThreshold) == 0 &&
                timeoutMillis == other.timeoutMillis &&
                useGpu == other.useGpu && useNnapi == other.useNnapi && useXnnpack == other.useXnnpack &&
                mirrorInput == other.mirrorInput && debugMode == other.debugMode &&
                maxLandmarks == other.maxLandmarks &&
                scale.compareTo(other.scale) == 0 &&
                smoothingEnabled == other.smoothingEnabled && trackingEnabled == other.trackingEnabled &&
                useWorldLandmarks == other.useWorldLandmarks && margin == other.margin &&
                smoothingFactor.compareTo(other.smoothingFactor) == 0 &&
                modelName == other.modelName && fallbackSetup == other.fallbackSetup &&
                visualizationModel == other.visualizationModel && boundingBoxSetup == other.boundingBoxSetup &&
                minConfidence == other.minConfidence && maxConfidence == other.maxConfidence &&
                resizeBehaviour == other.resizeBehaviour &&
                detectionModelName == other.detectionModelName && landmarkModelName == other.landmarkModelName &&
                detectionModelPath == other.detectionModelPath && landmarkModelPath == other.landmarkModelPath &&
                useCustomModels == other.useCustomModels && detectionEnabled == other.detectionEnabled &&
                isNested == other.isNested && parentSetup == other.parentSetup
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashes the fields equals compares and leaves out the same three; the literal false
        // entries are constants and never separate two setups. Because both this method and equals
        // recurse into fallbackSetup and parentSetup, those links must not lead back to this
        // setup.
        return listOf(
            modelName, fallbackSetup, visualizationModel, boundingBoxSetup,
            detectionThreshold, landmarkThreshold, nmsThreshold, presenceThreshold, visibilityThreshold,
            timeoutMillis, useGpu, useNnapi, useXnnpack, mirrorInput, debugMode,
            minConfidence, maxConfidence, false, maxLandmarks, scale,
            smoothingEnabled, trackingEnabled, false, useWorldLandmarks, margin, smoothingFactor,
            resizeBehaviour, detectionModelName, landmarkModelName, detectionModelPath, landmarkModelPath,
            useCustomModels, false, detectionEnabled, isNested, parentSetup
        ).hashCode()
    }

    override fun toString(): String {
        // Prints only a subset of fields. Inside with, the unqualified toString() at the end
        // resolves to the StringBuilder, the innermost receiver, so it returns the built text
        // rather than calling this method again.
        with(StringBuilder()) {
            append("[modelSetup: ")
            append(modelName); append(" ")
            append(visualizationModel); append(" ")
            append(boundingBoxSetup); append(" ")
            append(detectionThreshold); append(" ")
            append(landmarkThreshold); append(" ")
            append(nmsThreshold); append(" ")
            append(timeoutMillis); append(" ")
            append(useGpu); append(" "); append(useNnapi); append(" ")
            append(useXnnpack); append(" "); append(detectionModelPath); append(" ")
            append(landmarkModelPath); append(" ")
            append(fallbackSetup); append(" ")
            append(detectionEnabled); append(" "); append(isNested); append(" ")
            append(parentSetup)
            append("]")
            return toString()
        }
    }

    fun copy(): VisionModelSetup {
        // Unqualified names inside with resolve to the new object, so each assignment writes to
        // the copy while the source is read through this@VisionModelSetup.
        val copy = VisionModelSetup(modelName)
        with(copy) {
            this@with.modelName = this@VisionModelSetup.modelName
            // The fallback chain is copied recursively, so every fallback also needs a non-null
            // boundingBoxSetup.
            fallbackSetup = this@VisionModelSetup.fallbackSetup?.copy()
            visualizationModel = this@VisionModelSetup.visualizationModel
            // Throws NullPointerException when boundingBoxSetup is null, as it is after the bare
            // constructor; as a data class, BoundingBoxSetup's copy() yields a new equal instance.
            this@with.boundingBoxSetup = this@VisionModelSetup.boundingBoxSetup!!.copy()
            detectionThreshold = this@VisionModelSetup.detectionThreshold
            landmarkThreshold = this@VisionModelSetup.landmarkThreshold
            nmsThreshold = this@VisionModelSetup.nmsThreshold
            presenceThreshold = this@VisionModelSetup.presenceThreshold
            visibilityThreshold = this@VisionModelSetup.visibilityThreshold
            timeoutMillis = this@VisionModelSetup.timeoutMillis
            useGpu = this@VisionModelSetup.useGpu
            useNnapi = this@VisionModelSetup.useNnapi
            useXnnpack = this@VisionModelSetup.useXnnpack
            mirrorInput = this@VisionModelSetup.mirrorInput
            debugMode = this@VisionModelSetup.debugMode
            this@with.minConfidence = this@VisionModelSetup.minConfidence
            this@with.maxConfidence = this@VisionModelSetup.maxConfidence
            this@with.maxLandmarks = this@VisionModelSetup.maxLandmarks
            this@with.scale = this@VisionModelSetup.scale
            smoothingEnabled = this@VisionModelSetup.smoothingEnabled
            trackingEnabled = this@VisionModelSetup.trackingEnabled
            useWorldLandmarks = this@VisionModelSetup.useWorldLandmarks
            margin = this@VisionModelSetup.margin
            smoothingFactor = this@VisionModelSetup.smoothingFactor
            resizeBehaviour = this@VisionModelSetup.resizeBehaviour
            detectionModelName = this@VisionModelSetup.detectionModelName
            landmarkModelName = this@VisionModelSetup.landmarkModelName
            detectionModelPath = this@VisionModelSetup.detectionModelPath
            landmarkModelPath = this@VisionModelSetup.landmarkModelPath
            useCustomModels = this@VisionModelSetup.useCustomModels
            detectionEnabled = this@VisionModelSetup.detectionEnabled
            // These three are carried over although equals and hashCode ignore them.
            segmentationEnabled = this@VisionModelSetup.segmentationEnabled
            zoomRatio = this@VisionModelSetup.zoomRatio
            landscape = this@VisionModelSetup.landscape
            // The parent is shared, not copied, so the copy and the source point to the same
            // parent object.
            parentSetup = this@VisionModelSetup.parentSetup
            isNested = this@VisionModelSetup.isNested
        }
        return copy
    }

    /**
     * The defaults 1.25, 1.25 and false are what forModel installs.
     */
    data class BoundingBoxSetup(
            private val x: Float = 1.25f,
            private val y: Float = 1.25f,
            private val round: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (other is BoundingBoxSetup) {
                // Floats are compared with compareTo, and hashCode boxes the same three values, so
                // equal setups get equal hashes.
                if (x.compareTo(other.x) == 0 && y.compareTo(other.y) == 0 && round == other.round) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return listOf(x, y, round).hashCode()
        }

        override fun toString(): String {
            return "[bboxSetup: $x $y $round]"
        }
    }

    enum class DefaultResizeBehaviour {
        PAD,
        CROP
    }

    companion object {
        /**
         * Builds a setup whose boundingBoxSetup is set, so copy() can run on it; every other field
         * keeps its declared default.
         */
        fun forModel(modelName: VisionModelName): VisionModelSetup {
            val defaultBoundingBoxSetup = BoundingBoxSetup()

            return VisionModelSetup(modelName).apply {
                boundingBoxSetup = defaultBoundingBoxSetup
            }
        }
    }
}
