package app.sections

import api.OrderedErrorResponse
import app.assessment.ui.DispatchLambda
import app.badges2.BadgesResponse
import app.bluetooth.ActionHandler
import app.callbacks2.AdjustLambda
import app.callbacks2.JourneyActionHandler
import app.callbacks2.LambdaDispatcher2
import app.callbacks2.ProgressCalibrationHandler
import app.callbacks2.StateTransformLambda
import app.drararo.MemberDraraRoResponse
import app.garteza.ExecutionEventHandler
import app.ext.mapHttpResponse
import app.ext.mapResponse
import app.form.CallbackFunction
import app.gamestate.calc.MixedUiAction
import app.gamestate.calc.StateUpdateFunction
import app.home.data.HomeDataInfo
import app.hub.CallbackLambda
import app.inappmessage.ReminderHandlers
import app.insurance.InsuranceLambda
import app.loki.ui2.SessionResultActions
import app.loki.ui2.SessionResultLambda
import app.measure.DawnLambda
import app.quavitix.WizardActionFunction
import app.lorralia.visualsignals.ItemsLazyRowContent
import app.pickup2.SchedulePickupResponse
import app.plan.ui.OnboardingStateUpdater
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.result.Result2
import app.serialization.DispatchingFunction
import app.session.ui.SessionCallbacks
import app.share.ToStringHolder
import app.signup.eligibility.ActionDispatchLambda
import app.textfield.semantics.FunctionDispatcher
import chat.ui.CaptureAction
import chat.ui.DispatchAction
import chat.ui.ListAppendAction
import dashboard.academy.stories.StoryFilter
import dawn.onboarding.ui.PaymentActionHandler
import goals.PriroVelResponse
import kit.delivery.BelreVel
import kit.delivery.BelreVelResponse
import move.home.MoveHomeLambda
import move.home.MoveHomeUpdateFunction
import pending.actions.PendingActionsResponse
import sytenix.SyteNixAvailabilityResponse

/**
 * Maps the kit delivery section unless loading is skipped, falling back to the first section
 * that carries one, and updates the stored shipping state from the mapped result.
 */
suspend fun loadSectionsWithFallback(
    dashboard: CvPreferences,
    preferences: MemberPreferences,
    kitResponse: BelreVelResponse?,
    previousSections: List<CaptureController>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    // A skipped load returns an empty success before either source is read, so the stored shipping
    // state is not touched either.
    if (dashboard.shouldSkipLoading()) return Result2.Success(null)
    return when {
        // A direct response always wins. The sections are not searched, even when the direct
        // response maps to a failure.
        kitResponse != null -> {
            val result = kitResponse.mapResponse(onError) { belreVel ->
                ExecutionEventHandler(homeData, belreVel)
            }
            // The stored navigation entry is only updated after a successful mapping. A failed
            // result is returned with the store left as it was.
            if (result is Result2.Success) {
                // The status is read from the mapped data, not from kitResponse. Null data passes
                // a null status, which clearShippedState ignores.
                val kit = result.data as BelreVel?
                clearShippedState(preferences, kit?.orderStatus)
            }
            result
        }
        // Only reached when kitResponse is null. mapIndexed runs before the filter, so the index
        // is the section's position in the full list. For sections [no kit, no kit, kit] it is 2,
        // not 0.
        previousSections != null -> previousSections
            .mapIndexed { index, section -> index to section.data.belreVel }
            .firstOrNull { it.second != null }
            ?.let { (index, belreVel) ->
                val result = belreVel.mapResponse(onError) {
                    // The fallback mapper gets homeTabData and the section's index, while the
                    // direct path above gets homeData and no index.
                    HubViewModel(homeTabData, index, belreVel)
                }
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
 * Once the kit has shipped, stores a copy of the saved navigation entry without its deep link,
 * unless that entry belongs to an old sensor.
 */
fun clearShippedState(appSharedPreferences: MemberPreferences, orderStatus: String?) {
    // The match is exact and case-sensitive, so "Shipped" or a null status leaves the store
    // untouched.
    if (orderStatus == "shipped") {
        // Nothing is written when no entry is stored or when the stored entry is for an old
        // sensor.
        appSharedPreferences.deepLinkNavStore()
            ?.takeUnless { it.isOldSensor }
            ?.let { appSharedPreferences.sendBirdUserProfileUrl(it.copy(deepLink = null)) }
    }
}

/**
 * Stores the therapist's PT info when it is requested or present, using empty values when missing.
 */
fun applyPtInfoSections(
    appSharedPreferences: MemberPreferences,
    sections: List<String>,
    ptInfo: SectionData?
) {
    // Returns only when neither "all" nor "pt_info" is requested and no data is given. If either
    // name is requested but ptInfo is null, both stored names are overwritten with empty strings,
    // which clears any earlier therapist.
    if (!sections.contains("all") &&
        !sections.contains("pt_info") &&
        ptInfo == null
    ) return
    // The first name is set as a property while the last name goes through sendBirdChannelUrl.
    // Each falls back to "" on its own, so a record with only a first name still empties the last
    // name.
    appSharedPreferences.therapistFirstName = ptInfo?.firstName ?: ""
    appSharedPreferences.sendBirdChannelUrl(ptInfo?.lastName ?: "")
}

/**
 * Every resolver below has this shape. A non-null resolved payload is mapped against homeData and
 * returned even if mapping fails, and the sections list is never read. Otherwise the first section
 * carrying the payload is mapped against homeTabData together with its position in the full list.
 * With neither, the result is an empty success, and that includes a null sections list.
 */
fun resolveProfileSection(
    resolved: UpdatePayment?,
    sections: List<CaptureController>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { updatePayment -> ComposableComponents(updatePayment, homeData) } }
    // Otherwise use the first section that carries this payload, keeping its position.
    return sections
        ?.mapIndexed { index, section -> index to section.data.updatePayment }
        ?.firstOrNull { it.second != null }
        ?.let { (index, updatePayment) ->
            updatePayment.mapResponse(onError) { payment -> UpdatePaymentMapper(index, homeTabData, payment) }
        }
        ?: Result2.Success(null)
}

fun resolveCalendarSection(
    resolved: WeeklyCalendar?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { weeklyCalendar -> ProgressCalibrationHandler(homeData, weeklyCalendar) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.weeklyCalendar }
        ?.firstOrNull { it.second != null }
        ?.let { (index, weeklyCalendar) ->
            if (weeklyCalendar != null && !StoryFilter.isHidden(weeklyCalendar)) {
                // The entry is added before mapping, so it stays in homeTabData even if the
                // mapping below fails. sectionIndex is the position in the full section list,
                // matching the index used elsewhere.
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "weekly_calendar",
                        sectionIndex = index,
                        order = weeklyCalendar.order
                    )
                )
            }
            weeklyCalendar.mapResponse(onError) { DispatchingFunction(weeklyCalendar) }
        }
        ?: Result2.Success(null)
}

fun resolveProgressReportSection(
    resolved: SyteNixAvailabilityResponse?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { report -> WizardActionFunction(homeData, report) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.syteNix }
        ?.firstOrNull { it.second != null }
        ?.let { (index, syteNix) ->
            if (syteNix != null && !StoryFilter.isHidden(syteNix)) {
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "weekly_progress_report",
                        sectionIndex = index,
                        order = syteNix.order
                    )
                )
            }
            syteNix.mapResponse(onError) { MoveHomeLambda(syteNix) }
        }
        ?: Result2.Success(null)
}

fun resolveCareSection(
    resolved: ActivitiesDays?,
    careSections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { activitiesDays -> ActionHandler(homeData, activitiesDays) } }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.activitiesDays }
        ?.firstOrNull { it.second != null }
        ?.let { (index, activitiesDays) ->
            activitiesDays.mapResponse(onError) { ItemsLazyRowContent(homeTabData, index, activitiesDays) }
        }
        ?: Result2.Success(null)
}

fun resolveHomeSection(
    resolved: BadgesResponse?,
    careSections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { badgesResponse -> return badgesResponse.mapResponse(onError) { InsuranceLambda(homeData, badgesResponse) } }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.badges }
        ?.firstOrNull { it.second != null }
        ?.let { (index, badges) ->
            badges.mapResponse(onError) { HomeTabLambda(homeTabData, index, badges) }
        }
        ?: Result2.Success(null)
}

fun resolveDraraRoSection(
    resolved: MemberDraraRoResponse?,
    careSections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { draraRoResponse -> ReadyEvent(homeData, draraRoResponse) } }
    return careSections
        ?.mapIndexed { index, section -> index to section.data.draraRo }
        ?.firstOrNull { it.second != null }
        ?.let { (index, draraRo) ->
            if (draraRo != null && !StoryFilter.isHidden(draraRo)) {
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "care_journey",
                        sectionIndex = index,
                        order = draraRo.order
                    )
                )
            }
            draraRo.mapResponse(onError) { StateTransformLambda(draraRo) }
        }
        ?: Result2.Success(null)
}

fun resolveGroupSection(
    resolved: Program?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { program -> MixedUiAction(homeData, program) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.program }
        ?.firstOrNull { it.second != null }
        ?.let { (index, program) ->
            program.mapResponse(onError) {
                CallbackFunction(
                    viewData = homeTabData,
                    sectionIndex = index,
                    program = program
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveMetricSection(
    resolved: Sessions?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { sessions -> OnboardingStateUpdater(homeData, sessions) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.sessions }
        ?.firstOrNull { it.second != null }
        ?.let { (index, sessions) ->
            sessions.mapResponse(onError) {
                ChatPreferences(
                    viewData = homeTabData,
                    sectionIndex = index,
                    sessions = sessions
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveSessionSection(
    resolved: CvSession?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse { cvSession -> DispatchAction(homeData, cvSession) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.cvSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, cvSession) ->
            if (cvSession != null && !StoryFilter.isHidden(cvSession)) {
                homeTabData.add(HomeDataInfo(
                    cardType = "cv_session",
                    sectionIndex = index,
                    order = cvSession.order
                ))
            }
            cvSession.mapResponse(onError) { CaptureAction(cvSession) }
        }
        ?: Result2.Success(null)
}

fun resolveTaskSection(
    resolved: GoSession?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { goSession -> MoveHomeUpdateFunction(homeData, goSession) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.goSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, goSession) ->
            goSession.mapResponse(onError) {
                WithContextHelper(
                    viewData = homeTabData,
                    sectionIndex = index,
                    goSession = goSession
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveFlaggedSection(
    resolved: LastSession?,
    sections: List<CaptureController>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let {
        // Both paths here use mapHttpResponse with the same true flag, where the other resolvers
        // use mapResponse.
        return it.mapHttpResponse(true, onError) { lastSession -> GameViewModel(homeData, lastSession) }
    }
    return sections
        ?.mapIndexed { index, section -> index to section.data.lastSession }
        ?.firstOrNull { it.second != null }
        ?.let { (index, lastSession) ->
            lastSession.mapHttpResponse(true, onError) {
                FlaggedLambda(homeTabData, index, lastSession)
            }
        }
        ?: Result2.Success(null)
}

fun resolveMilestoneSection(
    resolved: SessionsHistory?,
    sections: List<CaptureController>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { sessionsHistory -> LambdaDispatcher2(homeData, sessionsHistory) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.sessionsHistory }
        ?.firstOrNull { it.second != null }
        ?.let { (index, sessionsHistory) ->
            sessionsHistory.mapResponse(onError) {
                CaptureResultTask(
                    viewData = homeTabData,
                    sectionIndex = index,
                    sessionsHistory = sessionsHistory
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveReminderSection(
    resolved: NextSteps?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { nextSteps -> DawnLambda(homeData, nextSteps) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.nextSteps }
        ?.firstOrNull { it.second != null }
        ?.let { (index, nextSteps) ->
            nextSteps.mapResponse(onError) {
                MetricRecord(
                    homeTabData,
                    index,
                    nextSteps
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveGoalSection(
    resolved: OnboardingCall?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { onboardingCall -> PaymentActionHandler(homeData, onboardingCall) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.onboardingCall }
        ?.firstOrNull { it.second != null }
        ?.let { (index, onboardingCall) ->
            onboardingCall.mapResponse(onError) {
                ProgressEffect(viewData = homeTabData, sectionIndex = index, onboardingCall = onboardingCall)
            }
        }
        ?: Result2.Success(null)
}

fun resolveAchievementSection(
    resolved: PainLevel2?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { painLevel2 -> FunctionDispatcher(homeData, painLevel2) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.painLevel2 }
        ?.firstOrNull { it.second != null }
        ?.let { (index, painLevel2) ->
            painLevel2.mapResponse(onError) {
                CaptureTracker(
                    homeTabData,
                    index,
                    painLevel2
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveUuidSection(
    uuidGenerator: ToStringHolder,
    resolved: PendingActionsResponse?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    // The same uuidGenerator instance is handed to whichever mapper runs, on either path.
    resolved?.let { return it.mapResponse(onError) { pendingActionsResponse -> JourneyActionHandler(homeData, uuidGenerator, pendingActionsResponse) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.pendingActions }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, pendingActionsResponse) ->
            pendingActionsResponse.mapResponse(onError) {
                ChatInputState(
                    viewData = homeTabData,
                    sectionIndex = idx,
                    pendingActions = pendingActionsResponse,
                    uuidGenerator = uuidGenerator
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveSurveySection(
    resolved: PriroVelResponse?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { goalsResponse -> CallbackLambda(homeData, goalsResponse) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.priroVel }
        ?.firstOrNull { it.second != null }
        ?.let { (index, goalsResponse) ->
            goalsResponse.mapResponse(onError) {
                PriroVelCollector(
                    homeTabData,
                    index,
                    goalsResponse
                )
            }
        }
        ?: Result2.Success(null)
}

/**
 * Two lists are taken. sectionList holds the section payloads searched for ptInfo. sections holds
 * the requested section names, which only decide whether therapist names are stored.
 */
fun resolvePtInfoSection(
    appSharedPreferences: MemberPreferences,
    resolved: PtInfo?,
    sectionList: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    sections: List<String>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let {
        val result = it.mapResponse(onError) { ptInfo -> ListAppendAction(homeData, ptInfo) }
        // Therapist names are written only when mapping succeeds. applyPtInfoSections receives the
        // mapped data, not the raw ptInfo. With "all" or "pt_info" requested, null data still
        // stores empty names.
        if (result is Result2.Success) {
            applyPtInfoSections(appSharedPreferences, sections, result.data as SectionData?)
        }
        return result
    }
    return sectionList
        ?.mapIndexed { index, section -> index to section.data.ptInfo }
        ?.firstOrNull { it.second != null }
        ?.let { (index, ptInfo) ->
            val result = ptInfo.mapResponse(onError) {
                PtInfoFunction(
                    viewData = homeTabData,
                    sectionIndex = index,
                    ptInfo = ptInfo
                )
            }
            // Same rule as the resolved path: a failed mapping leaves the stored names unchanged.
            if (result is Result2.Success) {
                applyPtInfoSections(appSharedPreferences, sections, result.data as SectionData?)
            }
            result
        }
        ?: Result2.Success(null)
}

fun resolveSummarySection(
    resolved: BusinessGoals?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { businessGoals -> DispatchLambda(homeData, businessGoals) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.businessGoals }
        ?.firstOrNull { it.second != null }
        ?.let { (index, businessGoals) ->
            businessGoals.mapResponse(onError) {
                SliderContentKt(
                    homeTabData,
                    index,
                    businessGoals
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveFeedbackSection(
    resolved: ProgramStatus?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { programStatus -> SessionCallbacks(homeData, programStatus) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.programStatus }
        ?.firstOrNull { it.second != null }
        ?.let { (index, programStatus) ->
            programStatus.mapResponse(onError) {
                DragLambda(
                    homeTabData,
                    index,
                    programStatus
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolvePlanSection(
    resolved: ReviewJourney?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { reviewJourney -> StateUpdateFunction(homeData, reviewJourney) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.reviewJourney }
        ?.firstOrNull { it.second != null }
        ?.let { (index, reviewJourney) ->
            reviewJourney.mapResponse(onError) {
                ReviewJourneyFunction(
                    viewData = homeTabData,
                    sectionIndex = index,
                    reviewJourney = reviewJourney
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveRecordSection(
    resolved: SchedulePickupResponse?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { schedulePickup -> ActionDispatcher(homeData, schedulePickup) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.schedulePickup }
        ?.firstOrNull { it.second != null }
        ?.let { (index, schedulePickup) ->
            schedulePickup.mapResponse(onError) {
                SchedulePickupAction(
                    viewData = homeTabData,
                    sectionIndex = index,
                    schedulePickup = schedulePickup
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveAccountSection(
    resolved: AccountHistory?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { accountHistory -> SessionResultActions(homeData, accountHistory) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.accountHistory }
        ?.firstOrNull { it.second != null }
        ?.let { (index, accountHistory) ->
            accountHistory.mapResponse(onError) {
                Camera2Controls(
                    viewData = homeTabData,
                    sectionIndex = index,
                    accountHistory = accountHistory
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveGetStartedSection(
    resolved: GetStarted?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit,
    isActiveMember: Boolean
): Result2<*> {
    // isActiveMember is forwarded to the mapper on both paths. The fallback below also uses it for
    // hidden payloads that get no card.
    resolved?.let {
        return it.mapResponse(onError) {
            GetStartedSectionMapper(homeData, isActiveMember)
        }
    }
    return sections
        ?.mapIndexed { index, section -> index to section.data.getStarted }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, getStarted) ->
            if (getStarted != null && !StoryFilter.isHidden(getStarted)) {
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "get_started",
                        sectionIndex = idx,
                        order = getStarted.order
                    )
                )
            }
            getStarted.mapResponse(onError) {
                OptionalSectionMapper(getStarted = getStarted, isActiveMember = isActiveMember)
            }
        }
        ?: Result2.Success(null)
}

fun resolveStreaksSection(
    resolved: Streaks?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { streaks -> StreaksLambda(homeData, streaks) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.streaks }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, streaks) ->
            if (streaks != null && !StoryFilter.isHidden(streaks)) {
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "streaks",
                        sectionIndex = idx,
                        order = streaks.order
                    )
                )
            }
            streaks.mapResponse(onError) {
                StreaksMapper(streaks = streaks)
            }
        }
        ?: Result2.Success(null)
}

fun resolveStreaksActivationSection(
    resolved: StreaksActivation?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { streaksActivation -> ActionDispatchLambda(homeData, streaksActivation) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.streaksActivation }
        ?.firstOrNull { it.second != null }
        ?.let { (idx, streaksActivation) ->
            if (streaksActivation != null && !StoryFilter.isHidden(streaksActivation)) {
                homeTabData.add(
                    HomeDataInfo(
                        cardType = "streaks_activation",
                        sectionIndex = idx,
                        order = streaksActivation.order
                    )
                )
            }
            streaksActivation.mapResponse(onError) { EligibilityState(streaksActivation) }
        }
        ?: Result2.Success(null)
}

fun resolveSettingsSection(
    resolved: TotalStars?,
    sections: List<CaptureController>?,
    homeData: MutableList<HomeDataInfo>,
    homeTabData: MutableList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { totalStars -> SessionResultLambda(homeData, totalStars) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.totalStars }
        ?.firstOrNull { it.second != null }
        ?.let { (index, totalStars) ->
            totalStars.mapResponse(onError) {
                AdjustLambda(
                    viewData = homeTabData,
                    sectionIndex = index,
                    totalStars = totalStars
                )
            }
        }
        ?: Result2.Success(null)
}

fun resolveNotificationSection(
    resolved: TreatmentStatus?,
    sections: List<CaptureController>?,
    homeData: ArrayList<HomeDataInfo>,
    homeTabData: ArrayList<HomeDataInfo>,
    onError: (OrderedErrorResponse) -> Unit
): Result2<*> {
    resolved?.let { return it.mapResponse(onError) { treatmentStatus -> ReminderHandlers(homeData, treatmentStatus) } }
    return sections
        ?.mapIndexed { index, section -> index to section.data.treatmentStatus }
        ?.firstOrNull { it.second != null }
        ?.let { (index, treatmentStatus) ->
            treatmentStatus.mapResponse(onError) {
                CaptureRequestProcessor(
                    viewData = homeTabData,
                    sectionIndex = index,
                    treatmentStatus = treatmentStatus
                )
            }
        }
        ?: Result2.Success(null)
}
