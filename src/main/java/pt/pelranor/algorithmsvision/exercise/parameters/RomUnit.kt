/*
 * Builds range-of-motion measurement units. Each enum constant turns a body side into a TaskUnit,
 * which holds limb names, one axis per limb, an assessment method, an offset, and signed and
 * flipped flags. Most constants go through the companion factories. Some use a full-body builder
 * carrying a VisionRomAssessment that computes an Angle straight from a VisionMotionPacket. Others
 * set limb and axis arrays on a predefined RomAssessmentMethod. TaskUnit.Builder checks array
 * sizes against the method's jointSize before it builds. Many vision units return ratios,
 * confidences or sign markers stored as Angle degrees rather than real angles.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.bodysegment.BodySegment
import pt.pelranor.algorithmsvision.body.data.bodysegment.CameraLimb
import pt.pelranor.algorithmsvision.body.data.bodysegment.LandmarkSegment
import pt.pelranor.algorithmsvision.body.data.bodysegment.Segment
import pt.pelranor.algorithmsvision.body.data.bodysegment.WorldLimb
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit.TaskUnit.Builder
import pt.pelranor.algorithmsvision.exercise.providers.AngularDisplacementMethod
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment.ReferencePacketType
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment.RomAssessmentMethod
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.ProjectionDomain
import com.alnotor.math.Vector3D
import kotlin.math.abs

/**
 * Every constant overrides the abstract getTaskUnit. Several constants never read side, so they
 * return the same unit for either side.
 */
enum class RomUnit {

    /**
     * One upper-arm limb on the +Z axis, measured by AngularDisplacementMethod from the minimum
     * ROM. The external twist below differs only in using -Z.
     */
    LEFT_SHOULDER_INTERNAL_TWIST {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(LimbName.UPPER_ARM, Vector3D.PLUS_Z, DifferentialEvaluationType.FROM_MIN_ROM)
    },

    LEFT_SHOULDER_EXTERNAL_TWIST {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(LimbName.UPPER_ARM, Vector3D.MINUS_Z, DifferentialEvaluationType.FROM_MIN_ROM)
    },

    EXTENDED_FOREARM_FORWARD {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            return getTaskUnitWithChanges(
                side
            ) { unit: Builder ->
                unit.setAssessmentMethod(
                    AngularDisplacementMethod(
                        DifferentialEvaluationType.FROM_MIN_ROM
                    )
                )
            }
        }
    },

    /**
     * Length of the shoulder-to-shoulder landmark segment divided by the chest limb length, stored
     * as degrees. For example, shoulders 0.4 apart and a chest 0.5 long give 0.8.
     */
    ELBOW_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },
    /**
     * Forearm length divided by shoulder width, so the forearm is the measured segment and the
     * shoulder segment is the reference.
     */
    FOREARM_HORIZONTAL_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(WorldLimb(LimbName.FOREARM), LandmarkSegment(Segment.SHOULDER_TO_SHOULDER))
    },

    LEFT_WRIST_OVER_SHOULDER_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },

    LEFT_SHOULDER_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },
    SHOULDERS_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },

    /**
     * Unsigned angle between the world upper arm and -Z, set on a fresh full-body builder with one
     * FULL_BODY limb and one +X axis.
     */
    LEFT_SHOULDER_FORWARD {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            getUnsignedAngle(WorldLimb(LimbName.UPPER_ARM), Vector3D.MINUS_Z, Builder.createFullBodyBuilder())
    },

    LEFT_SHOULDER_RIGHT_FLEXION {

        // Two limbs, the upper arm on +X and GLOBAL on -Z, measured with NO_PROJECTION; see
        // createGlobalUnit.
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDefaultAxisUnit(LimbName.UPPER_ARM)
    },
    RIGHT_SHOULDER_LEFT_FLEXION {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDefaultAxisUnit(LimbName.UPPER_ARM)
    },
    /**
     * Signed elevation of the forearm vector after it goes through toVector2D and back into a
     * Vector3D; see signedAngleOfVector.
     */
    FOREARM_SHOLDER_ROTATION_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentSizeUnit(WorldLimb(LimbName.FOREARM))
    },

    LEFT_SHOULDER_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },

    /**
     * Upper-arm displacement along -Y from the minimum ROM. The right-side constant below builds
     * the identical unit.
     */
    LEFT_SHOULDER_LEFT_FRONTAL {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(LimbName.UPPER_ARM,Vector3D.MINUS_Y, DifferentialEvaluationType.FROM_MIN_ROM)
    },

    RIGHT_SHOULDER_RIGHT_FRONTAL {

        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(LimbName.UPPER_ARM, Vector3D.MINUS_Y, DifferentialEvaluationType.FROM_MIN_ROM)
    },

    LEFT_WRIST_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },
    RIGHT_WRIST_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(LandmarkSegment(Segment.SHOULDER_TO_SHOULDER), WorldLimb(LimbName.CHEST))
    },

    /**
     * Gives +180 when this elbow's z is smaller than the opposite elbow's z, and -180 otherwise;
     * see createLandmarkSignUnit.
     */
    LEFT_ELBOW_VERTICAL_ANGLE_SIGN {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSignUnit(
            LandmarkName.ELBOW
        )
    },
    RIGHT_ELBOW_VERTICAL_ANGLE_SIGN {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSignUnit(
            LandmarkName.ELBOW
        )
    },

    /**
     * Reports the elbow landmark's presence value as degrees; see createLandmarkSecondValueUnit.
     */
    LEFT_ELBOW_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            LandmarkName.ELBOW
        )
    },
    RIGHT_ELBOW_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            LandmarkName.ELBOW
        )
    },

    LEFT_WRIST_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            LandmarkName.WRIST
        )
    },
    RIGHT_WRIST_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            LandmarkName.WRIST
        )
    },

    /**
     * Reports the wrist landmark's confidence value as degrees; see createLandmarkFirstValueUnit.
     */
    LEFT_WRIST_MISS_FOUND {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkFirstValueUnit(
            LandmarkName.WRIST
        )
    },
    RIGHT_WRIST_MISS_FOUND {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkFirstValueUnit(
            LandmarkName.WRIST
        )
    },

    /**
     * Absolute y component of the forearm vector divided by the chest length. All five arm
     * constants here build this same unit.
     */
    LEFT_LOW_ARM_THRUST_PARTIAL {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            WorldLimb(LimbName.FOREARM), WorldLimb(LimbName.CHEST), ProjectionDomain.AXIS_Y
        )
    },
    LEFT_LOW_ARM_ECCENTRIC {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            WorldLimb(LimbName.FOREARM), WorldLimb(LimbName.CHEST), ProjectionDomain.AXIS_Y
        )
    },
    LEFT_LOW_ARM_POSITION {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            WorldLimb(LimbName.FOREARM), WorldLimb(LimbName.CHEST), ProjectionDomain.AXIS_Y
        )
    },
    LEFT_LOW_ARM_EXTERNAL_ROTATION {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            WorldLimb(LimbName.FOREARM), WorldLimb(LimbName.CHEST), ProjectionDomain.AXIS_Y
        )
    },
    RIGHT_LOW_ARM_THRUST_PARTIAL {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            WorldLimb(LimbName.FOREARM), WorldLimb(LimbName.CHEST), ProjectionDomain.AXIS_Y
        )
    },
    /**
     * Picks one of three cases depending on which torso landmarks the packet holds, and returns
     * the last computed angle.
     */
    TORSO_AND_HEAD_IN_VIEW {
        override fun getTaskUnit(side: BodySide): TaskUnit {

            return Builder.createFullBodyBuilder().apply {
                setAssessmentMethod(object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {

                        val angle: Angle
                        val stance = side
                        // First case: hip and shoulder are both present. The torso vector runs
                        // from ankle to hip, and its tilt is measured against Y_AXIS.
                        if (packet.isLandmarkPresent(HIP) && packet.isLandmarkPresent(SHOULDER)) {
                            val torso = packet.getVector3D(
                                ANKLE, HIP
                            )
                            val hip = packet.getVector3D(HIP)
                            val angleTorso = torso.angleTo(Y_AXIS)
                            val angleFacing: Angle
                            // LEFT measures the hip position against Y_AXIS and RIGHT measures the
                            // negated position. Any other side takes the smaller of the hip and
                            // negated opposite-hip angles.
                            angleFacing = if (stance === BodySide.LEFT) {
                                hip.angleTo(Y_AXIS)
                            } else if (stance === BodySide.RIGHT) {
                                hip.negated().angleTo(Y_AXIS)
                            } else {
                                val rightHip = packet.getVector3D(OPPOSITE_HIP)
                                val leftAngleTorsoFacing = hip.angleTo(Y_AXIS)
                                val rightAngleTorsoFacing =
                                    rightHip.negated().angleTo(Y_AXIS)
                                if (leftAngleTorsoFacing < rightAngleTorsoFacing) {
                                    leftAngleTorsoFacing
                                } else rightAngleTorsoFacing
                            }
                            // Multiplies the two angles' degrees. For example, a 10° torso tilt
                            // and a 3° facing angle give 30°.
                            angle = Angle.fromDegrees(angleTorso.degrees * angleFacing.degrees)
                        } else if (packet.isLandmarkPresent(
                                SHOULDER
                            ) && packet.isLandmarkPresent(OPPOSITE_SHOULDER)
                        ) {

                            // Second case: both shoulders are present. The torso vector is the sum
                            // of the ankle-to-shoulder and ankle-to-opposite-shoulder vectors.
                            val torso = packet.getVector3D(
                                ANKLE, SHOULDER
                            )
                                .plus(
                                    packet.getVector3D(
                                        ANKLE, OPPOSITE_SHOULDER
                                    )
                                )
                            val shoulderAxis =
                                packet.getVector3D(SHOULDER, OPPOSITE_SHOULDER)
                            val angleTorso = torso.angleTo(Y_AXIS)
                            // The sign of the shoulder axis's z picks the reference. z >= 0
                            // compares the axis with the ankle-to-opposite-hip vector shifted by
                            // Y_AXIS; negative z uses the same-side hip.
                            if (shoulderAxis.z >= 0) {
                                val rightHip = packet
                                    .getVector3D(
                                        ANKLE, OPPOSITE_HIP
                                    ).plus(Y_AXIS)
                                val leftAngleTorsoFacing = shoulderAxis.angleTo(rightHip)
                                angle = leftAngleTorsoFacing
                            } else {
                                val leftHip = packet
                                    .getVector3D(ANKLE, HIP)
                                    .plus(Y_AXIS)
                                val rightAngleTorsoFacing = shoulderAxis.angleTo(leftHip)
                                angle = rightAngleTorsoFacing
                            }
                            Angle.fromDegrees(angle.degrees * 5)
                        } else {
                            // When neither landmark pair is present the result is a full 360°.
                            angle = Angle.DEGREES_360
                        }
                        return angle
                    }
                })
            }.build()
        }
    },
    HEAD_TURNED {
        override fun getTaskUnit(side: BodySide): TaskUnit {

            return Builder.createFullBodyBuilder().apply {
                setAssessmentMethod(object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {

                        val angle: Angle
                        // The head direction runs from the ear to the nose.
                        val headDirection = packet.getVector3D(EAR, NOSE)
                        val headUp = packet.getVector3D(EAR)
                        val leftHip = packet.getLandmark(HIP)

                        // A zero ear-to-nose vector yields 360°. Otherwise the angle to -Z is
                        // doubled and made positive, so 20° becomes 40°.
                        if (headDirection != Vector3D.ZERO) {

                            angle = Angle.fromDegrees(headDirection.angleTo(Vector3D.MINUS_Z).degrees * 2).abs()

                        } else {
                            angle = Angle.DEGREES_360
                        }
                        return angle
                    }
                })
            }.build()
        }
    },

    @Deprecated("")
    LEFT_LEG_LIFTED_ANGLE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            // Lower-leg displacement against the vertical axis with NO_PROJECTION_DIFFERENTIAL.
            // The right-side constant builds the same unit and differs only in leftSide.
            return createNoProjectionDifferentialUnit(LimbName.LOWER_LEG, Y_AXIS)
        }
        override val leftSide = true
    },
    @Deprecated("")
    RIGHT_LEG_LIFTED_ANGLE {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createNoProjectionDifferentialUnit(LimbName.LOWER_LEG, Y_AXIS)
        override val leftSide = false
    },

    @Deprecated("")
    LEFT_STEP_FORWARD_AXIS_DISTANCE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            // Two limbs, this upper leg and the opposite one, both on the vertical axis, because
            // direction equals Y_AXIS. NO_PROJECTION_TWO_JOINTS must therefore accept two joints,
            // or build throws.
            return Builder().apply {
                val direction =  Y_AXIS

                limbs = arrayOf(
                    LimbName.UPPER_LEG,
                    LimbName.OPPOSITE_UPPER_LEG
                )
                axes = arrayOf(Y_AXIS, direction)

                setAssessmentMethod(RomAssessmentMethod.NO_PROJECTION_TWO_JOINTS)
            }.build()
        }
        override val leftSide = true
    },
    @Deprecated("")
    RIGHT_STEP_FORWARD_AXIS_DISTANCE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            // Builds the left unit for the opposite side, then maps each limb to its counterpart
            // through toRegularLimbNames.
            return LEFT_STEP_FORWARD_AXIS_DISTANCE.getOppositeSideTaskUnit(side)
        }
        override val leftSide = false
    },

    @Deprecated("")
    LEFT_LAND_ANGLE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            return getOppositeSideTaskUnit(side)
        }
        override val leftSide: Boolean = false
    },

    @Deprecated("")
    RIGHT_LAND_ANGLE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            return getOppositeSideTaskUnit(side)
        }
        override val leftSide: Boolean = true
    },

    /**
     * Each of these constants wraps one VisionRomAssessment in a full-body unit. Side reaches only
     * the assessments whose constructors take it.
     */
    CV_MEMBER_UPRIGHT_CHEST_ORIENTATION_3D_OR_2D {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            visionUnit(CvMemberUprightChestOrientation3dOr2dRom())
    },
    HIP_FLEXION {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(HipFlexionRom())
    },
    CV_HAND_DISTANCE_TO_SHOULDER_SAGITAL_PLANE {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(RomUnitCvHandDistanceToShoulderSagitalPlaneTaskUnit(side))
    },
    CV_LYING_SHOULDERS_HEADING {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(LyingShouldersHeadingRom())
    },
    OPTICAL_FULL_TRUNK_ROTATION {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(OpticalFullTrunkRotationRom())
    },
    OPTICAL_HIP_HYPEREXTENSION {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(OpticalHipHyperextensionRom(side))
    },
    OPTICAL_KNEES_INWARDS {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(OpticalKneesInwardsRom())
    },
    OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(OpticalKneeFlexionFacingSidewaysRom())
    },
    OPTICAL_LOWER_UPPER_BODY_PROPORTION_OPPOSITE {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(OpticalLowerUpperBodyProportionOppositeRom())
    },
    OPTICAL_SIDE_LYING_LATERAL_CHEST_INCLINATION {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(RomUnitOpticalSideLyingLateralChestInclination(side))
    },
    OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(RomUnitOpticalSideLyingLateralHipRotation())
    },
    OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION_SIDE_INDEPENDENT {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(RomUnitOpticalSideLyingLateralHipRotationSideIndependent())
    },
    KNEE_FLEXION {
        // Delegates to VisionRom.Unit.evaluate with the side captured; see visionRomUnit.
        override fun getTaskUnit(side: BodySide): TaskUnit = visionRomUnit(VisionRom.Unit.KNEE_FLEXION, side)
    },
    TORSO_FRONT_BACK_INCLINATION {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            visionRomUnit(VisionRom.Unit.TORSO_FRONT_BACK_INCLINATION, side)
    },
    // The task of a constraint that only hands feedback on (Constraint.withFeedbackTask): it
    // measures nothing, and its unbounded domain takes the 0 it reads.
    NONE {
        override fun getTaskUnit(side: BodySide): TaskUnit = visionUnit(object : VisionRomAssessment() {
            override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle = Angle.ZERO
        })
    },
    ;
    /**
     * False unless overridden. LEFT_LEG_LIFTED_ANGLE, LEFT_STEP_FORWARD_AXIS_DISTANCE and
     * RIGHT_LAND_ANGLE set it to true.
     */
    open val leftSide = false
    /**
     * Builds this constant's unit for side.opposite, then swaps its limbs with toRegularLimbNames.
     * Axes, method, offset and flags carry over unchanged.
     */
    fun getOppositeSideTaskUnit(side: BodySide): TaskUnit =
        getTaskUnit(side.opposite).toRegularLimbNames()

    /**
     * Rebuilds the unit from getTaskUnit(side) so that changes can edit a builder rather than the
     * immutable TaskUnit.
     */
    fun getTaskUnitWithChanges(
        side: BodySide,
        changes: (builder: Builder) -> Unit
    ): TaskUnit {
        val taskUnit = getTaskUnit(side)
        return Builder()
            .apply {
                // The arrays are copied, so a changes lambda that edits elements in place leaves
                // the source unit's arrays intact. The assessment method is still the same object.
                limbs = taskUnit.limbs.copyOf()
                axes = taskUnit.axes.copyOf()
                setAssessmentMethod(taskUnit.assessmentMethod)
                offset = taskUnit.offset
                signed = taskUnit.signed
                flipped = taskUnit.flipped
            }
            .apply { changes(this) }
            .build()
    }

    abstract fun getTaskUnit(side: BodySide): TaskUnit

    /**
     * Limb and axis arrays are public JvmFields, so their contents stay mutable even though the
     * references are final.
     */
    class TaskUnit(

        @JvmField val limbs: Array<LimbName>,

        @JvmField val axes: Array<Vector3D>,

        @JvmField val assessmentMethod: RomAssessment,
        @JvmField val offset: Angle,
        @JvmField val signed: Boolean,
        @JvmField val flipped: Boolean
    ) {

        /**
         * Returns a copy with signed forced to true. The limb and axis arrays are shared with the
         * original, not copied.
         */
        fun copyEnabled(): TaskUnit {

            return TaskUnit(
                limbs,
                axes,
                assessmentMethod,
                offset,
                true,
                flipped
            )
        }

        // Swaps every limb for its counterpart on the other body side.
        fun toRegularLimbNames(): TaskUnit {
            // A limb marked isOpposite must have a non-null opposite, or !! throws. Any other limb
            // takes its opposite when there is one and stays unchanged when opposite is null.
            val newLimbs = Array(limbs.size) { i ->
                if (limbs[i].isOpposite) limbs[i].opposite!!
                else limbs[i].opposite ?: limbs[i]
            }
            return TaskUnit(
                newLimbs, axes, assessmentMethod, offset, signed, flipped
            )
        }

        /**
         * Leaves out offset, signed and flipped.
         */
        override fun toString(): String {
            return "strJoints: " + limbs.contentToString() +
                    ", axis: " + axes.contentToString() +
                    ", taskAssessmentMethod: " + assessmentMethod
        }

        /**
         * Defaults to STANDARD, a zero offset, unsigned and unflipped. limbs and axes stay null
         * until a caller or factory sets them.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        class Builder {

            @JvmField
            var limbs: Array<LimbName>? = null

            @JvmField
            var axes: Array<Vector3D>? = null
            @JvmField
            var signed = false
            @JvmField
            var flipped = false
            @JvmField
            var assessmentMethod: RomAssessment = RomAssessmentMethod.STANDARD
            @JvmField
            var offset: Angle = Angle.ZERO

            fun build(): TaskUnit {

                // The check is skipped when jointSize is Int.MIN_VALUE. Otherwise limbs, axes and
                // jointSize must all match: two limbs with two axes pass for jointSize 2, but
                // throw for jointSize 1.
                if (assessmentMethod.jointSize != Int.MIN_VALUE &&
                    (limbs!!.size != axes!!.size
                            || limbs!!.size != assessmentMethod.jointSize)
                ) {
                    throw RomUnitDeclarationException(
                        "Wrong size for the strJoints or axis for assessment method: " +
                                assessmentMethod + ". Got: " + limbs!!.size + " " +
                                axes!!.size + ".Expected:" +
                                assessmentMethod.jointSize
                    )
                }
                // limbs and axes are asserted even when the size check was skipped, so leaving
                // either one null throws NullPointerException.
                return TaskUnit(limbs!!, axes!!, assessmentMethod, offset, signed, flipped)
            }

            fun setAssessmentMethod(assessmentMethod: RomAssessment) {
                this.assessmentMethod = assessmentMethod
            }

            fun setOffset(offset: Angle) {
                this.offset = offset
            }

            companion object {
                /**
                 * One FULL_BODY limb on +X. Vision assessments that read landmarks straight from
                 * the packet use this shape.
                 */
                fun createFullBodyBuilder(): Builder =
                    Builder().apply {
                        this.limbs = arrayOf(LimbName.FULL_BODY)
                        this.axes = arrayOf(Vector3D.PLUS_X)
                    }

                /**
                 * One HAND limb paired with two +X axes.
                 */
                fun createHandBuilder(): Builder {

                    return Builder().apply {
                        this.limbs = arrayOf(LimbName.HAND)
                        this.axes = arrayOf(Vector3D.PLUS_X, Vector3D.PLUS_X)
                    }
                }

                /**
                 * FULL_BODY and HAND, each on +X.
                 */
                fun createFullBodyAndHandBuilder(): Builder {

                    return Builder().apply {
                        this.limbs = arrayOf(LimbName.FULL_BODY, LimbName.HAND)
                        this.axes = arrayOf(Vector3D.PLUS_X, Vector3D.PLUS_X)
                    }
                }
            }
        }
    }

    class RomUnitDeclarationException(message: String?) : RuntimeException(message) {}

    companion object {
        /**
         * A unit that reads the whole body packet of one side with the given vision assessment.
         */
        fun visionUnit(assessment: VisionRomAssessment): TaskUnit =
            Builder.createFullBodyBuilder().apply { setAssessmentMethod(assessment) }.build()

        /** A unit that reads the vision ROM measure of the same name for the side. */
        fun visionRomUnit(unit: VisionRom.Unit, side: BodySide): TaskUnit = visionUnit(object : VisionRomAssessment() {
            // Ignores optionalPacket. The same packet and the captured side go to unit.evaluate.
            override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle =
                unit.evaluate(packet, side)
        })

        // Elevation of the vector out of the XZ plane, positive when y <= 0.
        fun signedAngleOfVector(vector: Vector3D): Angle {

            // A zero vector has no direction and returns 0°.
            if (vector == Vector3D.ZERO) {

                return Angle.fromDegrees(0.0)
            }

            val x = vector.x
            val y = vector.y
            val z = vector.z
            val planeVector = Vector3D(x, 0.0, z)
            // A purely vertical vector has no XZ part and returns 90° when y <= 0, or -90°
            // otherwise.
            if (planeVector == Vector3D.ZERO) {

                return if (y <= 0) {
                    Angle.fromDegrees(90.0)
                } else {
                    Angle.fromDegrees(-90.0)
                }
            }
            // Angle between the vector and its XZ shadow, so 0 to 90°. For example, (1,-1,0) gives
            // +45° and (1,1,0) gives -45°.
            val stdAngle: Angle = vector.angleTo(planeVector)
            return if (y <= 0) {
                stdAngle
            } else {
                stdAngle.negate()
            }
        }

        fun getProjectedSizeRatio(
            segment: BodySegment,
            referenceSegment: BodySegment,
            domain: ProjectionDomain?,
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
        ): Angle {
            // The reference length comes from referencePacket when given and from the same packet
            // otherwise.
            var vcSegment = segment.computeVector(packet)
            val refSize =
                referenceSegment.computeVector(referencePacket ?: packet).length()

            // domain must be non-null. Only constants whose names start with PLANE zero a
            // component here, and the zeroed vector then reaches the length branch below.
            if (domain!!.name.startsWith("PLANE")) {
                when (domain) {
                    ProjectionDomain.PLANE_XY -> vcSegment = Vector3D(vcSegment.x, vcSegment.y, 0.0)
                    ProjectionDomain.PLANE_XZ -> vcSegment = Vector3D(vcSegment.x, 0.0, vcSegment.z)
                    ProjectionDomain.PLANE_YZ -> vcSegment = Vector3D(0.0, vcSegment.y, vcSegment.z)
                    else -> {}
                }
            }
            // An axis domain divides the absolute component by the reference size. For example,
            // segment (0.3,0.4,0) with a reference of 0.5 gives 0.8 on AXIS_Y. PLANE_XZ gives
            // length 0.3, so 0.6.
            return when (domain) {
                ProjectionDomain.AXIS_X -> Angle.fromDegreesClamped(abs(vcSegment.x) / refSize)
                ProjectionDomain.AXIS_Y -> Angle.fromDegreesClamped(abs(vcSegment.y) / refSize)
                ProjectionDomain.AXIS_Z -> Angle.fromDegreesClamped(abs(vcSegment.z) / refSize)

                else -> {
                    Angle.fromDegreesClamped(vcSegment.length() / refSize)
                }
            }
        }

        fun getSignedProjectionRatio(
            vcPoint: Vector3D, vcAxis: Vector3D, vcRefPoint: Vector3D
        ): Angle {
            // Length of vcPoint's projection onto vcAxis, carrying the sign of the dot product,
            // divided by vcRefPoint's length. For example, point (2,0,0), axis (1,0,0) and a
            // reference of length 4 give 0.5; point (-2,0,0) gives -0.5.
            val dotProduct = vcPoint.dot(vcAxis)
            val projectionSize = vcAxis
                .scaled(dotProduct / vcAxis.dot(vcAxis))
                .length()
                .let { if (dotProduct >= 0) it else -it }
            return Angle.fromDegreesClamped(projectionSize / vcRefPoint.length())
        }

        fun createSegmentSizeUnit(segment: BodySegment): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {

                        // The segment vector goes through toVector2D and back into a Vector3D
                        // before its signed elevation is taken.
                        val vcVector2D = Vector3D(segment.computeVector(packet).toVector2D())
                        return signedAngleOfVector(vcVector2D)
                    }
                }
            )
            return builder.build()
        }

        fun createDifferentialUnit(
            limb: LimbName, axis: Vector3D,
            triPlane: DifferentialEvaluationType
        ): TaskUnit {
            // One limb and one axis. AngularDisplacementMethod decides the evaluation from
            // triPlane.
            val builder = Builder()
            builder.limbs = arrayOf(limb)
            builder.axes = arrayOf(axis)

            builder.setAssessmentMethod(AngularDisplacementMethod(triPlane))
            return builder.build()
        }

        fun createNoProjectionDifferentialUnit(limb: LimbName, axis: Vector3D): TaskUnit {
            val builder = Builder()
            builder.limbs = arrayOf(limb)
            builder.axes = arrayOf(axis)
            // Same single limb and axis shape as createDifferentialUnit, but with the
            // NO_PROJECTION_DIFFERENTIAL method.
            builder.setAssessmentMethod(RomAssessmentMethod.NO_PROJECTION_DIFFERENTIAL)
            return builder.build()
        }

        fun createLandmarkFirstValueUnit(landmarkName: LandmarkName): TaskUnit {
            // Hand landmarks get the hand builder and all others get the full-body builder.
            val builder = if (landmarkName.limbName == LimbName.HAND) Builder.createHandBuilder()
            else Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // The landmark must be present in the packet or !! throws. Its confidence
                        // is returned as degrees.
                        val handLandmark = packet.getLandmark(landmarkName)!!
                        return Angle.fromDegrees(handLandmark.confidence)
                    }
                }
            )
            return builder.build()
        }

        fun createProjectedRomUnit(
            segment: BodySegment,
            limb: BodySegment,
            plane: ProjectionDomain
        ): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // The reference packet is null, so both the segment and the reference
                        // length come from the current packet.
                        return getProjectedSizeRatio(
                            segment, limb, plane, packet, null
                        )
                    }
                }
            )
            return builder.build()
        }

        fun createSegmentRomUnit(segment: BodySegment, limb: BodySegment): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // ALL is not an axis domain, so this returns the full segment length
                        // divided by the reference length.
                        return getProjectedSizeRatio(
                            segment, limb, ProjectionDomain.ALL, packet, null
                        )
                    }
                }
            )
            return builder.build()
        }

        fun createReferencedRomUnit(
            segment: BodySegment,
            limb: BodySegment,
            referencePacket: ReferencePacketType
        ): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // Uses optionalPacket for the reference length when the caller supplies
                        // one, and falls back to the current packet otherwise.
                        return getProjectedSizeRatio(
                            segment, limb, ProjectionDomain.ALL, packet, optionalPacket
                        )
                    }

                    // Reports the type passed to this factory.
                    override val referencePacketType: ReferencePacketType get() {
                        return referencePacket
                    }
                }
            )
            return builder.build()
        }

        fun getSignedSegmentProjectionSize(
            segment: LandmarkSegment?,
            projectionAxis: Vector3D,
            limb: CameraLimb?
        ): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            // Both nullable arguments are asserted non-null here, so passing null throws when the
            // unit is built, not when it is evaluated.
            builder.setAssessmentMethod(
                SignedSegmentProjectionSizeRomAssessment(segment!!, projectionAxis, limb!!)
            )
            return builder.build()
        }

        fun createSegmentAngleUnit(segment: BodySegment, other: BodySegment): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // Unsigned angle between the two segment vectors, both taken from the same
                        // packet.
                        return segment.computeVector(packet).angleTo(other.computeVector(packet))
                    }
                }
            )
            return builder.build()
        }

        // The world's vertical axis (up is -y), and the landmark vectors, positions and presence
        // that the constants above read from a packet.
        private val Y_AXIS: Vector3D = Vector3D.PLUS_Y

        /**
         * Vector from the first landmark to the second. Both landmarks must be present or !!
         * throws.
         */
        private fun VisionMotionPacket.getVector3D(from: LandmarkName, to: LandmarkName): Vector3D =
            getLandmark(to)!! - getLandmark(from)!!

        private fun VisionMotionPacket.getVector3D(landmark: LandmarkName): Vector3D = getLandmark(landmark)!!

        /**
         * Presence here means only that getLandmark returns non-null.
         */
        private fun VisionMotionPacket.isLandmarkPresent(landmark: LandmarkName) = getLandmark(landmark) != null

        fun getUnsignedAngle(
            limb: WorldLimb?,
            axis: Vector3D,
            builder: Builder
        ): TaskUnit {
            // Sets the method on the caller's builder, which is changed as a side effect, then
            // builds it.
            builder.setAssessmentMethod(UnsignedAngle(limb, axis))
            return builder.build()
        }

        fun createDefaultAxisUnit(limb: LimbName): TaskUnit {
            return createGlobalUnit(limb, Vector3D.PLUS_X)
        }

        fun createGlobalUnit(limb: LimbName, axis: Vector3D): TaskUnit {
            // The limb uses the given axis and is paired with GLOBAL on -Z, giving two limbs and
            // two axes for NO_PROJECTION.
            val builder = Builder()
            builder.limbs = arrayOf(limb, LimbName.GLOBAL)
            builder.axes = arrayOf(axis, Vector3D.MINUS_Z)
            builder.setAssessmentMethod(RomAssessmentMethod.NO_PROJECTION)
            return builder.build()
        }

        fun createLandmarkSecondValueUnit(landmarkName: LandmarkName): TaskUnit {
            val builder = if (landmarkName.limbName === LimbName.HAND) Builder.createHandBuilder()
            else Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        // The landmark must be present. Its presence value is returned as degrees.
                        return Angle.fromDegrees(packet.getLandmark(landmarkName)!!.presence)
                    }
                }
            )
            return builder.build()
        }

        fun createLandmarkSignUnit(landmarkName: LandmarkName): TaskUnit {
            val builder = Builder.createFullBodyBuilder()
            builder.setAssessmentMethod(
                object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {
                        val vcJoint = packet.getLandmark(landmarkName)!!
                        // Needs both the landmark and its opposite. A null opposite or a missing
                        // landmark throws.
                        val vcOppositeJoint = packet.getLandmark(landmarkName.opposite!!)!!
                        // Only depth decides the sign. For example, z 0.1 against 0.3 gives 180°,
                        // while equal z values give -180°.
                        return if (vcJoint.z < vcOppositeJoint.z) {
                            Angle.fromDegrees(180.0)
                        } else {
                            Angle.fromDegrees(-180.0)
                        }
                    }
                }
            )
            return builder.build()
        }

    }
}
