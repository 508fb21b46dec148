package pt.pelranor.algorithmsvision.exercise.parameters
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.bodysegment.BodySegment
import pt.pelranor.algorithmsvision.body.data.bodysegment.CameraLimb
import pt.pelranor.algorithmsvision.body.data.bodysegment.LandmarkSegment
import pt.pelranor.algorithmsvision.body.data.bodysegment.WorldLimb
import pt.pelranor.algorithmsvision.exercise.DifferentialEvaluationType
import pt.pelranor.algorithmsvision.exercise.parameters.RomUnit.TaskUnit.Builder
import pt.pelranor.algorithmsvision.exercise.providers.AngularDisplacementMethod
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment.ReferencePacketType
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment.RomAssessmentMethod
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.ProjectionDomain
import com.alnotor.math.Vector3D
import kotlin.math.abs

/**
 * The unit constants of RomUnit from another version of the engine. They use helpers that this
 * version does not have (BodySide.limb, vector and axis segments, side-specific landmark names),
 * and nothing refers to them, so this piece stays out of the build; RomUnit.kt keeps the rest.
 */
enum class RomUnit {

    LEFT_SHOULDER_INTERNAL_TWIST {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(side.limb(LIMB_HUMERUS), Vector3D.PLUS_Z, OUT_OF_Y_PLANE)
    },

    LEFT_SHOULDER_EXTERNAL_TWIST {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(side.limb(LIMB_HUMERUS), Vector3D.MINUS_Z, OUT_OF_Y_PLANE)
    },

    EXTENDED_FOREARM_FORWARD {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            return getTaskUnitWithChanges(
                side
            ) { unit: Builder ->
                unit.setAssessmentMethod(
                    AngularDisplacementMethod(
                        OUT_OF_XZ_PLANE, 180
                    )
                )
            }
        }
    },

    ELBOW_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },
    FOREARM_HORIZONTAL_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.vector(VECTOR_FOREARM), side.axis(AXIS_SHOULDERS))
    },

    LEFT_WRIST_OVER_SHOULDER_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },

    LEFT_SHOULDER_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },
    SHOULDERS_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },

    LEFT_SHOULDER_FORWARD {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            getUnsignedAngle(side.limb(LIMB_HUMERUS), Vector3D.MINUS_Z, Builder.createFullBodyBuilder())
    },

    LEFT_SHOULDER_RIGHT_FLEXION {

        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDefaultAxisUnit(side.limbRomFlipped(LIMB_HUMERUS))
    },
    RIGHT_SHOULDER_LEFT_FLEXION {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDefaultAxisUnit(side.limbRomFlipped(LIMB_HUMERUS))
    },
    FOREARM_SHOLDER_ROTATION_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentSizeUnit(side.vector(VECTOR_FOREARM))
    },

    LEFT_SHOULDER_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },

    LEFT_SHOULDER_LEFT_FRONTAL {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(side.limb(LIMB_HUMERUS),VECTOR_TORSO, OUT_OF_Z_PLANE)
    },

    RIGHT_SHOULDER_RIGHT_FRONTAL {

        override fun getTaskUnit(side: BodySide): TaskUnit =
            createDifferentialUnit(side.limb(LIMB_HUMERUS), VECTOR_TORSO, OUT_OF_Z_PLANE)
    },

    LEFT_WRIST_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },
    RIGHT_WRIST_HEIGHT_RATIO {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createSegmentRomUnit(side.axis(AXIS_SHOULDERS), side.vector(VECTOR_TORSO))
    },

    LEFT_ELBOW_VERTICAL_ANGLE_SIGN {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSignUnit(
            side.landmarkOptional(LandmarkName.LEFT_ELBOW)
        )
    },
    RIGHT_ELBOW_VERTICAL_ANGLE_SIGN {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSignUnit(
            side.landmarkOptional(LandmarkName.RIGHT_ELBOW)
        )
    },

    LEFT_ELBOW_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            side.landmarkOptional(LandmarkName.LEFT_ELBOW)
        )
    },
    RIGHT_ELBOW_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            side.landmarkOptional(LandmarkName.RIGHT_ELBOW)
        )
    },

    LEFT_WRIST_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            side.landmarkOptional(LandmarkName.LEFT_WRIST)
        )
    },
    RIGHT_WRIST_LOW_VISIBILITY {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkSecondValueUnit(
            side.landmarkOptional(LandmarkName.RIGHT_WRIST)
        )
    },

    LEFT_WRIST_MISS_FOUND {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkFirstValueUnit(
            side.landmarkOptional(LandmarkName.LEFT_WRIST)
        )
    },
    RIGHT_WRIST_MISS_FOUND {
        override fun getTaskUnit(side: BodySide): TaskUnit = createLandmarkFirstValueUnit(
            side.landmarkOptional(LandmarkName.RIGHT_WRIST)
        )
    },

    LEFT_LOW_ARM_THRUST_PARTIAL {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            side.vector(VECTOR_FOREARM), side.vector(VECTOR_TORSO), Y_AXIS
        )
    },
    LEFT_LOW_ARM_ECCENTRIC {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            side.vector(VECTOR_FOREARM), side.vector(VECTOR_TORSO), Y_AXIS
        )
    },
    LEFT_LOW_ARM_POSITION {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            side.vector(VECTOR_FOREARM), side.vector(VECTOR_TORSO), Y_AXIS
        )
    },
    LEFT_LOW_ARM_EXTERNAL_ROTATION {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            side.vector(VECTOR_FOREARM), side.vector(VECTOR_TORSO), Y_AXIS
        )
    },
    RIGHT_LOW_ARM_THRUST_PARTIAL {
        override fun getTaskUnit(side: BodySide): TaskUnit = createProjectedRomUnit(
            side.vector(VECTOR_FOREARM), side.vector(VECTOR_TORSO), Y_AXIS
        )
    },
    TORSO_AND_HEAD_IN_VIEW {
        override fun getTaskUnit(side: BodySide): TaskUnit {

            return Builder.createFullBodyBuilder().apply {
                setAssessmentMethod(object : VisionRomAssessment() {
                    override fun computeRom(packet: VisionMotionPacket, optionalPacket: VisionMotionPacket?): Angle {

                        // There are three cases. If TORSO is present, the result is torso tilt
                        // times facing angle. Otherwise, if both shoulders are present, it is the
                        // angle between the shoulder axis and a hip vector. If neither holds, it
                        // is Angle.FULL.
                        val angle: Angle
                        val stance = packet.findStance()
                        if (LimbName.checkPresence(packet.hiddenLandmarks, TORSO)) {
                            val torso = packet.getVector3D(
                                LEFT_ANKLE, LEFT_HIP
                            )
                            val hip = packet.getVector3D(LEFT_HIP)
                            val angleTorso = torso.angleTo(Y_AXIS)
                            val angleFacing: Angle
                            angleFacing = if (stance === LEFT) {
                                hip.angleTo(Y_AXIS)
                            } else if (stance === RIGHT) {
                                hip.negate().angleTo(Y_AXIS)
                            } else {
                                val rightHip = packet.getVector3D(RIGHT_HIP)
                                val leftAngleTorsoFacing = hip.angleTo(Y_AXIS)
                                val rightAngleTorsoFacing =
                                    rightHip.negate().angleTo(Y_AXIS)
                                // When the stance is neither side, both hips are tried, and the
                                // smaller of the two facing angles is kept.
                                if (leftAngleTorsoFacing < rightAngleTorsoFacing) {
                                    leftAngleTorsoFacing
                                } else rightAngleTorsoFacing
                            }
                            angle = angleTorso.times(angleFacing)
                        } else if (packet.isLandmarkPresent(
                                LEFT_SHOULDER
                            ) && packet.isLandmarkPresent(RIGHT_SHOULDER)
                        ) {

                            val torso = packet.getVector3D(
                                LEFT_ANKLE, LEFT_SHOULDER
                            )
                                .plus(
                                    packet.getVector3D(
                                        LEFT_ANKLE, RIGHT_SHOULDER
                                    )
                                )
                            val shoulderAxis =
                                packet.getVector3D(LEFT_SHOULDER, RIGHT_SHOULDER)
                            val angleTorso = torso.angleTo(Y_AXIS)
                            // The sign of the shoulder axis depth picks the hip. The right hip is
                            // used when z >= 0, including z == 0, and the left hip otherwise. Each
                            // hip vector is shifted by Y_AXIS before the angle is taken.
                            if (shoulderAxis.z >= 0) {
                                val rightHip = packet
                                    .getVector3D(
                                        LEFT_ANKLE, RIGHT_HIP
                                    ).plus(Y_AXIS)
                                val leftAngleTorsoFacing = shoulderAxis.angleTo(rightHip)
                                angle = leftAngleTorsoFacing
                            } else {
                                val leftHip = packet
                                    .getVector3D(LEFT_ANKLE, LEFT_HIP)
                                    .plus(Y_AXIS)
                                val rightAngleTorsoFacing = shoulderAxis.angleTo(leftHip)
                                angle = rightAngleTorsoFacing
                            }
                            angle.times(5)
                        } else {
                            // This is the result when neither the TORSO landmarks nor both
                            // shoulders are available.
                            angle = Angle.FULL.times(1)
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
                        val headDirection = packet.getVector3D(LookHeadDirection)
                        val headUp = packet.getVector3D(EAR, true)
                        val leftHip = packet.getVector3D(LEFT_GLOBAL, HIP, true)

                        // A zero head direction has no usable angle, so Angle.FULL is returned
                        // instead.
                        if (headDirection != ZERO_3D) {

                            angle = (headDirection.angle shl 1).absolute

                        } else {
                            angle = Angle.FULL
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
            return createNoProjectionDifferentialUnit(side.limb(LIMB_RAW_LOWER_LEG), Y_AXIS)
        }
        override val leftSide = true
    },
    @Deprecated("")
    RIGHT_LEG_LIFTED_ANGLE {
        override fun getTaskUnit(side: BodySide): TaskUnit =
            createNoProjectionDifferentialUnit(side.limb(LIMB_RAW_LOWER_LEG), Y_AXIS)
        override val leftSide = false
    },

    @Deprecated("")
    LEFT_STEP_FORWARD_AXIS_DISTANCE {
        override fun getTaskUnit(side: BodySide): TaskUnit {
            // The limbs are the root leg on this side and on the opposite side, each paired with
            // Y_AXIS. NO_PROJECTION_TWO_JOINTS is given two limbs and two axes so the size check
            // in build can pass.
            return Builder().apply {
                val direction =  Y_AXIS

                limbs = arrayOf(
                    side.limb(LIMB_ROOT_LEG),
                    side.opposite.limb(LIMB_ROOT_LEG)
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
            return getOppositeSideTaskUnit(side)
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
    };
    ;
    companion object {
        /**
         * The caller's builder keeps its limbs and axes. Only its assessment method is replaced,
         * so the builder must already satisfy UnsignedAngle's jointSize.
         */
        fun getUnsignedAngle(
            limb: WorldLimb?,
            axis: Vector3D,
            builder: Builder
        ): TaskUnit {
            builder.setAssessmentMethod(UnsignedAngle(limb, axis))
            return builder.build()
        }
    }
}
