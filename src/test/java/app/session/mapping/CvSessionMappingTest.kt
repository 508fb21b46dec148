/*
 * Checks how a CV session response maps to the session model, and that Gson reads exercise demo
 * assets from JSON.
 */
package app.session.mapping

import app.exercise2.SessionExerciseVideosAssets
import app.training.model.CvSessionResponse
import app.training.model.DifficultyResponse
import app.training.model.ExercisesByDifficultyResponse
import app.training.model.GoalResponse
import com.google.gson.Gson
import com.talratix.guarda.cv.session.logic.model.DifficultyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CvSessionMappingTest {

    @Test
    fun upcomingSessionKeepsEachDifficultyAndFallsBackToNormal() {
        // The three difficulty entries cover a full difficulty, one with no factor, and one with
        // no difficulty at all.
        val response = CvSessionResponse(
            name = "Knee",
            goal = GoalResponse(title = "Walk", description = null),
            exercisesByDifficulty = listOf(
                ExercisesByDifficultyResponse(DifficultyResponse(1.5, "amplified")),
                ExercisesByDifficultyResponse(DifficultyResponse(null, "harder")),
                ExercisesByDifficultyResponse(null),
            ),
        )

        val session = response.toCvSession()

        assertEquals("Knee", session.name)
        // No therapy id is given, so the mapped id is 0. The goal's missing description becomes an
        // empty string.
        assertEquals(0, session.therapyId)
        assertEquals("Walk", session.goal?.title)
        assertEquals("", session.goal?.description)
        val difficulties = session.exercisesByDifficulty!!.map { it.difficulty }
        assertEquals(1.5, difficulties[0]!!.difficultyFactor, 0.0)
        assertEquals(DifficultyType.AMPLIFIED, difficulties[0]!!.difficultyType)
        // A null factor maps to 0.0 and the "harder" type maps to NORMAL. The third entry's null
        // difficulty stays null.
        assertEquals(0.0, difficulties[1]!!.difficultyFactor, 0.0)
        assertEquals(DifficultyType.NORMAL, difficulties[1]!!.difficultyType)
        assertNull(difficulties[2])
        // When the response has no goal, the mapped goal is null rather than an empty goal.
        assertNull(CvSessionResponse().toCvSession().goal)
    }

    @Test
    fun exerciseDemosReadFromTheirJson() {
        val json = """{"animations":[],"demos":[{"id":"demo-1","url":"https://cdn.example.test/demo-1.mp4"}]}"""
        // The JSON key is "demos" while the property read is demo, so the assertion depends on
        // that key reaching the property.
        val demo = Gson().fromJson(json, SessionExerciseVideosAssets::class.java).demo.single()

        assertEquals("demo-1", demo.id)
        assertEquals("https://cdn.example.test/demo-1.mp4", demo.url)
    }
}
