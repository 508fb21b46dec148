/*
 * Maps Fitbit activity, sleep and time data into the app's own workout, sleep and time records,
 * and builds the thrive-exercises story from an audio duration. It also carries Compose layout
 * helpers, code-point tests for punctuation and whitespace, bitmap entry packing and a view-tag
 * owner lookup. All helpers are stateless statics in the companion object and do not call one
 * another. The only link between them is the tag key that setViewTreeOwner writes and
 * findViewTreeOwner reads. measureLinearChildren writes each measured child into the caller's
 * placeables array, so that array is both input and output.
 */
package app.game.ui

import BK.ListUtils

import F2.ResettableReleasable

import Ft.CalendarUtils

import Gg.AppNavHost

import HH.IndexedFunction
import HH.IndexedPredicate

import Hk.ViewParents

import Ho.FitbitActivity
import Ho.FitbitSleep
import Ho.FitbitTime

import Ko.ParentDataUtils

import Nb.AudioDurationProvider

import TJ.CollectionUtils
import TJ.MapBuilderKt

import Tx.MediaDurationReference

import Uh.DateParser

import motion2.ConstraintsUtils

import android.view.View

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.t_2

import com.talratix.guarda.domain.ActivityType
import com.talratix.guarda.domain.wearable.DataSource
import com.talratix.guarda.health.logic.domain.SleepType
import com.talratix.guarda.loki.ui.audio.bloom.JalnoVanSessionMedia

import app.chipper2.DebugLogger

import story.LokiHeaderStoryItem
import story.PhoenixStory
import story.PhoenixStoryItem
import story.RivePhoenixStoryItem
import story.SubtitleSegment

import i5.NavController

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import mL.SequenceBuilders
import mL.SequenceUtils

import n1.BitmapSource

import nL.StringSplitter

import app.wearable.data.SleepRecord
import app.wearable.data.SleepStage
import app.wearable.data.WorkoutRecord

import s0.Preconditions

import s1.BitmapEntry

import app.navigation18.ActivityNavigationObserver

import t0.CrossAlignment
import t0.LinearMeasurePolicy
import t0.LinearParentData

import wear.fitbit.LogProvider

import navigation.ui.StartRoute

import u0.Preconditions2

import app.ui.dimens11.StoryDimens

/**
 * The reset and release overrides are empty, so an instance holds nothing to clear, and all real
 * work is in the companion's static functions.
 */
open class HealthMapper : ResettableReleasable {

    override fun reset() {}

    override fun release() {}

    companion object {

        @JvmStatic
        fun createBitmapEntry(source: BitmapSource, filterQuality: Int): BitmapEntry {
            val bitmap = source.bitmap
            // width in the high 32 bits, height in the low 32 bits
            val size = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
            val entry = BitmapEntry(source, size)
            entry.filterQuality = filterQuality
            return entry
        }

        @Composable
        @JvmStatic
        fun ActivityNavHost(navController: NavController, observer: ActivityNavigationObserver?) {
            // Wrapping the builder in remember(observer) keeps the same IndexedFunction across
            // recompositions and makes a new one only when a different observer is passed in.
            AppNavHost(
                navController = navController,
                startDestination = StartRoute,
                builder = remember(observer) { IndexedFunction(observer, 10) }
            )
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count slots are checked, and the exception names the lowest null
            // index. A count of zero or less checks nothing, and a count larger than the array
            // size throws ArrayIndexOutOfBoundsException before any null is found.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, orientation: Orientation) {
            // Only the axis that scrolls is tested: vertical checks the max height and any other
            // orientation checks the max width. An unbounded max on that axis is reported through
            // Preconditions.fail.
            if (orientation == Orientation.Vertical) {
                if (ConstraintsUtils.maxHeight(constraints) == Int.MAX_VALUE) {
                    Preconditions.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                    return
                }
            } else if (ConstraintsUtils.maxWidth(constraints) == Int.MAX_VALUE) {
                Preconditions.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                return
            }
        }

        @JvmStatic
        fun generateDailyCalendars(start: Date): List<Calendar> {
            val locale = Locale.FRANCE
            // Both calendars take the default zone's time zone but are built with the France
            // locale, so locale-dependent fields such as the first day of the week follow that
            // locale.
            val instance = Calendar.getInstance(locale)
            instance.timeZone = Calendar.getInstance().timeZone
            instance.time = start
            val now = Calendar.getInstance(locale)
            now.timeZone = Calendar.getInstance().timeZone
            // The time of day is cleared on the start calendar before it seeds the sequence, so
            // each generated entry starts from that cleared time rather than from the time in
            // start.
            CalendarUtils.clearTime(instance)
            // The sequence is made from instance by IndexedFunction and cut off by
            // IndexedPredicate built on now, then turned into a list right away. The log below
            // therefore sees the finished list.
            val list: List<Calendar> = SequenceUtils.toList(
                SequenceUtils.takeWhile(
                    SequenceBuilders.generate(IndexedFunction(instance, 11), instance),
                    IndexedPredicate(now, 10)
                )
            )
            // The logger value is cast to DebugLogger, so a logger of any other type throws
            // ClassCastException here.
            val logger = LogProvider.logger.value as DebugLogger
            // from is read from instance after the sequence has run, so it shows that calendar's
            // time at this point, which may differ from start.
            val from = instance.time
            val to = now.time
            val dates = ArrayList<Date>(CollectionUtils.collectionSizeOrDefault(list, 10))
            for (calendar in list) {
                dates.add(calendar.time)
            }
            DebugLogger.log(logger, "generated from $from to $to -- $dates")
            return list
        }

        @JvmStatic
        fun View.findViewTreeOwner(): t_2? {
            // The search starts at the view itself and then moves up through its parents. The
            // first tag under the key that is a t_2 wins. A tag of another type is skipped and the
            // search goes on upward.
            var view: View? = this
            while (view != null) {
                val owner = view.getTag(2131362847) as? t_2
                if (owner != null) {
                    return owner
                }
                val parent = ViewParents.parentOf(view)
                // When the parent is not a View, for example at the top of the hierarchy, view
                // becomes null and the loop ends with null.
                view = parent as? View
            }
            return null
        }

        @JvmStatic
        suspend fun buildThriveExercisesStory(
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            durationOf: AudioDurationProvider
        ): PhoenixStory {
            val duration = durationOf("thrive-exercises.mp3").toLong()
            // The end time is the audio duration plus 1000 in the same units. Both story items use
            // it, so they start at 0 and end together.
            val end = duration + 1000
            val texts = ListUtils.single(subtitle)
            val textSize = StoryDimens.textSize
            val riveItem = RivePhoenixStoryItem(
                0,
                0L,
                end,
                audioDuration = duration,
                titleRes = 2131969995,
                texts = texts,
                animationName = "thriveExercises",
                textSize = textSize
            )
            val imageHeight = StoryDimens.imageHeight
            // A null imageUrl is passed on as an empty string, so the "pt_image" entry in the
            // params map is never null.
            val image = imageUrl ?: ""
            val params = MapBuilderKt.mapOf(Pair("pt_image", image))
            // The Rive item is at index 0 and the header item at index 1, matching the first
            // argument each one is built with.
            val items = ListUtils.of<PhoenixStoryItem>(
                riveItem,
                LokiHeaderStoryItem(1, 0L, end, title = title, imageParams = params, imageHeight = imageHeight)
            )
            return PhoenixStory("program_exercises", 2131969970, items)
        }

        // Unicode punctuation categories plus the ASCII symbols $ + ^ ` | ~ < = >
        @JvmStatic
        fun isPunctuationCodePoint(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // Two category codes are accepted at once, then the five category codes 20 to 24. Any
            // other code point must be one of the six listed ASCII codes or one of 60, 61 or 62,
            // or the function returns false.
            if (type != 29 && type != 30) {
                when (type) {
                    20, 21, 22, 23, 24 -> {}
                    else -> if (codePoint != 36 && codePoint != 43 && codePoint != 94 && codePoint != 96 &&
                        codePoint != 124 && codePoint != 126
                    ) {
                        when (codePoint) {
                            60, 61, 62 -> {}
                            else -> return false
                        }
                    }
                }
            }
            return true
        }

        // tab, line feed, form feed, carriage return, space or any space separator
        @JvmStatic
        fun isWhitespaceCodePoint(codePoint: Int): Boolean {
            // The five listed control and space characters return true without a category lookup.
            // Every other code point is true only if its category code is 12.
            if (codePoint != 9 && codePoint != 10 && codePoint != 12 && codePoint != 13 && codePoint != 32) {
                return Character.getType(codePoint) == 12
            }
            return true
        }

        @JvmStatic
        fun measureLinearChildren(
            policy: LinearMeasurePolicy,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            spacing: Int,
            scope: MeasureScope,
            measurables: List<Measurable>,
            placeables: Array<Placeable?>,
            startIndex: Int,
            endIndex: Int,
            crossAxisOffset: IntArray?,
            currentLineIndex: Int
        ): MeasureResult {
            // The first pass measures children without weight in the space still free on the main
            // axis and adds up their sizes and spacing. Weighted children are only counted in this
            // pass and are measured in the second pass from what is left.
            val spacingLong = spacing.toLong()
            val count = endIndex - startIndex
            val childSizes = IntArray(count)
            var crossAxisSpace = 0
            var weightChildrenCount = 0
            var anyAlignBy = false
            var fixedSpace = 0
            var spaceAfterLast = 0
            var totalWeight = 0.0F
            for (i in startIndex until endIndex) {
                val child = measurables[i]
                val parentData = ParentDataUtils.parentData(child)
                val weight = ParentDataUtils.weight(parentData)
                // anyAlignBy stays true once any child has an alignment-line-based cross
                // alignment, so the alignment-line pass below runs when at least one child needs
                // it.
                if (!anyAlignBy) {
                    val alignment = parentData?.crossAxisAlignment
                    anyAlignBy = if (alignment != null) alignment is CrossAlignment.AlignmentLineBased else false
                } else {
                    anyAlignBy = true
                }
                if (weight > 0.0F) {
                    totalWeight += weight
                    weightChildrenCount++
                } else {
                    var placeable = placeables[i]
                    val remaining = mainAxisMax - fixedSpace
                    if (placeable == null) {
                        // An unbounded main axis lets each child without weight measure unbounded.
                        // Otherwise the child gets what is still free, but never less than 0.
                        val maxSize = if (mainAxisMax == Int.MAX_VALUE) {
                            Int.MAX_VALUE
                        } else {
                            if (remaining < 0) 0 else remaining
                        }
                        placeable = child.measure(policy.createConstraints(0, maxSize, crossAxisMax, false))
                    }
                    val mainSize = policy.mainAxisSize(placeable)
                    val crossSize = policy.crossAxisSize(placeable)
                    childSizes[i - startIndex] = mainSize
                    var available = remaining - mainSize
                    if (available < 0) {
                        available = 0
                    }
                    // The gap after a child is capped by the space left. For example, with
                    // mainAxisMax 100, spacing 10 and two 20-pixel children, fixedSpace goes 30
                    // and then 60, and dropping the last gap below gives 50.
                    spaceAfterLast = Math.min(spacing, available)
                    fixedSpace += mainSize + spaceAfterLast
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                    placeables[i] = placeable
                }
            }
            val weightedSpace: Int
            if (weightChildrenCount == 0) {
                // With no weighted children, the gap after the last child is removed, since
                // nothing follows it.
                fixedSpace -= spaceAfterLast
                weightedSpace = 0
            } else {
                // The space to share out is the max main size, or the min size when the max is
                // unbounded, less fixed space and the gaps between weighted children. It is
                // clamped to at least 0.
                val totalSpacing = (weightChildrenCount - 1) * spacingLong
                var remainingToTarget =
                    (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
                if (remainingToTarget < 0L) {
                    remainingToTarget = 0L
                }
                val weightUnitSpace = remainingToTarget / totalWeight
                // This loop takes the rounded share of each child away from the total, so
                // remainingToTarget ends as the rounding error. With 100 pixels and three weights
                // of 1, each share is round(33.33) = 33 and the error is 1.
                for (i in startIndex until endIndex) {
                    remainingToTarget -= Math.round(
                        ParentDataUtils.weight(ParentDataUtils.parentData(measurables[i])) * weightUnitSpace
                    ).toLong()
                }
                var weightedSize = 0
                for (i in startIndex until endIndex) {
                    if (placeables[i] == null) {
                        val child = measurables[i]
                        val parentData = ParentDataUtils.parentData(child)
                        val weight = ParentDataUtils.weight(parentData)
                        if (!(weight > 0.0F)) {
                            Preconditions2.fail("All weights <= 0 should have placeables")
                        }
                        // spread the rounding remainder one pixel at a time
                        val remainderUnit = java.lang.Long.signum(remainingToTarget)
                        remainingToTarget -= remainderUnit.toLong()
                        val childMainSize = Math.max(0, Math.round(weightUnitSpace * weight) + remainderUnit)
                        val placeable = child.measure(
                            policy.createConstraints(
                                if ((parentData?.fill ?: true) && childMainSize != Int.MAX_VALUE) childMainSize else 0,
                                childMainSize,
                                crossAxisMax,
                                true
                            )
                        )
                        val mainSize = policy.mainAxisSize(placeable)
                        val crossSize = policy.crossAxisSize(placeable)
                        childSizes[i - startIndex] = mainSize
                        weightedSize += mainSize
                        crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                        placeables[i] = placeable
                    }
                }
                // The weighted part takes up its measured sizes plus the gaps between weighted
                // children, clamped between 0 and the space that fixed children leave free.
                var space = (weightedSize + totalSpacing).toInt()
                val limit = mainAxisMax - fixedSpace
                if (space < 0) {
                    space = 0
                }
                if (space > limit) {
                    space = limit
                }
                weightedSpace = space
            }
            var afterAlignmentLine: Int
            var beforeAlignmentLine: Int
            if (anyAlignBy) {
                beforeAlignmentLine = 0
                afterAlignmentLine = 0
                for (i in startIndex until endIndex) {
                    // The non-null assertion depends on both passes having filled every slot from
                    // startIndex to endIndex.
                    val placeable = placeables[i]!!
                    val parentData = placeable.parentData as? LinearParentData
                    val alignment = parentData?.crossAxisAlignment
                    val alignmentLinePosition = alignment?.alignmentLinePosition(placeable)
                    if (alignmentLinePosition != null) {
                        var position: Int = alignmentLinePosition
                        val crossSize = policy.crossAxisSize(placeable)
                        // beforeAlignmentLine is the largest alignment-line offset from the top,
                        // and afterAlignmentLine is the largest distance from the line to the
                        // bottom. A child without the line (Int.MIN_VALUE) adds 0 before and 0
                        // after, because its position becomes its own cross size.
                        beforeAlignmentLine = Math.max(
                            beforeAlignmentLine,
                            if (position != Int.MIN_VALUE) alignmentLinePosition else 0
                        )
                        if (position == Int.MIN_VALUE) {
                            position = crossSize
                        }
                        afterAlignmentLine = Math.max(afterAlignmentLine, crossSize - position)
                    }
                }
            } else {
                afterAlignmentLine = 0
                beforeAlignmentLine = 0
            }
            val mainAxisSize = fixedSpace + weightedSpace
            // A negative total is clamped to 0 and then raised to mainAxisMin. The cross size is
            // the largest of the tallest child, crossAxisMin and the height needed by the aligned
            // children together.
            val mainAxisLayoutSize = Math.max(if (mainAxisSize < 0) 0 else mainAxisSize, mainAxisMin)
            val crossAxisLayoutSize =
                Math.max(crossAxisSpace, Math.max(crossAxisMin, afterAlignmentLine + beforeAlignmentLine))
            val mainAxisPositions = IntArray(count)
            // Positions are worked out from the final layout size and child sizes before
            // placeHelper places the range startIndex until endIndex.
            policy.populateMainAxisPositions(mainAxisLayoutSize, childSizes, mainAxisPositions, scope)
            return policy.placeHelper(
                placeables,
                scope,
                beforeAlignmentLine,
                mainAxisPositions,
                mainAxisLayoutSize,
                crossAxisLayoutSize,
                crossAxisOffset,
                currentLineIndex,
                startIndex,
                endIndex
            )
        }

        @JvmStatic
        fun FitbitTime.toTimeParts(): Triple<Int, Int, Int> {
            // The value is split on colons and each part is parsed as an Int. For example
            // "07:30:15" gives (7, 30, 15). Fewer than three parts throw
            // IndexOutOfBoundsException, a part that is not a number throws NumberFormatException,
            // and parts after the third are ignored.
            val parts = StringSplitter.split(value, ":")
            val numbers = ArrayList<Int>(CollectionUtils.collectionSizeOrDefault(parts, 10))
            for (part in parts) {
                numbers.add(Integer.parseInt(part))
            }
            return Triple(numbers[0], numbers[1], numbers[2])
        }

        @JvmStatic
        fun View.setViewTreeOwner(owner: t_2?) {
            // Stores the owner under the same key that findViewTreeOwner reads. A null owner makes
            // that lookup go on to the parents.
            setTag(2131362847, owner)
        }

        @JvmStatic
        fun FitbitActivity.toWorkoutRecord(): WorkoutRecord? {
            // The start time pattern includes a zone offset. If parsing gives null, the whole
            // mapping returns null, so the caller must allow for missing workouts.
            val date = DateParser.parse(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
            if (date != null) {
                val time = date.time
                // The duration is taken as milliseconds, both for the end date and for the seconds
                // count below.
                val end = duration + time
                val endDate = Date(end)
                val activityName = name
                // Fitbit activity type ids
                val id = when (activityTypeId) {
                    3000 -> ActivityType.WORKOUT.id
                    15000, 15040, 15620, 15711 -> ActivityType.SPORT.id
                    15020, 15650, 15660, 15675 -> ActivityType.RACKET_SPORT.id
                    15255 -> ActivityType.GOLF.id
                    52001 -> ActivityType.YOGA.id
                    53001 -> ActivityType.PILATES.id
                    90001 -> ActivityType.CYCLE.id
                    90009, 90019 -> ActivityType.RUN.id
                    90012, 90013 -> ActivityType.WALK.id
                    90024 -> ActivityType.SWIM.id
                    else -> ActivityType.OTHER.id
                }
                // Each call makes a new random UUID, so mapping the same activity twice gives
                // records with different ids.
                val uuid = UUID.randomUUID().toString()
                val source = DataSource.FITBIT
                // toSeconds truncates, so 90500 ms becomes 90 seconds.
                val durationSeconds = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
                val activityCalories = calories
                return WorkoutRecord(date, endDate, activityName, id, uuid, durationSeconds, source, activityCalories)
            }
            return null
        }

        @JvmStatic
        fun FitbitSleep.toSleepRecord(): SleepRecord {
            // The sleep pattern has no zone offset, unlike the workout pattern. The non-null
            // assertions throw NullPointerException when a start, end or stage time cannot be
            // parsed.
            val start = DateParser.parse(startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")!!
            val end = DateParser.parse(endTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")!!
            val source = DataSource.FITBIT
            val details = levels.data
            val stages = ArrayList<SleepStage>(CollectionUtils.collectionSizeOrDefault(details, 10))
            for (detail in details) {
                val calendar = Calendar.getInstance(Locale.FRANCE)
                calendar.timeZone = Calendar.getInstance().timeZone
                calendar.time = DateParser.parse(detail.dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")!!
                // A stage ends its own seconds after its start, worked out in the device time
                // zone. A stage at some time with 1800 seconds ends 30 minutes later.
                calendar.add(Calendar.SECOND, detail.seconds)
                // Level names are matched exactly, and any other value, including other casing,
                // maps to UNKNOWN.
                val type = when (detail.level) {
                    "rem" -> SleepType.REM
                    "deep" -> SleepType.DEEP
                    "wake" -> SleepType.AWAKE
                    "light" -> SleepType.LIGHT
                    else -> SleepType.UNKNOWN
                }
                val stageStart = DateParser.parse(detail.dateTime, "yyyy-MM-dd'T'HH:mm:ss.SSS")!!
                stages.add(SleepStage(stageStart, calendar.time, type))
            }
            // The record keeps the stages in the same order as levels.data. The last field is
            // always null here.
            return SleepRecord(start, end, source, stages, null)
        }
    }
}
