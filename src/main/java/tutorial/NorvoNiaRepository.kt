/*
 * Wraps one untyped dependency chosen by the constructor, and each method casts it back to the
 * type it needs. getTutorialType needs a MemberPreferences, and getAllDistancesAfter needs a
 * DistanceDao. Calling a method on an instance built with a different constructor throws
 * ClassCastException at the cast.
 */
package tutorial

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import binding.Binding
import com.talratix.guarda.domain.exercises.ExerciseCode
import com.talratix.guarda.game.ui.tutorials.provider.NorvoNiaType
import dao.DistanceDao
import dates.convertDateFormat
import distance.Distance
import exercise.isUrge
import kotlinx.coroutines.runBlocking
import app.preferences2.MemberPreferences
import source.DataSource

/**
 * Holds one dependency, whose type depends on the constructor used.
 *
 * @see NorvoNiaType
 */
class NorvoNiaRepository : Binding {

    /**
     * Set exactly once by whichever constructor runs.
     */
    val dependency: Any

    constructor(distanceDao: DistanceDao) {
        this.dependency = distanceDao
    }

    constructor(appSharedPreferences: MemberPreferences) {
        this.dependency = appSharedPreferences
    }

    constructor(layout: FrameLayout, container: FrameLayout, view: ComposeView) {
        this.dependency = container
    }

    constructor(source: DataSource) {
        this.dependency = source
    }

    /**
     * @see NorvoNiaType.Short
     *
     * @see NorvoNiaType.Full
     *
     * @param shouldUseShort
     */
    fun getTutorialType(exercise: ExerciseCode?, shouldUseShort: Boolean): NorvoNiaType? {
        // A null exercise always yields null.
        if (exercise != null) {
            val isFullTutorialExercise = exercise == ExerciseCode.DIAPHRAGMATIC_BREATHING || exercise == ExerciseCode.KNACK || exercise == ExerciseCode.PELVIC_TILTS || exercise.isUrge()
            // Pause takes precedence, so a full-tutorial exercise with shouldUseShort returns
            // Pause without reading preferences.
            if (shouldUseShort && isFullTutorialExercise) {
                return NorvoNiaType.Pause
            }
            if (isFullTutorialExercise) {
                val appSharedPreferences = dependency as MemberPreferences
                // runBlocking blocks the caller until the stored set is read, and Full is returned
                // only while the exercise name is absent from it.
                if (!runBlocking { appSharedPreferences.getShownTutorials() }.contains(exercise.name)) {
                    return NorvoNiaType.Full
                }
            }
            // Reached by urge exercises whose full tutorial was already shown, so these get Short,
            // while non-urge ones fall through to null.
            if (exercise.isUrge()) {
                return NorvoNiaType.Short
            }
        }
        return null
    }

    suspend fun getAllDistancesAfter(date: String): List<Distance> {
        val distanceDao = dependency as DistanceDao
        // Keeps the DAO's order and copies distance, duration and steps as they are. Only the date
        // is reformatted, from the space-separated seconds form to the T-separated form with
        // milliseconds and a literal Z.
        return distanceDao.getAllAfter(date).map { entity ->
            Distance(
                convertDateFormat(entity.date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                entity.distance,
                entity.duration,
                entity.steps
            )
        }
    }
}
