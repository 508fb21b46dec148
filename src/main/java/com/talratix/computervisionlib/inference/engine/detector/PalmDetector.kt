/*
 * Finds palms in a bitmap with an anchor-based model and settles on one detection, with helpers
 * that crop a region of interest and map results back to the full frame. decodeDetections runs the
 * interpreter, decodes every anchor's box and seven keypoints into normalized coordinates, and
 * keeps those whose sigmoid score reaches scoreThreshold. selectBestDetection rescores copies of
 * those detections by how far they moved from the previous one and from a wrist landmark.
 * cropBitmapToRoi enlarges a pixel ROI, crops and resizes it, and returns a RoiSpaceConverter that
 * maps crop-relative detections back to frame-relative ones; computeDynamicCrop builds such an ROI
 * from pose keypoints. modelSetup, interpreter, inputSize, anchors and both shape fields must be
 * set before decoding.
 */
package com.talratix.computervisionlib.inference.engine.detector

import android.graphics.Bitmap
import com.alnotor.math.Vector2D
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.CVPoint
import com.talratix.computervisionlib.cv.CVRect
import com.talratix.computervisionlib.cv.CVSize
import com.talratix.computervisionlib.cv.bitmapWidth
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.computervisionlib.tflite.BitmapNormalization
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.CVInterpreter
import com.talratix.computervisionlib.tflite.CVTensorBuffer
import com.talratix.computervisionlib.tflite.CVTensorImage
import geometry.RectSize
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.coroutines.flow.MutableStateFlow
import org.opencv.android.Utils
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark

class PalmDetector {
    companion object {
        val tag: String = PalmDetector::class.simpleName ?: "PalmDetector"
        private val handLandmarkIndices = listOf<Int>(0, 1, 2, 3, 5, 6, 9, 10, 13, 14, 17, 18)
        /**
         * Passed to the tensor image conversion, so pixel channels reach the model scaled into
         * zero to one.
         */
        private val normalization = BitmapNormalization.ZERO_TO_ONE


        /**
         * Straight-line distance between the detection's keypoint 0 and the landmark; both must be
         * in the same normalized space for the penalties below to make sense.
         */
        private fun distanceToLandmark(det: Detection, landmark: Landmark): Double {
            return sqrt(
                (det.points[0].x - landmark.x) * (det.points[0].x - landmark.x)
                        + (det.points[0].y - landmark.y) * (det.points[0].y - landmark.y)
            )
        }

        /**
         * Returns the pooled crop bitmap (the caller owns it and must release it), a converter
         * back to full-frame coordinates, and the rectangle actually cropped.
         */
        fun cropBitmapToRoi(
            input: Bitmap, roi: CVRect
        ): Triple<Pool.PoolObject<Bitmap>?, RoiSpaceConverter, CVRect> {
            // Pad the ROI to the bitmap's aspect ratio, shifting it back inside the bitmap when needed
            val bitamp_aspect_ratio = input.bitmapWidth.toDouble() / input.height
            val roi_aspect_ratio = roi.width.toDouble() / roi.height
            val crop_roi = if (roi_aspect_ratio > bitamp_aspect_ratio) {
                // Example: bitmap 640x480 (ratio 1.333), roi 200x100 at (100,10) gives ratio 2, so
                // half the extra height is floor((150 - 100) / 2) = 25 and the padding is split
                // above and below.
                val pad_0_5_height = floor(
                    (roi.width.toDouble() / bitamp_aspect_ratio - roi.height) / 2
                ).toInt()
                // Top padding cannot reach above row 0; whatever it lacks is asked of the bottom,
                // limited by the rows left under the ROI. In the example top = 10 and bottom =
                // min(40, 370) = 40, giving (100, 0, 200, 150).
                val pad_h_top = min(pad_0_5_height, roi.y)
                val pad_h_bottom = min(
                    pad_0_5_height * 2 - pad_h_top, input.height - roi.y - roi.height
                )

                // When the space below is short of half the padding, the shortfall is moved above
                // the ROI instead.
                if (pad_h_bottom < pad_0_5_height) {
                    val padding = pad_0_5_height - pad_h_bottom
                    CVRect(
                        roi.x, roi.y - (pad_h_top + padding),
                        roi.width, roi.height + pad_h_top + padding + pad_h_bottom
                    )
                } else {
                    CVRect(
                        roi.x, roi.y - pad_h_top,
                        roi.width, roi.height + pad_h_top + pad_h_bottom
                    )
                }
            } else if (roi_aspect_ratio < bitamp_aspect_ratio) {
                // Same scheme along the x axis when the ROI is relatively taller than the bitmap.
                val pad_0_5_width = floor(
                    (roi.height.toDouble() * bitamp_aspect_ratio - roi.width) / 2
                ).toInt()
                val pad_w_left = min(pad_0_5_width, roi.x)
                val pad_w_right = min(
                    pad_0_5_width * 2 - pad_w_left, input.width - roi.x - roi.width
                )
                if (pad_w_right < pad_0_5_width) {
                    val deficit = pad_0_5_width - pad_w_right
                    CVRect(
                        roi.x - (pad_w_left + deficit), roi.y,
                        roi.width + pad_w_left + deficit + pad_w_right, roi.height
                    )
                } else {
                    CVRect(roi.x - pad_w_left, roi.y, roi.width + pad_w_left + pad_w_right, roi.height)
                }
            } else roi

            // A padded rectangle that fills the whole bitmap in either direction, or is empty, is
            // not cropped: the result has no bitmap, an identity converter (offset zero, scale
            // one) and the unpadded ROI.
            if (crop_roi.height >= input.height || crop_roi.width >= input.width || crop_roi.height <= 0 || crop_roi.width <= 0) {
                return Triple(
                    null,
                    RoiSpaceConverter(Vector2D.ZERO, Vector2D.ONE),
                    roi
                )
            }

            // Crop the ROI with OpenCV and resize it back to the bitmap size
            val cvSrc = Pools.acquireCVImage()
            Utils.bitmapToMat(input, cvSrc.getValue().mat)

            val cvCropped = cvSrc.getValue().crop(crop_roi)

            val resized = Pools.acquireCVImage()
            // Resizing back to the full bitmap size keeps later stages working at one fixed
            // resolution whether or not a crop happened.
            CVImageOps.resize(
                cvCropped, resized.getValue(),
                CVSize(input.width.toDouble(), input.height.toDouble())
            )

            val output = Pools.acquireBitmap()
            CVPlatformImageUtils.copyFromBitmap(output.getValue(), resized.getValue())

            // Only the two pooled Mat holders are returned to the pool here; the output bitmap
            // stays with the caller.
            cvSrc.release()
            resized.release()
            // Offset and scale are the crop rectangle as fractions of the bitmap; in the example
            // offset = (0.15625, 0) and scale = (0.3125, 0.3125).
            return Triple(
                output, RoiSpaceConverter(
                    Vector2D(
                        crop_roi.x.toDouble() / input.width.toDouble(),
                        crop_roi.y.toDouble() / input.height.toDouble(),
                    ),
                    Vector2D(
                        crop_roi.width.toDouble() / input.width.toDouble(),
                        crop_roi.height.toDouble() / input.height.toDouble(),
                    )
                ),
                crop_roi
            )
        }

        /**
         * centerPx is multiplied by the frame size, so it is a normalized position. Example:
         * center (0.5, 0.5), roiSizePx 100, frame 640x480 gives (220, 140, 200, 200); near the
         * left or top edge the origin is clamped to 0 without shrinking, while near the right or
         * bottom edge width and height are cut to fit.
         */
        fun computeRoiRect(
            centerPx: Vector2D,
            roiSizePx: Int,
            frameSize: RectSize
        ): CVRect {
            // Square of side 2 * roiSizePx around the normalized center, clipped to the frame
            val side = roiSizePx * 2
            val actualX = centerPx.x
            val actualY = centerPx.y

            val roiX = max(0, (actualX * frameSize.width - roiSizePx).toInt())
            val roiY = max(0, (actualY * frameSize.height - roiSizePx).toInt())
            val roiW = min(frameSize.width.toInt() - roiX, side)
            val roiH = min(frameSize.height.toInt() - roiY, side)

            return CVRect(roiX, roiY, roiW, roiH)
        }
    }

    lateinit var modelSetup: VisionModelSetup
    lateinit var interpreter: CVInterpreter
    lateinit var inputSize: RectSize
    /**
     * Shapes of the box and score output tensors, used to allocate the output buffers;
     * decodeDetections fails with a null-pointer error if they are unset.
     */
    private var boxesShape: IntArray? = null
    private var scoresShape: IntArray? = null
    private var anchorCount: Int = 0
    /**
     * Stride of one anchor's row in the box output; decoding reads 4 box values plus 14 keypoint
     * values, so it must be at least 18.
     */
    private var valuesPerAnchor: Int = 0
    lateinit var anchors: List<Anchor>
    /**
     * Only checked to log a debug message in computeDynamicCrop.
     */
    private var hasPoseInput: Boolean = false
    /**
     * Enables a second selection pass when the best detection lies nearer the other wrist.
     */
    private var useLandmarkSwitch: Boolean = false
    /**
     * With neither a previous detection nor a wrist, returns the highest raw score instead of
     * nothing.
     */
    private var fallbackToBest: Boolean = false
    var scoreThreshold: Double = 0.3
    var executionSide: ExecutionSide = ExecutionSide.BOTH


    /**
     * Positive when keypoint 2 lies clockwise of straight up from keypoint 0 on screen. For
     * example, keypoint 2 directly to the right gives atan2 = 0 and an angle of PI/2, and directly
     * above gives 0.
     */
    fun computeAngle(det: Detection, frameSize: RectSize): Double {
        // Angle from keypoint 0 to keypoint 2 in pixels, normalized to [-PI, PI)
        val origin = det.points[0]
        val end = det.points[2]
        // The y difference is negated because image rows grow downward.
        val radiansTop = atan2(
            -(end.y * frameSize.height - origin.y * frameSize.height),
            end.x * frameSize.width - origin.x * frameSize.width
        )

        val p = 1.5707963267948966
        var angle = p - radiansTop
        // Wraps the angle into [-PI, PI) by subtracting whole turns, e.g. angle = 4.0 gives
        // floor((4.0 + PI) / 2PI) = 1, so the result is 4.0 - 2PI ≈ -2.283.
        angle -= 6.283185307179586 * floor((angle - -3.141592653589793) / 6.283185307179586)
        return angle
    }

    fun decodeDetections(bitmap: Bitmap): ArrayList<Detection> {
        // Fresh output buffers are created on every call, sized from the stored tensor shapes.
        val boxes = CVTensorBuffer.create(boxesShape!!, CVDataType.FLOAT32)
        val detections = CVTensorBuffer.create(scoresShape!!, CVDataType.FLOAT32)

        val tensorImage = CVTensorImage.fromBitmapNormalized(
            bitmap,
            inputSize.width.toInt(),
            inputSize.height.toInt(),
            CVDataType.FLOAT32,
            normalization
        )

        // Output index 0 receives box regressions and index 1 receives scores, matching the
        // model's output order.
        val outputs = linkedMapOf<Int, Any>(0 to boxes.getBuffer(), 1 to detections.getBuffer())
        interpreter.runForMultipleInputsOutputs(arrayOf<Any>(tensorImage.getBuffer()), outputs)
        val rawBoxes = boxes.buffer.floatArray
        val rawScores = detections.buffer.floatArray

        // Decode the boxes and keypoints relative to their anchors
        val decodedBoxes = DoubleArray(anchorCount * valuesPerAnchor)

        for (i in 0 until anchorCount) {
            val boxOffset = i * valuesPerAnchor

            val dx = rawBoxes[boxOffset]
            val dy = rawBoxes[boxOffset + 1]
            // Width and height come out of the model in input pixels and are divided down to
            // fractions of the input. Example: input 192x192, anchor center (0.5, 0.5), dx = 19.2
            // and w = 38.4 give xCenter 0.6 and width 0.2, so xMin 0.5 and xMax 0.7.
            val w = rawBoxes[boxOffset + 2] / inputSize.width
            val h = rawBoxes[boxOffset + 3] / inputSize.height

            val xCenter = dx / inputSize.width + anchors[i].xCenter
            val yCenter = dy / inputSize.height + anchors[i].yCenter

            // Store decoded box coordinates
            decodedBoxes[boxOffset] = yCenter - h / 2
            decodedBoxes[boxOffset + 1] = xCenter - w / 2
            decodedBoxes[boxOffset + 2] = yCenter + h / 2
            decodedBoxes[boxOffset + 3] = xCenter + w / 2

            // Decode the 7 keypoints
            for (j in 0 until 7) {
                val offset = boxOffset + 4 + j * 2
                val ky = rawBoxes[offset]
                val kx = rawBoxes[offset + 1]
                // The first value of each pair is divided by the width and shifted by the anchor's
                // xCenter, so each stored pair is x then y, which is the order CVPoint reads it
                // below.
                decodedBoxes[offset] = ky / inputSize.width + anchors[i].xCenter
                decodedBoxes[offset + 1] = kx / inputSize.height + anchors[i].yCenter
            }
        }
        val optimizedBoxes = decodedBoxes.toList()

        // Sigmoid of the clamped raw scores
        val scores = DoubleArray(anchorCount)

        for (i in 0 until anchorCount) {
            // Scores are clamped to ±100 before the sigmoid maps them into (0, 1); a raw 0 gives
            // 0.5, and a raw −0.847 gives about 0.3, the default threshold.
            val score = rawScores[i].toDouble().coerceIn(-100.0, 100.0)

            val sigScore = 1.0 / (1.0 + exp(-score))

            scores[i] = sigScore
        }

        val dets = ArrayList<Detection>()

        // Offsets of the keypoint pairs within a decoded box row
        val pointIndices = 0 until 14 step 2
        val threshold = scoreThreshold

        for (i in 0 until anchorCount) {
            // Skip low scores
            if (scores[i] < threshold) continue

            val boxStart = i * valuesPerAnchor
            val yMin = optimizedBoxes[boxStart]
            val xMin = optimizedBoxes[boxStart + 1]
            val yMax = optimizedBoxes[boxStart + 2]
            val xMax = optimizedBoxes[boxStart + 3]

            // Every anchor at or above the threshold becomes a detection, so overlapping anchors
            // on the same palm are all returned.
            val det = Detection(
                xMin, yMin,
                xMax - xMin,
                yMax - yMin,
                scores[i]
            )

            for (pointOffset in pointIndices) {
                val pPos = boxStart + 4 + pointOffset
                det.points.add(
                    CVPoint(optimizedBoxes[pPos], optimizedBoxes[pPos + 1])
                )
            }
            dets.add(det)
        }

        return dets
    }

    /**
     * Returns the index into dets, which matches the copy order, together with the adjusted score.
     * dets must not be empty, since maxBy throws on an empty list.
     */
    private fun selectBestDetection(
        dets: ArrayList<Detection>,
        wrist: Landmark?,
        otherWrist: Landmark?,
        last: Detection?,
        bitmap: Bitmap,
        forceLandmarkAnchor: Boolean
    ): Pair<Int, Double>? {
        val rawDets: ArrayList<Detection> = ArrayList()
        // Rescoring works on copies, so the caller's detections keep their model scores.
        dets.forEach { rawDets.add(it.copy()) }
        val rect = RectSize(bitmap.bitmapWidth.toDouble(), bitmap.height.toDouble())
        for (det in rawDets) {
            var dist_penalty = 0.0
            // With a previous detection, the penalty sums keypoint-0 drift, the rotation change as
            // a fraction of a full turn, and the wrist distance weighted by the wrist's presence.
            if (last != null && !forceLandmarkAnchor) {
                dist_penalty +=
                    sqrt(
                        ((last.points[0].x - det.points[0].x) * (last.points[0].x - det.points[0].x))
                                + ((last.points[0].y - det.points[0].y) * (last.points[0].y - det.points[0].y))
                    )

                val lastAngle = computeAngle(last, rect)
                val curAngle = computeAngle(det, rect)
                var angleDiff = abs(curAngle - lastAngle)
                // Takes the shorter way round, so headings of 350° and 0° differ by 10°.
                if (angleDiff > Math.PI) angleDiff = 2 * Math.PI - angleDiff
                dist_penalty += (angleDiff / (2 * Math.PI))

                if (wrist != null) {
                    val wristDist = distanceToLandmark(det, wrist)
                    dist_penalty += wristDist * wrist.presence
                }

                dist_penalty += computeOverlapPenalty(det)

            } else if (wrist != null) {
                dist_penalty = distanceToLandmark(det, wrist)
                if (!forceLandmarkAnchor) {
                    dist_penalty += computeOverlapPenalty(det)
                }
            } else {
                // This branch returns on the first detection, so none of the list is rescored.
                if (fallbackToBest) {
                    val bestDet = rawDets.maxBy { det -> det.score }
                    return Pair(rawDets.indexOf(bestDet), bestDet.score)
                } else {
                    return null
                }
            }
            // Penalties up to 0.015 leave the score unchanged; beyond that the score is multiplied
            // by exp(12.5 * (0.015 - penalty)). A penalty of 0.095 gives a factor of about 0.368,
            // so 0.9 drops to about 0.33.
            if (dist_penalty > 0.015) {
                val lastScore = det.score
                det.score = lastScore * sqrt(exp((0.015 - dist_penalty) * 25))
            }
        }
        val bestDet = rawDets.maxBy { det -> det.score }
        // If the winner's keypoint 0 is nearer the other wrist, selection reruns with the anchor
        // forced, ranking by wrist distance alone. The forced call skips this check, so there is
        // at most one extra pass.
        if (useLandmarkSwitch && !forceLandmarkAnchor && otherWrist != null && wrist != null) {
            if (distanceToLandmark(bestDet, wrist) > distanceToLandmark(bestDet, otherWrist)) {
                return selectBestDetection(
                    dets, wrist, otherWrist, last, bitmap, true
                )
            }
        }

        // The threshold is applied again after rescoring, so a penalized detection can be rejected
        // even though it passed decoding.
        return if (bestDet.score >= scoreThreshold) {
            Pair(rawDets.indexOf(bestDet), bestDet.score)
        } else {
            null
        }
    }

    /**
     * Keypoints are normalized and indexed up to 7, so at least eight are needed. The result is
     * null when they are empty or when the confidence field needed for the current execution side
     * is null.
     */
    private fun computeDynamicCrop(
        hand: ExecutionSide,
        last: List<Landmark>,
        keypoints: List<Landmark>,
        bitmap: Bitmap,
    ): CVRect? {
        if (!hasPoseInput) {
            Logger.instance.debug(tag, "Dynamic crop needs pose input to work properly")
        }
        if (keypoints.isNotEmpty()) {
            if (executionSide == ExecutionSide.BOTH && modelSetup.maxConfidence != null ||
                executionSide != ExecutionSide.BOTH && modelSetup.minConfidence != null
            ) {
                val rect = RectSize(bitmap.bitmapWidth.toDouble(), bitmap.height.toDouble())
                // Midpoints of keypoints 4/5 and 6/7, converted to pixels; their distance scaled
                // by the setup value gives the ROI radius. For example, 100 px times 1.5 gives a
                // 300 px square.
                var elbowPoint = keypoints[4].toVector2D().plus(keypoints[5].toVector2D())
                    .scaled(0.5)
                elbowPoint = Vector2D(elbowPoint.x * rect.width, elbowPoint.y * rect.height)
                var shoulderPoint = keypoints[6].toVector2D().plus(keypoints[7].toVector2D())
                    .scaled(0.5)
                shoulderPoint = Vector2D(shoulderPoint.x * rect.width, shoulderPoint.y * rect.height)
                // For a single side, one square is centered on keypoint 2 for RIGHT, or keypoint 3
                // otherwise.
                if (executionSide != ExecutionSide.BOTH) {
                    val multi =
                        modelSetup.minConfidence!!
                    val maxLength = (elbowPoint.distanceTo(shoulderPoint) * multi).toInt()
                    return computeRoiRect(
                        keypoints[if (hand == ExecutionSide.RIGHT) 2 else 3].toVector2D(),
                        maxLength,
                        rect
                    )
                }
                val multi =
                    modelSetup.maxConfidence!!
                var dist =
                    (elbowPoint.distanceTo(shoulderPoint) * multi).toInt()
                // For both sides, each square's radius grows by how many pixels its keypoint moved
                // since the last frame, so fast motion stays inside the crop.
                val lastHandLength = if (last.isEmpty()) {
                    dist + 0
                } else {
                    val lastWrist = keypoints[2].toVector2D() - last[2].toVector2D()
                    dist + Vector2D(
                        lastWrist.x * rect.width,
                        lastWrist.y * rect.height
                    ).length().toInt()
                }
                if (!last.isEmpty()) {
                    val lastLowerArm = keypoints[3].toVector2D() - last[3].toVector2D()
                    dist += Vector2D(
                        lastLowerArm.x * rect.width,
                        lastLowerArm.y * rect.height
                    ).length()
                        .toInt()
                }
                // The returned rectangle is the union of the two squares.
                val bboxLeft = computeRoiRect(keypoints[2].toVector2D(), lastHandLength, rect)
                val bboxRight = computeRoiRect(keypoints[3].toVector2D(), dist, rect)
                val x = bboxLeft.x
                val x2 = bboxRight.x
                val minX = min(x, x2)
                val y = bboxLeft.y
                val y2 = bboxRight.y
                val minY = min(y, y2)
                return CVRect(
                    minX,
                    minY,
                    max((x + bboxLeft.width), (x2 + bboxRight.width)) - minX,
                    max((y + bboxLeft.height), (y2 + bboxRight.height)) - minY
                )
            }
        }

        return null
    }

    private fun computeOverlapPenalty(det: Detection): Double {
        // Overlap penalty is currently disabled; only requires the model setup to be initialized
        modelSetup
        return 0.0
    }

    /**
     * convertDetection changes the given detection in place by mapping each coordinate as offset +
     * value * scale. With the example converter, xMin 0.5 becomes 0.15625 + 0.5 * 0.3125 = 0.3125.
     */
    class RoiSpaceConverter(private val offset: Vector2D, private val scale: Vector2D) {
        fun convertDetection(det: Detection): Unit {
            val roi = det
            roi.xMin = offset.x + roi.xMin * scale.x
            roi.yMin = offset.y + roi.yMin * scale.y
            roi.width = roi.width * scale.x
            roi.height = roi.height * scale.y

            for (i in roi.points.indices) {
                roi.points[i].x = offset.x + roi.points[i].x * scale.x
                roi.points[i].y = offset.y + roi.points[i].y * scale.y
            }
        }
    }

    /**
     * Holds either no box or one normalized box for whatever collects this flow.
     */
    private val roiState = MutableStateFlow<List<CVBoundingBox>>(emptyList())
    /**
     * Converts a pixel ROI to a center-based box in fractions of the bitmap, with the bitmap's
     * width-to-height ratio as the last value; a null ROI clears the state.
     */
    private fun updateRoiBox(bitmap: Bitmap, roi: CVRect?) {
        roiState.value = if (roi != null) {
            listOf(
                CVBoundingBox(
                    (roi.width * 0.5f + roi.x) / bitmap.bitmapWidth,
                    (roi.height * 0.5f + roi.y) / bitmap.height,
                    roi.width.toFloat() / bitmap.width,
                    roi.height.toFloat() / bitmap.height,
                    0.0f,
                    bitmap.width.toFloat() / bitmap.height
                )
            )
        } else {
            emptyList()
        }
    }
}
