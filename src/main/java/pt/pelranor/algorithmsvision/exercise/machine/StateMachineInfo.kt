/*
 * Holds the settings of one state machine as plain mutable fields, filled once by Builder.build
 * from an ExerciseType and a few setter calls. The builder derives isometric, repNoRep and its own
 * hold flag from the exercise type in init, keeps defaults for everything else, and copies all of
 * it into a new StateMachineInfo on build.
 */
package pt.pelranor.algorithmsvision.exercise.machine

import pt.pelranor.algorithmsvision.body.data.SetupType
import pt.pelranor.algorithmsvision.exercise.parameters.ExerciseType

class StateMachineInfo {
    
    /**
     * Reading type before it is set throws; build always sets it.
     */
    lateinit var type: StateMachineType
    var notIsometricOrWalk = false
    var isometric = false
    var holdEnabled = false
    var autoPauseEnabled = false
    var maxLimitEnabled = false
    var stopRequested = false
    var trackingEnabled = false
    var startingRepetition = 1
    var repNoRep = false
    var initialPositionTimeoutMs = 0
    var repetitionLimit = 0
    var hasCorrectionPending = false
    var waitForInitialPosition = false
    var visualCueEnabled = false
    var fillPercentageOnEnd = false
    
    class Builder(exerciseType: ExerciseType, setupType: SetupType) {
        
        private var type: StateMachineType? = null
        private var stopNotAllowed = false
        private var repNoRepFlag = true
        private var holdEnabled = false
        private var autoPauseEnabled = false
        private var maxLimitEnabled = true
        private var trackingEnabled = false
        private var startingRepetition = 1
        private var repetitionLimit = 0
        private var visualCueEnabled = true
        
        private var stopRequested = false
        private var isometric: Boolean = false
        private val repNoRep: Boolean
        private var waitForInitialPosition = true
        /**
         * Fixed at 2000 ms; as a val no builder method can change it, so every built info gets
         * this timeout.
         */
        private val initialPositionTimeoutMs = 2000
        
        /**
         * WALK and ISOMETRIC turn the hold flag off, ISOMETRIC also sets isometric, and REP_NO_REP
         * sets repNoRep. markIsometric can still force isometric afterwards, but repNoRep is fixed
         * here.
         */
        init {
            isometric = exerciseType == ExerciseType.ISOMETRIC
            repNoRep = exerciseType == ExerciseType.REP_NO_REP
            holdEnabled = exerciseType != ExerciseType.ISOMETRIC && exerciseType != ExerciseType.WALK
        }
        
        fun markIsometric() {
            isometric = true
        }
        
        fun markStopRequested() {
            stopRequested = true
        }
        
        /**
         * setType must be called first, as type!! throws on null. Fields are copied under other
         * names: repNoRepFlag becomes autoPauseEnabled, autoPauseEnabled becomes trackingEnabled,
         * trackingEnabled becomes holdEnabled, the type-derived holdEnabled becomes
         * notIsometricOrWalk and stopNotAllowed becomes hasCorrectionPending. So
         * clearStopNotAllowed clears info.autoPauseEnabled, enableAutoPause sets
         * info.trackingEnabled and enableHold sets info.holdEnabled.
         */
        fun build(): StateMachineInfo {
            return StateMachineInfo().also {
                
                it.stopRequested = stopRequested
                it.type = type!!
                it.startingRepetition = startingRepetition
                it.hasCorrectionPending = stopNotAllowed
                it.repNoRep = repNoRep
                it.autoPauseEnabled = repNoRepFlag
                it.trackingEnabled = autoPauseEnabled
                it.waitForInitialPosition = waitForInitialPosition
                it.notIsometricOrWalk = holdEnabled
                it.isometric = isometric
                it.holdEnabled = trackingEnabled
                it.visualCueEnabled = visualCueEnabled
                it.maxLimitEnabled = maxLimitEnabled
                it.repetitionLimit = repetitionLimit
                it.initialPositionTimeoutMs = initialPositionTimeoutMs
                
            }
        }
        
        fun setType(type: StateMachineType) {
            this.type = type
        }
        
        fun clearStopNotAllowed() {
            this.repNoRepFlag = false
        }
        
        fun enableAutoPause() {
            this.autoPauseEnabled = true
        }
        
        fun disableMaxLimit() {
            this.maxLimitEnabled = false
        }
        
        fun enableHold() {
            this.trackingEnabled = true
        }
        
        fun setVisualCueEnabled(visualCueEnabled: Boolean) {
            this.visualCueEnabled = visualCueEnabled
        }
        
    }
    
}
