/*
 * Instance bundles one session's components around an EventBus built on the caller's lock. The bus
 * and a receiver that runs RunnableEvent payloads are created before config and the components
 * that take `this`. A single processTick(0) follows once all of them exist. The exercise and
 * results managers start null and are attached later from outside. isExerciseActive reads the
 * exercise state under the bus lock.
 */
package pt.pelranor.algorithmsvision

import pt.pelranor.algorithmsvision.body.BodyPublisher
import pt.pelranor.algorithmsvision.eventmanager.EventBus
import pt.pelranor.algorithmsvision.eventmanager.StaticEventReceiver
import pt.pelranor.algorithmsvision.exercise.ExerciseManager
import pt.pelranor.algorithmsvision.exerciseanalytics.ExternalConfigurations
import pt.pelranor.algorithmsvision.results.ResultsManager
import pt.pelranor.algorithmsvision.utils.AlgorithmVersionManager
import pt.pelranor.algorithmsvision.utils.Config
import pt.pelranor.algorithmsvision.vision.VisionInputManager

class Instance(
    lock: Any
) {

    class ConfigurationException( message: String ) : RuntimeException( message )

    var externalConfigurations = ExternalConfigurations()

    val eventBus = EventBus(lock)

    init {
        /**
         * The eventBus declaration sits above this init block, so the bus exists before this
         * receiver is attached.
         */
        StaticEventReceiver( this, EventBus.RunnableEvent::class ) { re -> re.runnable() }
    }

    val config = Config()
    val bodyPublisher = BodyPublisher(this)
    val visionInputManager = VisionInputManager(this)
    val algorithmVersionManager = AlgorithmVersionManager(this)

    var exerciseManager: ExerciseManager? = null

    var resultsManager: ResultsManager? = null


    /**
     * This runs after all the component properties above, so the tick sees them fully constructed.
     */
    init {
        eventBus.processTick(0)
    }


    fun isExerciseActive(): Boolean {
        synchronized(eventBus.lock) {
            // A missing exercise manager counts as inactive.
            return exerciseManager?.run { running && !finished } ?: false
        }
    }


    companion object {

        // Multiplies by ten and truncates, rounding up only when the remaining fraction is at least 0.999999
        fun roundTimesTen(f: Float): Int {
            // Example: for 0.7f the double value is 0.6999999881, so ×10 gives 6.9999998808 and
            // toInt gives 6. The fraction 0.99999988 is at least 0.999999, so the result is 7. For
            // -0.25f, ×10 gives -2.5, which truncates toward zero to -2. The fraction -0.5 is
            // below the threshold, so the result is -2.
            val thisFloatTimesTen = f.toDouble() * 10
            val thisFloatTimesTenInteger = thisFloatTimesTen.toInt()
            return if (thisFloatTimesTen - thisFloatTimesTenInteger < 0.999999) {
                thisFloatTimesTenInteger
            } else thisFloatTimesTenInteger + 1
        }

    }

}
