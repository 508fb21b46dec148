// Stand-in for the pose model's inference (see NoModelPoseEngine): the engine of this name is
// written against another engine generation and its weights are not in the tree.
package com.talratix.computervisionlib.inference.engine

import pt.pelranor.algorithmsvision.vision.LandmarkModel

class HandEngine(measureFromFrameTimestamp: Boolean = true) :
    NoModelPoseEngine(LandmarkModel.RIGHT_HAND_CAMERA, LandmarkModel.RIGHT_HAND_WORLD)
