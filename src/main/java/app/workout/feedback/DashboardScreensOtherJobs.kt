/*
 * Builds the Dawn onboarding's screen and turns the band's raw key-value records, whose values
 * arrive as strings, into the app's activity, heart-rate, sleep-stage and step data. The
 * composable reads the view model's ui state, builds the onboarding's nav graph from it and draws
 * the loading and error views over it. The mappers parse the record's date, then get end times by
 * adding seconds or minutes on a Calendar in the default zone. A required field that is missing or
 * not numeric throws instead of falling back to a default.
 */
package app.workout.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.R
import com.talratix.guarda.domain.ActivityType
import app.wearable.data.ActivityData
import app.wearable.data.HeartRateData
import app.wearable.data.SleepDetailData
import app.wearable.data.StepData
import com.talratix.guarda.wearable.common.domain.HeartRateSource
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.health.logic.domain.SleepType
import app.chat.ui3.MonaLisaChatViewModel
import app.navigation18.ActivityNavigationObserver
import app.measure.DawnOnboardingViewModel
import app.utils.parseLocalDate
import navigation.AnimatedNavHost
import navigation2.HomeRoute
import navigation2.NavHostBuilder
import app.navigation6.NavHostContent
import app.onboarding.ui.LoadingIndicator
import app.content.LoadingScreen
import app.compose.screen.ThemeLocals
import app.ui.feedback.TextField
import i5.J_2
import androidx.navigation.NavHostController
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

// The Dawn onboarding's content and the band's data mappers that R8 merged into DashboardScreens, moved here
// unchanged: the Dawn onboarding's graph (app.navigation6.NavHostContent) and its i5.J_2 controller stand nowhere.

@Composable
fun DawnOnboardingContent(
    navController: J_2,
    activityObserver: ActivityNavigationObserver,
    dawnOnboardingViewModel: DawnOnboardingViewModel,
    onBackButtonClick: () -> Unit
) {
    // Missing onboarding or assessment data gives empty lists, so the graph is still built.
    val sate = dawnOnboardingViewModel.uiState.value
    val onboardingAssessment = sate.onboarding?.assessment ?: emptyList()
    val routines = sate.onboarding?.routines ?: emptyList()
    val activitiesDays = sate.assessment?.plan ?: emptyList()

    // The builder is remembered with every value it captures as a key, so a change in any of them,
    // such as a new calendar-provider connection result, builds the graph again. Leaving a
    // captured value out of the keys would keep an old value in the graph.
    AnimatedNavHost(
        navController = navController,
        startDestination = sate.startDestination,
        builder = remember(
            onBackButtonClick, activityObserver, onboardingAssessment, dawnOnboardingViewModel,
            activitiesDays, routines, sate.revenueCatConfigured, sate.isMemberSubscribed,
            sate.calendarProviders, sate.calendarProviderConnectionResult
        ) {
            NavHostContent(
                activityObserver = activityObserver,
                onboardingAssessment = onboardingAssessment,
                activitiesDays = activitiesDays,
                routines = routines,
                dawnCalendarConfigured = sate.revenueCatConfigured,
                isMemberSubscribed = sate.isMemberSubscribed,
                calendarProviders = sate.calendarProviders,
                calendarProviderConnectionResult = sate.calendarProviderConnectionResult,
                onBackButtonClick = onBackButtonClick,
                dawnOnboardingViewModel = dawnOnboardingViewModel
            )
        }
    )

    // These views come after the nav host in the same parent, so they draw on top of it. If both
    // flags are set, both are shown.
    with(sate) {
        if (isLoading) {
            LoadingScreen()
        }
        if (isError) {
            LoadingIndicator.showLoading()
            // The card's button calls retryGetOnboardingStatus through a method reference.
            TextField(
                icon = ThemeLocals.current.iconColor,
                headerText = stringResource(R.string.ui_component_generic_error_title),
                descriptionText = stringResource(R.string.onboarding_error_loading_onboarding_status),
                cta = stringResource(R.string.ui_component_generic_error_cta),
                onClick = dawnOnboardingViewModel::retryGetOnboardingStatus
            )
        }
    }
}

/**
 * Builds one activity from a record. ExerciseTime is in seconds and is added to the start to get
 * the end: a start of 10:00:00 with "1800" ends at 10:30:00.
 */
fun Map<String, Any?>.toActivityEntity(): ActivityData {
    // date and ExerciseTime are required. If either is missing, !! throws, and a value that is not
    // numeric makes toInt throw.
    val date = (this["date"] as String?)?.let { parseLocalDate(it, "yyyy.MM.dd HH:mm:ss") }!!
    val exerciseTime = (this["ExerciseTime"] as String?)?.toInt()!!
    // The codes 0 to 4 name a sport. Any other code, or none, gives an empty name, which the id
    // choice below maps to ActivityType.OTHER.
    val sportMode = when ((this["sportModel"] as String?)?.toInt()) {
        0 -> "WORKOUT"
        1 -> "WALK"
        2 -> "RUN"
        3 -> "CYCLE"
        4 -> "SPORT"
        else  -> ""
    }
    // calories may be absent, which gives null, but a string that is not numeric still throws.
    val calorie = (this["calories"] as String?)?.toInt()
    // Despite its name, this holds the end time: the start plus exerciseTime seconds.
    val startDate = Calendar.getInstance().apply {
        time = date
        add(Calendar.SECOND, exerciseTime)
    }.time
    // activityUid is random on every call, so mapping the same record twice gives two different
    // ids.
    return ActivityData(
        startTime = date,
        endTime = startDate,
        activityType = sportMode,
        activityId = when (sportMode) {
            "WORKOUT" -> ActivityType.WORKOUT.id
            "RUN" -> ActivityType.RUN.id
            "WALK" -> ActivityType.WALK.id
            "CYCLE" -> ActivityType.CYCLE.id
            "SPORT" -> ActivityType.SPORT.id
            else -> ActivityType.OTHER.id
        },
        activityUid = UUID.randomUUID().toString(),
        duration = exerciseTime,
        dawnDataSource = DataSource.MOVE_WEAR,
        calories = calorie
    )
}

/**
 * Maps a record to one static reading. date must be present as a String or the cast throws, and
 * onceHeartValue is required.
 */
fun Map<String, Any?>.toHeartRate(): HeartRateData {
    val date = this["date"] as String
    val heartRateValue = (this["onceHeartValue"] as String?)?.toInt()!!
    return HeartRateData(
        time = parseLocalDate(date, "yyyy.MM.dd HH:mm:ss")!!,
        value = heartRateValue,
        source = HeartRateSource.STATIC,
        dawnDataSource = DataSource.MOVE_WEAR,
        null
    )
}

/**
 * Expands one record into readings one minute apart. arrayDynamicHR must hold numbers separated by
 * single spaces: "70 72 75" at 08:00 gives readings at 08:00, 08:01 and 08:02.
 */
fun Map<String, Any?>.toDynamicHeartRates(): ArrayList<HeartRateData> {
    val heartRate = ArrayList<HeartRateData>()

    val date = this["date"] as String
    val values = (this["arrayDynamicHR"] as String).trim()
        .split(" ")
        .map { it.toInt() }

    val calendar: Calendar = Calendar.getInstance().apply {
        time = parseLocalDate(date, "yyyy.MM.dd HH:mm:ss")!!
    }

    // One reading per minute, counted from the start date.
    values.forEachIndexed { index, value ->
        val c = Calendar.getInstance()
        // Each reading copies the base time into a new Calendar, so the offset counts from the
        // start and not from the reading before it.
        c.time = calendar.getTime()
        c.add(Calendar.MINUTE, index)
        heartRate.add(
            HeartRateData(
                time = c.time,
                value = value,
                source = HeartRateSource.DYNAMIC,
                dawnDataSource = DataSource.MOVE_WEAR,
                null
            )
        )
    }
    return heartRate
}

/**
 * The date pattern here uses dashes where the other mappers use dots.
 */
fun Map<String, Any?>.toSleepStages(): ArrayList<SleepDetailData> {
    val date = this["date"] as String
    val values = (this["arraySleepQuality"] as String).trim()
        .split(" ")
        .map { it.toInt() }

    val calendar: Calendar = Calendar.getInstance().apply {
        time = parseLocalDate(date, "yyyy-MM-dd HH:mm:ss")!!
    }

    // Consecutive equal readings form one stage lasting one minute per reading.
    val sleepStages = ArrayList<MutableList<Int>>()
    // Groups runs of equal readings: 1 1 2 2 2 1 gives [1,1], [2,2,2] and [1]. Equal values that
    // are not next to each other stay separate stages.
    values.forEach { value ->
        if (sleepStages.isNotEmpty() && sleepStages.last().first() == value) {
            sleepStages.last().add(value)
        } else {
            sleepStages.add(mutableListOf(value))
        }
    }

    val stageData = ArrayList<SleepDetailData>()
    sleepStages.forEach {
        // calendar is the running cursor, so each stage starts where the last one ended. The
        // example above gives DEEP for minutes 0–2, LIGHT for 2–5 and DEEP for 5–6.
        val startTime = calendar.time
        val endTime = Calendar.getInstance().apply {
            time = calendar.time
            add(Calendar.MINUTE, it.size)
        }.time

        // Any code other than 1 to 3, including 0, counts as awake.
        val sleepType = when (it.first()) {
            1 -> SleepType.DEEP
            2 -> SleepType.LIGHT
            3 -> SleepType.REM
            else -> SleepType.AWAKE
        }

        stageData.add(
            SleepDetailData(
                startTime = startTime,
                endTime = endTime,
                sleepType = sleepType
            )
        )
        // Moving the cursor forward links the stages; without it, every stage would start at the
        // record's date.
        calendar.time = endTime
    }

    return stageData
}

/**
 * Maps a record to one step total that covers a fixed ten minutes from its date. detailMinterStep
 * must be a numeric string.
 */
fun Map<String, Any?>.toStepDetail(): StepData {
    val date = this["date"] as String
    val values = this["detailMinterStep"] as String

    val calendar: Calendar = Calendar.getInstance().apply {
        time = parseLocalDate(date, "yyyy.MM.dd HH:mm:ss")!!
    }

    val startTime = calendar.time
    val endTime = Calendar.getInstance().apply {
        time = calendar.time
        timeZone = calendar.timeZone
        add(Calendar.MINUTE, 10)
    }.time

    return StepData(
        startTime = startTime,
        endTime = endTime,
        step = values.toInt(),
        dawnDataSource= DataSource.MOVE_WEAR,
        null
    )
}
