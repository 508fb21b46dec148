/*
 * Formats fields of an r_2 response into localized text through Android Resources. It also
 * supplies three Compose slots for a session screen, loads a week overview, and fetches items and
 * details from remote data sources. Every path runs off one untyped dependency, which each method
 * casts to the type it needs: WeekOverviewRepository, Resources, SessionUiState,
 * ItemsRemoteDataSource or DetailsRemoteDataSource. An instance therefore serves only the methods
 * that match the object it was built with, and any other call throws ClassCastException.
 */
package app.mind.session

import U3.r_2
import app.logging.error
import U3.y_2
import X3.N_2
import android.content.res.Resources
import android.text.TextUtils
import androidx.compose.runtime.Composable
import apierror.toErrorResult
import api.ApiResult
import app.booking.slot.WeekYear
import dataresult.DataResult
import dataresult.EmptyResult
import dataresult.MappingFailure
import details.DetailsRemoteDataSource
import detailsmodel.Details
import flowstate.collectState
import h5.v_2
import itemmapping.mapItems
import items.ItemsRemoteDataSource
import logtags.LogTags
import move.prescription.weekoverview.WeekOverviewRepository
import sessioncomponents.SessionTimer
import sessioncomponents.StepProgress
import sessioncontrols.SessionControlBar
import sessionstate.SessionUiState
import sessionui.SessionSlots
import java.util.Calendar
import java.util.Locale

/**
 * The primary constructor takes any object, so SessionUiState and data-source instances can only
 * come in through it; the two typed constructors below just upcast.
 */
class WeatherDisplay(val dependency: Any) : SessionSlots, v_2 {

    constructor(getWeekOverviewUseCase: WeekOverviewRepository) : this(getWeekOverviewUseCase as Any)

    constructor(resources: Resources) : this(resources as Any)

    /**
     * By default this uses the current week number and week-based year under French calendar
     * rules, where weeks start on Monday and week 1 is the first week with at least four days. So
     * in a late-December week that belongs to the next year, weekYear already reports that next
     * year.
     */
    fun getWeekOverview(
        weekYear: WeekYear = WeekYear(
            Calendar.getInstance(Locale.FRANCE)
                .apply { timeZone = Calendar.getInstance().timeZone }
                .get(Calendar.WEEK_OF_YEAR),
            Calendar.getInstance(Locale.FRANCE)
                .apply { timeZone = Calendar.getInstance().timeZone }
                .weekYear
        ),
        forceRemote: Boolean = false
    ) = (dependency as WeekOverviewRepository).remoteWeekOvlerview(weekYear.week, weekYear.year, forceRemote)

    /**
     * The code treats -1 in the int fields as absent. A layout code chooses which parts are
     * joined; if the joined text is empty, d is used, and a fixed resource string is the last
     * resort, so some string is always returned.
     */
    override fun a(response: r_2): String {
        val context = dependency as Resources
        val language = response.n
        val temperature = response.j
        val condition = response.F
        val minTemp = response.v
        val maxTemp = response.u
        val weatherCodes = response.k

        // -1 when the type can be derived neither from the MIME type nor from the codecs
        var take: Int = y_2.h(language)
        // When y_2.h yields -1, a code is inferred instead: 2 if some element of N_2.Z(k), mapped
        // by y_2.d, passes y_2.l; otherwise 1 if one passes y_2.i; then 2 if u or v is set; then 1
        // if F or G is set. Otherwise the code stays -1, and a null k skips both searches.
        if (take == -1) {
            val withWords = weatherCodes?.let { N_2.Z(it) }
                ?.firstNotNullOfOrNull { code -> y_2.d(code)?.takeIf { y_2.l(it) } }
            if (withWords == null) {
                val supportsIcons = weatherCodes?.let { N_2.Z(it) }
                    ?.firstNotNullOfOrNull { code -> y_2.d(code)?.takeIf { y_2.i(it) } }
                take = when {
                    supportsIcons != null -> 1
                    maxTemp != -1 || minTemp != -1 -> 2
                    condition != -1 || response.G != -1 -> 1
                    else -> -1
                }
            } else {
                take = 2
            }
        }
        var weatherString = ""
        when (take) {
            2 -> {
                val flagString = buildRoleString(response)
                // The range appears only when both ends are present; if either is missing, it is
                // left out rather than half-filled.
                val tempString = if (maxTemp != -1 && minTemp != -1) {
                    context.getString(2131961230, maxTemp, minTemp)
                } else ""
                val currentTemp = if (temperature != -1) {
                    // j is divided by one million as a float, so 21500000 is passed to the format
                    // as 21.5.
                    context.getString(2131961228, temperature / 1e6f)
                } else ""
                weatherString = joinNonEmpty(flagString, tempString, currentTemp)
            }

            1 -> {
                val language = getLanguageDescription(response)
                // Codes below 1 add nothing. The codes 1, 2, 6 or 7, and 8 each have their own
                // resource, and every other positive code, such as 3 or 9, shares the last one.
                val conditionString = if (condition != -1 && condition >= 1) {
                    when (condition) {
                        1 -> context.getString(2131961229)
                        2 -> context.getString(2131961238)
                        6, 7 -> context.getString(2131961240)
                        8 -> context.getString(2131961241)
                        else -> context.getString(2131961239)
                    }
                } else ""
                val currentTemp = if (temperature != -1) {
                    context.getString(2131961228, temperature / 1e6f)
                } else ""
                weatherString = joinNonEmpty(language, conditionString, currentTemp)
            }

            else -> {
                val language = getLanguageDescription(response)
                weatherString = language
            }
        }

        // Falls back to d only when every part joined above came out empty.
        if (weatherString.isNotEmpty()) {
            return weatherString
        } else {
            val description = response.d
            // Trimming with <= ' ' strips both spaces and control characters, so a d made only of
            // whitespace goes on to the final fallback.
            if (description != null && description.trim { it <= ' ' }.isNotEmpty()) {
                return context.getString(2131961243, description)
            }
        }

        return context.getString(2131961242)
    }

    /**
     * While subStepCount is non-zero, this shows sub-step progress, otherwise overall step
     * progress; for example, subStepCount 3 and subStepIndex 1 give current 1 and total 3,
     * whatever stepIndex is.
     */
    @Composable
    override fun ProgressSlot() {
        val state = dependency as SessionUiState
        val stepIndex = collectState(state.stepIndex)
        val subStepIndex = collectState(state.subStepIndex)
        val subStepCount = collectState(state.subStepCount)
        StepProgress(
            current = if (subStepCount.value != 0) subStepIndex.value else stepIndex.value,
            total = if (subStepCount.value != 0) subStepCount.value else state.stepCount.value
        )
    }

    @Composable
    override fun TimerSlot() {
        val state = dependency as SessionUiState
        val elapsedTime = collectState(state.elapsedTime)
        val remainingTime = collectState(state.remainingTime)
        val timerRunning = collectState(state.timerRunning)
        val timerFinished = collectState(state.timerFinished)
        val paused = collectState(state.paused)
        // Both offsets are computed once per composition, 1000 below the collected values, and are
        // captured as plain values by the lambdas; for example, remainingTime 5000 gives
        // remainingOffset 4000.
        val elapsedOffset = elapsedTime.value - 1000L
        val remainingOffset = remainingTime.value - 1000L
        SessionTimer(
            { remainingTime.value },
            { remainingOffset },
            { elapsedTime.value },
            { paused.value },
            { timerRunning.value },
            { timerFinished.value },
            { elapsedOffset }
        )
    }

    @Composable
    override fun ControlsSlot() {
        val state = dependency as SessionUiState
        val soundEnabled = collectState(state.soundEnabled)
        val videoEnabled = collectState(state.videoEnabled)
        val nextEnabled = collectState(state.nextEnabled)
        val speed = collectState(state.speed)
        val previousEnabled = collectState(state.previousEnabled)
        val instructionsVisible = collectState(state.instructionsVisible)
        val settingsVisible = collectState(state.settingsVisible)
        val exitVisible = collectState(state.exitVisible)
        val loading = collectState(state.loading)
        val paused = collectState(state.paused)
        // The arguments are positional and must match the order of SessionControlBar's parameters.
        // nextEnabled feeds two of the lambdas, and the false literals, no-op lambdas and nulls
        // are the same on every call.
        SessionControlBar(
            false,
            { speed.value },
            { nextEnabled.value },
            { previousEnabled.value },
            { soundEnabled.value },
            { videoEnabled.value },
            { instructionsVisible.value },
            { nextEnabled.value },
            { settingsVisible.value },
            { loading.value },
            { paused.value },
            { exitVisible.value },
            { },
            null,
            null,
            { },
            false
        )
    }

    /**
     * Joins a capitalized display name for the language tag in d with the role flags. If both are
     * empty, it returns b, or an empty string when b is null.
     */
    fun getLanguageDescription(response: r_2): String {
        val language = response.d
        val description = response.b
        // "und" is the BCP 47 tag for an undetermined language, so it is handled the same as a
        // missing tag.
        val languageString = if (!language.isNullOrEmpty() && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            var languageDisplayName = locale.getDisplayName(Locale.getDefault(Locale.Category.DISPLAY))
            if (languageDisplayName.isNotEmpty()) {
                try {
                    // Uppercases the first code point rather than the first char, so a name that
                    // starts with a surrogate pair stays intact; for example, "français" becomes
                    // "Français".
                    val offset = languageDisplayName.offsetByCodePoints(0, 1)
                    languageDisplayName = languageDisplayName.substring(0, offset).uppercase(
                        Locale.getDefault(
                            Locale.Category.DISPLAY
                        )
                    ) + languageDisplayName.substring(offset)
                } catch (e: IndexOutOfBoundsException) {
                    // leave the name uncapitalized
                }
            }
            languageDisplayName
        } else ""
        val flagString = buildRoleString(response)

        val languageFlagString = description
        val languageDescription = joinNonEmpty(languageString, flagString)
        return if (languageDescription.isNullOrEmpty()) {
            languageFlagString.orEmpty()
        } else {
            languageDescription
        }
    }

    /**
     * Appends one resource string for each set bit of f, in a fixed order: 2, 4, 8, and then 0x40
     * or 0x400, which share one string. For example, f = 0x0A joins the strings for bits 2 and 8,
     * and f = 0 gives an empty string.
     */
    fun buildRoleString(response: r_2): String {
        val context = dependency as Resources
        var weatherFlagString = ""
        val flags = response.f
        if (flags and 2 != 0) weatherFlagString = context.getString(2131961231)
        if (flags and 4 != 0) weatherFlagString = joinNonEmpty(weatherFlagString, context.getString(2131961234))
        if (flags and 8 != 0) weatherFlagString = joinNonEmpty(weatherFlagString, context.getString(2131961233))
        if (flags and 0x440 != 0) weatherFlagString = joinNonEmpty(weatherFlagString, context.getString(2131961232))
        return weatherFlagString
    }

    /**
     * A Success with a null value becomes EmptyResult, a mapping exception is logged and becomes
     * MappingFailure, and an ApiError goes through toErrorResult. The declared return type is Any,
     * so callers have to check which result they got.
     */
    suspend fun fetchItems(): Any {
        val dataSource = dependency as ItemsRemoteDataSource
        return when (val result = dataSource.apiCall { dataSource.getItems() }) {
            is ApiResult.Success -> result.value?.let {
                try {
                    DataResult.Success(mapItems(it))
                } catch (e: Exception) {
                    LogTags.current().error("failed to map result: $e", e)
                    MappingFailure
                }
            } ?: EmptyResult

            is ApiResult.ApiError -> toErrorResult(result.errorCode, result.errorData)
        }
    }

    /**
     * Handles the result the same way as fetchItems, building Details from the payload's label and
     * content.
     */
    suspend fun fetchDetails(id: String): Any {
        val dataSource = dependency as DetailsRemoteDataSource
        return when (val result = dataSource.apiCall { dataSource.getDetails(id) }) {
            is ApiResult.Success -> result.value?.let {
                try {
                    DataResult.Success(Details(it.label, it.content))
                } catch (e: Exception) {
                    LogTags.current().error("failed to map result: $e", e)
                    MappingFailure
                }
            } ?: EmptyResult

            is ApiResult.ApiError -> toErrorResult(result.errorCode, result.errorData)
        }
    }

    /**
     * Folds from the left, skipping empty strings and joining each remaining one to the result so
     * far through a two-argument format resource. For example, ("a", "", "b", "c") gives
     * format(format("a", "b"), "c"), a lone non-empty string comes back unformatted, and all-empty
     * input gives an empty string.
     */
    fun joinNonEmpty(vararg strings: String): String {
        return strings.fold("") { acc, s ->
            if (s.isEmpty()) acc
            else if (acc.isEmpty()) s
            else (dependency as Resources).getString(2131961227, acc, s)
        }
    }
}
