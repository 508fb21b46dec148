package com.talratix.guarda.dashboard.home.logic.sections

import booleans.orFalse
import calendars.normalize
import com.talratix.guarda.R
import com.talratix.guarda.session.logic.domain.SessionType
import com.talratix.guarda.session.logic.sessiondetails.SessionTypeResponse
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import com.talratix.guarda.streaks.logic.domain.StreaksToAchieve
import app.share.CountdownConstants
import dates.calendarFromString
import dates.parseDateInZone
import dates.parseLocalDate
import days.toDayOfMonth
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
import homesections.CvSession
import app.sections.CvSessionResponse
import app.sections.GetStartedResponse
import homesections.GoSession
import app.sections.GoSessionResponse
import app.sections.HlsVideo
import app.sections.HomeCalendarDay
import homesections.LastSession
import app.sections.LastSessions
import app.sections.LatestSessionsResponse
import app.sections.Material
import app.sections.MindCalendarDay
import app.sections.MindMonthlyCalendar
import app.sections.MindWeeklyCalendar
import app.sections.MonthlyCalendar
import app.sections.MonthlyCalendarResponse
import app.sections.NextSessionResponse
import homesections.NextSteps
import app.sections.NextStepsResponse
import app.sections.OnboardingCallResponse
import homesections.PainLevel
import app.sections.PainLevelResponse
import app.sections.PainLevelSession
import app.sections.PreviousSession
import app.sections.ProgramGoalResponse
import homesections.SessionCard
import app.sections.SessionDuration
import app.sections.SessionPerformance
import homesections.SessionsHistory
import app.sections.SessionsHistoryResponse
import app.sections.Step
import app.sections.StreaksActivationResponse
import app.sections.StreaksResponse
import app.sections.UpcomingSession
import homesections.WeeklyCalendar
import app.sections.WeeklyCalendarResponse
import numbers.defaultIfNull
import numbers.orZero
import painlevel.toPainLevelEntry
import ranges.isDateInRanges
import app.streaks.StreaksData
import weekdays.toWeekDay
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.roundToInt

fun GetStartedResponse.toDetailsModel(canShowPtCard: Boolean): GetStartedModel {
    return GetStartedModel(
        title = this.title,
        subtitle = this.subtitle,
        onboarding = this.onboardingCall?.let {
            GetStartedSection.OnboardingCall(
                title = it.title,
                imageUrl = it.imageUrl,
                call_done = it.callDone,
                rescheduleDate = null,
                link = it.callLink,
                rescheduleLink = it.rescheduleLink,
                date = it.callDate?.let { date ->
                    parseLocalDate(date, PATTERN_MIND)
                },
                therapistName = null,
                therapistPictureUrl = null,
                callMissed = it.callMissed.orFalse(),
                appointmentUuid = it.appointmentUuid,
                rescheduleMethod = RescheduleMethod.fromValue(it.rescheduleMethod),
                callType = if (it.callType == CallTypeResponse.PHONE_CALL) CallType.PHONE_CALL else CallType.VIDEO_CALL
            )
        },
        onboardingPelvic = this.jalnoVanSession?.let {
            GetStartedSection.JalnoVan(
                title = it.title ?: "",
                description = it.description ?: "",
                imageUrl = it.imageUrl ?: "",
                session_uuid = it.sessionUuid ?: "",
                isCompleted = it.isCompleted.orFalse()
            )
        },
        kitVideo = this.kitVideo?.let {
            GetStartedSection.KitVideo(
                title = it.title ?: "",
                description = it.description ?: "",
                imageUrl = it.imageUrl ?: "",
                videoUrl = it.videoUrl,
                isWatched = it.isWatched.orFalse()
            )
        },
        ptCard = this.ptInfo?.let {
            GetStartedSection.PtInfo(
                title = it.title,
                subtitle = it.subtitle,
                picture = it.photoUrl ?: "",
                ptName = it.firstName,
                ptSurname = it.lastName,
                ptVideo = it.videoUrl,
                ptVideoWatched = it.isWatched,
                canShowPtCard = canShowPtCard
            )
        },
        academyCard = this.academyVideo?.let {
            GetStartedSection.AcademyVideo(
                title = it.title,
                subtitle = it.subtitle,
                picture = it.imageUrl,
                isWatched = it.isWatched,
                episode_uuid = it.episodeId,
                series_uuid = it.seriesId
            )
        },
        unlockFirstReward = this.unlockFirstReward?.let {
            GetStartedSection.UnlockFirstReward(
                title = it.title,
                subtitle = it.subtitle,
                rewardType = RewardType.entries.firstOrNull { rewardType ->
                    rewardType.value == it.type
                } ?: RewardType.PHYSICAL
            )
        }
    )
}

fun OnboardingCallResponse.toOnboardingCallModel(): OnboardingCallModel {
    // This pattern expects milliseconds, unlike PATTERN_MIND, which toDetailsModel uses for the
    // call date.
    val date = this.callDate?.let { parseLocalDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
    // The arguments are positional, and callDone is always false here, regardless of the response.
    return OnboardingCallModel(
        null,
        null,
        false,
        this.callLink,
        this.rescheduleLink,
        date,
        null,
        null,
        this.callMissed.orFalse(),
        this.appointmentUuid,
        RescheduleMethod.fromValue(this.rescheduleMethod),
        if (this.callType == CallTypeResponse.PHONE_CALL) CallType.PHONE_CALL else CallType.VIDEO_CALL
    )
}

fun NextStepsResponse.toChallengeModel(): NextSteps {
    return NextSteps(
        this.nextStepsTitle,
        this.steps.map {
            Step(it.title, it.description)
        }
    )
}

fun PainLevelResponse.toProgramModel(): PainLevel {
    return PainLevel(
        lastSession = this.lastSession?.pain?.toPainLevelEntry(),
        previousVariation = this.lastSession?.variation.takeIf { it != 0 },
        sessions = this.sessions?.map { session ->
            PainLevelSession(
                sessionNumber = session.sessionNumber,
                pain = session.pain
            )
        }
    )
}

fun SessionsHistoryResponse.toSessionsModel(): SessionsHistory {
    return SessionsHistory(
        sessions = this.sessions?.map {
            SessionPerformance(
                id = it.id,
                sessionName = it.sessionName,
                date = it.date,
                sessionType = if (it.sessionType == SessionTypeResponse.POD) {
                    SessionType.POD
                } else {
                    SessionType.NO_POD
                },
                performance = if (it.sessionType == SessionTypeResponse.POD) {
                    // POD sessions use the server performance value, rounded, with a default when
                    // it is null.
                    it.performance.defaultIfNull().roundToInt()
                } else {
                    val executed = it.totalExercisesExecuted.orZero()
                    val prescribed = it.totalExercisesPrescribed.orZero()
                    // Both counts must be non-zero before dividing, so a zero prescribed count
                    // yields 0 instead of a non-finite float, which roundToInt cannot convert. For
                    // example, 7 of 10 executed gives 70.
                    val percentage = if (executed != 0 && prescribed != 0) {
                        (executed.toFloat() / prescribed * 100)
                    } else {
                        0f
                    }
                    percentage.roundToInt()
                },
                completed = it.totalExercisesExecuted.orZero(),
                total = it.totalExercisesPrescribed.orZero()
            )
        }
    )
}

fun WeeklyCalendarResponse.toCalendarModel(): WeeklyCalendar {
    return WeeklyCalendar(
        sessionsToDo = this.sessionsCommitted,
        sessionsDone = this.sessionsDone,
        weekStartDay = this.weekStartDay,
        weekEndDay = this.weekEndDay,
        homeCalendarDays = this.homeCalendarDayResponses?.map { day ->
            val calendar = day.day.parseCalendar()
            HomeCalendarDay(
                sessionStatus = SessionStatus.fromValue(day.sessionStatus),
                weekDay = calendar[Calendar.DAY_OF_WEEK].toWeekDay(),
                isAchievedWeeklyGoal = false,
                date = calendar.time,
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            )
        }.orEmpty()
    )
}

fun NextSessionResponse.toPelvicModel(): NextSessionModel {
    return NextSessionModel(
        pelvicSession = this.pelvicSession?.let {
            NextSession.PelvicSession(
                state = PelvicSessionState.entries.find { status ->
                    status.value == it.state
                } ?: PelvicSessionState.PENDING,
                podSession = it.podSession?.let { pod ->
                    SessionDuration(
                        sessionLength = pod.duration + CountdownConstants.twoMinutesInSeconds
                    )
                },
                lorraLiaSession = it.lorraLiaSession?.let { pod ->
                    SessionDuration(
                        sessionLength = pod.duration + CountdownConstants.twoMinutesInSeconds
                    )
                }
            )
        },
        mindfulnessSession = this.mindfulnessSession?.let {
            NextSession.DurationSession.MindfulnessSession(
                duration = it.duration,
                title = it.name,
                thumbnailUrl = it.imageUrl,
                isCompleted = it.isCompleted
            )
        },
        movementSession = this.movementSession?.let {
            NextSession.DurationSession.MovementSession(
                duration = it.duration,
                title = it.name,
                thumbnailUrl = it.imageUrl,
                isCompleted = it.isCompleted
            )
        }
    )
}

fun MonthlyCalendarResponse.toWeekModel(): MonthlyCalendar {
    val achievedWeeklyGoals = this.monthlyCalendar?.achievedWeeklyGoals?.map { day ->
        AchievedWeeklyGoal(
            weekEndDay = day.weekEndDay,
            weekStartDay = day.weekStartDay
        )
    }
    return MonthlyCalendar(
        achievedWeeklyGoals = achievedWeeklyGoals,
        days = this.monthlyCalendar?.monthlyDays?.map { day ->
            val calendar = day.day.parseCalendar()
            val date = calendar.time
            // This is null when the response has no achieved goals, and orFalse then leaves the
            // day unmarked.
            val isInRanges = achievedWeeklyGoals?.isDateInRanges(date)
            HomeCalendarDay(
                sessionStatus = SessionStatus.fromValue(day.sessionStatus),
                weekDay = calendar[Calendar.DAY_OF_WEEK].toWeekDay(),
                isAchievedWeeklyGoal = isInRanges.orFalse(),
                date = date,
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
            )
        }.orEmpty(),
        monthlyStartDay = extractStartDay(),
        isExpanded = false
    )
}

/**
 * This is shared by the weekly and mind monthly mappers, so a change affects both.
 */
fun MonthlyCalendarResponse.extractStartDay(): Int {
    // The start day comes from the first monthly day only. It is 0 when the calendar, its days or
    // the list are missing or empty.
    return this.monthlyCalendar?.monthlyDays?.firstOrNull()?.day?.parseCalendar()?.toDayOfMonth().orZero()
}

fun LatestSessionsResponse.toStatsModel(): LastSessions {
    return LastSessions(
        sessions = this.sessions?.map {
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
                    val completed = it.exercisesPerformed.orZero()
                    val total = it.totalExercises.orZero()
                    // This is the same zero guard as the sessions history, and it keeps roundToInt
                    // away from a non-finite value. For example, 2 of 3 gives 66.67, which rounds
                    // to 67.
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
            UpcomingSession(
                durationInSeconds = it.durationInSeconds,
                workout = it.totalExercises,
                newStuffWorkout = it.newExercises,
                workoutList = it.materials
            )
        }
    )
}

fun CvSessionResponse.toBannerModel(): CvSession {
    return CvSession(
        title = this.title,
        subtitle = this.subtitle,
        isFirstSession = this.isFirstSession.orFalse(),
        durationInSeconds = this.durationInSeconds,
        thumbnailUrl = this.thumbnailUrl,
        sessionId = this.sessionId,
        sessionNumber = this.sessionNumber,
        sessionType = this.sessionType,
        hasPrescriptionAvailable = this.hasPrescriptionAvailable,
        hasMaAvailable = this.hasMaAvailable,
        ctaText = if (this.sessionType == "default_session") {
            R.string.loki_get_started_cta_text
        } else {
            R.string.assessment_result_cta
        }
    )
}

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

fun GoSessionResponse.toProgressModel(): GoSession {
    return GoSession(
        sessionId = this.sessionId,
        durationInSeconds = this.durationInSeconds,
        numberOfExercises = this.totalExercises,
        newExercises = this.newExercises,
        isPerformed = this.isPerformed,
        materials = this.materials,
        sessionNumber = this.sessionNumber
    )
}

fun CbtSessionsResponse.toHomeModel(): CbtSessions {
    val releaseModel = this.sessionReleaseModel
    val sessions = mutableListOf<CbtSession>()

    // Session release information
    if (this.upcomingSessionResponse == null && releaseModel != null) {
        when (releaseModel) {
            // Release models are compared as raw values, so matching depends on the enum's value
            // field.
            CtbSessionReleaseModel.HOURS_AFTER_LAST_CBT_SESSION_COMPLETED.value -> {
                sessions.add(
                    CbtSession(
                        twyTitle = R.string.dt_release_timer_title,
                        twyBody = R.string.dt_release_timer_description
                    )
                )
            }

            CtbSessionReleaseModel.DPT_SESSION_COMPLETED.value -> {
                sessions.add(
                    CbtSession(
                        twyTitle = R.string.dt_release_pt_title,
                        twyBody = R.string.dt_release_pt_description
                    )
                )
            }
        }
    }

    // Upcoming session
    this.upcomingSessionResponse?.let {
        // The upcoming session is flagged so the UI can set it apart from completed history.
        sessions.add(it.toSessionModel(isUpcomingSession = true))
    }

    // Completed sessions
    sessions.addAll(this.history.map { it.toSessionModel(isUpcomingSession = false) }.reversed())

    return CbtSessions(
        sessions = sessions,
        sessionReleaseModel = CtbSessionReleaseModel.entries.find { it.value == releaseModel }
            ?: CtbSessionReleaseModel.HOURS_AFTER_LAST_CBT_SESSION_COMPLETED,
        hasHistory = this.history.isNotEmpty()
    )
}

fun CbtProgramResponse.toSummaryModel(): CbtProgram {
    return CbtProgram(
        identifier = this.identifier,
        sessionsGoal = this.sessionsGoal,
        sessionsExtended = this.sessionsExtended,
        sessionsPerformed = this.sessionsPerformed,
        goalIcon = this.goalIcon,
        goalDescription = this.goalDescription
    )
}

fun CbtSessionResponse.toSessionModel(isUpcomingSession: Boolean): CbtSession {
    return CbtSession(
        image = this.image,
        sessionId = this.sessionId.toString(),
        identifier = this.identifier,
        internalName = this.internalName,
        sessionType = CbtSessionType(
            type = this.sessionType.type,
            name = this.sessionType.name
        ),
        title = this.title,
        goal = this.goal,
        recommendation = this.recommendation,
        video = this.video.let {
            HlsVideo(
                duration = it.duration,
                hls = it.hls
            )
        },
        materials = this.materials.map {
            Material(
                icon = it.icon,
                text = it.text
            )
        },
        isUpcomingSession = isUpcomingSession
    )
}

fun ActivitiesDaysResponse.toScheduleModel(): MindWeeklyCalendar {
    return MindWeeklyCalendar(
        activeDays = this.activeDays,
        allSessionDaysPerformed = this.allSessionsPerformedDays,
        monthlyStartDate = this.monthlyStartDate,
        monthlyEndDate = this.monthlyEndDate,
        weekDays = this.weekDays.map { day ->
            val calendar = day.day.parseCalendar(PATTERN_MIND)
            MindCalendarDay(
                date = calendar.time,
                dayInitialResId = calendar[Calendar.DAY_OF_WEEK].toWeekDay()?.dayInitialResId.orZero(),
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
                status = MindWeekDaysStatus.fromValue(day.status),
                canNavigateToDetails = false
            )
        },
        isWeekDone = this.monthlyStartDate != null && this.monthlyEndDate != null
    )
}

fun MonthlyCalendarResponse.toWeekDaysModel(): MindMonthlyCalendar {
    return MindMonthlyCalendar(
        monthlyStartDay = extractStartDay(),
        days = this.monthlyCalendar?.monthlyDays?.map { day ->
            val calendar = day.day.parseCalendar()
            MindCalendarDay(
                date = calendar.time,
                dayInitialResId = calendar[Calendar.DAY_OF_WEEK].toWeekDay()?.dayInitialResId.orZero(),
                dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
                status = MindWeekDaysStatus.fromValue(day.sessionStatus),
                canNavigateToDetails = day.canNavigateToDetails.orFalse()
            )
        }.orEmpty(),
        isExpanded = false
    )
}

fun StreaksActivationResponse.toStreakModel(): StreaksActivation {
    return StreaksActivation(
        isActive = this.active.orFalse(),
        type = StreaksActivationType.fromValue(this.type),
        startDate = this.startDate?.let {
            // Streak dates are parsed as UTC, not the device zone.
            parseDateInZone(it, PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        endDate = this.endDate?.let {
            parseDateInZone(it, PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        image = this.title.orEmpty(),
        text = this.subtitle.orEmpty()
    )
}

fun StreaksResponse.toStreakGoalModel(): StreaksData {
    return StreaksData(
        type = StreaksActivationType.fromValue(this.type),
        startDate = this.startDate?.let {
            parseDateInZone(it, PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        endDate = this.endDate?.let {
            parseDateInZone(it, PATTERN_MIND, TimeZone.getTimeZone("UTC"))
        },
        image = this.title.orEmpty(),
        text = this.subtitle.orEmpty(),
        streakCounter = this.streakCounter.orZero(),
        streaksToAchieve = this.streakToAchieve.orEmpty().map {
            // Unknown streak values map to STREAK, so the result always has as many entries as the
            // response list.
            StreaksToAchieve.entries.find { streaks -> streaks.value == it }
                ?: StreaksToAchieve.STREAK
        }
    )
}

fun ProgramGoalResponse.toMetricModel(): ProgramGoal {
    return ProgramGoal(
        title = this.title.orEmpty(),
        sessionsPerformed = this.sessionsPerformed.orZero(),
        sessionsGoal = this.sessionsGoal.orZero(),
        goalIcon = this.iconUrl.orEmpty(),
        goalDescription = this.description.orEmpty()
    )
}

/**
 * This date-only pattern is the default for parseCalendar; MIND data passes PATTERN_MIND
 * explicitly.
 */
private const val PATTERN = "yyyy-MM-dd"
/**
 * The 'Z' is a quoted literal, so the zone comes from the TimeZone passed to the parser and not
 * from the string.
 */
private const val PATTERN_MIND = "yyyy-MM-dd'T'HH:mm:ss'Z'"

fun String.parseCalendar(pattern: String = PATTERN): Calendar {
    // Dates are read in the device's default time zone and then normalized. The streak mappers
    // parse in UTC instead, so the same string can land on a different instant.
    val calendar = this.calendarFromString(pattern, TimeZone.getDefault())
    calendar.normalize()
    return calendar
}
