/*
 * Converts the home dashboard's section responses into the models its screens render, with one
 * extension function for each response type. Each mapper copies the response fields. It fills
 * absent text, flags and counts through orEmpty, orFalse, orZero or the elvis operator, and maps
 * raw values onto app enums with a fixed fallback. Date strings go through parseCalendar or the
 * DateUtils2 parsers, using PATTERN (date only) or PATTERN_MIND (date and time with a literal Z).
 * The calendar mappers then read the day of week and day of month from a Calendar. The mappers
 * share no state and can be called in any order.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import extensions.orFalse
import app.ui.hilt.CalendarUtils
import com.talratix.guarda.R
import com.talratix.guarda.session.logic.domain.SessionType
import com.talratix.guarda.session.logic.sessiondetails.SessionTypeResponse
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import com.talratix.guarda.streaks.logic.domain.StreaksToAchieve
import app.share.CountdownConstants
import app.booking.slot.DateUtils2.calendarFromString
import app.booking.slot.DateUtils2.parseDateInZone
import app.booking.slot.DateUtils2.parseLocalDate
import app.calendar.numberOfWeeks
import goal.ProgramGoal
import app.sections.AchievedWeeklyGoal
import app.sections.ActivitiesDaysResponse
import app.sections.CbtProgram
import app.sections.CbtProgramResponse
import app.sections.CbtSession
import app.sections.CbtSessionResponse
import app.sections.CbtSessionType
import app.sections.CbtSessions
import app.sections.CbtSessionsResponse
import app.sections.CvSession
import app.sections.CvSessionResponse
import app.sections.GetStartedResponse
import app.sections.GoSession
import app.sections.GoSessionResponse
import app.sections.HlsVideo
import app.sections.HomeCalendarDay
import app.sections.LastSession
import app.sections.LastSessions
import app.sections.LatestSessionsResponse
import app.sections.Material
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.sections.MindWeeklyCalendar
import app.sections.MonthlyCalendar
import app.sections.MonthlyCalendarResponse
import app.sections.NextSessionResponse
import app.sections.NextSteps
import app.sections.NextStepsResponse
import app.sections.OnboardingCallResponse
import app.sections.PainLevel
import app.sections.PainLevelResponse
import app.sections.PainLevelSession
import app.sections.PreviousSession
import app.sections.ProgramGoalResponse
import app.sections.SessionCard
import app.sections.SessionDuration
import app.sections.SessionPerformance
import app.sections.ReminderList as SessionsHistory
import app.sections.SessionsHistory as SessionsHistoryResponse
import app.sections.Step
import app.sections.StreaksActivationResponse
import app.sections.StreaksResponse
import app.sections.UpcomingSession
import app.sections.WeeklyCalendar
import app.sections.WeeklyCalendarResponse
import extensions.orZero as defaultIfNull
import extensions.orZero
import session.mapping.toPainLevelEntry
import app.camera.isDateInRanges
import app.streaks.Streaks as StreaksData
import app.domain.activity.WeekDayHelper.toWeekDay
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Builds the get-started section and maps each optional card only when its sub-response is
 * present, so a null sub-response leaves that card null. canShowPtCard does not come from the
 * response; it goes straight into the PtInfo card and nowhere else.
 */
fun GetStartedResponse.toDetailsModel(canShowPtCard: Boolean): GetStartedSection {
    return GetStartedSection(
        title = this.title,
        subtitle = this.subtitle,
        onboardingCall = this.onboardingCall?.let {
            // callDate is parsed with PATTERN_MIND twice, once for the raw date and once for the
            // display string, and a null callDate leaves both null. Any callType other than
            // PHONE_CALL, including null, maps to VIDEO_CALL.
            GetStartedSections.OnboardingCall(
                title = it.title,
                imageUrl = it.imageUrl,
                isCompleted = it.callDone,
                callLink = it.callLink,
                rescheduleLink = it.rescheduleLink,
                callDate = it.callDate?.let { date ->
                    date.parseLocalDate(PATTERN_MIND)
                },
                // The day and the time, which the cards and the call sheet split at " • ".
                callDateFormatted = it.callDate?.parseLocalDate(PATTERN_MIND)?.let { date ->
                    java.text.SimpleDateFormat("EEEE, d MMMM • HH:mm", java.util.Locale.getDefault()).format(date)
                },
                wasCallMissed = it.callMissed.orFalse(),
                appointmentUUID = it.appointmentUuid,
                rescheduleMethod = RescheduleMethod.fromValue(it.rescheduleMethod),
                callType = if (it.callType == CallTypeResponse.PHONE_CALL) CallType.PHONE_CALL else CallType.VIDEO_CALL
            )
        },
        jalnoVan = this.jalnoVanSession?.let {
            // Missing title, description, image and session id become empty strings, so the card
            // never holds null text; completion is defaulted through orFalse.
            GetStartedSections.JalnoVan(
                title = it.title ?: "",
                subtitle = it.description ?: "",
                imageUrl = it.imageUrl ?: "",
                sessionUuid = it.sessionUuid ?: "",
                isCompleted = it.isCompleted.orFalse()
            )
        },
        kitVideo = this.kitVideo?.let {
            // Uses the same defaulting as the card above; videoUrl reaches the same result with
            // orEmpty.
            GetStartedSections.KitVideo(
                title = it.title ?: "",
                subtitle = it.description ?: "",
                imageUrl = it.imageUrl ?: "",
                videoUrl = it.videoUrl.orEmpty(),
                isCompleted = it.isWatched.orFalse()
            )
        },
        ptInfo = this.ptInfo?.let {
            // Only the photo URL is defaulted here; every other field is copied as it comes.
            GetStartedSections.PtInfo(
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.photoUrl ?: "",
                firstName = it.firstName,
                lastName = it.lastName,
                videoUrl = it.videoUrl,
                isCompleted = it.isWatched,
                canShowPtCard = canShowPtCard
            )
        },
        academyVideo = this.academyVideo?.let {
            GetStartedSections.AcademyVideo(
                title = it.title,
                subtitle = it.subtitle,
                imageUrl = it.imageUrl,
                isCompleted = it.isWatched,
                episodeId = it.episodeId,
                seriesId = it.seriesId
            )
        },
        unlockFirstReward = this.unlockFirstReward?.let {
            // A reward type value that matches no RewardType value, or is absent, falls back to
            // PHYSICAL instead of dropping the card.
            GetStartedSections.UnlockFirstReward(
                title = it.getTitle(),
                subtitle = it.getSubtitle(),
                type = RewardType.entries.firstOrNull { rewardType ->
                    rewardType.value == it.getType()
                } ?: RewardType.PHYSICAL
            )
        }
    )
}

/**
 * Builds the call model positionally from a standalone call response. The null and false arguments
 * are fixed. Only the links, date, missed flag, appointment id, reschedule method and call type
 * come from the response, and call type uses the same PHONE_CALL-or-VIDEO_CALL rule as
 * toDetailsModel.
 */
fun OnboardingCallResponse.toOnboardingCallModel(): OnboardingCall {
    // This pattern expects milliseconds before the Z, as in seconds followed by .123Z, unlike
    // PATTERN_MIND; a null callDate leaves the date null.
    val date = this.callDate?.let { it.parseLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
    return OnboardingCall(
        null,
        null,
        false,
        this.callLink,
        this.rescheduleLink,
        date,
        null,
        null,
        this.wasCallMissed.orFalse(),
        this.appointmentUUID,
        RescheduleMethod.fromValue(this.rescheduleMethod),
        if (this.callType == CallTypeResponse.PHONE_CALL) CallType.PHONE_CALL else CallType.VIDEO_CALL
    )
}

/**
 * Copies each step's title and description in order and wraps the mapped list in an ArrayList for
 * the NextSteps constructor.
 */
fun NextStepsResponse.toChallengeModel(): NextSteps {
    return NextSteps(
        this.nextStepsTitle,
        ArrayList(this.steps.map {
            Step(it.title, it.description)
        })
    )
}

/**
 * Maps the pain history: the last session's pain becomes a pain level entry, and each session
 * keeps its number and pain.
 */
fun PainLevelResponse.toProgramModel(): PainLevel {
    // takeIf turns a variation of 0 into null, so an unchanged pain level looks the same as a
    // missing one; a variation of -2 stays -2. getLastSession is called once for each field.
    return PainLevel(
        pain = this.getLastSession()?.pain?.toPainLevelEntry(),
        variation = this.getLastSession()?.variation.takeIf { it != 0 },
        painLevelSessions = this.getSessions()?.map { session ->
            PainLevelSession(
                sessionNumber = session.getSessionNumber(),
                pain = session.getPain()
            )
        }
    )
}

/**
 * Maps the session history into performance rows; a null performance list gives null sessions, not
 * an empty list.
 */
fun SessionsHistoryResponse.toSessionsModel(): SessionsHistory {
    return SessionsHistory(
        sessions = this.sessionsPerformance?.map {
            // Both the type and the percentage branch on POD, and any other value, including null,
            // counts as NO_POD.
            SessionPerformance(
                sessionId = it.sessionId,
                sessionName = it.sessionName,
                date = it.date,
                type = if (it.type == SessionTypeResponse.POD) {
                    SessionType.POD
                } else {
                    SessionType.NO_POD
                },
                performancePercentage = if (it.type == SessionTypeResponse.POD) {
                    // Pod sessions take the server's percentage rounded to the nearest whole
                    // number, so 82.6 becomes 83.
                    it.performancePercentage.defaultIfNull().roundToInt()
                } else {
                    // Non-pod sessions work out the percentage from exercise counts instead.
                    val executed = it.executedExercises.orZero()
                    val prescribed = it.prescribedExercises.orZero()
                    // The division runs only when both counts are non-zero, so a prescribed count
                    // of 0 gives 0 rather than a float division by zero. For example, 2 executed
                    // of 3 prescribed gives 66.67, which rounds to 67.
                    val percentage = if (executed != 0 && prescribed != 0) {
                        (executed.toFloat() / prescribed * 100)
                    } else {
                        0f
                    }
                    percentage.roundToInt()
                },
                executedExercises = it.executedExercises.orZero(),
                prescribedExercises = it.prescribedExercises.orZero()
            )
        }
    )
}

/**
 * Builds the weekly calendar. Each day string is parsed with the date-only PATTERN in the device
 * time zone, and the week-day initial and day of month come from that Calendar. A null day list
 * gives an empty list.
 */
fun WeeklyCalendarResponse.toCalendarModel(): WeeklyCalendar {
    return WeeklyCalendar(
        sessionsCommitted = this.sessionsCommitted,
        sessionsDone = this.sessionsDone,
        monthlyStartDate = this.monthlyStartDate,
        monthlyEndDate = this.monthlyEndDate,
        days = this.homeCalendarDayResponses?.map { day ->
            val calendar = day.day.parseCalendar()
            // weekDayInitialRes stays null when toWeekDay finds no match for the Calendar day of
            // week.
            MindCalendarDay(
                status = MindWeekDaysStatus.fromValue(day.sessionStatus),
                weekDayInitialRes = toWeekDay(calendar[Calendar.DAY_OF_WEEK])?.dayInitialResId,
                canNavigateToDetails = day.canNavigateToDetails.orFalse(),
                date = calendar.time,
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            )
        }.orEmpty()
    )
}

/**
 * Maps the next-session section; each of the three sessions is present only when its response is.
 */
fun NextSessionResponse.toPelvicModel(): NextSession {
    return NextSession(
        pelvicSession = this.pelvicSession?.let {
            // An unknown or absent state falls back to PENDING. The pod and lorraLia durations
            // both get CountdownConstants.twoMinutesInSeconds added to the server duration, so a
            // 600-second session is shown as 600 plus that constant.
            Session2.PelvicSession(
                state = PelvicSessionState.entries.find { status ->
                    status.value == it.state
                } ?: PelvicSessionState.PENDING,
                podSession = it.podSession?.let { pod ->
                    SessionDuration(
                        duration = pod.duration + CountdownConstants.twoMinutesInSeconds
                    )
                },
                lorraLiaSession = it.lorraLiaSession?.let { pod ->
                    SessionDuration(
                        duration = pod.duration + CountdownConstants.twoMinutesInSeconds
                    )
                }
            )
        },
        mindfulnessSession = this.mindfulnessSession?.let {
            // Mindfulness and movement sessions keep the server duration as it is, without the
            // added countdown time.
            Session2.DurationSession.MindfulnessSession(
                duration = it.duration,
                name = it.name,
                imageUrl = it.imageUrl,
                isCompleted = it.isCompleted
            )
        },
        movementSession = this.movementSession?.let {
            Session2.DurationSession.MovementSession(
                duration = it.duration,
                name = it.name,
                imageUrl = it.imageUrl,
                isCompleted = it.isCompleted
            )
        }
    )
}

/**
 * Builds the monthly calendar and marks the days that fall inside an achieved weekly goal.
 */
fun MonthlyCalendarResponse.toWeekModel(): MonthlyCalendar {
    // The goals are mapped first because each day below is checked against these ranges. A null
    // goal list makes isInRanges null, and orFalse then turns it into false.
    val achievedWeeklyGoals = this.monthlyCalendar?.achievedWeeklyGoals?.map { day ->
        AchievedWeeklyGoal(
            weekEndDay = day.weekEndDay,
            weekStartDay = day.weekStartDay
        )
    }
    // numberOfWeeks is computed from the first day in the list only, so an empty or missing list
    // gives zero. hasErrorFromApi is set to false here.
    return MonthlyCalendar(
        achievedWeeklyGoals = achievedWeeklyGoals,
        days = this.monthlyCalendar?.monthlyDays?.map { day ->
            val calendar = day.day.parseCalendar()
            // The date is taken once, so the range check and the model use the same instant.
            val date = calendar.time
            val isInRanges = achievedWeeklyGoals?.isDateInRanges(date)
            HomeCalendarDay(
                sessionStatus = SessionStatus.fromValue(day.sessionStatus),
                weekDay = toWeekDay(calendar[Calendar.DAY_OF_WEEK]),
                isInAchievedWeeklyGoal = isInRanges.orFalse(),
                date = date,
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            )
        }.orEmpty(),
        numberOfWeeks = this.monthlyCalendar?.monthlyDays?.firstOrNull()?.day?.parseCalendar()?.numberOfWeeks().orZero(),
        hasErrorFromApi = false
    )
}

/**
 * Returns the day of month of the first day in the monthly list. A grid that opens on the 29th of
 * the previous month returns 29, and an absent or empty list falls through orZero.
 */
fun MonthlyCalendarResponse.extractStartDay(): Int {
    return this.monthlyCalendar?.monthlyDays?.firstOrNull()?.day?.parseCalendar()?.get(Calendar.DAY_OF_MONTH).orZero()
}

/**
 * Maps the latest sessions into stats rows and the optional upcoming session.
 */
fun LatestSessionsResponse.toStatsModel(): LastSessions {
    return LastSessions(
        sessions = this.sessions?.map {
            // A missing origin falls back to a fixed literal string; the score difference and
            // exercise counts are defaulted through orZero.
            LastSession(
                avgStars = it.avgStars,
                date = it.date,
                durationInSeconds = it.durationInSeconds,
                maxStars = it.maxStars,
                previousSession = PreviousSession(
                    stars = it.previousSession.stars,
                    maxStars = it.previousSession.maxStars
                ),
                scoreDiffPercentage = it.scoreDiffPercentage.orZero(),
                scorePercentage = it.scorePercentage,
                sessionNumber = it.sessionNumber,
                stars = it.stars,
                exercisesPerformed = it.exercisesPerformed.orZero(),
                totalExercises = it.totalExercises.orZero(),
                exercisesPercentage = run {
                    // exercisesPercentage follows the same rule as the history mapper: both counts
                    // must be non-zero. So 3 of 4 performed gives 75, and 5 of 0 gives 0 instead
                    // of dividing by zero.
                    val completed = it.exercisesPerformed.orZero()
                    val total = it.totalExercises.orZero()
                    val percentage = if (completed != 0 && total != 0) {
                        (completed.toFloat() / total * 100)
                    } else {
                        0f
                    }
                    percentage
                }.roundToInt(),
                trainingTime = it.trainingTime,
                origin = it.origin ?: "sword_dt",
                isTrialSession = it.isTrialSession
            )
        },
        upcomingSession = this.upcomingSession?.let {
            // The upcoming session is copied through its getters and stays null when it is absent.
            UpcomingSession(
                durationInSeconds = it.getDurationInSeconds(),
                totalExercises = it.getTotalExercises(),
                newExercises = it.getNewExercises(),
                materials = it.getMaterials()
            )
        }
    )
}

/**
 * Maps the banner session. Only the exact sessionType "default_session" gets the get-started
 * button text; every other type, including null, gets the assessment result text.
 */
fun CvSessionResponse.toBannerModel(): CvSession {
    return CvSession(
        title = this.title,
        subtitle = this.subtitle,
        isFirstSession = this.isFirstSession.orFalse(),
        durationInSeconds = this.durationInSeconds,
        thumbnailUrl = this.thumbnailUrl,
        sessionId = this.id,
        sessionNumber = this.sessionNumber,
        sessionType = this.sessionType,
        hasPrescriptionAvailable = this.hasPrescriptionAvailable,
        hasMaAvailable = this.hasMaAvailable,
        buttonTextRes = if (this.sessionType == "default_session") {
            R.string.loki_get_started_cta_text
        } else {
            R.string.assessment_result_cta
        }
    )
}

/**
 * Turns a banner session into a session card positionally. A null duration, thumbnail, title or
 * type becomes zero or an empty string, and the last two arguments are always an empty string and
 * false.
 */
fun CvSession.toSessionCard(): SessionCard {
    return SessionCard(
        durationInSeconds.orZero(),
        sessionId,
        thumbnailUrl ?: "",
        title ?: "",
        sessionType ?: "",
        "",
        false
    )
}

/**
 * Copies the response into the progress model field for field, with no defaults applied.
 */
fun GoSessionResponse.toProgressModel(): GoSession {
    return GoSession(
        sessionId = this.sessionId,
        durationInSeconds = this.durationInSeconds,
        totalExercises = this.totalExercises,
        newExercises = this.newExercises,
        isPerformed = this.isPerformed,
        materials = this.materials,
        sessionNumber = this.sessionNumber
    )
}

/**
 * Builds the session list in display order: an optional release message card, then the upcoming
 * session, then the history in reversed order.
 */
fun CbtSessionsResponse.toHomeModel(): CbtSessions {
    val releaseModel = this.sessionReleaseModel
    val sessions = mutableListOf<CbtSession>()

    // Session release information
    if (this.upcomingSessionResponse == null && releaseModel != null) {
        // The release card is added only when there is no upcoming session and the release model
        // matches one of these two values; any other value adds nothing.
        when (releaseModel) {
            CtbSessionReleaseModel.HOURS_AFTER_LAST_CBT_SESSION_COMPLETED.value -> {
                sessions.add(
                    CbtSession(
                        titleRes = R.string.dt_release_timer_title,
                        textRes = R.string.dt_release_timer_description
                    )
                )
            }

            CtbSessionReleaseModel.DPT_SESSION_COMPLETED.value -> {
                sessions.add(
                    CbtSession(
                        titleRes = R.string.dt_release_pt_title,
                        textRes = R.string.dt_release_pt_description
                    )
                )
            }
        }
    }

    // Upcoming session
    this.upcomingSessionResponse?.let {
        // History is added after the upcoming session and reversed, so a history of s1, s2, s3
        // appears as s3, s2, s1.
        sessions.add(it.toSessionModel(isUpcomingSession = true))
    }

    // Completed sessions
    sessions.addAll(this.cbtSessionHistoryResponse.map { it.toSessionModel(isUpcomingSession = false) }.reversed())

    // A null or unknown release model defaults to HOURS_AFTER_LAST_CBT_SESSION_COMPLETED here,
    // even though no release card was added for it above. hasHistorySessions reflects only the
    // history list, not the upcoming or release cards.
    return CbtSessions(
        sessionsList = sessions,
        sessionReleaseModel = CtbSessionReleaseModel.entries.find { it.value == releaseModel }
            ?: CtbSessionReleaseModel.HOURS_AFTER_LAST_CBT_SESSION_COMPLETED,
        hasHistorySessions = this.cbtSessionHistoryResponse.isNotEmpty()
    )
}

/**
 * Copies the program summary through the response getters without changes.
 */
fun CbtProgramResponse.toSummaryModel(): CbtProgram {
    return CbtProgram(
        identifier = this.getIdentifier(),
        sessionsGoal = this.getSessionsGoal(),
        sessionsExtended = this.getSessionsExtended(),
        sessionsPerformed = this.getSessionsPerformed(),
        goalIcon = this.getGoalIcon(),
        goalDescription = this.getGoalDescription()
    )
}

/**
 * Maps one session and turns the session id into a string with toString. The caller sets
 * isUpcomingSession, and toHomeModel passes true only for the upcoming entry.
 */
fun CbtSessionResponse.toSessionModel(isUpcomingSession: Boolean): CbtSession {
    return CbtSession(
        image = this.getImage(),
        sessionId = this.getSessionId().toString(),
        identifier = this.getIdentifier(),
        internalName = this.getInternalName(),
        sessionType = CbtSessionType(
            type = this.getSessionType().getType(),
            name = this.getSessionType().getName()
        ),
        title = this.getTitle(),
        goal = this.getGoal(),
        recommendation = this.getRecommendation(),
        video = this.getVideo().let {
            HlsVideo(
                duration = it.duration,
                hls = it.hls
            )
        },
        materialList = this.getMaterials().map {
            // Each material keeps its icon and text, in the order given.
            Material(
                icon = it.icon,
                text = it.text
            )
        },
        isUpcomingSession = isUpcomingSession
    )
}

/**
 * Builds the mind weekly calendar. Unlike the other calendar mappers, it parses each day string
 * with PATTERN_MIND, so the string must carry the time and Z parts. Missing week-day initials
 * become zero, navigation is always disabled, and the monthly view shows only when both monthly
 * start and end dates are present.
 */
fun ActivitiesDaysResponse.toScheduleModel(): MindWeeklyCalendar {
    return MindWeeklyCalendar(
        activeDays = this.activeDays,
        allSessionsPerformedDays = this.allSessionsPerformedDays,
        monthlyStartDate = this.monthlyStartDate,
        monthlyEndDate = this.monthlyEndDate,
        weekDays = this.weekDays.map { day ->
            val calendar = day.day.parseCalendar(PATTERN_MIND)
            MindCalendarDay(
                date = calendar.time,
                weekDayInitialRes = toWeekDay(calendar[Calendar.DAY_OF_WEEK])?.dayInitialResId.orZero(),
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
                status = MindWeekDaysStatus.fromValue(day.status),
                canNavigateToDetails = false
            )
        },
        isToShowMonthlyView = this.monthlyStartDate != null && this.monthlyEndDate != null
    )
}

/**
 * Builds the mind monthly calendar from the same response type as toWeekModel, but with mind day
 * models and no achieved-week ranges. numberOfWeeks again comes from the first day only, and an
 * absent list gives zero weeks and no days.
 */
fun MonthlyCalendarResponse.toWeekDaysModel(): MindMonthlyCalendar {
    return MindMonthlyCalendar(
        numberOfWeeks = this.monthlyCalendar?.monthlyDays?.firstOrNull()?.day?.parseCalendar()?.numberOfWeeks().orZero(),
        days = this.monthlyCalendar?.monthlyDays?.map { day ->
            val calendar = day.day.parseCalendar()
            MindCalendarDay(
                date = calendar.time,
                weekDayInitialRes = toWeekDay(calendar[Calendar.DAY_OF_WEEK])?.dayInitialResId.orZero(),
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
                status = MindWeekDaysStatus.fromValue(day.sessionStatus),
                canNavigateToDetails = day.canNavigateToDetails.orFalse()
            )
        }.orEmpty(),
        hasErrorFromApi = false
    )
}

/**
 * Maps the streak activation. An absent type is passed to fromValue as an empty string.
 */
fun StreaksActivationResponse.toStreakModel(): StreaksActivation {
    return StreaksActivation(
        active = this.active.orFalse(),
        type = StreaksActivationType.fromValue(this.type.orEmpty()),
        startDate = this.startDate?.let {
            // Start and end dates are parsed with PATTERN_MIND in UTC, not the device zone that
            // parseCalendar uses, and a null date stays null.
            it.parseDateInZone(PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        endDate = this.endDate?.let {
            it.parseDateInZone(PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        title = this.title.orEmpty(),
        subtitle = this.subtitle.orEmpty()
    )
}

/**
 * Maps the streak goal with the same UTC date parsing. Any streaksToAchieve value that matches no
 * StreaksToAchieve entry becomes STREAK, so the output keeps one entry for each input value; a
 * null list gives an empty list.
 */
fun StreaksResponse.toStreakGoalModel(): StreaksData {
    return StreaksData(
        type = StreaksActivationType.fromValue(this.type.orEmpty()),
        startDate = this.startDate?.let {
            it.parseDateInZone(PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        endDate = this.endDate?.let {
            it.parseDateInZone(PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        title = this.title.orEmpty(),
        subtitle = this.subtitle.orEmpty(),
        streakCounter = this.streakCounter.orZero(),
        streaksToAchieve = this.streaksToAchieve.orEmpty().map {
            StreaksToAchieve.entries.find { streaks -> streaks.value == it }
                ?: StreaksToAchieve.STREAK
        }
    )
}

/**
 * Copies the program goal, with absent texts as empty strings and absent counts passed through
 * orZero.
 */
fun ProgramGoalResponse.toMetricModel(): ProgramGoal {
    return ProgramGoal(
        title = this.title.orEmpty(),
        sessionsPerformed = this.sessionsPerformed.orZero(),
        sessionsGoal = this.sessionsGoal.orZero(),
        iconUrl = this.iconUrl.orEmpty(),
        description = this.description.orEmpty()
    )
}

/**
 * Date-only pattern, used by default in parseCalendar.
 */
private const val PATTERN = "yyyy-MM-dd"
/**
 * Date-time pattern in which the quoted Z is matched as literal text rather than read as an
 * offset, so the time zone comes from the parser call.
 */
private const val PATTERN_MIND = "yyyy-MM-dd'T'HH:mm:ss'Z'"

/**
 * Parses the string into a Calendar in the device's default time zone and runs it through
 * CalendarUtils.normalize before returning it. Callers then read the day of week and day of month
 * from the result.
 */
fun String.parseCalendar(pattern: String = PATTERN): Calendar {
    val calendar = this.calendarFromString(pattern, TimeZone.getDefault())
    CalendarUtils.normalize(calendar)
    return calendar
}
