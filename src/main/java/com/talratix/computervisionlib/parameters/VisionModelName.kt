package com.talratix.computervisionlib.parameters

import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.InferenceModelAsset

/**
 * A vision model: the detector and landmark model files it loads and the family it belongs to.
 */
enum class VisionModelName(
    val detectionModelAsset: InferenceModelAsset,
    val landmarkModelAsset: InferenceModelAsset,
    val sourceModel: SourceVisionModel,
) {
    TFLITE_BLAZEPOSE_HEAVY_WITH_MOVENET_DETECTOR(
        InferenceModelAsset.MOVENET_THUNDER, InferenceModelAsset.BLAZEPOSE_HEAVY, SourceVisionModel.TFLITE_BLAZEPOSE
    ),
    HEAVY_WITH_MOVE_NET_V2(
        InferenceModelAsset.MOVENET_THUNDER, InferenceModelAsset.BLAZEPOSE_HEAVY, SourceVisionModel.TFLITE_BLAZEPOSE
    ),
    HANDS_LITE(
        InferenceModelAsset.MEDIAPIPE_PALM_DETECTOR_LITE, InferenceModelAsset.MEDIAPIPE_HANDS_LITE, SourceVisionModel.TFLITE_HANDS
    ),
    HANDS_FULL(
        InferenceModelAsset.MEDIAPIPE_PALM_DETECTOR_FULL, InferenceModelAsset.MEDIAPIPE_HANDS_FULL, SourceVisionModel.TFLITE_HANDS
    );

    /** The pose landmark models run on the GPU; the small hand models on the CPU. */
    fun getLandmarkInferenceDelegate(): InferenceDelegate =
        if (sourceModel == SourceVisionModel.TFLITE_HANDS) InferenceDelegate.CPU else InferenceDelegate.GPU
}
