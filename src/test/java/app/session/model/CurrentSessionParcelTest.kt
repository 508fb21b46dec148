/*
 * Round-trips a CurrentSession through an Android Parcel and expects an equal object back,
 * including a null inside its exercise list.
 */
package app.session.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CurrentSessionParcelTest {

    @Test
    fun aSessionWithANullExerciseComesBackFromItsParcelAsItWas() {
        val session = CurrentSession(
            sessionUuid = "s-1",
            exercisesInSession = listOf(ExerciseInSession(exerciseName = "Bridge", exerciseOrder = 1), null, ExerciseInSession(exerciseCode = "b2")),
            level = 3,
        )
        val parcel = Parcel.obtain()
        session.writeToParcel(parcel, 0)
        // The position must be rewound to the start before reading, because writing leaves it at
        // the end of the data.
        parcel.setDataPosition(0)
        assertEquals(session, CurrentSession.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
