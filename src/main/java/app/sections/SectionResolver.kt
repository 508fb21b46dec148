/*
 * Turns home-screen section payloads into display models, with one resolver per section type. Each
 * resolver prefers a directly supplied response and pairs it with homeData at index 0. Otherwise
 * it scans a HomeSectionData list for the first entry carrying that payload and pairs it with
 * homeTabData and that entry's position in the list. Mapping always goes through mapHttpResponse,
 * given either an inline lambda that appends a HomeDataInfo and builds the model, or a mapper
 * object handed the list, index and response. When neither source has the payload, the result is
 * Result2.Success(null). The kit and PT info resolvers also write to MemberPreferences after a
 * successful mapping, and homeData and homeTabData are caller-owned lists shared and appended to
 * across all resolvers.
 */
package app.sections

import app.badges2.BadgesResponse
import app.drararo.MemberDraraRoResponse
import app.ext.mapHttpResponse
import app.home.data.HomeDataInfo
import app.pickup2.SchedulePickupResponse
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.result.Result2
import app.share.ToStringHolder
import goals.PriroVelResponse
import kit.delivery.BelreVel
import kit.delivery.BelreVelResponse
import pending.actions.PendingActionsResponse
import sytenix.SyteNixAvailabilityResponse
import app.sections.TotalStars as TotalStarsModel
import app.journey.mapping.toJourney
import app.report.weekly.SyteNixAvailability
import com.talratix.guarda.dashboard.home.logic.sections.toBannerModel
import com.talratix.guarda.dashboard.home.logic.sections.toCalendarModel
import com.talratix.guarda.dashboard.home.logic.sections.toPelvicModel
import com.talratix.guarda.dashboard.home.logic.sections.toScheduleModel
import com.talratix.guarda.dashboard.home.logic.sections.toStatsModel
import com.talratix.guarda.dashboard.home.logic.sections.toStreakGoalModel
import com.talratix.guarda.dashboard.home.logic.sections.toStreakModel
import com.talratix.guarda.dashboard.home.logic.sections.toSummaryModel
import pending.actions.toPendingActions
import app.sections.LatestSessionsResponse as LastSession
import app.sections.TreatmentStatusResponse as TreatmentStatus
import app.sections.NextSessionResponse as NextSession
import app.sections.UpdatePaymentResponse as UpdatePayment
import app.sections.ProgramGoalResponse as BusinessGoals
import app.sections.PTInfoResponse as PtInfo
import app.sections.PainLevelResponse as PainLevel2
import app.sections.TotalStarsResponse as TotalStars
import app.sections.ProgramStatusResponse as ProgramStatus
import app.sections.OnboardingCallResponse as OnboardingCall
import app.sections.CbtSessionsResponse as Sessions
import app.sections.CbtProgramResponse as Program
import app.sections.GoSessionResponse as GoSession
import app.sections.NextStepsResponse as NextSteps
import app.sections.ActivitiesDaysResponse as ActivitiesDays
import app.sections.ReviewJourneyResponse as ReviewJourney
import app.sections.WeeklyCalendarResponse as WeeklyCalendar
import app.sections.StreaksActivationResponse as StreaksActivation
import app.sections.StreaksResponse as Streaks
import app.sections.GetStartedResponse as GetStarted
import app.sections.CvSessionResponse as CvSession

/**
 * Holds no fields, so every function works only on its arguments; any state that persists between
 * calls lives in the passed-in lists and preferences.
 */
object SectionResolver {
/**
 * Maps the kit delivery section unless loading is skipped, falling back to the first section
 * that carries one, and updates the stored shipping state from the mapped result.
 */
suspend fun loadSectionsWithFallback(
    dashboard: CvPreferences,
    preferences: MemberPreferences,
    kitResponse: BelreVelResponse?,
    previousSections: List<HomeSectionData>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<BelreVel?> {
    // This check runs before either source is examined. With the experience enabled, neither
    // kitResponse nor previousSections is mapped, onError is never handed on, and the stored
    // sensor stays as it was.
    if (dashboard.isVisionAiExperienceEnabled()) return Result2.Success(null)
    return when {
        kitResponse != null -> {
            // The direct path gives the mapper homeData with index 0, and the fallback below gives
            // it homeTabData with the section's index, matching the pattern every resolver in this
            // object follows.
            val result = mapHttpResponse(kitResponse, false, onError,
                BelreVelEventMapper(homeData, 0, kitResponse)
            )
            if (result is Result2.Success) {
                // Only a successful mapping reaches clearShippedState, so an error result leaves
                // the stored sensor untouched. A success whose kit is null passes a null status,
                // which also changes nothing.
                val kit = result.data as BelreVel?
                clearShippedState(preferences, kit?.orderStatus)
            }
            result
        }
        // The index is the position in the whole previousSections list, not among matching
        // entries. For example, [no kit, no kit, kit] yields 2. Later sections that also carry a
        // kit are ignored, and an empty list falls through to Success(null).
        previousSections != null -> previousSections
            .mapIndexed { index, section -> index to section.data.belreVel }
            .firstOrNull { it.second != null }
            ?.let { (index, belreVel) ->
                val result = mapHttpResponse(belreVel, false, onError,
                    // The fallback mapper gets homeTabData and the section's index, while the
                    // direct path above gets homeData and index 0.
                    BelreVelEventMapper(homeTabData, index, belreVel)
                )
                // This is the same shipping check as the direct path, applied to the kit mapped
                // from the fallback section.
                if (result is Result2.Success) {
                    val kit = result.data as BelreVel?
                    clearShippedState(preferences, kit?.orderStatus)
                }
                result
            }
            ?: Result2.Success(null)
        else -> Result2.Success(null)
    }
}

/**
 * Once the kit has shipped, stores a copy of the saved pod without its MAC address, unless it is
 * an old sensor.
 */
fun clearShippedState(appSharedPreferences: MemberPreferences, orderStatus: String?) {
    // The match is exact and case-sensitive, so "Shipped", any other status or null leaves the
    // preferences as they are.
    if (orderStatus == "shipped") {
        // The preference is written back only when a sensor is stored and isOldSensor is false.
        // The write replaces the stored value with a copy whose other fields are kept.
        appSharedPreferences.bloomSensor
            ?.takeUnless { it.isOldSensor }
            ?.let { appSharedPreferences.bloomSensor = it.copy(macAddress = null) }
    }
}

/**
 * Stores the therapist's PT info when it is requested or present, using empty values when missing.
 */
fun applyPtInfoSections(
    appSharedPreferences: MemberPreferences,
    sections: List<String>,
    ptInfo: PTInfo?
) {
    // The function returns early only when all three conditions hold. For example, sections
    // ["pt_info"] with ptInfo null still continues and stores an empty name, replacing any earlier
    // one, while sections ["home"] with ptInfo null changes nothing.
    if (!sections.contains("all") &&
        !sections.contains("pt_info") &&
        ptInfo == null
    ) return
    // The PT info carries one name; it is stored as the name the chat and intro screens show.
    appSharedPreferences.therapistFirstName = ptInfo?.name ?: ""
}

/**
 * Returns the mapped payment update from the direct response or the first section carrying one.
 * Unlike most mappers here, UpdatePaymentEventMapper takes the index before the list.
 */
fun resolveProfileSection(
    resolved: UpdatePayment?,
    sections: List<HomeSectionData>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.UpdatePayment?> {
    // The return inside let exits resolveProfileSection itself, so the section list is never
    // scanned when a direct response exists; every resolver below relies on the same early exit.
    resolved?.let { return mapHttpResponse(it, false, onError, UpdatePaymentEventMapper(0, homeData)) }
    // Otherwise use the first section that carries this payload, keeping its position.
    return sections
        ?.mapIndexed { index, section -> index to section.data.updatePayment }
        ?.firstOrNull { it.second != null }
        ?.let { (index, updatePayment) ->
            mapHttpResponse(updatePayment, false, onError, UpdatePaymentEventMapper(index, homeTabData))
        }
        ?: Result2.Success(null)
}

/**
 * Produces the weekly calendar model via toCalendarModel. The direct path appends
 * "weekly_calendar" to homeData only inside the mapping lambda. The fallback appends to
 * homeTabData before mapping starts, so its entry exists even if the lambda is never invoked.
 */
fun resolveCalendarSection(
    resolved: WeeklyCalendar?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.WeeklyCalendar?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { weeklyCalendar -> homeData.add(HomeDataInfo("weekly_calendar", 0, weeklyCalendar.order)); weeklyCalendar.toCalendarModel() } }
    // For example, sections [streaks only, weeklyCalendar with order 3] appends
    // HomeDataInfo("weekly_calendar", 1, 3) to homeTabData.
    return sections
        ?.mapIndexed { index, section -> index to section.data.weeklyCalendar }
        ?.firstOrNull { it.second != null }
        ?.let { (index, weeklyCalendar) ->
            if (weeklyCalendar != null) {
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "weekly_calendar",
                        index = index,
                        order = weeklyCalendar.order
                    )
                )
            }
            mapHttpResponse(weeklyCalendar, false, onError) { it.toCalendarModel() }
        }
        ?: Result2.Success(null)
}

/**
 * The resulting model carries only the report's available flag. The report's order is used solely
 * for the "weekly_progress_report" entry.
 */
fun resolveProgressReportSection(
    resolved: SyteNixAvailabilityResponse?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<SyteNixAvailability?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { report -> homeData.add(HomeDataInfo("weekly_progress_report", 0, report.order)); SyteNixAvailability(report.available) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.syteNix }
        ?.firstOrNull { it.second != null }
        ?.let { (index, syteNix) ->
            if (syteNix != null) {
                // This entry is appended before mapHttpResponse runs, matching the calendar
                // fallback rather than the direct path.
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "weekly_progress_report",
                        index = index,
                        order = syteNix.order
                    )
                )
            }
            mapHttpResponse(syteNix, false, onError) { SyteNixAvailability(it.available) }
        }
        ?: Result2.Success(null)
}

/**
 * Unlike the calendar resolver, both paths here append "activities_days" inside the mapping
 * lambda. An entry is therefore recorded only when mapHttpResponse invokes the lambda, and the
 * append happens before toScheduleModel runs.
 */
fun resolveCareSection(
    resolved: ActivitiesDays?,
    careSections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.MindWeeklyCalendar?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { activitiesDays -> homeData.add(HomeDataInfo("activities_days", 0, activitiesDays.order)); activitiesDays.toScheduleModel() } }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.activitiesDays }
        ?.firstOrNull { it.second != null }
        ?.let { (index, activitiesDays) ->
            mapHttpResponse(activitiesDays, false, onError) { homeTabData.add(HomeDataInfo("activities_days", index, it.order)); it.toScheduleModel() }
        }
        ?: Result2.Success(null)
}

/**
 * Any recording into homeData or homeTabData is left to BadgesTrackingFunction, which is handed
 * the target list, the index and the raw response. The payload is read from section.data.badges.
 */
fun resolveHomeSection(
    resolved: BadgesResponse?,
    careSections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.badges3.Badges?> {
    resolved?.let { badgesResponse -> return mapHttpResponse(badgesResponse, false, onError, BadgesTrackingFunction(homeData, 0, badgesResponse)) }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.badges }
        ?.firstOrNull { it.second != null }
        ?.let { (index, badges) ->
            mapHttpResponse(badges, false, onError, BadgesTrackingFunction(homeTabData, index, badges))
        }
        ?: Result2.Success(null)
}

/**
 * Both paths convert with toJourney(null) under the "care_journey" key. The fallback appends its
 * entry before mapping, and the direct path appends inside the lambda.
 */
fun resolveDraraRoSection(
    resolved: MemberDraraRoResponse?,
    careSections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.care.model.DraraRo?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { draraRoResponse -> homeData.add(HomeDataInfo("care_journey", 0, draraRoResponse.order)); draraRoResponse.toJourney(null) } }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.draraRo }
        ?.firstOrNull { it.second != null }
        ?.let { (index, draraRo) ->
            if (draraRo != null) {
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "care_journey",
                        index = index,
                        order = draraRo.order
                    )
                )
            }
            mapHttpResponse(draraRo, false, onError) { it.toJourney(null) }
        }
        ?: Result2.Success(null)
}

/**
 * Both paths append "program" inside the lambda, immediately before building the summary model. If
 * toSummaryModel throws, the entry has already been appended.
 */
fun resolveGroupSection(
    resolved: Program?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.CbtProgram?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { program -> homeData.add(HomeDataInfo("program", 0, program.order)); program.toSummaryModel() } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.program }
        ?.firstOrNull { it.second != null }
        ?.let { (index, program) ->
            mapHttpResponse(program, false, onError) {
                homeTabData.add(HomeDataInfo("program", index, it.order))
                it.toSummaryModel()
            }
        }
        ?: Result2.Success(null)
}

/**
 * Session stats go through CbtSessionSectionMapper, which receives homeData and 0 for a direct
 * response, or homeTabData and the list position for the fallback. The payload field is
 * section.data.sessions.
 */
fun resolveMetricSection(
    resolved: Sessions?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.CbtSessions?> {
    resolved?.let { return mapHttpResponse(it, false, onError, CbtSessionSectionMapper(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.sessions }
        ?.firstOrNull { it.second != null }
        ?.let { (index, sessions) ->
            mapHttpResponse(sessions, false, onError,
                CbtSessionSectionMapper(
                    homeTabData,
                    index,
                    sessions
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Builds a banner model from the CV session. The fallback appends "cv_session" to homeTabData
 * before mapping, while the direct path appends to homeData inside the lambda.
 */
fun resolveSessionSection(
    resolved: CvSession?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.CvSession?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { cvSession -> homeData.add(HomeDataInfo("cv_session", 0, cvSession.order)); cvSession.toBannerModel() } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.cvSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, cvSession) ->
            if (cvSession != null) {
                homeTabData.add(HomeDataInfo(
                    sectionName = "cv_session",
                    index = index,
                    order = cvSession.order
                ))
            }
            mapHttpResponse(cvSession, false, onError) { it.toBannerModel() }
        }
        ?: Result2.Success(null)
}

/**
 * GoSessionAction receives the list, index and response on both paths; this function appends
 * nothing itself.
 */
fun resolveTaskSection(
    resolved: GoSession?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.GoSession?> {
    resolved?.let { return mapHttpResponse(it, false, onError, GoSessionAction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.goSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, goSession) ->
            mapHttpResponse(goSession, false, onError,
                GoSessionAction(
                    homeTabData,
                    index,
                    goSession
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Converts the last session into a stats model, recorded under "last_session".
 */
fun resolveFlaggedSection(
    resolved: LastSession?,
    sections: List<HomeSectionData>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.LastSessions?> {
    resolved?.let {
        // Both paths here use mapHttpResponse with a true flag, where the other resolvers pass
        // false.
        return mapHttpResponse(it, true, onError) { lastSession -> homeData.add(HomeDataInfo("last_session", 0, lastSession.order)); lastSession.toStatsModel() }
    }
    // As on the direct path, the fallback's append happens inside the lambda, so both paths record
    // the entry only when mapHttpResponse calls it.
    return sections
        ?.mapIndexed { index, section -> index to section.data.lastSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, lastSession) ->
            mapHttpResponse(lastSession, true, onError) {
                homeTabData.add(HomeDataInfo("last_session", index, it.order)); it.toStatsModel()
            }
        }
        ?: Result2.Success(null)
}

/**
 * Takes a SessionsHistory response and returns a ReminderList, reading the fallback payload from
 * section.data.sessionsHistory. Any recording is left to SessionsHistoryAction.
 */
fun resolveMilestoneSection(
    resolved: SessionsHistory?,
    sections: List<HomeSectionData>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.ReminderList?> {
    resolved?.let { return mapHttpResponse(it, false, onError, SessionsHistoryAction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.sessionsHistory }
        ?.firstOrNull { it.second != null }
        ?.let { (index, sessionsHistory) ->
            mapHttpResponse(sessionsHistory, false, onError,
                SessionsHistoryAction(
                    homeTabData,
                    index,
                    sessionsHistory
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Next steps are mapped by NextStepsSectionMapper, with homeData and 0 for a direct response, or
 * homeTabData and the section's position otherwise.
 */
fun resolveReminderSection(
    resolved: NextSteps?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.NextSteps?> {
    resolved?.let { return mapHttpResponse(it, false, onError, NextStepsSectionMapper(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.nextSteps }
        ?.firstOrNull { it.second != null }
        ?.let { (index, nextSteps) ->
            mapHttpResponse(nextSteps, false, onError,
                NextStepsSectionMapper(
                    homeTabData,
                    index,
                    nextSteps
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * The response type is the OnboardingCall alias for OnboardingCallResponse, while the returned
 * model is the OnboardingCall type from the dashboard sections package; OnboardingCallAction
 * converts one into the other.
 */
fun resolveGoalSection(
    resolved: OnboardingCall?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall?> {
    resolved?.let { return mapHttpResponse(it, false, onError, OnboardingCallAction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.onboardingCall }
        ?.firstOrNull { it.second != null }
        ?.let { (index, onboardingCall) ->
            mapHttpResponse(onboardingCall, false, onError,
                OnboardingCallAction(homeTabData, index, onboardingCall)
            )
        }
        ?: Result2.Success(null)
}

/**
 * PainLevel2 is the alias for PainLevelResponse, and the returned app.sections.PainLevel is the
 * model that PainLevelTrackingFunction produces.
 */
fun resolveAchievementSection(
    resolved: PainLevel2?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.PainLevel?> {
    resolved?.let { return mapHttpResponse(it, false, onError, PainLevelTrackingFunction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.painLevel }
        ?.firstOrNull { it.second != null }
        ?.let { (index, painLevel2) ->
            mapHttpResponse(painLevel2, false, onError,
                PainLevelTrackingFunction(
                    homeTabData,
                    index,
                    painLevel2
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * uuidGenerator is used only as the argument to toPendingActions on both paths, so both paths
 * build their pending actions with the same holder.
 */
fun resolveUuidSection(
    uuidGenerator: ToStringHolder,
    resolved: PendingActionsResponse?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<pending.actions.PendingActions?> {
    // The "pending_actions" entry goes to homeData at index 0, followed by the conversion with
    // uuidGenerator.
    resolved?.let { return mapHttpResponse(it, false, onError) { pendingActionsResponse -> homeData.add(HomeDataInfo("pending_actions", 0, pendingActionsResponse.order)); pendingActionsResponse.toPendingActions(uuidGenerator) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.pendingActions }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, pendingActionsResponse) ->
            mapHttpResponse(pendingActionsResponse, false, onError) {
                // The append comes before the conversion, so if toPendingActions throws,
                // homeTabData already holds this entry.
                homeTabData.add(HomeDataInfo("pending_actions", idx, it.order))
                it.toPendingActions(uuidGenerator)
            }
        }
        ?: Result2.Success(null)
}

/**
 * Goals are mapped by PriroVelCollector from section.data.priroVel. Like the other mapper-object
 * resolvers, this function records nothing itself.
 */
fun resolveSurveySection(
    resolved: PriroVelResponse?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<goals.PriroVel?> {
    resolved?.let { return mapHttpResponse(it, false, onError, PriroVelCollector(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.priroVel }
        ?.firstOrNull { it.second != null }
        ?.let { (index, goalsResponse) ->
            mapHttpResponse(goalsResponse, false, onError,
                PriroVelCollector(
                    homeTabData,
                    index,
                    goalsResponse
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Two lists with different roles are taken here: sectionList is scanned for the ptInfo payload,
 * while sections holds requested section names that are only forwarded to applyPtInfoSections.
 */
fun resolvePtInfoSection(
    appSharedPreferences: MemberPreferences,
    resolved: PtInfo?,
    sectionList: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    sections: List<String>,
    onError: (Int) -> Unit
): Result2<app.sections.PTInfo?> {
    resolved?.let {
        // PtInfoFunction receives homeData and index 0, just like the other mapper-object
        // resolvers' direct paths.
        val result = mapHttpResponse(it, false, onError, PtInfoFunction(homeData, 0, it))
        if (result is Result2.Success) {
            // The preferences are written only after a successful mapping, and with the mapped
            // PTInfo rather than the raw response. A failed result is returned as is and leaves
            // the stored therapist name unchanged.
            applyPtInfoSections(appSharedPreferences, sections, result.data)
        }
        return result
    }
    return sectionList
        ?.mapIndexed { index, section -> index to section.data.ptInfo }
        ?.firstOrNull { it.second != null }
        ?.let { (index, ptInfo) ->
            val result = mapHttpResponse(ptInfo, false, onError,
                PtInfoFunction(
                    homeTabData,
                    index,
                    ptInfo
                )
            )
            if (result is Result2.Success) {
                // The same rule applies to the fallback: only a successful mapping updates the
                // therapist name.
                applyPtInfoSections(appSharedPreferences, sections, result.data)
            }
            result
        }
        ?: Result2.Success(null)
}

/**
 * Program goals come from the BusinessGoals alias, which is ProgramGoalResponse, and the fallback
 * reads section.data.businessGoals. ProgramGoalSectionMapper builds the goal.ProgramGoal model.
 */
fun resolveSummarySection(
    resolved: BusinessGoals?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<goal.ProgramGoal?> {
    resolved?.let { return mapHttpResponse(it, false, onError, ProgramGoalSectionMapper(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.businessGoals }
        ?.firstOrNull { it.second != null }
        ?.let { (index, businessGoals) ->
            mapHttpResponse(businessGoals, false, onError,
                ProgramGoalSectionMapper(
                    homeTabData,
                    index,
                    businessGoals
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Program status is mapped by ProgramStatusEventMapper, with the list and index chosen by which
 * source supplied the payload.
 */
fun resolveFeedbackSection(
    resolved: ProgramStatus?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.ProgramStatus?> {
    resolved?.let { return mapHttpResponse(it, false, onError, ProgramStatusEventMapper(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.programStatus }
        ?.firstOrNull { it.second != null }
        ?.let { (index, programStatus) ->
            mapHttpResponse(programStatus, false, onError,
                ProgramStatusEventMapper(
                    homeTabData,
                    index,
                    programStatus
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * The review journey is mapped by ReviewJourneyFunction, which gets homeData and 0 directly, or
 * homeTabData and the section's position otherwise.
 */
fun resolvePlanSection(
    resolved: ReviewJourney?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.ReviewJourney?> {
    resolved?.let { return mapHttpResponse(it, false, onError, ReviewJourneyFunction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.reviewJourney }
        ?.firstOrNull { it.second != null }
        ?.let { (index, reviewJourney) ->
            mapHttpResponse(reviewJourney, false, onError,
                ReviewJourneyFunction(
                    homeTabData,
                    index,
                    reviewJourney
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * The pickup schedule comes from section.data.schedulePickup in the fallback and is mapped by
 * SchedulePickupAction in both paths.
 */
fun resolveRecordSection(
    resolved: SchedulePickupResponse?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.pickup2.SchedulePickup?> {
    resolved?.let { return mapHttpResponse(it, false, onError, SchedulePickupAction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.schedulePickup }
        ?.firstOrNull { it.second != null }
        ?.let { (index, schedulePickup) ->
            mapHttpResponse(schedulePickup, false, onError,
                SchedulePickupAction(
                    homeTabData,
                    index,
                    schedulePickup
                )
            )
        }
        ?: Result2.Success(null)
}

/**
 * Converts the next session with toPelvicModel under "next_session". Both paths append inside the
 * lambda, immediately before the conversion.
 */
fun resolveAccountSection(
    resolved: NextSession?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<com.talratix.guarda.dashboard.home.logic.sections.NextSession?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { nextSession -> homeData.add(HomeDataInfo("next_session", 0, nextSession.order)); nextSession.toPelvicModel() } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.nextSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, accountHistory) ->
            mapHttpResponse(accountHistory, false, onError) {
                homeTabData.add(HomeDataInfo("next_session", index, it.order)); it.toPelvicModel()
            }
        }
        ?: Result2.Success(null)
}

/**
 * isActiveMember is passed to the mapper on both paths, but the mappers differ. The direct path
 * uses GetStartedSectionMapper with homeData and no index. The fallback appends "get_started"
 * itself and gives OptionalSectionMapper the response instead of a list.
 */
fun resolveGetStartedSection(
    resolved: GetStarted?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit,
    isActiveMember: Boolean
): Result2<com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection?> {
    resolved?.let {
        return mapHttpResponse(it, false, onError,
            GetStartedSectionMapper(homeData, isActiveMember)
        )
    }
    return sections
        ?.mapIndexed { index, section -> index to section.data.getStarted }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, getStarted) ->
            if (getStarted != null) {
                // This is the only place the fallback records get_started, and it happens before
                // mapping, using the section's position in the list.
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "get_started",
                        index = idx,
                        order = getStarted.order
                    )
                )
            }
            mapHttpResponse(getStarted, false, onError,
                OptionalSectionMapper(getStarted, isActiveMember)
            )
        }
        ?: Result2.Success(null)
}

/**
 * Streaks are converted with toStreakGoalModel. The fallback appends "streaks" before mapping, so
 * its lambda only converts.
 */
fun resolveStreaksSection(
    resolved: Streaks?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.streaks.Streaks?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { streaks -> homeData.add(HomeDataInfo("streaks", 0, streaks.order)); streaks.toStreakGoalModel() } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.streaks }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, streaks) ->
            if (streaks != null) {
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "streaks",
                        index = idx,
                        order = streaks.order
                    )
                )
            }
            mapHttpResponse(streaks, false, onError) {
                it.toStreakGoalModel()
            }
        }
        ?: Result2.Success(null)
}

/**
 * Streaks activation is converted with toStreakModel. The fallback appends "streaks_activation"
 * before mapping, while the direct path appends inside the lambda.
 */
fun resolveStreaksActivationSection(
    resolved: StreaksActivation?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<com.talratix.guarda.streaks.logic.domain.StreaksActivation?> {
    resolved?.let { return mapHttpResponse(it, false, onError) { streaksActivation -> homeData.add(HomeDataInfo("streaks_activation", 0, streaksActivation.order)); streaksActivation.toStreakModel() } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.streaksActivation }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, streaksActivation) ->
            if (streaksActivation != null) {
                homeTabData.add(
                    HomeDataInfo(
                        sectionName = "streaks_activation",
                        index = idx,
                        order = streaksActivation.order
                    )
                )
            }
            mapHttpResponse(streaksActivation, false, onError) { it.toStreakModel() }
        }
        ?: Result2.Success(null)
}

/**
 * Both paths build the stars model from getStars() and getWeekStars(). The response's order is
 * used only for the "total_stars" entry.
 */
fun resolveSettingsSection(
    resolved: TotalStars?,
    sections: List<HomeSectionData>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.TotalStars?> {
    // For example, a direct response with order 5 appends HomeDataInfo("total_stars", 0, 5) to
    // homeData before the model is built.
    resolved?.let { return mapHttpResponse(it, false, onError) { totalStars -> homeData.add(HomeDataInfo("total_stars", 0, totalStars.order)); TotalStarsModel(totalStars.getStars(), totalStars.getWeekStars()) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.totalStars }
        ?.firstOrNull { it.second != null }
        ?.let { (index, totalStars) ->
            mapHttpResponse(totalStars, false, onError) {
                homeTabData.add(HomeDataInfo("total_stars", index, it.order))
                TotalStarsModel(it.getStars(), it.getWeekStars())
            }
        }
        ?: Result2.Success(null)
}

/**
 * Treatment status is mapped by TreatmentStatusFunction. As with the kit, profile, flagged and
 * milestone resolvers, the lists here are ArrayList rather than MutableList.
 */
fun resolveNotificationSection(
    resolved: TreatmentStatus?,
    sections: List<HomeSectionData>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (Int) -> Unit
): Result2<app.sections.TreatmentStatus?> {
    // A direct response again wins, and the section list is consulted only when resolved is null.
    resolved?.let { return mapHttpResponse(it, false, onError, TreatmentStatusFunction(homeData, 0, it)) }
    return sections
        ?.mapIndexed { index, section -> index to section.data.treatmentStatus }
        ?.firstOrNull { it.second != null }
        ?.let { (index, treatmentStatus) ->
            mapHttpResponse(treatmentStatus, false, onError,
                TreatmentStatusFunction(
                    homeTabData,
                    index,
                    treatmentStatus
                )
            )
        }
        ?: Result2.Success(null)
}
}
