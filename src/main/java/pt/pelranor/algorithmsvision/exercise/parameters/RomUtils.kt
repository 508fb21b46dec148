/*
 * Turns ROM task codes into Task objects and answers one question about them. Each TaskCode entry
 * finds the RomUnit with the same name, gets that unit's TaskUnit for a body side, and wraps it in
 * a one-unit Task through Task.Builder. The builder checks, only when build is called, that the
 * unit count suits the chosen aggregation. The finished Task collects the limbs of all its units
 * into one set. hasUnitStartingUpdate builds a task this way and then looks at how its units are
 * assessed.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import geometry.Range2
import com.alnotor.math.Angle

import java.util.ArrayList
import java.util.HashSet

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAggregation
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment

class RomUtils {

    /**
     * Six indices in two groups of three. Each group holds a first joint, a second joint and a
     * projection joint, at 0 to 2 and then 3 to 5.
     */
    enum class AxisIndex(val index: Int) {
        FIRST_JOINT(0),
        SECOND_JOINT(1),
        PROJECTION_JOINT(2),
        FIRST_JOINT2(3),
        SECOND_JOINT2(4),
        PROJECTION_JOINT2(5);

        companion object
    }

    /**
     * The ROM task codes, every entry that the constraint sets and analysers name. No caller shows
     * a task's number or its units, so the code is the entry's position and the feedback id its
     * name; its info is the RomUnit of the same name, and a task without one throws when its info is
     * asked for.
     */
    enum class TaskCode : GenericTaskCode<Task> {
        NONE,
        ANKLE_VISIBILITY,
        BILATERAL_DIFF_LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT,
        BILATERAL_HIP_ABDUCTION_DIFF,
        CV_ALLPOS_DIST_CAM_SHOULDER_CAM_WRIST_WORLDX_SHOULDERS,
        CV_ANKLE_DISTANCE_TO_HORIZONTAL_BORDER,
        CV_ANKLE_DISTANCE_TO_VERTICAL_BOTTOM_BORDER,
        CV_ANKLE_VERTICAL_DISPLACEMENT,
        CV_ARM_PROPORTION_FROM_CHEST_2D,
        CV_BODY_COMPACTNESS_FROM_FIRST_START,
        CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY,
        CV_CAMERA_FACING_FORWARD_FOREARM_VERTICALITY_PALM,
        CV_CAMERA_FACING_FORWARD_TORSO_RIGHT_LEFT_INCLINATION_NO_SIDE,
        CV_CAMERA_FACING_FORWARD_TRUNK_ROTATION,
        CV_CAMERA_FOREARM_UPPER_ARM_PROPORTION,
        CV_CAMERA_FULL_LEG_DOUBLE_SEGMENT_PROPORTION_FROM_CHEST,
        CV_CAMERA_LOWERLEG_PROPORTION_FROM_CHEST,
        CV_CAMERA_LYING_TORSO_FRONT_BACK_INCLINATION_BELLY_UP,
        CV_CAMERA_PLANTAR_VEC_Y_VARIATION,
        CV_CAMERA_SHOULDERS_VERTICALITY_2D_ABS,
        CV_CAMERA_SHOULDER_FLEXION_SIDEWAYS,
        CV_CAMERA_SIDEWAYS_UPPER_LEG_VERTICALITY_SIDE_INDEPENDENT,
        CV_CAMERA_UPPERLEG_PROPORTION_FROM_CHEST,
        CV_CAMERA_UPPERLEG_PROPORTION_FROM_START,
        CV_CAMERA_WRIST_TO_SHOULDER_X,
        CV_CAM_HIP_X,
        CV_CAM_HIP_Y,
        CV_CAM_SHOULDER_X,
        CV_CAM_SHOULDER_Y,
        CV_CHEST_3D_ELEVATION_SIDE_DEPENDENT,
        CV_CHEST_3D_ELEVATION_SIDE_DEPENDENT_NEGATE,
        CV_CHEST_Z_VERTICALITY,
        CV_ELBOW_FLEXION,
        CV_ELBOW_FLEXION_CAMERA_PROJECTED,
        CV_FACING_DIST_CAM_ELBOW_CAM_WRIST_WORLDY_SHOULDERS,
        CV_FACING_SIGN_DIST_CAM_ELBOW_CAM_SHOULDER_WORLDX_SHOULDERS,
        CV_FEET_SHOULDER_WIDTH_APART,
        CV_FOREARM_3D_SIZE_TO_CHEST_SIZE_RATIO,
        CV_FOREARM_VERTICALITY,
        CV_FOREARM_VERTICALITY_ON_CAMERA,
        CV_FOREARM_VERTICALITY_SAGITAL_X_PLANE,
        CV_FULL_LEG_SIZE_RATIO_FROM_START,
        CV_HAND_DISTANCE_TO_SHOULDER_SAGITAL_PLANE,
        CV_HEAD_DISTANCE_TO_HORIZONTAL_BORDER,
        CV_HEAD_DISTANCE_TO_VERTICAL_TOP_BORDER,
        CV_HIP_ROTATION_RATIO_PROPORTIONS,
        CV_KNEE_ROTATION,
        CV_LYING_CAMERA_2D_TORSO_AND_UPPER_LEG_INCLINATION_BELLY_DOWN,
        CV_LYING_HIP_FLEXION_ANKLE_HEIGHT,
        CV_LYING_HIP_FLEXION_ANKLE_HEIGHT_FROM_START,
        CV_LYING_KNEE_FLEXION_FACING_SIDEWAYS,
        CV_LYING_SHOULDERS_HEADING,
        CV_MEMBER_UPRIGHT_CHEST_ORIENTATION_3D_OR_2D,
        CV_SHOULDER_ABDUCTION_CONSTRAINT,
        CV_SHOULDER_ABDUCTION_FACING_CAMERA,
        CV_SIGNED_FOREARM_VERTICALITY_ON_CAMERA,
        CV_UPPER_ARM_3D_SIZE_TO_CHEST_SIZE_RATIO,
        CV_UPPER_ARM_PROPORTION_FROM_CHEST_2D,
        CV_UPPER_LEG_VERTICALITY_MIN,
        CV_WORLD_FULL_ARM_FLEXION,
        CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MAX,
        CV_WORLD_SCAPULAR_ELEVATION_CONSTRAINT_MIN,
        CV_WORLD_SHOULDER_FLEXION_CONSTRAINT,
        CV_WORLD_SHOULDER_FLEXION_STANDING,
        CV_WORLD_SHOULDER_FLEXION_TORSO_STANDING,
        CV_WORLD_SHOULDER_HORIZONTAL_ABDUCTION,
        CV_WORLD_TRUNK_ROTATION,
        CV_WORLD_UPPER_ARM_VERTICALITY,
        DOWNWARD_TORSO_INCLINATION,
        ELBOW_FLEXION,
        ELBOW_VISIBILITY,
        FEET_DISTANCE_FROM_START_RATIO,
        FOOT_INDEX_VISIBILITY,
        FRAMING,
        FRAMING_BACK_STRAIGHT,
        FRAMING_DURING_EXERCISE,
        FRAMING_FEET,
        FRAMING_FEET_VISIBILITY,
        FRAMING_FORWARD,
        FRAMING_HANDS_LYING,
        FRAMING_HEAD,
        FRAMING_HEAD_PLUS_MARGIN,
        FRAMING_HEAD_VISIBILITY,
        FRAMING_SIDEWAYS,
        FRAMING_UL_BOTTOM,
        FRAMING_UPPER_BODY_CENTERED,
        FRAMING_UPRIGHT_TOO_FAR,
        FULL_TRUNK_ROTATION_GLOBAL,
        FULL_TRUNK_ROTATION_GLOBAL_ABS,
        HAND_VISIBILITY,
        HIP_ABDUCTION,
        HIP_ABDUCTION_FULL_LEG_GLOBAL_CONSTRAINT,
        HIP_ABDUCTION_GLOBAL,
        HIP_ABDUCTION_LOCAL_GLOBAL_MIN,
        HIP_FLEXION,
        HIP_FLEXION_LOCAL_GLOBAL_MIN,
        HIP_ROTATION_CONSTRAINT,
        KNEE_FLEXION,
        KNEE_FLEXION_SHANK,
        KNEE_FLEXION_VERT_NO_ACCURACY,
        KNEE_VISIBILITY,
        LYING_HIP_ABDUCTION,
        LYING_KNEE_FLEXION,
        LYING_LATERAL_CHEST_INCLINATION,
        LYING_SHOULDER_ABDUCTION,
        LYING_SIDE_HIP_ABDUCTION,
        LYING_SIDE_HIP_ABDUCTION_FULL_SEGMENT,
        LYING_SIDE_HIP_FLEXION,
        LYING_SITTING_LIKE_SHANK_ABDUCTION,
        LYING_TORSO_FRONT_BACK_INCLINATION,
        LYING_TRUNK_HEADING_GLOBAL_ABS,
        OPTICAL_BILATERAL_HIP_ABDUCTION_SUM,
        OPTICAL_CAMERA_TORSO_FRONT_BACK_INCLINATION,
        OPTICAL_FACING_ANKLE_HORIZONTAL_DISPLACEMENT,
        OPTICAL_FACING_ANKLE_VERTICAL_DISPLACEMENT_FROM_START,
        OPTICAL_FACING_BILATERAL_ANKLE_HORIZONTAL_DISPLACEMENT,
        OPTICAL_FACING_DIST_HIP_KNEES_WORLDY,
        OPTICAL_FOREARM_PROPORTION_FROM_START_2D,
        OPTICAL_FULL_ARM_PROPORTION_FROM_START_2D,
        OPTICAL_FULL_ARM_VERTICALITY_CAMERA_PLANE,
        OPTICAL_FULL_TRUNK_ROTATION,
        OPTICAL_HIP_HYPEREXTENSION,
        OPTICAL_KNEES_INWARDS,
        OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS,
        OPTICAL_KNEE_FLEXION_FACING_SIDEWAYS_MAX,
        OPTICAL_LOWER_UPPER_BODY_PROPORTION_OPPOSITE,
        OPTICAL_LYING_FOOT_HEIGHT_RELATIVE_TO_HIP,
        OPTICAL_LYING_SHANK_ABDUCTION,
        OPTICAL_LYING_SIDE_CLAMSHELLS,
        OPTICAL_LYING_SIDE_HIP_FLEXION_CONSTRAINT,
        OPTICAL_LYING_SIDE_TORSO_ELEVATION,
        OPTICAL_SIDE_DEPENDANT_TRUNK_ROTATION,
        OPTICAL_SIDE_LYING_LATERAL_CHEST_INCLINATION,
        OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION,
        OPTICAL_SIDE_LYING_LATERAL_HIP_ROTATION_SIDE_INDEPENDENT,
        OPTICAL_UPPER_ARM_PROPORTION_FROM_START_2D,
        OPTICAL_UPPER_ARM_VERTICALITY_CAMERA_PLANE,
        SHOULDER_ABDUCTION,
        SHOULDER_FLEXION,
        SHOULDER_HORIZONTAL_ABDUCTION,
        SIDE_DEPENDANT_LYING_TRUNK_HEADING,
        SIDE_DEPENDANT_TRUNK_ROTATION,
        SIDE_LUNGE_CONTROL_TASK,
        SIDE_LUNGE_FOOT_HEIGHT,
        SIDE_LYING_HIP_ABDUCTION_CONSTRAINT,
        SIDE_LYING_KNEE_FLEXION,
        SITTING_HIP_ABDUCTION,
        SITTING_HIP_INTERNAL_ROTATION,
        THIS_SIDE_HIP_IS_CLOSER,
        THIS_SIDE_KNEE_IS_CLOSER,
        TORSO_FRONT_BACK_INCLINATION,
        TORSO_RIGHT_LEFT_INCLINATION,
        TRUNK_ROTATION,
        UPPER_LEG_VERTICALITY,
        UPPER_LOWER_LEG_PRONATION,
        UPRIGHT_TORSO_INCLINATION,
        UPWARD_TORSO_INCLINATION,
        WRIST_CAMERA_VISIBILITY,
        WRIST_VISIBILITY;

        /**
         * The code is the entry's ordinal, so it depends on declaration order. NONE is 0 and
         * ANKLE_VISIBILITY is 1. Inserting, removing or reordering an entry shifts the code of
         * every entry after it.
         */
        override val code: Int
            get() = ordinal

        /**
         * The feedback id and the RomUnit lookup in getTaskInfo both use the entry's name.
         * Renaming an entry changes its feedback id and can detach it from its unit unless the
         * RomUnit is renamed too.
         */
        override fun getFeedbackId(): String = name

        /**
         * The task is made of the RomUnit of the same name, built for the body side.
         */
        override fun getTaskInfo(bodySide: BodySide): Task {
            // This is a linear search over every RomUnit entry on each call, and the first entry
            // with an equal name wins.
            val unit = RomUnit.entries.firstOrNull { it.name == name }
                ?: throw RomUtilsDeclarationException("this task is currently not declared: $this")
            // The builder keeps its defaults: STANDARD aggregation, a 180 degree max angle, a null
            // side and an offset of 0. build checks that one unit is valid for STANDARD and throws
            // RomUtilsDeclarationException if not.
            return Task.Builder().apply { addUnit(unit.getTaskUnit(bodySide)) }.build()
        }
    }

    companion object {
        // True when any unit of the task updates its reference packet on start running or is flipped
        fun hasUnitStartingUpdate(task: GenericTaskCode<*>): Boolean {
            return if (task is TaskCode) {
                // The task is built for BodySide.NONE. A TaskCode with no RomUnit of the same name
                // makes getTaskInfo throw, so this method throws for it rather than returning
                // false.
                val taskInfo = task.getTaskInfo(BodySide.NONE) as Task
                val units = taskInfo.units
                // any stops at the first matching unit and returns false when the task has no
                // units. One unit is enough if it is flipped or if its reference packet is updated
                // on start running.
                units.any {
                    it.assessmentMethod.referencePacketType == RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING || it.flipped
                }

            } else {
                // Any GenericTaskCode that is not a TaskCode is reported as having no starting
                // update, and its task info is never built.
                false
            }
        }
    }

    /**
     * This extends IllegalArgumentException, so any handler that catches IllegalArgumentException
     * also catches the failures of missing units and invalid aggregation.
     */
    class RomUtilsDeclarationException(message: String) : IllegalArgumentException(message)

    /**
     * A ROM task: its units, maximum angle, aggregation method and the set of limbs used by its units.
     */
    class Task(builder: Builder) : GenericTaskInfo {

        class Builder {
            /**
             * The Task takes this same list, not a copy. Units added to the builder after build
             * therefore also show up in that Task's units, but not in its limbNames, which are
             * gathered only once.
             */
            val units = ArrayList<RomUnit.TaskUnit>()

            /**
             * side and offset have no setter methods. Callers assign them directly, otherwise they
             * stay null and 0.
             */
            var side: Range2? = null
            var offset = 0f

            var maxAngle: Angle = Angle.fromDegrees(180)
            var aggregation: RomAggregation = RomAggregation.Method.STANDARD


            fun addUnit(unit: RomUnit.TaskUnit) {
                units.add(unit)
            }

            fun build(): Task {
                // The unit count is checked only here, so addUnit and useAggregation can be called
                // in any order before build. A mismatch surfaces only when build is called.
                if (!aggregation.isNumberOfUnitsValid(units.size)) {
                    throw RomUtilsDeclarationException("Declaring a task with invalid aggregation")
                }
                return Task(this)
            }

            fun useAggregation(aggregation: RomAggregation) {
                this.aggregation = aggregation
            }

            fun useMaxAngle(maxAngle: Angle) {
                this.maxAngle = maxAngle
            }
        }

        /**
         * All five values are read from the builder once, when the Task is constructed.
         */
        val units: ArrayList<RomUnit.TaskUnit> = builder.units
        val maxAngle: Angle = builder.maxAngle
        val aggregation: RomAggregation = builder.aggregation
        val side: Range2? = builder.side
        val offset: Float = builder.offset

        val limbNames: HashSet<LimbName>

        init {
            // This is the union of every unit's limbs. A limb used by several units appears once,
            // and a task with no units gets an empty set.
            val jointSet = HashSet<LimbName>()
            for (unit in units) {
                // The spread operator turns the unit's limbs array into a list so it can be added
                // to the set in one call.
                jointSet.addAll(listOf(*unit.limbs))
            }
            limbNames = jointSet
        }
    }
}
