/*
 * Maps each named correction model to a newly built, ordered list of LandmarkCorrection objects,
 * plus an optional reference limb and a session type. A caller picks a constant and calls
 * getLandmarkCorrections with an Instance. Only the depth corrections are handed that Instance;
 * the other constants ignore it. Every constant overrides the one abstract method. referenceLimb
 * and sessionType fall back to null and COMPUTER_VISION_LOWER_BODY unless a constant overrides
 * them. Corrections are tuned after construction in apply blocks that set flags or gate them with
 * control tasks, and every list contains exactly one LandmarkSmoothing.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser

import com.alnotor.math.Angle

import pt.pelranor.algorithmsvision.Instance
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.AirplaneAbductedLegCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.AirplaneLegSwitchingCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.AirplaneUpperLegLengthCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.DepthCorrectionWithLimbSize
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.DepthCorrectionWithReferenceLandmark
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.EarsEyesSwitchCorrector
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.FeetSwitchCorrector
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.FingersSwitchCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.HandRotationJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.HipFlexionDoubleSegmentJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.HipFlexionJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.JitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.KneeDepthJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.KneeFlexionShankJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.KneeFlexionShankJitterWithVisibleLeg
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkConnection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkPredictor
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LandmarkSmoothing
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.LyingExerciseLegSwitchingCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.NeckExercisesShouldersWidthJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.OverlappingHandsCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.QuadricepsStretchFootCloseToHandCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.ShoulderSwitchCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.ShoulderSwitchCorrectionSidewaysLying
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.Shoulders2DRotationJitterCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.SideFacingLegSwitchingCorrection
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.SwitchShoulderLandmarksSideways
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.RomTask
import pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections.WristOffsetCorrection
import pt.pelranor.algorithmsvision.exercise.machine.StateMachine
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.vision.LandmarkName

/**
 * Inside each list, LandmarkPredictor and every switching correction come before
 * LandmarkSmoothing. Jitter, depth, offset and the remaining airplane and hand corrections come
 * after it. Keep this placement when adding a constant or reordering a list. Each call to
 * getLandmarkCorrections builds new objects, so nothing is cached in the constant between calls.
 */
enum class LandmarkCorrectionModel {
    DEFAULT {
        // The baseline model with no exercise-specific correction. It returns smoothing alone and
        // does not read the Instance argument.
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
            )
        }
    },
    /**
     * Runs LandmarkPredictor ahead of smoothing, so the predictor sits in front of the smoothed
     * output. Otherwise it is the same as DEFAULT.
     */
    LANDMARK_PREDICTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkPredictor(),
                LandmarkSmoothing(),
            )
        }
    },
    FRONT_KNEE_JITTER_FORWARDS {
        // A single shank jitter correction follows smoothing. It uses FILTER_INCREASING_ROM, the
        // flag true, the numbers 0.35, 0.05 and 1.0, and an array of ankle, heel and foot index
        // landmarks with their CAMERA_ forms. The quadriceps foot-near-hand correction runs last,
        // after the jitter step.
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                KneeFlexionShankJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, true, 0.35, 0.05, 1.0, arrayOf(LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX, LandmarkName.CAMERA_ANKLE, LandmarkName.CAMERA_HEEL, LandmarkName.CAMERA_FOOT_INDEX)),
                QuadricepsStretchFootCloseToHandCorrection(),
            )
        }
    },
    BENT_KNEE_JITTER_FORWARDS_PASSIVE {
        // Two corrections of the same class are paired with opposite filter types and opposite
        // boolean flags: FILTER_DESCENDING_ROM with true and FILTER_INCREASING_ROM with false.
        // Neither is gated by a control task.
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                KneeFlexionShankJitterWithVisibleLeg(JitterCorrection.Type.FILTER_DESCENDING_ROM, true),
                KneeFlexionShankJitterWithVisibleLeg(JitterCorrection.Type.FILTER_INCREASING_ROM, false),
            )
        }
    },
    SHANK_KNEE_FLEXION_JITTER {
        // The same opposite-pair pattern as BENT_KNEE_JITTER_FORWARDS_PASSIVE, but with
        // KneeFlexionShankJitterCorrection. Here INCREASING goes with false and DESCENDING with
        // true. Both halves share one gate on trunk front-back inclination at 20 degrees.
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                KneeFlexionShankJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, false).apply {
                    // apply runs the block on the new correction and returns that same object, so
                    // the configured instance is what lands in the list. controlTask is a single
                    // gate that is assigned here, not appended.
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_20,
                    )
                },
                KneeFlexionShankJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, true).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_20,
                    )
                },

                )
        }
    },
    BACKWARD_LUNGE {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Leg switching comes first, with the DECREASING type, thresholds 20.0 and -10.0, and
            // LOWER_LEG_VERTICALITY as the measured task. A 2D shoulder rotation jitter filter
            // follows smoothing, then a hip flexion pair gated on sideways knee flexion at 30
            // degrees.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.DECREASING,
                    20.0,
                    -10.0,
                    RomTask.LOWER_LEG_VERTICALITY,
                ),
                LandmarkSmoothing(),
                Shoulders2DRotationJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM),
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, false).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.KNEE_FLEXION_SIDEWAYS,
                        Angle.DEGREES_30,
                    )
                },
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, true).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.KNEE_FLEXION_SIDEWAYS,
                        Angle.DEGREES_30,
                    )
                },
            )
        }
    },
    FORWARD_LUNGE {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Mirrors BACKWARD_LUNGE. The switching type is INCREASING instead of DECREASING, and
            // the hip flexion pair is reversed to DESCENDING with false and INCREASING with true.
            // The thresholds and the 30 degree knee flexion gates are unchanged.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.INCREASING,
                    20.0,
                    -10.0,
                    RomTask.LOWER_LEG_VERTICALITY,
                ),
                LandmarkSmoothing(),
                Shoulders2DRotationJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM),
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, false).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.KNEE_FLEXION_SIDEWAYS,
                        Angle.DEGREES_30,
                    )
                },
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, true).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.KNEE_FLEXION_SIDEWAYS,
                        Angle.DEGREES_30,
                    )
                },
            )
        }
    },
    HAMSTRING_STRETCH {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // The switching correction uses symmetric thresholds, 15.0 and -15.0, on full-leg
            // (double segment) verticality. Unlike the lunges, it is itself gated on trunk
            // inclination at 20 degrees.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.INCREASING,
                    15.0,
                    -15.0,
                    RomTask.LEG_DOUBLE_SEGMENT_VERTICALITY,
                ).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_20,
                    )
                },
                LandmarkSmoothing(),
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, false).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_20,
                    )
                },
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, true).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_20,
                    )
                },
            )
        }
    },
    SITTING_KNEE_FLEXION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // DECREASING leg switching on optical shank flexion, with thresholds 20.0 and 0.0 and
            // no control task, followed only by smoothing.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.DECREASING,
                    20.0,
                    0.0,
                    RomTask.OPTICAL_SHANK_FLEXION,
                ),
                LandmarkSmoothing(),
            )
        }
    },
    SQUAT_DEPTH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Two depth corrections and a knee depth jitter filter follow smoothing. The depth
            // corrections are a limb-size one for knee to hip and a reference-landmark one for
            // ankle to hip. The jitter filter's landmark array adds KNEE and CAMERA_KNEE to the
            // foot set used in FRONT_KNEE_JITTER_FORWARDS, and its numbers are 0.35, 0.15 and 2.0
            // instead of 0.35, 0.05 and 1.0.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithLimbSize(instance, LandmarkName.KNEE, LandmarkName.HIP, true, false, false, false),
                DepthCorrectionWithReferenceLandmark(instance, LandmarkName.ANKLE, LandmarkName.HIP, true, false),
                KneeDepthJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, false, 0.35, 0.15, 2.0, arrayOf(LandmarkName.KNEE, LandmarkName.CAMERA_KNEE, LandmarkName.ANKLE, LandmarkName.HEEL, LandmarkName.FOOT_INDEX, LandmarkName.CAMERA_ANKLE, LandmarkName.CAMERA_HEEL, LandmarkName.CAMERA_FOOT_INDEX)),
            )
        }

        // The getter builds a new left-shoulder to right-shoulder connection on every read instead
        // of storing one.
        override val referenceLimb: LandmarkConnection
            get() = LandmarkConnection(
                LandmarkName.SHOULDER,
                BodySide.LEFT,
                LandmarkName.SHOULDER,
                BodySide.RIGHT,
            )

        // This returns the same value as the enum-level default, so removing the override would
        // not change the result.
        override val sessionType: SessionType
            get() = SessionType.COMPUTER_VISION_LOWER_BODY
    },
    ELBOW_FORWARDS_DEPTH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Four limb-size depth corrections follow smoothing. There is an elbow-to-shoulder
            // pair and a wrist-to-elbow pair. Within each pair the two differ only in the last
            // boolean argument.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, true, true, false, false).apply {
                    // Adding to controlTasks keeps any tasks the correction already holds, rather
                    // than replacing them. The elbow pair stops once upper arm verticality is no
                    // longer below 135 degrees.
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.UPPER_ARM_VERTICALITY,
                            Angle.DEGREES_135,
                        ),
                    )
                },
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, true, true, false, true).apply {
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.UPPER_ARM_VERTICALITY,
                            Angle.DEGREES_135,
                        ),
                    )
                },

                DepthCorrectionWithLimbSize(instance, LandmarkName.WRIST, LandmarkName.ELBOW, true, true, false, false).apply {
                    // The wrist pair is gated on the same upper arm verticality task, but at 90
                    // degrees instead of 135. So in this model the forearm correction has a
                    // narrower band than the upper arm correction.
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.UPPER_ARM_VERTICALITY,
                            Angle.DEGREES_90,
                        ),
                    )
                },
                DepthCorrectionWithLimbSize(instance, LandmarkName.WRIST, LandmarkName.ELBOW, true, true, false, true).apply {
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.UPPER_ARM_VERTICALITY,
                            Angle.DEGREES_90,
                        ),
                    )
                },
            )
        }

        // This is the only model whose reference limb spans the two hips rather than a connection
        // involving a shoulder.
        override val referenceLimb: LandmarkConnection
            get() = LandmarkConnection(LandmarkName.HIP, BodySide.LEFT, LandmarkName.HIP, BodySide.RIGHT)

        override val sessionType: SessionType
            get() = SessionType.COMPUTER_VISION_UPPER_BODY
    },
    ELBOW_BACKWARDS_DEPTH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Only an elbow-to-shoulder pair follows smoothing. The pair uses the boolean pattern
            // false, true, true and varies only the last flag. Both are gated by shoulder flexion
            // below 60 degrees.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, false, true, true, false).apply {
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.SHOULDER_FLEXION,
                            Angle.DEGREES_60,
                        ),
                    )
                },
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, false, true, true, true).apply {
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.SHOULDER_FLEXION,
                            Angle.DEGREES_60,
                        ),
                    )
                },
            )
        }

        override val referenceLimb: LandmarkConnection
            get() = LandmarkConnection(LandmarkName.SHOULDER, BodySide.LEFT, LandmarkName.SHOULDER, BodySide.RIGHT)

        override val sessionType: SessionType
            get() = SessionType.COMPUTER_VISION_UPPER_BODY
    },
    SIDEWAYS_BILATERAL_SHOULDER_ABDUCTION_DEPTH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Two elbow-to-shoulder depth corrections are split by the sign of side-dependent
            // trunk rotation. They differ in the first and last booleans.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, false, true, true, false).apply {
                    // With a threshold of zero, the ROM_ABOVE gate here and the ROM_BELOW gate on
                    // the next correction cover opposite sides of the same rotation value.
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_ABOVE,
                            RomTask.SIDE_DEPENDANT_TRUNK_ROTATION,
                            Angle.ZERO,
                        ),
                    )
                },
                DepthCorrectionWithLimbSize(instance, LandmarkName.ELBOW, LandmarkName.SHOULDER, true, true, true, true).apply {
                    this.controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.SIDE_DEPENDANT_TRUNK_ROTATION,
                            Angle.ZERO,
                        ),
                    )
                },
            )
        }

        // Unlike the other overrides, this connection joins two landmarks on the same body side,
        // left shoulder to left hip, not a left-right pair.
        override val referenceLimb: LandmarkConnection
            get() = LandmarkConnection(LandmarkName.SHOULDER, BodySide.LEFT, LandmarkName.HIP, BodySide.LEFT)

        override val sessionType: SessionType
            get() = SessionType.COMPUTER_VISION_UPPER_BODY
    },
    STANDING_KNEE_FLEXION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Smoothing is followed by an ankle-to-hip reference-landmark depth correction and
            // then a hip flexion jitter filter limited to the knee landmarks.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithReferenceLandmark(instance, LandmarkName.ANKLE, LandmarkName.HIP, false, true).apply {
                    forceActive = true
                    // This assignment replaces the whole controlTasks list, dropping anything the
                    // constructor put there, unlike the add calls in other constants.
                    // toMutableList is needed because the property holds a mutable list. The two
                    // gates read the single-side and bilateral shoulder-measured shank flexion,
                    // each at 30 degrees.
                    controlTasks = listOf(
                        LandmarkCorrection.ControlTask(LandmarkCorrection.ControlType.ROM_BELOW, RomTask.SHOULDER_MEASURED_SHANK_FLEXION, Angle.DEGREES_30),
                        LandmarkCorrection.ControlTask(LandmarkCorrection.ControlType.ROM_BELOW, RomTask.BILATERAL_SHOULDER_MEASURED_SHANK_FLEXION, Angle.DEGREES_30),
                    ).toMutableList()
                },
                HipFlexionJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, false, arrayOf(LandmarkName.KNEE, LandmarkName.CAMERA_KNEE)),
            )
        }

        // The reference limb is overridden but sessionType is not, so this model still reports
        // COMPUTER_VISION_LOWER_BODY.
        override val referenceLimb: LandmarkConnection
            get() = LandmarkConnection(LandmarkName.SHOULDER, BodySide.LEFT, LandmarkName.SHOULDER, BodySide.RIGHT)
    },
    FOREARM_SUPINATION {
        // Forearm supination and pronation differ only in the jitter filter direction: INCREASING
        // here and DESCENDING in FOREARM_PRONATION.
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                HandRotationJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM),
            )
        }
    },
    FOREARM_PRONATION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                HandRotationJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM),
            )
        }
    },
    ALIGN_ANKLE_WITH_HIP_ACTIVE_JITTER_PASSIVE {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // The depth correction has no control task. It is configured through includeBoth, a
            // last direction of BACK, and a list of active states limited to HOLD and
            // GAVE_UP_ON_HOLD.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithReferenceLandmark(instance, LandmarkName.ANKLE, LandmarkName.HIP, false, false).apply {
                    includeBoth = true
                    lastDirection = ExecutionDirection.BACK
                    activeStates = listOf(StateMachine.State.HOLD, StateMachine.State.GAVE_UP_ON_HOLD)
                },
            )
        }
    },
    ANKLE_ALIGNMENT_WITH_HIP_ALWAYS_ACTIVE {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Same ankle-to-hip depth correction as the previous constant, configured differently.
            // It sets forceActive and bothSides (a different property from includeBoth above) and
            // appends one gate on bilateral shoulder-measured shank flexion below 15 degrees.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithReferenceLandmark(
                    instance,
                    LandmarkName.ANKLE,
                    LandmarkName.HIP,
                    false,
                    false,
                ).apply {
                    forceActive = true
                    bothSides = true
                    controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.BILATERAL_SHOULDER_MEASURED_SHANK_FLEXION,
                            Angle.DEGREES_15,
                        ),
                    )
                },
            )
        }
    },
    AIRPLANE {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Airplane leg switching runs before smoothing. The abducted-leg and upper-leg-length
            // corrections run after it, in that order.
            return listOf(
                AirplaneLegSwitchingCorrection(),
                LandmarkSmoothing(),

                AirplaneAbductedLegCorrection(),
                AirplaneUpperLegLengthCorrection(),
            )
        }
    },
    HIP_FLEXION_FULL_LEG {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // A single hip flexion double-segment jitter filter, DESCENDING with the flag false,
            // with no control task.
            return listOf(
                LandmarkSmoothing(),
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, false),
            )
        }
    },
    ANKLE_ALIGNMENT_WITH_HIP_ALWAYS_ACTIVE_FEET_DIFF {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Identical to ANKLE_ALIGNMENT_WITH_HIP_ALWAYS_ACTIVE except for the appended gate.
            // Here it reads the facing-camera ankle depth difference against 30 degrees instead of
            // shank flexion against 15.
            return listOf(
                LandmarkSmoothing(),
                DepthCorrectionWithReferenceLandmark(
                    instance,
                    LandmarkName.ANKLE,
                    LandmarkName.HIP,
                    false,
                    false,
                ).apply {
                    forceActive = true
                    bothSides = true
                    controlTasks.add(
                        LandmarkCorrection.ControlTask(
                            LandmarkCorrection.ControlType.ROM_BELOW,
                            RomTask.ANKLES_DEPTH_DIFF_FACING_CAM,
                            Angle.DEGREES_30,
                        ),
                    )
                },
            )
        }
    },
    SIDEWAYS_LYING_SHOULDER_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                ShoulderSwitchCorrectionSidewaysLying().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.CV_CLOSEST_SHOULDER_TO_HIP_VERTICALITY,
                        Angle.fromDegrees(40.0f),
                    )
                },
                LandmarkSmoothing(),
            )
        }
    },
    NECK_SHOULDER_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                ShoulderSwitchCorrection().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.CV_CHEST_WIDTH_RATIO_CHEST_HEIGHT_CAMERA_FACING,
                        Angle.fromDegrees(0.3f),
                    )
                },
                LandmarkSmoothing(),
                NeckExercisesShouldersWidthJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM),
            )
        }
    },
    NECK_SHOULDER_CORRECTION_STERNO {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // The same as NECK_SHOULDER_CORRECTION with one extra step. An ears and eyes switch,
            // gated on an ears-width ratio task with 0.05, sits between the shoulder switch and
            // smoothing.
            return listOf(
                ShoulderSwitchCorrection().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.CV_CHEST_WIDTH_RATIO_CHEST_HEIGHT_CAMERA_FACING,
                        Angle.fromDegrees(0.3f),
                    )
                },
                EarsEyesSwitchCorrector().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.CV_EARS_WIDTH_RATIO_CHEST_HEIGHT,
                        Angle.fromDegrees(0.05f),
                    )
                },
                LandmarkSmoothing(),
                NeckExercisesShouldersWidthJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM),
            )
        }
    },
    FINGERS_SWITCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Finger switching before smoothing, with no control task.
            return listOf(
                FingersSwitchCorrection(),
                LandmarkSmoothing(),
            )
        }
    },
    LYING_KNEE_FLEXION_LEG_SWITCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // The three lying leg switch models differ only in the two float arguments. They are
            // 40 and 45 here, 40 and 20 for DEADBUG, and 30 and 20 for SUPINE_MARCHES.
            return listOf(
                LyingExerciseLegSwitchingCorrection(40f, 45f),
                LandmarkSmoothing(),
            )
        }
    },
    DEADBUG_LEG_SWITCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LyingExerciseLegSwitchingCorrection(40f, 20f),
                LandmarkSmoothing(),
            )
        }
    },
    SUPINE_MARCHES_LEG_SWITCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LyingExerciseLegSwitchingCorrection(30f, 20f),
                LandmarkSmoothing(),
            )
        }
    },
    UNILATERAL_BRIDGE_LEG_SWITCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // DECREASING leg switching on full-leg verticality with thresholds 20.0 and -10.0. It
            // is gated above 20 degrees on bilateral sideways 2D full-leg verticality.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.DECREASING,
                    20.0,
                    -10.0,
                    RomTask.LEG_DOUBLE_SEGMENT_VERTICALITY,
                ).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.BILATERAL_SIDEWAYS_2D_FULL_LEG_VERTICALITY,
                        Angle.DEGREES_20,
                    )
                },
                LandmarkSmoothing(),
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_DESCENDING_ROM, true).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.UPPER_LEG_VERTICALITY,
                        Angle.DEGREES_90,
                    )
                },
                HipFlexionDoubleSegmentJitterCorrection(JitterCorrection.Type.FILTER_INCREASING_ROM, false).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.UPPER_LEG_VERTICALITY,
                        Angle.DEGREES_90,
                    )
                },
            )
        }
    },
    PRAYER_STRETCH_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Adds OverlappingHandsCorrection ahead of the wrist offset step. Apart from that, the
            // list is the same as WRIST_OFFSET_CORRECTION.
            return listOf(
                LandmarkSmoothing(),
                OverlappingHandsCorrection(),
                WristOffsetCorrection(),
            )
        }
    },
    WRIST_OFFSET_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                LandmarkSmoothing(),
                WristOffsetCorrection(),
            )
        }
    },
    BEAR_LIFTS_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                FeetSwitchCorrector().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.TRUNK_FRONT_BACK_INCLINATION,
                        Angle.DEGREES_60,
                    )
                },
                LandmarkSmoothing(),
            )
        }
    },
    CLIMB_A_STEP {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            // Uses the same DECREASING type and full-leg verticality task as
            // UNILATERAL_BRIDGE_LEG_SWITCH_CORRECTION. The differences are symmetric thresholds of
            // 15.0 and -15.0, a 5 degree gate instead of 20, and no hip flexion pair after
            // smoothing.
            return listOf(
                SideFacingLegSwitchingCorrection(
                    SideFacingLegSwitchingCorrection.Type.DECREASING,
                    15.0,
                    -15.0,
                    RomTask.LEG_DOUBLE_SEGMENT_VERTICALITY,
                ).apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.BILATERAL_SIDEWAYS_2D_FULL_LEG_VERTICALITY,
                        Angle.fromDegrees(5),
                    )
                },
                LandmarkSmoothing(),
            )
        }
    },
    SHOULDER_FLEXION_SHOULDER_SWITCHING_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                SwitchShoulderLandmarksSideways().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_ABOVE,
                        RomTask.MAX_CAM_SHOULDER_FLEXION,
                        Angle.fromDegrees(80.0f),
                    )
                },
                LandmarkSmoothing(),
            )
        }
    },
    TRUNK_EXTENSION_SHOULDER_SWITCHING_CORRECTION {
        override fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection> {
            return listOf(
                SwitchShoulderLandmarksSideways().apply {
                    controlTask = LandmarkCorrection.ControlTask(
                        LandmarkCorrection.ControlType.ROM_BELOW,
                        RomTask.CV_CHEST_WIDTH_RATIO_CHEST_HEIGHT_CAMERA_FACING,
                        Angle.fromDegrees(0.3f),
                    )
                },
                LandmarkSmoothing(),
            )
        }
    },
    /**
     * The semicolon closes the constant list. The members below are shared by every constant.
     */
    ;

    /**
     * Abstract, so each constant must supply its own list. Every override creates new correction
     * objects per call.
     */
    abstract fun getLandmarkCorrections(instance: Instance): List<LandmarkCorrection>

    /**
     * Null unless a constant overrides it. The overrides in SQUAT_DEPTH_CORRECTION, both elbow
     * models, the sideways abduction model and STANDING_KNEE_FLEXION each build a new
     * LandmarkConnection on every read.
     */
    open val referenceLimb: LandmarkConnection?
        get() {
            return null
        }

    /**
     * Defaults to the lower-body session type. Only the two elbow models and the sideways shoulder
     * abduction model return COMPUTER_VISION_UPPER_BODY.
     */
    open val sessionType: SessionType
        get() {
            return SessionType.COMPUTER_VISION_LOWER_BODY
        }
}
