/*
 * Calls the home-sections endpoint and turns its response into one HomeSectionsResult for the Home
 * cards and tabs. An API error is mapped by ErrorMapper; a null body or any exception while
 * mapping ends in the same ApiResultFallback object. On success, a long series of SectionResolver
 * calls receives each section of the response together with two shared lists, one for cards and
 * one for tab entries, plus a callback that reports a numbered error through logHomeEvent. Once
 * every resolver has run, the lists are sorted and grouped, and both they and the per-section
 * results are packed into the result.
 */
package app.dashboard.sections

import api.ApiResult
import app.ui.helpers.ErrorMapper
import app.analytics7.ServiceErrorReporter
import app.ext.getLogger
import app.logging.error
import app.featureflags.RemoteFeatureToggle
import app.home.data.HomeDataInfo
import app.preferences2.CvPreferences
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultFailure
import app.result.Result2
import app.sections.HomeSectionsResult
import app.sections.HomeTabData
import app.sections.SectionResolver
import app.sections.HomeSectionsResponse
import app.sections.fetchHomeSectionsContinuation
import retrofit2.Response
import app.share.ToStringHolder
import academy.shorts.ShortsWatchEvent as ServiceCodeProvider
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode

/**
 * Fetches the sections that populate the Home cards and tabs.
 */
class GetHomeDashboardUseCase(
    private val api: ServiceCodeProvider,
    private val uuidGenerator: ToStringHolder,
    private val appSharedPreferences: MemberPreferences,
    private val cvPreferences: CvPreferences,
    private val networkEvents: ServiceErrorReporter,
    private val remoteFeatureToggle: RemoteFeatureToggle,
) {

    /**
     * This function fetches the home sections
     * @param sections Supported section names
     *
     * @returns Result found or failure
     */
    suspend operator fun invoke(sections: List<String>): Result2<HomeSectionsResult> {
        // The endpoint call is wrapped in api.apiCall, and its outcome decides the branch: an
        // ApiError becomes a failure built by ErrorMapper from the error code and data, and a
        // Success goes on to mapping.
        return when (
            val apiResult =
                api.apiCall {
                    // The continuation's result is cast without a check to Response<Any?> so that
                    // it fits apiCall; the typed body is recovered later by casting
                    // apiResult.value to HomeSectionsResponse.
                    @Suppress("UNCHECKED_CAST")
                    (fetchHomeSectionsContinuation(api, sections) as Response<Any?>)
                }
        ) {
            is ApiResult.ApiError -> ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
            is ApiResult.Success -> {
                // A null body returns ApiResultFallback right away, before any resolver runs or
                // any preference is written.
                val result = apiResult.value as HomeSectionsResponse? ?: return ApiResultFallback
                // Everything from here to the result is inside one try, so an exception from a
                // resolver, a sort or a tab lookup fails the whole call rather than yielding a
                // partial result.
                try {
                    // Accumulates card entries across all resolvers; it is sorted by index and
                    // order only after the last resolver and the home_tabs step have run.
                    val cardItems = arrayListOf<HomeDataInfo>()
                    // Accumulates entries for the tabs; each entry's index picks the tab it
                    // belongs to when grouped below.
                    val tabItems = arrayListOf<HomeDataInfo>()
                    // Null when the response has no homeTabs; the same value is given to every
                    // resolver and is used again for the home_tabs card and the tab titles.
                    val tabName = result.homeTabs?.getData()

                    // Every resolver call below follows this pattern: one section of the response,
                    // the shared tabName and lists, and a lambda that forwards an Int status to
                    // logHomeEvent with a two-digit suffix unique to that call, from 01 here to 29
                    // for the last.
                    val lastSession =
                        SectionResolver.resolveFlaggedSection(
                            result.lastSession,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "01") },
                        )

                    val treatmentStatus =
                        SectionResolver.resolveNotificationSection(
                            result.treatmentStatus,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "02") },
                        )

                    val nextSession =
                        SectionResolver.resolveAccountSection(
                            result.nextSession,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "03") },
                        )

                    val updatePayment =
                        SectionResolver.resolveProfileSection(
                            result.updatePayment,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "04") },
                        )

                    // Unlike most resolvers, this one also receives both cvPreferences and
                    // appSharedPreferences in addition to its section.
                    val belreVel =
                        SectionResolver.loadSectionsWithFallback(
                            cvPreferences,
                            appSharedPreferences,
                            result.belreVel,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "05") },
                        )

                    val badges =
                        SectionResolver.resolveHomeSection(
                            result.badges,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "06") },
                        )

                    val businessGoals =
                        SectionResolver.resolveSummarySection(
                            result.businessGoals,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "07") },
                        )

                    // This call alone receives the caller's sections list, along with
                    // appSharedPreferences; its section comes from result.ptInfo, and its result
                    // is later passed as physicalTherapistResult.
                    val programGoal =
                        SectionResolver.resolvePtInfoSection(
                            appSharedPreferences,
                            result.ptInfo,
                            tabName,
                            cardItems,
                            tabItems,
                            sections,
                            { logHomeEvent(it, "08") },
                        )

                    val priroVel =
                        SectionResolver.resolveSurveySection(
                            result.priroVel,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "09") },
                        )

                    val sessionsHistory =
                        SectionResolver.resolveMilestoneSection(
                            result.sessionsHistory,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "10") },
                        )

                    val painLevel =
                        SectionResolver.resolveAchievementSection(
                            result.painLevel,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "11") },
                        )

                    val totalStars =
                        SectionResolver.resolveSettingsSection(
                            result.totalStars,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "12") },
                        )

                    val programStatus =
                        SectionResolver.resolveFeedbackSection(
                            result.programStatus,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "13") },
                        )

                    // The uuidGenerator from the constructor is passed only to this resolver.
                    val pendingActions =
                        SectionResolver.resolveUuidSection(
                            uuidGenerator,
                            result.pendingActions,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "14") },
                        )

                    val schedulePickup =
                        SectionResolver.resolveRecordSection(
                            result.schedulePickup,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "15") },
                        )

                    val onboardingCall =
                        SectionResolver.resolveGoalSection(
                            result.onboardingCall,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "16") },
                        )

                    // Reads result.sessions, and its value is later passed as cbtSessionsResult.
                    val cbtSessions =
                        SectionResolver.resolveMetricSection(
                            result.sessions,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "17") },
                        )

                    // Reads result.program, and its value is later passed as cbtProgramResult.
                    val cbtProgram =
                        SectionResolver.resolveGroupSection(
                            result.program,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "18") },
                        )

                    val goSession =
                        SectionResolver.resolveTaskSection(
                            result.goSession,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "19") },
                        )

                    val nextSteps =
                        SectionResolver.resolveReminderSection(
                            result.nextSteps,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "20") },
                        )

                    val activitiesDays =
                        SectionResolver.resolveCareSection(
                            result.activitiesDays,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "21") },
                        )

                    val reviewJourney =
                        SectionResolver.resolvePlanSection(
                            result.reviewJourney,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "22") },
                        )

                    val weeklyCalendar =
                        SectionResolver.resolveCalendarSection(
                            result.weeklyCalendar,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "23") },
                        )

                    val syteNix =
                        SectionResolver.resolveProgressReportSection(
                            result.syteNix,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "24") },
                        )

                    val draraRo =
                        SectionResolver.resolveDraraRoSection(
                            result.draraRo,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "25") },
                        )

                    val streaksActivation =
                        SectionResolver.resolveStreaksActivationSection(
                            result.streaksActivation,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "26") },
                        )

                    val streaks =
                        SectionResolver.resolveStreaksSection(
                            result.streaks,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "27") },
                        )

                    // Besides the usual arguments, this resolver also gets the current
                    // isGetStartedEnabled value of the remote feature toggle.
                    val getStarted =
                        SectionResolver.resolveGetStartedSection(
                            result.getStarted,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "28") },
                            remoteFeatureToggle.isGetStartedEnabled,
                        )

                    val cvSession =
                        SectionResolver.resolveSessionSection(
                            result.cvSession,
                            tabName,
                            cardItems,
                            tabItems,
                            { logHomeEvent(it, "29") },
                        )

                    // The home_tabs card is added only when there is at least one tab; homeTabs!!
                    // cannot throw here, because tabName is non-null only when homeTabs was
                    // non-null.
                    if (!tabName.isNullOrEmpty()) {
                        // Added after all resolvers, so among cards that tie on both index and
                        // order it comes last, since the sorts below are stable.
                        cardItems.add(
                            HomeDataInfo(
                                "home_tabs",
                                0,
                                result.homeTabs!!.order,
                            ),
                        )
                    }

                    // Stored only when the response has a value; a null kitDelivered leaves the
                    // stored preference as it was, while the raw value, null included, still goes
                    // into the result.
                    result.kitDelivered?.let {
                        appSharedPreferences.isKitDelivered = it
                    }

                    // Kotlin's sortedBy is stable, so sorting by order first and then by index
                    // gives index as the main key, with order breaking ties. Example: (index 1,
                    // order 2), (index 0, order 5), (index 1, order 1) become (0,5), (1,1), (1,2).
                    val cardByC = cardItems.sortedBy { it.order }
                    // Made mutable for homeData; cards that tie on both keys keep the order in
                    // which the resolvers added them.
                    val cardData = cardByC.sortedBy { it.index }.toMutableList()

                    // Sorting by index before grouping makes the map's keys go in ascending order,
                    // because mutableMapOf keeps insertion order.
                    val cardByA = tabItems.sortedBy { it.index }
                    // Groups the tab entries by tab index, keeping the sorted index order
                    val groupedTabData = mutableMapOf<Int, MutableList<Pair<String, Int?>>>()
                    // getOrPut makes a new list the first time an index is seen, so each tab index
                    // maps to exactly one list of (sectionName, order) pairs.
                    cardByA.forEach { tabDataInfo ->
                        groupedTabData.getOrPut(tabDataInfo.index) { mutableListOf() }
                            .add(Pair(tabDataInfo.sectionName, tabDataInfo.order))
                    }
                    // Builds one HomeTabData per tab index in use, with key and title looked up in
                    // tabName at that index (both null if tabName is null). Entries are sorted by
                    // name and then, stably, by order, so order wins and name breaks ties:
                    // ("b",1), ("a",2), ("a",1) become ("a",1), ("b",1), ("a",2).
                    val tabData =
                        groupedTabData
                            .map { (tabIndex, tabPriorities) ->
                                HomeTabData(
                                    tabName?.get(tabIndex)?.key,
                                    tabName?.get(tabIndex)?.title,
                                    tabPriorities.sortedBy { it.first }.sortedBy { it.second },
                                )
                            }

                    // Names are matched here by hand: programGoalResult takes businessGoals,
                    // physicalTherapistResult takes the ptInfo-based programGoal, and
                    // referralResult is always null in this mapping.
                    val data =
                        HomeSectionsResult(
                            homeData = cardData,
                            homeTabDataList = tabData,
                            lastSessionsResult = lastSession,
                            treatmentStatusResult = treatmentStatus,
                            nextSessionResult = nextSession,
                            updatePaymentResult = updatePayment,
                            belreVelResult = belreVel,
                            badgesResult = badges,
                            programGoalResult = businessGoals,
                            physicalTherapistResult = programGoal,
                            priroVelResult = priroVel,
                            sessionsHistoryResult = sessionsHistory,
                            painLevelResult = painLevel,
                            totalStarsResult = totalStars,
                            programStatusResult = programStatus,
                            pendingActionsResult = pendingActions,
                            schedulePickupResult = schedulePickup,
                            onboardingCallResult = onboardingCall,
                            cbtSessionsResult = cbtSessions,
                            cbtProgramResult = cbtProgram,
                            goSessionResult = goSession,
                            nextSteps = nextSteps,
                            referralResult = null,
                            activitiesDays = activitiesDays,
                            reviewJourney = reviewJourney,
                            weeklyCalendarResult = weeklyCalendar,
                            syteNixAvailabilityResult = syteNix,
                            draraRoResult = draraRo,
                            streaksActivation = streaksActivation,
                            streaks = streaks,
                            getStarted = getStarted,
                            cvSession = cvSession,
                            isKitDelivered = result.kitDelivered,
                        )

                    // Reached only when every resolver, sort and lookup above has finished without
                    // throwing.
                    Result2.Success(data)
                } catch (e: Exception) {
                    // The exception is logged with its message and stack trace before being
                    // replaced by the failure value.
                    getLogger().error("failed to map result: $e", e)
                    // ApiResultFailure is an import alias for ApiResultFallback, so callers get
                    // the same object for a null body and for a mapping exception and cannot tell
                    // the two apart.
                    ApiResultFailure
                }
            }
        }
    }

    /**
     * This function logs an error when fetching home information
     *
     * @param httpStatusCode Status Code
     * @param errorType Error type
     */
    fun logHomeEvent(httpStatusCode: Int, errorType: String) {
        // Every home error is reported under ServiceCode.HOMEPAGE. For example, logHomeEvent(500,
        // "05") sends errorCode "500" and an errorType of ErrorType.HOME.value followed by "05",
        // so the suffix shows which resolver reported it.
        networkEvents.reportServiceError(
            serviceCode = ServiceCode.HOMEPAGE,
            errorCode = httpStatusCode.toString(),
            errorType = ErrorType.HOME.value + errorType,
        )
    }
}
