/*
 * Gathers unrelated helpers: a Compose effect bound to the current view, a transcoder that turns a
 * drawable's byte buffer into a byte-array resource, discovery ID filters, bounded system-property
 * readers and a weekly summary builder. The functions share no state. Only the two property
 * readers call each other. buildSummary folds a week's prescription into minute, star and per-day
 * totals.
 */
package app.health

import Ak.O_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.layout.U_2
import androidx.compose.ui.layout.z_2
import app.onboarding.ui.AppUtils
import app.schedule.WeekOverview
import app.schedule.support.groupDurations
import app.booking.slot.currentFrenchDate
import app.booking.slot.isAfter
import app.booking.slot.toMinutes
import heartrate.model.HeartRateRange
import weeksummary.WeekSummary
import java.nio.Buffer
import java.nio.ByteBuffer

@Composable
fun BindViewEffect() {
    val view = LocalView.current
    // Keying remember on the view means the effect object is rebuilt only when LocalView supplies
    // a different view, not on every recomposition.
    val effect = remember(view) { AppUtils.bindHorizontalSeparatorFactory(view) }
    DisposableEffect(Unit, effect)
}

class ByteBufferTranscoder : r7.c_2 {

    /**
     * Reads the drawable's underlying ByteBuffer through a read-only view and hands n7.b_2 a
     * ByteArray. It tries to reuse the backing array, and copies the bytes otherwise.
     */
    override fun a(resource: com.bumptech.glide.load.engine.u_2, options: e7.f_2): com.bumptech.glide.load.engine.u_2 {
        val drawable = resource.get() as q7.c_2
        val byteBuffer: ByteBuffer = drawable.a.a.a.d.asReadOnlyBuffer()
        val safeArray: x7.a_2.b_2? = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            x7.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        // The backing array is reused only when it covers the whole buffer
        val bytes: ByteArray = if (safeArray == null || safeArray.a != 0 || safeArray.b != safeArray.c.size) {
            // A second read-only view is read from position 0, so the copy holds exactly limit
            // bytes whatever the original position was.
            val copy = byteBuffer.asReadOnlyBuffer()
            val copied = ByteArray(copy.limit())
            (copy as Buffer).position(0)
            copy.get(copied)
            copied
        } else {
            byteBuffer.array()
        }
        return n7.b_2(bytes)
    }
}

fun getSelectedIds(holder: DiscoveryStateHolder): List<String> {
    // Only completed items count as selected, and order follows discoveryItems.
    val selectedIds = holder.uiState.value.discoveryItems.filter { it.isCompleted() }.map { it.id }
    return selectedIds
}

fun getUnselectedIds(holder: DiscoveryStateHolder): List<String> {
    val highlightedItems = listOfNotNull(holder.uiState.value.highlightedItem)
    // The highlighted item, when present, is appended before filtering. If it is also in
    // discoveryItems and incomplete, its id appears twice.
    val unselectedDiscoveryItems = (holder.uiState.value.discoveryItems + highlightedItems).filter { !it.isCompleted() }
    val unselectedIds = unselectedDiscoveryItems.map { it.id }
    return unselectedIds
}

fun U_2.describeValue(): String {
    // Uses the first non-null result of z_2.a then O_2.i, and yields the literal text "null" when
    // both are null.
    return (z_2.a(this) ?: O_2.i(this))?.toString() ?: "null"
}

/**
 * A missing property, or one hidden by a SecurityException, returns defaultValue unchecked. A
 * present value must parse as a Long and lie in min..max inclusive, or the function throws.
 */
fun getLongProperty(propertyName: String, defaultValue: Long, min: Long, max: Long): Long {
    val property = try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }

    if (property == null) {
        return defaultValue
    }

    val value = property.toLongOrNull()
    when {
        value == null -> throw IllegalStateException("System property '$propertyName'" +
                " has unrecognized value '$property'")
        // For example, with min 1 and max 10, "10" is returned and "0" throws.
        value !in min..max -> throw IllegalStateException("System property '$propertyName'" +
                " should be in range $min..$max, but is '$value'")
        else -> return value
    }
}

fun getIntProperty(propertyName: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
    // The range check runs on Long before toInt. A value that passes lies within Int min..max, so
    // the conversion cannot truncate.
    return getLongProperty(propertyName, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
}

fun WeekOverview.buildSummary(
    bestWeekHeartRate: HeartRateRange?,
    heartRateRanges: List<HeartRateRange>
): WeekSummary {
    val prescription = this.prescription
    // Counts days that have a plan and are not later than today, and is null when there is no
    // prescription.
    val counted = prescription?.weekDefinition?.count {
        it.dayPlan != null && !it.date.isAfter(currentFrenchDate())
    }
    val completedMinutes = (prescription?.weekDefinition
        ?.flatMap { it.dayPlan?.activities?.filter { act -> act.isComplete } ?: emptyList() }
        ?: emptyList())
        .sumOf { it.duration.upperBound.toMinutes() }
    // Completed minutes use each completed activity's upper bound. Hard minutes use the lower
    // bound of every non-extra activity, whether completed or not.
    val hardMinutes = (prescription?.weekDefinition
        ?.flatMap { it.dayPlan?.activities?.filter { act -> !act.isExtra } ?: emptyList() }
        ?: emptyList())
        .sumOf { it.duration.lowerBound.toMinutes() }
    val unplannedMinutes = (prescription?.weekDefinition
        ?.flatMap { it.dayPlan?.unplannedActivities ?: emptyList() }
        ?: emptyList())
        .sumOf { it.durationSeconds.toMinutes() }
    val totalMinutes = completedMinutes + unplannedMinutes

    // With 300 completed and 3 counted days this gives 100. With no prescription the divisor falls
    // back to 1.
    val perDay = overallGoal.completed / (counted ?: 1.0f).toFloat()
    // Non-finite results (no counted days) fall back to 0
    val averagePerDay = (if (perDay.isNaN() || perDay.isInfinite()) 0.0f else perDay).toInt()

    // Planned and unplanned activities both contribute, and a missing star record counts as 0.
    val totalStars = prescription?.weekDefinition?.sumOf { day ->
        (day.dayPlan?.activities?.sumOf { it.stars?.achieved ?: 0 } ?: 0) +
                (day.dayPlan?.unplannedActivities?.sumOf { it.stars?.achieved ?: 0 } ?: 0)
    }

    return WeekSummary(
        prescription?.startYear ?: 0,
        prescription?.startWeek ?: 0,
        prescription?.startDate ?: "",
        prescription?.endDate ?: "",
        prescription?.weekDefinition ?: emptyList(),
        overallSessions.completed,
        overallSessions.total,
        totalMinutes,
        hardMinutes,
        bestWeekHeartRate,
        overallGoal.completed,
        overallGoal.total,
        averagePerDay,
        prescription?.stepCountGoal ?: 0,
        totalStars ?: 0,
        groupDurations(),
        heartRateRanges
    )
}
