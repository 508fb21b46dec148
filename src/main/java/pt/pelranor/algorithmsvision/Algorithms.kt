/*
 * The enum's single constant LIB holds the process-wide current Instance, created with the enum's
 * lock so that both share one monitor. reset() builds a fresh Instance, gives the old event bus a
 * final tick, and carries over selected config fields and the external configurations. It then
 * calls every registered InstanceAwareClass while still holding the lock.
 * setupInstanceAwareResultsManager registers a listener and attaches a new ResultsManager to the
 * current instance. nextExercise cycles through a fixed array of exercise codes.
 */
package pt.pelranor.algorithmsvision

import pt.pelranor.algorithmsvision.body.data.Setup
import pt.pelranor.algorithmsvision.results.ResultsManager
import pt.pelranor.algorithmsvision.results.ResultsReceiver

enum class Algorithms {

    LIB;

    fun interface InstanceAwareClass {
        fun onInstanceReset()
    }

    private val lock = Object()
    private var currentInstance: Instance? = null
    private val instanceAwareClasses = HashSet<InstanceAwareClass>()


    val infoFromServer = true
    val testSetup = Setup.FULL_BODY.code


    private val exerciseCodes = intArrayOf(
        10001
    )

    val currentExerciseCode : Int get() = exerciseCodes[currentIndex]
    private var currentIndex = 0

    /**
     * This must stay below the lock, currentInstance and instanceAwareClasses declarations,
     * because reset() uses all three. It also makes the `!!` in getInstance hold from construction
     * onward.
     */
    init {
        reset()
    }


    /**
     * The same as getInstance(), for callers that read it as a property.
     */
    @get:JvmName("currentInstance")
    val instance: Instance
        get() = getInstance()

    fun getInstance(): Instance {
        synchronized(lock) {
            return currentInstance!!
        }
    }


    /**
     * Wraps back to index 0 after the last code. With the single code present, the index stays at
     * 0.
     */
    fun nextExercise () {
        if( currentIndex < exerciseCodes.size - 1 ){
            currentIndex++
        } else {
            currentIndex = 0
        }
    }


    fun registerInstanceAwareClass(awareObject: InstanceAwareClass) {
        synchronized(lock) {
            instanceAwareClasses.add(awareObject)
        }
    }


    fun reset() {
        synchronized(lock) {
            val oldInstance = currentInstance
            currentInstance = Instance(lock)
            if (oldInstance != null) {

                // The old bus is ticked before any of its settings are read into the new instance.
                oldInstance.eventBus.processTick(0)

                currentInstance!!.config.runAccelerationAnalyser = oldInstance.config.runAccelerationAnalyser
                currentInstance!!.config.runOrientationAnalyser = oldInstance.config.runOrientationAnalyser
                currentInstance!!.config.label = oldInstance.config.label

                currentInstance!!.config.runOrientationCorrections = oldInstance.config.runOrientationCorrections
                currentInstance!!.config.deviceModel = oldInstance.config.deviceModel

                currentInstance!!.externalConfigurations = oldInstance.externalConfigurations

            }
            // Listeners run inside the lock after the swap, so a call to getInstance() from a
            // listener returns the new instance. synchronized is reentrant, so that call does not
            // block.
            for (iac in instanceAwareClasses) {
                iac.onInstanceReset()
            }
        }
    }


    fun setupInstanceAwareResultsManager(receiver: ResultsReceiver, awareObject: InstanceAwareClass ): ResultsManager {
        synchronized(lock) {
            registerInstanceAwareClass(awareObject)
            // Lock order here is the enum lock first, then the event bus lock. Code taking both
            // elsewhere should keep that order.
            val resultsManager = synchronized(currentInstance!!.eventBus.lock) {
                ResultsManager(currentInstance!!).also {
                    currentInstance!!.resultsManager = it
                }
            }
            resultsManager.addReceiver(receiver)
            return resultsManager
        }
    }

}
