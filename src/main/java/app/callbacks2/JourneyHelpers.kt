/*
 * Holds independent helpers for the activation journey, with no shared state between them. It
 * covers a navigation host, feedback answers built from a form, and line boundary search in text.
 * It also builds the pelvic_profile screen with timings from a media duration, picks a week header
 * string and resolves enum selections.
 */
package app.callbacks2

import activation.GetMediaDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.talratix.guarda.feedback.logic.FeedbackType
import com.talratix.guarda.loki.ui.audio.bloom.ActivationJourneyMedia
import feedback.FeedbackAnswer
import feedback.FeedbackForm
import journeyactions.PrimaryAction
import journeyactions.SecondaryAction
import navactions.NavGraphActions
import navhost.CustomAnimatedNavHost
import navtransitions.NavTransitions
import app.navigation18.ActivityNavigationObserver
import screens.ActionsElement
import screens.IconElement
import screens.JourneyScreen
import screens.MediaElement
import screens.ScreenElement
import java.util.Calendar
import java.util.Locale

object JourneyHelpers {

    @Composable
    fun JourneyNavHost(navController: NavHostController, h: ActivityNavigationObserver) {
        val context = LocalContext.current
        // remember keys on both context and h, so the builder is rebuilt only when one of them
        // changes.
        val builder = remember(context, h) { NavGraphActions(8, context, h) }
        CustomAnimatedNavHost(
            navController = navController,
            transitions = NavTransitions(),
            builder = builder,
        )
    }

    fun buildFeedbackItems(
        form: FeedbackForm,
        callbackName: String,
        sessionId: String,
        designVersion: Int,
    ): ArrayList<FeedbackAnswer> {
        // Both answers share callbackName, sessionId and designVersion. The first holds the free
        // text as its comment, or null when the text is empty or whitespace. The second always
        // holds an empty options list.
        return arrayListOf(
            FeedbackAnswer(
                callbackName,
                sessionId,
                designVersion,
                type = FeedbackType.PT_MSAT_ACADEMY.value,
                comment = form.freeText.takeIf { !it.isBlank() },
            ),
            FeedbackAnswer(
                callbackName,
                sessionId,
                designVersion,
                type = FeedbackType.PT_MSAT_ACADEMY_REASON.value,
                options = emptyList(),
            ),
        )
    }

    /**
     * Walks back from startIndex and returns the index just after the nearest earlier newline, or
     * 0 if there is none. For "ab\ncd" and startIndex 4, it checks 'c', then finds the newline at
     * 2 and returns 3. startIndex must not exceed text.length.
     */
    fun findLineStart(startIndex: Int, text: CharSequence): Int {
        for (index in startIndex downTo 1) {
            if (text[index - 1] == '\n') return index
        }
        return 0
    }

    /**
     * Returns the index of the first newline at or after startIndex, or text.length if there is
     * none. For "ab\ncd" from 0, it returns 2.
     */
    fun findLineEnd(startIndex: Int, text: CharSequence): Int {
        for (i in startIndex until text.length) {
            if (text[i] == '\n') return i
        }
        return text.length
    }

    suspend fun buildJalnoVanScreen(
        getMediaDuration: GetMediaDuration,
        primaryAction: PrimaryAction,
        secondaryAction: SecondaryAction,
    ): JourneyScreen {
        // The slot duration is the media duration plus 2000 ms in total, so a 5000 ms clip gives
        // 7000 ms. All three slots share that value and start at 0.
        var skipDelay = getMediaDuration(ActivationJourneyMedia.PELVIC_PROFILE_INTRO_DESCRIPTION.mediaUri).toLong() + 1000L

        skipDelay += 1000

        return JourneyScreen(
            screenName = "pelvic_profile",
            title = 2131952733,
            slots = listOf<ScreenElement>(
                MediaElement(
                    id = 0,
                    startTimeMs = 0L,
                    durationMs = skipDelay,
                    delayMs = 0L,
                    textRes = 2131952732,
                    mediaId = ActivationJourneyMedia.PELVIC_PROFILE_INTRO_DESCRIPTION.mediaId,
                    style = yB.a_2.l,
                ),
                IconElement(
                    id = 99,
                    startTimeMs = 0L,
                    durationMs = skipDelay,
                    iconRes = 2131231697,
                    tint = B0.i_2.c(BB.b_2.d),
                ),
                ActionsElement(
                    startTimeMs = 0L,
                    durationMs = skipDelay,
                    titleRes = 2131969072,
                    subtitleRes = 2131961801,
                    primaryAction = primaryAction,
                    secondaryAction = secondaryAction,
                ),
            ),
        )
    }

    @Composable
    fun weekHeaderText(): String {
        // Both calendars use the French locale's week rules and the default time zone. The first
        // string is returned only when today and the date one week later report the same
        // week-of-year number.
        val weekOfYear = Calendar.getInstance(Locale.FRANCE)
            .apply { timeZone = Calendar.getInstance().timeZone }
            .get(Calendar.WEEK_OF_YEAR)
        val nextWeekOfYear = Calendar.getInstance(Locale.FRANCE)
            .apply {
                timeZone = Calendar.getInstance().timeZone
                add(Calendar.WEEK_OF_YEAR, 1)
            }
            .get(Calendar.WEEK_OF_YEAR)
        return if (weekOfYear == nextWeekOfYear) {
            stringResource(2131965797)
        } else {
            stringResource(2131965814)
        }
    }

    /**
     * Resolves the selected value. With [allowMultiselection] the choice is made between
     * [newSelection], [neutralSelection] and [oppositeSelection]; otherwise the first element of
     * [selection] (with [oppositeSelection] added when present) is returned.
     */
    fun <T : Enum<T>> resolveSelection(
        selection: Set<T>,
        newSelection: T,
        neutralSelection: T?,
        oppositeSelection: T?,
        allowMultiselection: Boolean,
    ): T? {
        if (allowMultiselection) {
            val new =
                if (selection.contains(newSelection)) newSelection
                else if (selection.contains(neutralSelection)) neutralSelection
                else null

            // Example: selection {A}, new A, neutral null, opposite B gives B. With opposite null,
            // new and opposite both match, so the result is null.
            return if (new == newSelection && oppositeSelection == neutralSelection) {
                null
            } else {
                oppositeSelection ?: new
            }
        }

        // An empty selection yields oppositeSelection, which may itself be null.
        return (if (oppositeSelection != null) (selection + oppositeSelection).toSet() else selection).firstOrNull()
    }

}
