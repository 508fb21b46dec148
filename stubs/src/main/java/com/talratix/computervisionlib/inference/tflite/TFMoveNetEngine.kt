// Stand-in for the pose model's inference (see engine/NoModelPoseEngine): the MoveNet engine is
// written against another engine generation and its weights are not in the tree.
package com.talratix.computervisionlib.inference.tflite

import com.talratix.computervisionlib.inference.engine.NoModelPoseEngine
import pt.pelranor.algorithmsvision.vision.LandmarkModel

class TFMoveNetEngine(useMicrosTimestamps: Boolean = true) :
    NoModelPoseEngine(LandmarkModel.MOVENET_CAMERA, LandmarkModel.MOVENET_WORLD)
