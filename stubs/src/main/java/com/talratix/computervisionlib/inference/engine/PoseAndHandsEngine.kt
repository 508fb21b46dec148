// Stand-in for the pose model's inference (see NoModelPoseEngine): the engine of this name is
// written against another engine generation and its weights are not in the tree.
package com.talratix.computervisionlib.inference.engine

import com.talratix.computervisionlib.inference.PoseInferenceEngine

class PoseAndHandsEngine(poseEngine: PoseInferenceEngine) : NoModelPoseEngine(poseEngine.landmarkModel)
