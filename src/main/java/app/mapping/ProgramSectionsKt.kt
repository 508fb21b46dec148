/*
 * Builds a summary of wizard sections from a response by mapping each optional part into its
 * details type. Only parts that mapped successfully and hold usable content are kept. Sections are
 * appended in a fixed order into one shared list, with the intro first and the streaks activation
 * last. A part whose result is not Success is skipped, and the remaining parts still run.
 */
package app.mapping

import app.ext.mapResponseOrEmpty
import app.goals.CbtDetails
import app.goals.CbtProgramDetails
import app.goals.GetStartedDetails
import app.goals.PriroVelDetails
import app.goals.ProgramDetails
import app.goals.PtIntroDetails
import app.goals.PtVideoDetails
import app.goals.WeeklyGoalDetails
import app.result.Result2
import app.goals.ProgramDetailsPhase
import extensions.orZero
import java.text.SimpleDateFormat
import java.util.Locale
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import java.util.TimeZone
import com.talratix.guarda.streaks.logic.domain.StreaksActivation

// The streaks activation's dates, UTC instants.
private fun utcDate(value: String) =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(value)

// Collects the wizard sections that mapped successfully and carry content; null when there are none.
fun QuaviTixResponse.buildSummary(): QuaviTixResult? {
    // Untyped because each section has a different details type; the insertion order below fixes
    // the section order passed to QuaviTixResult.
    val sections = ArrayList<Any>()

    val introResult = mapResponseOrEmpty(ptIntro) { PtIntroDetails(it.physicalTherapistImage) }
    // Only a Success with non-null data adds a section, and any other Result2 outcome is dropped
    // without error. The same check guards every part below.
    if (introResult is Result2.Success<*>) {
        val details = introResult.data as PtIntroDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    // Null goals become an empty list here, which the check below rejects, so a goals section
    // needs at least one goal.
    val goalsResult = mapResponseOrEmpty(priroVel) { PriroVelDetails(it.physicalTherapistImage, it.goals.orEmpty()) }
    if (goalsResult is Result2.Success<*>) {
        val details = goalsResult.data as PriroVelDetails?
        if (details != null && details.goals.isNotEmpty()) {
            sections.add(details)
        }
    }

    // Unlike goals, a program with no phases still becomes a section and carries an empty phase
    // list.
    val programResult = mapResponseOrEmpty(program) { u ->
        ProgramDetails(u.physicalTherapistImage, u.sessionsPerformed,
            u.phases?.map { ProgramDetailsPhase(it.title, it.icon, it.goals) } ?: emptyList())
    }
    if (programResult is Result2.Success<*>) {
        val details = programResult.data as ProgramDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    val videoResult = mapResponseOrEmpty(ptVideo) { PtVideoDetails(it.videoUrl) }
    if (videoResult is Result2.Success<*>) {
        val details = videoResult.data as PtVideoDetails?
        if (details != null) {
            val videoUrl = details.videoUrl
            // Blank counts as missing here, so a URL made only of spaces drops the section just as
            // null does.
            if (videoUrl != null && !videoUrl.isBlank()) {
                sections.add(details)
            }
        }
    }

    val weeklyGoalResult = mapResponseOrEmpty(weeklyGoal) { WeeklyGoalDetails(it.physicalTherapistImage, it.weeklyGoal, it.sessionDays) }
    if (weeklyGoalResult is Result2.Success<*>) {
        val details = weeklyGoalResult.data as WeeklyGoalDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    val getStartedResult = mapResponseOrEmpty(getStarted) { GetStartedDetails(it.title) }
    if (getStartedResult is Result2.Success<*>) {
        val details = getStartedResult.data as GetStartedDetails?
        if (details != null) {
            val title = details.title
            if (title != null && !title.isBlank()) {
                sections.add(details)
            }
        }
    }

    // A missing program yields CbtDetails with a null program, which the check below then drops.
    val cbtResult = mapResponseOrEmpty(cbt) { CbtDetails(it.physicalTherapistImage, it.program?.let { p -> CbtProgramDetails(p.goal, p.sessionsPerformed) }) }
    if (cbtResult is Result2.Success<*>) {
        val details = cbtResult.data as CbtDetails?
        if (details != null && details.program != null) {
            sections.add(details)
        }
    }

    // Absent text fields become empty strings and a null type is read as empty. Null dates stay
    // null, but a date string that does not match the UTC pattern makes parse throw ParseException
    // inside this lambda.
    val streaksResult = mapResponseOrEmpty(streaksActivation) { w ->
        StreaksActivation(
            description = w.description ?: "",
            startDate = w.startDate?.let { utcDate(it) },
            endDate = w.endDate?.let { utcDate(it) },
            title = w.title ?: "",
            subtitle = w.subtitle ?: "",
            type = StreaksActivationType.fromValue(w.type.orEmpty()),
            timeConfig = w.timeConfig.orZero(),
            titleSuffix = w.titleSuffix ?: ""
        )
    }
    if (streaksResult is Result2.Success<*>) {
        val details = streaksResult.data as StreaksActivation?
        if (details != null) {
            sections.add(details)
        }
    }

    // An empty list yields null, never an empty QuaviTixResult.
    return if (sections.isEmpty()) null else QuaviTixResult(sections)
}
