/*
 * Scores how closely a pose's body ratios match fixed reference ratios for the exercise's session
 * type. measure looks up the reference table in proportionsBySession and asks each listed
 * BodyProportion to compute its ratio from the input landmarks. It turns each gap into a 0–100
 * score and averages the scores. The torso-based entries share averageDistance, which averages one
 * limb segment over the left and right sides.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlin.math.abs
import kotlin.math.max

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class BodyProportionsScoreMetric: ExerciseAwareVisionMetric() {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        val noScore = 0.0
        // Frames with no landmarks, and session types missing from the table, score 0.0 rather
        // than null.
        if (input.status == VisionInputStatus.NO_LANDMARKS ) { return noScore }
        val type = exercise.info.sessionType
        val proportions = proportionsBySession[type]
        if (proportions.isNullOrEmpty()) { return noScore }
        val scores = mutableListOf<Double>()
        for ((proportion, reference) in proportions) {
            val actual = proportion.calculate(input)
            // The gap is the absolute ratio difference scaled to percent, then clamped at zero.
            // With reference 0.511898 and actual 0.6, the error is about 8.81 and the score about
            // 91.19. Any gap of 1.0 or more scores 0.
            val errorPercent = abs(actual - reference) * 100f
            val score = max(0f, 100f - errorPercent).toDouble()
            scores.add(score)
        }
        // average() of an empty list is NaN, so a NaN result falls back to 0.0.
        return scores.average().takeUnless { it.isNaN() } ?: noScore
    }

    /**
     * Each constant computes one body ratio from the landmarks. The torso-based ones divide a limb
     * length by the shoulder-to-hip length, with both lengths averaged over the two body sides.
     */
    enum class BodyProportion {
        UPPER_ARM_TORSO {
            override fun calculate(
                input: VisionInput
            ): Float {
                val UL = LandmarkName.SHOULDER
                val LL = LandmarkName.ELBOW
                val armAverage = averageDistance(input, UL, LL)
                val torsoAverage = averageDistance(input, UL, LandmarkName.HIP)
                // A zero torso length yields 0f instead of dividing by zero. That value scores 100
                // minus the reference times 100, which is about 48.81 for reference 0.511898.
                return if (torsoAverage == 0.0) 0f else (armAverage / torsoAverage).toFloat()
            }
        },
        FOREARM_TORSO {
            override fun calculate(
                input: VisionInput
            ): Float {
                val UL = LandmarkName.ELBOW
                val LL = LandmarkName.WRIST
                val forearmAverage = averageDistance(input, UL, LL)
                val torsoAverage = averageDistance(input, LandmarkName.SHOULDER, LandmarkName.HIP)
                return if (torsoAverage == 0.0) 0f else (forearmAverage / torsoAverage).toFloat()
            }
        },
        UPPER_LEG_TORSO {
            override fun calculate(
                input: VisionInput
            ): Float {
                val UL = LandmarkName.HIP
                val LL = LandmarkName.KNEE
                val legAverage = averageDistance(input, UL, LL)
                // UL is HIP here, so the torso length runs from SHOULDER to HIP, the same as in
                // the other torso ratios.
                val torsoAverage = averageDistance(input, LandmarkName.SHOULDER, UL)
                return if (torsoAverage == 0.0) 0f else (legAverage / torsoAverage).toFloat()
            }
        },
        LOWER_LEG_TORSO {
            override fun calculate(
                input: VisionInput
            ): Float {
                val UL = LandmarkName.KNEE
                val LL = LandmarkName.ANKLE
                val legAverage = averageDistance(input, UL, LL)
                val torsoAverage = averageDistance(input, LandmarkName.SHOULDER, LandmarkName.HIP)
                return if (torsoAverage == 0.0) 0f else (legAverage / torsoAverage).toFloat()
            }
        },
        /**
         * Compares shoulder width with hip width. Each width is measured straight across, from the
         * LEFT to the RIGHT landmark, so this entry does no side averaging.
         */
        SHOULDERS_HIPS {
            override fun calculate(
                input: VisionInput
            ): Float {
                val UL = LandmarkName.SHOULDER
                // Both shoulders and both hips must be present, because a missing one makes !!
                // throw.
                val shoulderWidth = input.getLandmark(UL, BodySide.LEFT)!!
                    .distanceTo(input.getLandmark(UL, BodySide.RIGHT)!!)
                val UL_HIP = LandmarkName.HIP
                val hipWidth = input.getLandmark(UL_HIP, BodySide.LEFT)!!
                    .distanceTo(input.getLandmark(UL_HIP, BodySide.RIGHT)!!)
                return if (hipWidth == 0.0) 0f else (shoulderWidth / hipWidth).toFloat()
            }
        };

        abstract fun calculate(
            input: VisionInput
        ): Float
    }

    companion object {
        /**
         * Returns the mean of the UL-to-LL distance on the left and right sides. For example,
         * distances of 0.2 and 0.3 give 0.25.
         */
        fun averageDistance(
            input: VisionInput, UL: LandmarkName, LL: LandmarkName
        ): Double {
            val leftSideDistance = input
                .getLandmark(UL, BodySide.LEFT)
                ?.distanceTo(
                    input.getLandmark(LL, BodySide.LEFT)!!
                )
            val rightSideDistance = input
                .getLandmark(UL, BodySide.RIGHT)
                ?.distanceTo(
                    input.getLandmark(LL, BodySide.RIGHT)!!
                )
            // All four landmarks are required. A missing LL throws at its own !!, and a missing UL
            // leaves its side null, which then throws here.
            return ( rightSideDistance!! + leftSideDistance!!) / 2
        }
        /**
         * Reference ratios per session type. COMPUTER_VISION_UPPER_BODY scores the two arm ratios
         * and COMPUTER_VISION_LOWER_BODY the two leg ratios. Both also include SHOULDERS_HIPS with
         * the same value.
         */
        val proportionsBySession = mapOf(
            SessionType.COMPUTER_VISION_UPPER_BODY to mapOf(
                BodyProportion.UPPER_ARM_TORSO to 0.511898f,
                BodyProportion.FOREARM_TORSO to 0.493214f,
                BodyProportion.SHOULDERS_HIPS to 1.425896f
            ),
            SessionType.COMPUTER_VISION_LOWER_BODY to mapOf(
                BodyProportion.UPPER_LEG_TORSO to 0.830631f,
                BodyProportion.LOWER_LEG_TORSO to 0.777796f,
                BodyProportion.SHOULDERS_HIPS to 1.425896f
            )
        )

    }
}
