/*
 * Provides a remembered navigation host, raw and string resource helpers, a half-open time-range
 * check and a pair of mutually recursive functions that compare types through the context's
 * accessors. The composable helpers read LocalContext or string resources and must run inside
 * composition. The time check converts local date-times with toInstant2 when needed. The two
 * equality functions call each other: isTypeEqual handles whole types and isStructurallyEqual
 * walks their arguments.
 */
package app.referral.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation18.ActivityNavigationObserver
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import navgraph.ReferralInfoNavGraphBuilder
import navigation.AnimatedNavHostDefaults
import time.InstantTimeRange
import time.LocalTimeRange
import time.TimeRange

const val CONSTANT_A = 0
const val CONSTANT_B = 0
const val CONSTANT_C = 0
const val CONSTANT_D = 0

@Composable
fun ReferralInfoNavHost(
    appNavController: i5.J_2,
    activityNavigationObserver: ActivityNavigationObserver,
    startDestination: String
) {
    // Keyed on the observer, so the graph builder survives recomposition until the observer
    // changes.
    val memberNavActions = remember(activityNavigationObserver) {
        ReferralInfoNavGraphBuilder(activityNavigationObserver)
    }

    AnimatedNavHostDefaults(
        navController = appNavController,
        startDestination = startDestination,
        builder = memberNavActions
    )
}

@Composable
fun rawResourceUri(rawId: Int?): String? {
    // Returns before reading LocalContext, so a null id needs no context.
    if (rawId == null) {
        return null
    }
    val context = LocalContext.current
    return "android.resource://${context.packageName}/$rawId"
}

@Composable
fun indexOfInResource(
    @StringRes rawId: Int?,
    formatArgs: Array<out Any>,
    argument: String
): Int {
    // A null id returns 0, the same value as a match at the very start.
    if (rawId == null) {
        return 0
    }

    val rawString = J1.g_2.f(rawId, *formatArgs)
    // Searches the formatted string, so "Hi %s" with arg "Ann" and argument "Ann" gives 3. No
    // match gives -1.
    return rawString.indexOf(argument)
}

fun isInstantInRange(
    instant: Instant,
    timeRange: TimeRange,
    offset: ZoneOffset?
): Boolean {
    // Ranges are half-open: an instant equal to start is inside and one equal to end is outside.
    // Local ranges are converted with offset, or with the system default zone when offset is null.
    return when (timeRange) {
        is InstantTimeRange ->
            !instant.isBefore(timeRange.start) && instant.isBefore(timeRange.end)
        is LocalTimeRange ->
            !instant.isBefore(timeRange.start.toInstant2(offset)) && instant.isBefore(timeRange.end.toInstant2(offset))
    }
}

fun isStructurallyEqual(
    context: eL.l_2,
    type: eL.f_2,
    otherType: eL.f_2
): Boolean {
    // Returns false as soon as the g0, y or v results differ or d rejects the o results. A true o0
    // then ends the check as equal without walking arguments.
    if (context.g0(type) != context.g0(otherType)) return false
    if (context.y(type) != context.y(otherType)) return false
    if (context.v(type) != context.v(otherType)) return false
    if (!context.d(context.o(type), context.o(otherType))) return false
    if (context.o0(type, otherType)) return true

    val argumentCount = context.g0(type)
    var index = 0
    // Compares arguments pairwise up to g0(type), which the first check made equal for both types.
    while (index < argumentCount) {
        val argument = context.a(type, index)
        val otherArgument = context.a(otherType, index)
        if (context.U(argument) != context.U(otherArgument)) return false
        if (!context.U(argument)) {
            if (context.r(argument) != context.r(otherArgument)) return false

            val argumentType = context.I(argument)!!
            val otherArgumentType = context.I(otherArgument)!!
            if (!isTypeEqual(context, argumentType, otherArgumentType)) {
                return false
            }
        }
        index++
    }
    return true
}

fun isTypeEqual(
    context: eL.l_2,
    type: eL.e_2,
    otherType: eL.e_2
): Boolean {
    // Identical references are equal without any accessor calls.
    if (type === otherType) return true
    val simpleType = context.n(type)
    val otherSimpleType = context.n(otherType)
    // Both n results must be non-null to take this path. If only one is, the check falls through
    // to the N pair.
    if (simpleType != null && otherSimpleType != null) {
        return isStructurallyEqual(context, simpleType, otherSimpleType)
    }

    val flexibleType = context.N(type)
    val otherFlexibleType = context.N(otherType)
    if (flexibleType != null && otherFlexibleType != null) {
        // Both the i and the C parts must match. Any other mix, such as one N result being null,
        // reaches false.
        if (isStructurallyEqual(context, context.i(flexibleType), context.i(otherFlexibleType)) &&
            isStructurallyEqual(context, context.C(flexibleType), context.C(otherFlexibleType))) {
            return true
        }
    }
    return false
}

/**
 * Converts a [LocalDateTime] into an [Instant] using the provided zone offset.
 * Falls back to the system default zone ID if the zone offset is null.
 */
fun LocalDateTime.toInstant2(
    zoneOffset: ZoneOffset?
): Instant {
    // A ZoneOffset is itself a ZoneId, so either branch is passed straight to atZone.
    return atZone(zoneOffset ?: ZoneId.systemDefault()).toInstant()
}

@Composable
fun getRawResourceId(resourceName: String?): Int? {
    // Null or empty names return null before LocalContext is read.
    if (resourceName.isNullOrEmpty()) return null
    val context = LocalContext.current
    val identifier = context.resources.getIdentifier(
        resourceName, "raw", context.packageName
    )
    // getIdentifier returns 0 when no raw resource has that name, and that case becomes null.
    return if (identifier != 0) identifier else null
}

@Composable
fun getStringOrEmpty(resId: Int?, vararg formatArgs: Any): String {
    // A null id gives an empty string, and formatArgs are ignored.
    return if (resId != null) J1.g_2.f(resId, *formatArgs) else ""
}

/**
 * Maps 0 to 13 to the next value; every other value maps to 0.
 */
fun nextValue(i: Int): Int {
    // Example: 13 gives 14, while 14 and -1 both give 0.
    return when (i) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        7 -> 8
        8 -> 9
        9 -> 10
        10 -> 11
        11 -> 12
        12 -> 13
        13 -> 14
        else -> 0
    }
}
