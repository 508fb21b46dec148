/*
 * Defines position task codes that each resolve to a `TaskInfo`. A `TaskInfo` holds an ordered
 * chain of limbs with one flag per limb, a coordinate system, and a flag array of three values.
 * `getTaskInfo` starts the chain with `LimbChain.of`, extends it with `add`, fills a
 * `TaskInfo.Builder`, and hands that builder to `TaskInfo`, which fails on a null chain or system.
 * `getJoints` reads the chain built for `BodySide.NONE`.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName

class PositionUtils {
	enum class CoordinatesSystem {
		GLOBAL, CHEST, SELF_SENSOR
	}
	
	/**
	 * Keeps joints and flags as parallel lists, where flag i belongs to joint i; `add` appends to
	 * both, keeping them the same length.
	 */
	internal class LimbChain {
		var joints : MutableList<LimbName> = ArrayList()
		var flags : MutableList<Boolean> = ArrayList()
		
		fun add(limb : LimbName, flag : Boolean) {
			
			// Each call replaces the list with a new one holding the appended element, so any
			// reference taken earlier to `joints` or `flags` does not see the addition. For
			// example, `of(CHEST, false)` followed by `add(SCAPULA, true)` gives joints `[CHEST,
			// SCAPULA]` and flags `[false, true]`.
			this.joints = (joints + limb) as MutableList<LimbName>
			this.flags = (flags + flag) as MutableList<Boolean>
		}
		
		companion object {
			fun of(limb : LimbName, flag : Boolean) : LimbChain {
				val chain = LimbChain()
				val joints = ArrayList<LimbName>()
				chain.joints = joints
				joints.add(limb)
				val flags = ArrayList<Boolean>()
				chain.flags = flags
				flags.add(flag)
				return chain
			}
		}
	}
	
	internal enum class TaskCode : GenericTaskCode<TaskInfo?> {
		NONE(-1),
		CHEST_WRIST_ON_CHEST(0),
		THIGH_FOOT_ON_GLOBAL(1),
		SHOULDER_WRIST_ON_CHEST(2),
		FOOT_TO_FOOT_SELF_SENSOR(3),
		FOOT_TO_FOOT_GLOBAL(4);
		
		private val number : Int
		
		private constructor(number: Int){
			this.number=number
		}
		
		override val code : Int
			get() {
				return number
			}
		
		/**
		 * For example, `SHOULDER_WRIST_ON_CHEST` gives "pos_2" and `NONE` gives "pos_-1".
		 */
		override fun getFeedbackId() : String {
			return "pos_" + this.code
		}
		
		override fun getTaskInfo(bodySide : BodySide) : TaskInfo {
			val system : CoordinatesSystem
			val limbChain : LimbChain?
			var flags : BooleanArray
			
			// `NONE` reaches the `else` branch and throws `IllegalArgumentException`; each of the
			// other five codes builds its own chain, system and flag array.
			limbChain = when (this) {
				CHEST_WRIST_ON_CHEST -> {
					val chestRoot = LimbChain.of(LimbName.CHEST, false)
					chestRoot.add(LimbName.SCAPULA, true)
					chestRoot.add(LimbName.UPPER_ARM, true)
					chestRoot.add(LimbName.FOREARM, true)
					system=CoordinatesSystem.CHEST
					flags = booleanArrayOf(false, true, false)
					chestRoot
				}
				THIGH_FOOT_ON_GLOBAL -> {
					val thighRoot = LimbChain.of(LimbName.UPPER_LEG, true)
					thighRoot.add(LimbName.LOWER_LEG, true)
					system=CoordinatesSystem.GLOBAL
					flags = booleanArrayOf(false, false, false)
					thighRoot
				}
				SHOULDER_WRIST_ON_CHEST -> {
					val shoulderRoot = LimbChain.of(LimbName.UPPER_ARM, true)
					shoulderRoot.add(LimbName.FOREARM, true)
					system=CoordinatesSystem.CHEST
					flags = booleanArrayOf(false, false, false)
					shoulderRoot
				}
				// The chain runs from the opposite lower leg up to the opposite hip, then from the
				// hip down to the same-side lower leg. Opposite-side limbs carry false flags and
				// same-side limbs carry true.
				FOOT_TO_FOOT_SELF_SENSOR -> {
					val footToFootRoot = LimbChain.of(LimbName.OPPOSITE_LOWER_LEG, false)
					footToFootRoot.add(LimbName.OPPOSITE_UPPER_LEG, false)
					footToFootRoot.add(LimbName.OPPOSITE_HIP, false)
					footToFootRoot.add(LimbName.HIP, true)
					footToFootRoot.add(LimbName.UPPER_LEG, true)
					footToFootRoot.add(LimbName.LOWER_LEG, true)
					system=CoordinatesSystem.SELF_SENSOR
					flags = booleanArrayOf(false, true, false)
					footToFootRoot
				}
				// Same chain and flags as `FOOT_TO_FOOT_SELF_SENSOR`; only the coordinate system
				// differs.
				FOOT_TO_FOOT_GLOBAL -> {
					val footToFootGlobalRoot = LimbChain.of(LimbName.OPPOSITE_LOWER_LEG, false)
					footToFootGlobalRoot.add(LimbName.OPPOSITE_UPPER_LEG, false)
					footToFootGlobalRoot.add(LimbName.OPPOSITE_HIP, false)
					footToFootGlobalRoot.add(LimbName.HIP, true)
					footToFootGlobalRoot.add(LimbName.UPPER_LEG, true)
					footToFootGlobalRoot.add(LimbName.LOWER_LEG, true)
					system=CoordinatesSystem.GLOBAL
					flags = booleanArrayOf(false, true, false)
					footToFootGlobalRoot
				}
				else -> {
					throw IllegalArgumentException("The requested task cannot be instantiated " + this)
				}
			}
			val builder = TaskInfo.Builder()
			builder.chain = limbChain
			builder.system = system
			builder.flags = flags
			if (builder.chain == null) {
				throw IllegalArgumentException("The requested task cannot be instantiated ${builder.chain} ${builder.system}")
			}
			return TaskInfo(builder)
		}
		
		/**
		 * Builds a full `TaskInfo` only to read its joint list, so calling it on `NONE` throws
		 * just like `getTaskInfo`.
		 */
		fun getJoints()=getTaskInfo(BodySide.NONE).chain.joints
	}
	
	/**
	 * Takes the builder's values at construction. A null chain or system throws
	 * `NullPointerException`, while flags fall back to the builder's empty array when never set.
	 */
	internal class TaskInfo(builder : Builder) : GenericTaskInfo {
		val chain : LimbChain
		val system : CoordinatesSystem
		val flags : BooleanArray

		init {
			this.chain = builder.chain!!
			this.system = builder.system!!
			this.flags = builder.flags
		}

		class Builder {
			var chain : LimbChain? = null
			var system : CoordinatesSystem? = null
			var flags : BooleanArray = BooleanArray(0)
		}
	}
	
	companion object
}
