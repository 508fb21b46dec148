/*
 * Holds UI helpers for member session screens. The composable helper chooses one of two themes by
 * whether the member unit type is a mind unit. For that theme it builds colors, spacing, drawable
 * ids and behaviour constants, and hands them to its content through four composition locals, so
 * only composables called inside it can read them. The other helpers stand alone: a duration sum
 * over hurdle states, a layout-node check, a two-character reader, a fatal-error rethrow and a
 * label builder that pairs a count with a string resource id.
 */
package app.member.ui

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.LayoutNode
import app.loki.ui2.SessionUtils
import app.compose.screen.ThemeLocals.LocalFenriTixBorderShapes
import app.compose.screen.ThemeLocals.LocalFenriTixCornerShapes
import app.memberui.LocalFenriTixDimens
import app.memberui.LocalFenriTixGradientStops
import app.memberui.FenriTixColors
import app.memberui.FenriTixConstants
import app.memberui.FenriTixDimens
import app.memberui.FenriTixDrawables
import app.memberui.FenriTixGradientStops
import app.memberui.FenriTixSpacings
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.member.app.unified.lib.session.gamestate.HurdleState
import dashboard.config.DashboardConfigs
import app.ui.dimens11.Dimens
import duration.roundToHours
import memberunit.isMindUnit
import progress.SessionProgressColors
import ui.common.getLocalAppColors
import wK.F_2

/**
 * A singleton, so every helper is called through MemberUnitUtils. Only MemberUnitContent needs a
 * composition; the other functions can be called from plain code.
 */
object MemberUnitUtils {

    /**
     * Provides the session colors, dimens, drawables and constants that match [memberUnitType] to [content].
     */
    @Composable
    fun MemberUnitContent(
        memberUnitType: MemberUnitType,
        content: @Composable () -> Unit
    ) {
        // Both branches fill the same positional parameters of FenriTixColors. Most arguments
        // are Color, so a swapped pair still compiles; keep the order of the two branches aligned
        // with each other and with the constructor.
        val colors = when {
            // The mind branch differs from the other branch in most slots. It takes tertiary and
            // secondary pairs where the other branch takes primary400 and highlight/primary500.
            // Its first SessionProgressColors passes eleven positional arguments, ending with
            // primary200 and iconPrimary, where the other branch passes nine. It also uses a
            // three-stop vertical gradient and a diagonal gradient from FenriTixGradientStops
            // instead of overlay and decorative brushes.
            memberUnitType.isMindUnit() -> FenriTixColors(
                getLocalAppColors().primary500,
                Pair(
                    getLocalAppColors().tertiary100,
                    getLocalAppColors().tertiary100
                ),
                getLocalAppColors().secondary300,
                getLocalAppColors().tertiary100,
                Pair(
                    getLocalAppColors().secondary500,
                    getLocalAppColors().secondary300
                ),
                SessionProgressColors(
                    getLocalAppColors().backgroundSecondary,
                    getLocalAppColors().iconPrimary,
                    listOf(
                        getLocalAppColors().primary200 to getLocalAppColors().primary200,
                        getLocalAppColors().primary300 to getLocalAppColors().primary300,
                        getLocalAppColors().primary400 to getLocalAppColors().primary400,
                        getLocalAppColors().secondary400 to getLocalAppColors().secondary400,
                        getLocalAppColors().secondary300 to getLocalAppColors().secondary300,
                        getLocalAppColors().secondary200 to getLocalAppColors().secondary200,
                        getLocalAppColors().secondary100 to getLocalAppColors().secondary100,
                    ),
                    getLocalAppColors().surfacePrimary,
                    getLocalAppColors().primary300,
                    getLocalAppColors().surfacePrimary,
                    getLocalAppColors().borderPrimary,
                    getLocalAppColors().primary200,
                    getLocalAppColors().iconPrimary
                ),
                SessionProgressColors(
                    getLocalAppColors().backgroundPrimary,
                    getLocalAppColors().iconPrimary,
                    indicatorColor = getLocalAppColors().primary200,
                    thumbColor = getLocalAppColors().surfacePrimary,
                    inactiveColor = SessionUtils.alpha50Tertiary(
                        getLocalAppColors()
                    ),
                    warningColor = getLocalAppColors().primary100.copy(alpha = 0.5f),
                    accentColor = getLocalAppColors().borderPrimary,
                    durationTextColor = getLocalAppColors().textDefault,
                    durationAlertTextColor = getLocalAppColors().textAlert
                ),
                getLocalAppColors().textPrimary,
                getLocalAppColors().textSecondary,
                getLocalAppColors().textTertiary,
                getLocalAppColors().textPrimary,
                getLocalAppColors().surfacePrimary,
                getLocalAppColors().textTertiary,
                getLocalAppColors().textSecondary,
                Brush.verticalGradient(
                    0.5f to getLocalAppColors().secondary500,
                    0.75f to getLocalAppColors().secondary300,
                    1f to getLocalAppColors().primary100
                ),
                getLocalAppColors().backgroundSecondary,
                // Diagonal from the top-right corner to the bottom-left corner
                Brush.linearGradient(
                    *FenriTixGradientStops,
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                ),
                listOf(
                    Color(0xFFFFF9E0),
                    Color(0xFFFFE39E),
                    Color(0xFFFF9762)
                ),
                listOf(
                    Color(0xFFFF6F40),
                    Color(0xFFFFC25A)
                ),
                listOf(
                    Color(0xFFFFE995),
                    Color(0xFFFFC779),
                    Color(0xFFFF6F40)
                ),
                getLocalAppColors().backgroundSecondary
            )

            else -> FenriTixColors(
                getLocalAppColors().primary400,
                Pair(
                    getLocalAppColors().primary400,
                    getLocalAppColors().primary400
                ),
                getLocalAppColors().secondary300,
                getLocalAppColors().primary400,
                Pair(
                    getLocalAppColors().highlight,
                    getLocalAppColors().primary500
                ),
                SessionProgressColors(
                    getLocalAppColors().backgroundSecondary,
                    getLocalAppColors().iconPrimary,
                    listOf(
                        getLocalAppColors().primary100 to getLocalAppColors().primary100,
                        getLocalAppColors().primary200 to getLocalAppColors().primary200,
                        getLocalAppColors().primary300 to getLocalAppColors().primary300,
                        getLocalAppColors().primary300 to getLocalAppColors().secondary300,
                        getLocalAppColors().secondary300 to getLocalAppColors().secondary300,
                        getLocalAppColors().secondary200 to getLocalAppColors().secondary200,
                        getLocalAppColors().secondary100 to getLocalAppColors().secondary100,
                    ),
                    getLocalAppColors().surfacePrimary,
                    getLocalAppColors().primary200,
                    getLocalAppColors().surfacePrimary,
                    SessionUtils.alpha50Tertiary(
                        getLocalAppColors()
                    ),
                    getLocalAppColors().primary100.copy(alpha = 0.5f),
                    getLocalAppColors().borderPrimary
                ),
                SessionProgressColors(
                    getLocalAppColors().backgroundPrimary,
                    getLocalAppColors().iconPrimary,
                    indicatorColor = getLocalAppColors().primary200,
                    thumbColor = getLocalAppColors().surfacePrimary,
                    inactiveColor = SessionUtils.alpha50Tertiary(
                        getLocalAppColors()
                    ),
                    warningColor = getLocalAppColors().primary100.copy(alpha = 0.5f),
                    accentColor = getLocalAppColors().borderPrimary,
                    durationTextColor = getLocalAppColors().textDefault,
                    durationAlertTextColor = getLocalAppColors().textAlert
                ),
                getLocalAppColors().textPrimary,
                getLocalAppColors().textSecondary,
                getLocalAppColors().textTertiary,
                getLocalAppColors().textPrimary,
                getLocalAppColors().textAccent,
                getLocalAppColors().textTertiary,
                getLocalAppColors().backgroundSecondary,
                Brush.verticalGradient(
                    0f to getLocalAppColors().overlay,
                    1f to getLocalAppColors().overlay
                ),
                getLocalAppColors().tertiary200,
                Brush.verticalGradient(
                    listOf(
                        getLocalAppColors().decorativeStart.copy(alpha = 0.4f),
                        getLocalAppColors().decorativeEnd.copy(alpha = 0.4f)
                    )
                ),
                listOf(
                    Color(0xFFFFDCDC),
                    Color(0xFFCDE4FF)
                ),
                listOf(
                    Color(0xFF4A89E8),
                    Color(0xFFFF8283)
                ),
                listOf(
                    Color(0xFFFFE995),
                    Color(0xFFFFC779),
                    Color(0xFFFF6F40)
                ),
                getLocalAppColors().tertiary200,
            )
        }

        // Mind units take the header spacing with fenriTixPadding, and all other units take the
        // footer spacing with sessionPadding.
        val dimens = when {
            // Both branches pass the spacing first and the padding second. Keep that order if
            // FenriTixDimens changes.
            memberUnitType.isMindUnit() -> FenriTixDimens(
                FenriTixSpacings.sessionHeaderSpacing,
                Dimens.fenriTixPadding
            )

            else -> FenriTixDimens(
                FenriTixSpacings.sessionFooterSpacing,
                Dimens.sessionPadding
            )
        }

        // Both branches set the same eleven named fields, with literal Int resource ids instead of
        // R references. Named arguments keep a reordered constructor from mixing them up, but any
        // id added here must be a literal for a resource of the matching kind.
        val borderShapes = when {
            // Each of the mind ids differs from its counterpart in the other branch. Changing one
            // field does not update the other branch.
            memberUnitType.isMindUnit() -> FenriTixDrawables(
                trophy = 2131231768,
                stopwatch = 2131231787,
                discomfort = 2131231785,
                warningPopup = 2131231832,
                successIcon = 2131231458,
                completeBreath = 2131886133,
                selectionDrawable = 2131886165,
                skipBenchmark = 2131886132,
                skipCompleted = 2131886134,
                skipHeartRate = 2131886136,
                squareHeartRate = 2131886135
            )
            else -> FenriTixDrawables(
                trophy = 2131231767,
                stopwatch = 2131231786,
                discomfort = 2131231784,
                warningPopup = 2131231831,
                successIcon = 2131231457,
                completeBreath = 2131886088,
                selectionDrawable = 2131886164,
                skipBenchmark = 2131886131,
                skipCompleted = 2131886096,
                skipHeartRate = 2131886163,
                squareHeartRate = 2131886143
            )
        }

        // The constants control session behaviour rather than looks. They travel under the
        // corner-shapes local, as the comment above the provider notes.
        val cornerShapes = when {

            // With mind units, screeningDurationProgress is 0, mindAmplitudeCount is 6 and
            // feedback shows on tab resume. The other branch sets 2, 4 and false.
            memberUnitType.isMindUnit() -> FenriTixConstants(
                screeningDurationProgress = 0,
                mindAmplitudeCount = 6,
                shouldShowFeedbackOnTabResume = true
            )

            else -> FenriTixConstants(
                screeningDurationProgress = 2,
                mindAmplitudeCount = 4,
                shouldShowFeedbackOnTabResume = false,
            )
        }

        // The names do not match the values: the drawables are provided through
        // LocalFenriTixBorderShapes and the constants through LocalFenriTixCornerShapes.
        // Consumers must read each value from the local it is provided under here.
        CompositionLocalProvider(
            LocalFenriTixGradientStops provides colors,
            LocalFenriTixDimens provides dimens,
            LocalFenriTixBorderShapes provides borderShapes,
            LocalFenriTixCornerShapes provides cornerShapes
        ) {
            // Only code run inside this lambda sees the provided values. Outside it, each local
            // falls back to whatever default it was declared with. All four values are rebuilt on
            // each recomposition of this function, since none is wrapped in remember.
            content()
        }
    }

    /**
     * Sums `lastHitTime - createdAt` over the hurdle states whose `lastHitTime` is set.
     */
    fun List<HurdleState>.sumHurdleDurations(): Long {
        // A state with a null lastHitTime adds 0L, and an empty list sums to 0L. For example,
        // createdAt 1000 and lastHitTime 4500 give 3500, and a second state with no lastHitTime
        // leaves the total at 3500. Units are whatever the two fields use. A lastHitTime before
        // createdAt adds a negative term, since nothing clamps it. Long addition wraps on
        // overflow.
        return this.sumOf { state ->
            state.lastHitTime?.let { it - state.createdAt } ?: 0L
        }
    }

    /**
     * Extension on F_2 that is true only when its getter property is null.
     */
    internal fun F_2.hasNoGetter() = getter == null

    /**
     * Returns true if [LayoutNode.A] is set on [node] and either its parent has none or `l0.b` is set.
     */
    internal fun isDetachedNode(node: LayoutNode): Boolean {
        // A null owner makes the result false at once, whatever the parent or the flag hold.
        val owner = node.A
        // The parent counts only when it exists and its own A is set. So a missing parent and a
        // parent with a null A both leave parent null and are treated alike.
        val parent = node.H()
            ?.takeIf { parentNode -> parentNode.A != null }
        // Worked cases: A set with no usable parent gives true; A set with a usable parent gives
        // the value of l0.b; A null gives false.
        return owner != null && (parent == null || node.l0.b)
    }

    /**
     * Combines the codes of the characters at i and i + 1, with i + 1 required to be inside s, or
     * indexing throws StringIndexOutOfBoundsException.
     */
    fun readCharPair(i: Int, s: String): Int {
        // The first code is shifted left by 7, so it is multiplied by 128 before the second is
        // added. For "AB" at 0 this gives 65 * 128 + 66 = 8386. The largest char codes give 65535
        // * 128 + 65535, which fits in an Int. A second code of 128 or more overlaps the first
        // term's bits.
        return (s[i].code shl 7) + s[i + 1].code
    }

    /**
     * Lets a catch block filter throwables. Non-fatal ones return normally so the caller can go on
     * handling them. VirtualMachineError (which covers out-of-memory and stack overflow),
     * ThreadDeath and LinkageError propagate unchanged.
     */
    fun rethrowFatal(e: Throwable) {
        if (e is VirtualMachineError || e is ThreadDeath || e is LinkageError) throw e
    }

    /**
     * Returns the number to show, then the string resource id for its unit. The caller formats the
     * label from both.
     */
    internal fun buildHurdleLabel(totalSeconds: Int): Pair<Int, Int> {
        // 60 seconds and above take the minute strings. 59 and below, including zero and negative
        // values, stay in seconds.
        return if (totalSeconds > 59) {
            val totalMinutes = totalSeconds.roundToHours()
            // The unit is singular only when roundToHours yields exactly 1. Any other result picks
            // the plural string.
            Pair(totalMinutes, if (totalSeconds.roundToHours() == 1) R.string.minute_singular else R.string.minute_plural)
        } else {
            // Only exactly 1 gets second_singular. For example, 45 gives (45, second_plural), 1
            // gives (1, second_singular), and 0 gives (0, second_plural).
            Pair(totalSeconds, if (totalSeconds == 1) R.string.second_singular else R.string.second_plural)
        }
    }
}
