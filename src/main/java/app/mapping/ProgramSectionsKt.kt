package app.mapping

import app.ext.mapResponseOrEmpty
import app.form.SwitchActionFunction
import app.goals.CbtDetails
import app.goals.GetStartedDetails
import app.goals.PriroVelDetails
import app.goals.ProgramDetails
import app.goals.PtIntroDetails
import app.goals.PtVideoDetails
import app.goals.WeeklyGoalDetails
import app.brirotra.dao.UnsyncedMotionDataQuery
import app.result.Result2
import com.talratix.guarda.streaks.logic.domain.StreaksActivation

// Collects the wizard sections that mapped successfully and carry content; null when there are none.
fun SyraLiaResponse.buildSummary(): SyraLiaResult? {
    // The add order fixes section order: intro, goals, program, video, weekly goal, get started,
    // cbt, streaks.
    val sections = ArrayList<Any>()

    // Only Success counts. Any other result skips just this section, and the remaining sections
    // are still built.
    val introResult = mapResponseOrEmpty(ptIntro, ReducerFunction(0))
    if (introResult is Result2.Success<*>) {
        val details = introResult.data as PtIntroDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    val goalsResult = mapResponseOrEmpty(priroVel, MapperFunction(0))
    if (goalsResult is Result2.Success<*>) {
        val details = goalsResult.data as PriroVelDetails?
        if (details != null && details.goals.isNotEmpty()) {
            sections.add(details)
        }
    }

    val programResult = mapResponseOrEmpty(program, MapperLambda(0))
    if (programResult is Result2.Success<*>) {
        val details = programResult.data as ProgramDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    val videoResult = mapResponseOrEmpty(ptVideo, SwitchActionFunction(1))
    if (videoResult is Result2.Success<*>) {
        val details = videoResult.data as PtVideoDetails?
        if (details != null) {
            val videoUrl = details.videoUrl
            // A video section needs a non-blank URL; null or whitespace-only URLs are dropped.
            if (videoUrl != null && !videoUrl.isBlank()) {
                sections.add(details)
            }
        }
    }

    val weeklyGoalResult = mapResponseOrEmpty(weeklyGoal, StateUpdateLambda(0))
    if (weeklyGoalResult is Result2.Success<*>) {
        val details = weeklyGoalResult.data as WeeklyGoalDetails?
        if (details != null) {
            sections.add(details)
        }
    }

    val getStartedResult = mapResponseOrEmpty(getStarted, ListMapperLambda(0))
    if (getStartedResult is Result2.Success<*>) {
        val details = getStartedResult.data as GetStartedDetails?
        if (details != null) {
            val title = details.title
            // Get started is kept only with a non-blank title.
            if (title != null && !title.isBlank()) {
                sections.add(details)
            }
        }
    }

    val cbtResult = mapResponseOrEmpty(cbt, UnsyncedMotionDataQuery(1))
    if (cbtResult is Result2.Success<*>) {
        val details = cbtResult.data as CbtDetails?
        if (details != null && details.description != null) {
            sections.add(details)
        }
    }

    val streaksResult = mapResponseOrEmpty(streaksActivation, StreakMapperLambda(0))
    if (streaksResult is Result2.Success<*>) {
        val details = streaksResult.data as StreaksActivation?
        if (details != null) {
            sections.add(details)
        }
    }

    // Returns null rather than an empty result when no section qualifies.
    return if (sections.isEmpty()) null else SyraLiaResult(sections)
}
