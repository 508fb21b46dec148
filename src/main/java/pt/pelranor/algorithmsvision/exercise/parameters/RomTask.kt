/*
 * Describes a task as per-direction ROM parameters plus rules for the opposite direction and
 * base-ROM updates, built through RomBuilder. ParametersBuilder checks how baseRom, targetRom and
 * lastRom are ordered and derives pivotRom before addParameters stores one immutable Parameters
 * per direction. RomTask copies the builder's flags when it is constructed, but it keeps the
 * builder's parameter map itself. equals compares the stored ROM values per direction and the
 * task-level flags.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.analysers.RomAnalyser

class RomTask(
    builder: RomBuilder
) : GenericTask<RomUtils.TaskCode, RomAnalyser>(builder.taskCode ?: throw IllegalArgumentException("taskCode must be set")){

    override var taskCode: RomUtils.TaskCode = builder.taskCode ?: throw IllegalArgumentException("taskCode must be set")

    val allowsAbsolute: Boolean
    val oppositeDirectionRule: OppositeDirectionRule
    val baseRomUpdateMethod: BaseRomUpdateMethod
    /**
     * This is the builder's HashMap instance, not a copy, so addParameters on the same builder
     * after build() also changes this task's map.
     */
    val parameterMap: HashMap<ExecutionDirection, Parameters> = builder.parameterMap
    val strict: Boolean

    /**
     * Returns null for any direction that addParameters was never called with.
     */
    fun getParameters(direction: ExecutionDirection): Parameters? {
        return parameterMap[direction]
    }


    init {
        this.allowsAbsolute = builder.allowsAbsolute
        this.oppositeDirectionRule = builder.oppositeDirectionRule
        this.baseRomUpdateMethod = builder.baseRomUpdateMethod
        this.strict = builder.strict
    }
    companion object {

    }

    class RomBuilder {
        internal var taskCode: RomUtils.TaskCode? = null
        var strict: Boolean = false
        val parameterMap  = HashMap<ExecutionDirection,Parameters>()
        var allowsAbsolute: Boolean = true
        var oppositeDirectionRule: OppositeDirectionRule = OppositeDirectionRule.NONE
        var baseRomUpdateMethod: BaseRomUpdateMethod = BaseRomUpdateMethod.NONE

        fun build(): RomTask {
            if (taskCode == null) {
                throw IllegalArgumentException("taskCode must be set before creating a RomTask. Call .taskCode(...) on the builder.")
            }
            return RomTask(this)
        }

        /**
         * Each direction may be defined once; a second call for the same direction throws instead
         * of replacing the entry.
         */
        fun addParameters(executionDirection: ExecutionDirection, builder: ParametersBuilder){
            if(parameterMap.containsKey(executionDirection)){
                throw IncorrectRomTaskDefinitionException("The ROMs for task: " + taskCode + " for the " + executionDirection + " direction are already defined and cannot be overwritten. Try defining ROMs for a different direction.")
            }
            // Parameters copies the builder's values now, so later setDifferential calls on that
            // ParametersBuilder do not reach the stored entry.
            parameterMap[executionDirection] = Parameters(builder)
            val differential = builder.differential
            // addParameters only ever clears allowsAbsolute, so one differential-only direction
            // turns it off for the whole task.
            if(differential != null && differential.criteria == DifferentialCriteria.DIFFERENTIAL_ONLY) allowsAbsolute = false
        }

        fun baseRomUpdateMethod(baseRomUpdateMethod: BaseRomUpdateMethod) {
            this.baseRomUpdateMethod = baseRomUpdateMethod
        }

        fun taskCode(taskCode: RomUtils.TaskCode) {
            this.taskCode = taskCode
        }
    }

    enum class OppositeDirectionRule() {
        NONE {
            // Float.MIN_VALUE is the smallest positive float, not a negative number.
            override fun getOppositeDirectionRom(targetRom: Float, baseRom: Float): Float = Float.MIN_VALUE
        },
        STANDARD {
            // Example: baseRom -10 and targetRom 30 give abs(-20 + 30) = 10.
            override fun getOppositeDirectionRom(targetRom: Float, baseRom: Float): Float = abs(2 * baseRom + targetRom)
        },
        DIFFERENTIAL {
            // Example: baseRom 20 and targetRom -30 give abs(10 - 30) = 20.
            override fun getOppositeDirectionRom(targetRom: Float, baseRom: Float): Float = abs(0.5f * baseRom + targetRom)
        },
        SYMMETRIC {
            // targetRom is ignored; only the base is mirrored.
            override fun getOppositeDirectionRom(targetRom: Float, baseRom: Float): Float = abs(2 * baseRom)
        };

        abstract fun getOppositeDirectionRom(targetRom: Float, baseRom: Float): Float;
    }

    enum class BaseRomUpdateMethod {
        ON_START_EXERCISE,
        ON_START_EACH_REP,
        CONTINUOUS,
        NONE
    }

    class ParametersBuilder(val baseRom: Float, val targetRom: Float, val lastRom: Float, pivotRom: Float?){
        val pivotRom: Float
        var fallbackRom: Float
        var differential: DifferentialParameters? = null

        init {
            // When target and last coincide, the values are rejected only if baseRom equals them
            // too and is nonzero; all three at zero pass.
            if((targetRom == lastRom)){
                if(baseRom != targetRom || baseRom == 0.0f){
                }
                else{
                    throw IncorrectRomTaskDefinitionException("The ROMs defined for the task cannot be all the same. This is only possible when all of them (baseRom, targetRom and lastRom) are equal to zero.")
                }
            }
            else if((targetRom < lastRom && baseRom < targetRom) || (targetRom >= lastRom && baseRom > targetRom)) {

            } else throw IncorrectRomTaskDefinitionException("The baseRom is not correctly defined. The baseRom should not be contained in the interval defined by targetRom: " + targetRom + " and lastRom: " + lastRom)
            // Without an explicit pivot: baseRom when target and last coincide, else a quarter of the target-to-last span before targetRom
            this.pivotRom = pivotRom ?: if(targetRom == lastRom) baseRom else targetRom - 0.25f * (lastRom - targetRom)
            // Example of the derived pivot: target 60 and last 90 give 60 - 0.25 * 30 = 52.5.
            // fallbackRom starts at baseRom and is changed only by setDifferentialWithFallback.
            this.fallbackRom = baseRom
        }

        fun setDifferentialOnly(timing: DifferentialTiming) {
            // The offset slot holds targetRom, and lastTargetConfig stays null for this criterion.
            differential = DifferentialParameters(targetRom, null, DifferentialCriteria.DIFFERENTIAL_ONLY, timing)
        }

        fun setDifferential(offset: Float, config: LastTargetConfig, timing: DifferentialTiming) {
            setDifferentialWithFallback(offset, config, timing, this.baseRom)
        }

        fun setDifferentialWithFallback(offset: Float, config: LastTargetConfig, timing: DifferentialTiming, fallbackRom: Float) {
            // With KEEP_LAST_TARGET, the shifted first target may not pass lastRom. Example:
            // target 60, offset 40 and last 90 give 100 > 90, so it throws. MOVE_LAST_TARGET skips
            // both checks.
            if(config == LastTargetConfig.KEEP_LAST_TARGET && ((baseRom < targetRom && targetRom + offset > lastRom))) throw IncorrectRomTaskDefinitionException("Instructing to keep last target of a positive direction task but that would push the first target above the last ")
            else if(config == LastTargetConfig.KEEP_LAST_TARGET && ((baseRom > targetRom && targetRom - offset < lastRom))) throw IncorrectRomTaskDefinitionException("Instructing to keep last target of a negative direction task but that would push the first target above the last ")
            // This replaces any earlier differential setting, including a differential-only one.
            differential = DifferentialParameters(offset, config, DifferentialCriteria.DIFFERENTIAL_AND_ABSOLUTE, timing)
            this.fallbackRom = fallbackRom
        }
    }

    class Parameters(builder: ParametersBuilder) {
        val pivotRom = builder.pivotRom
        val baseRom = builder.baseRom
        val targetRom = builder.targetRom
        val lastRom = builder.lastRom
        val fallbackRom = builder.fallbackRom
        val differential: DifferentialParameters? = builder.differential
    }

    class DifferentialParameters(val offset: Float, val lastTargetConfig: LastTargetConfig?, val criteria: DifferentialCriteria, val timing: DifferentialTiming)

   enum class LastTargetConfig() {
        KEEP_LAST_TARGET,
        MOVE_LAST_TARGET
    }

    enum class DifferentialTiming() {
        FROM_START,
        FROM_LOWEST,
    }

    enum class DifferentialCriteria() {
        DIFFERENTIAL_ONLY,
        DIFFERENTIAL_AND_ABSOLUTE,
        DIFFERENTIAL_OR_ABSOLUTE,
    }

    class IncorrectRomTaskDefinitionException: RuntimeException {
        constructor(message: String) : super(message)
    }

    /**
     * Each direction in this map must exist in the other map with equal base, target, pivot, last
     * and fallback values; differential settings are not compared, and directions found only in
     * the other map are not checked.
     */
    override fun equals(romTaskObj: Any?): Boolean{
        if(super.equals(romTaskObj) && romTaskObj is RomTask){
            if(this.parameterMap.isNotEmpty()){
                parameterMap.entries.forEach{
                    val secondParameters = romTaskObj.parameterMap[it.key]
                    if((secondParameters == null) || it.value.baseRom != secondParameters.baseRom || it.value.targetRom != secondParameters.targetRom || it.value.pivotRom != secondParameters.pivotRom || it.value.lastRom != secondParameters.lastRom || it.value.fallbackRom != secondParameters.fallbackRom){
                        return false
                    }
                }
            }
            // The flags and taskCode are checked only after every direction entry has matched.
            if((this.allowsAbsolute == romTaskObj.allowsAbsolute) && (this.oppositeDirectionRule == romTaskObj.oppositeDirectionRule) && (this.baseRomUpdateMethod == romTaskObj.baseRomUpdateMethod) && (this.strict == romTaskObj.strict) && (this.taskCode == romTaskObj.taskCode)) return true
        }
        return false
    }
    override fun hashCode(): Int {
        // Only the map, allowsAbsolute and oppositeDirectionRule feed the hash; strict, taskCode
        // and baseRomUpdateMethod do not.
        return listOf(parameterMap,allowsAbsolute,oppositeDirectionRule).hashCode()
    }
}
