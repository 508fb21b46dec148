/*
 * Maps the weekly progress report response into the domain model shown by the report pages, and
 * separately gathers the image URLs it holds. Each section present in the response becomes its
 * domain counterpart, and each absent section stays null. The list of available pages is worked
 * out from the same sections, so each page listed has its section in the model.
 * collectHighlightNames reads the same sections as toWeeklyReport but returns only URLs.
 */
package app.health

import app.booking.slot.DateUtils2
import app.game.ui2.toPlanModel
import app.booking.slot.DateUtils2.formatDayMonth
import extensions.orZero
import app.session.event.OrderingComparator
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNix
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import sytenix.SyteNixResponse
import app.report.weekly.SyteNixSessionInfoValues
import app.report.weekly.BadgeImage as SyteNixBadgeImage
import app.report.weekly.SyteNixIntro
import app.report.weekly.Metadata as SyteNixMetadata
import app.report.weekly.SyteNixAcademy
import app.report.weekly.SyteNixAction
import app.report.weekly.SyteNixBadges
import app.report.weekly.SyteNixPersonalGoal
import app.report.weekly.SyteNixPriroVel
import app.report.weekly.SyteNixSessions
import java.util.Locale

// A comparison value of 0 is treated as missing.
fun toIntRange(
    start: Int?,
    end: Int?,
): SyteNixSessionInfoValues? {
    // A missing current value drops the whole entry, even when a comparison value is present.
    if (start == null) return null
    // Worked cases: start 5 and end 3 give (5, 3); start 5 and end 0 give (5, null); start 5 and
    // end null give (5, null); start null and end 3 give null.
    val endInt = end?.takeIf { it != 0 }
    return SyteNixSessionInfoValues(start, endInt)
}

/**
 * Null sections add nothing. Badge URLs come first, then personal-goal URLs, then at most one
 * academy photo and one action image, each dropped when null.
 */
public fun SyteNixResponse.collectHighlightNames(): List<String> =
    listOf(
        badges?.badges?.map { it.getImageUrl() } ?: emptyList(),
        priroVel?.priroVel?.map { it.getImageUrl() } ?: emptyList(),
        listOfNotNull(academyVideos?.getAcademyPhoto()),
        listOfNotNull(action?.getImage()),
    ).flatten()

/**
 * startDate is formatted as day and month in the given locale. Every other field is copied section
 * by section below.
 */
fun SyteNixResponse.toWeeklyReport(locale: Locale): SyteNix =
    SyteNix(
        startDate = startDate?.formatDayMonth(locale),
        intro =
            intro?.let {
                // hasSessions reads the sessions section, not the intro. orZero turns a null count
                // into 0, so an intro with no sessions section, or with a null or zero current
                // count, reports false.
                SyteNixIntro(
                    title = it.title,
                    description = it.description,
                    hasSessions = sessions?.sessionsCompletedCurrent.orZero() > 0,
                )
            },
        sessions =
            sessions?.let {
                // Each of the six metrics pairs this week's value with its comparison through
                // toIntRange. A metric whose current value is null becomes null in the model.
                SyteNixSessions(
                    description = it.description,
                    descriptionHighlighted = it.descriptionHighlighted,
                    sessionsCompleted = toIntRange(it.sessionsCompletedCurrent, it.sessionsCompletedComparison),
                    totalTime = toIntRange(it.totalTimeCurrent, it.totalTimeComparison),
                    avgPerformance = toIntRange(it.avgPerformanceCurrent, it.avgPerformanceComparison),
                    starsEarned = toIntRange(it.starsEarnedCurrent, it.starsEarnedComparison),
                    daysOfActivity = toIntRange(it.daysOfActivityCurrent, it.daysOfActivityComparison),
                    numberOfSteps = toIntRange(it.numberOfStepsCurrent, it.numberOfStepsComparison),
                )
            },
        badges =
            badges?.let {
                // Badges are copied into a new ArrayList in the response's order. totalBadges is
                // taken as sent, not counted from the list.
                SyteNixBadges(
                    description = it.description,
                    descriptionHighlighted = it.descriptionHighlighted,
                    totalBadges = it.totalBadges,
                    badges =
                        it.badges.mapTo(ArrayList()) { it ->
                            SyteNixBadgeImage(
                                key = it.getKey(),
                                name = it.getName(),
                                imageUrl = it.getImageUrl(),
                            )
                        },
                )
            },
        priroVel =
            priroVel?.let {
                SyteNixPriroVel(
                    description = it.description,
                    descriptionHighlighted = it.descriptionHighlighted,
                    priroVelList =
                        it.priroVel.mapTo(ArrayList()) { it ->
                            SyteNixPersonalGoal(
                                name = it.getName(),
                                imageUrl = it.getImageUrl(),
                                achievedAt = it.getAchievedAt(),
                            )
                        },
                )
            },
        academy =
            academyVideos?.let {
                SyteNixAcademy(
                    totalVideos = it.getTotalVideos(),
                    totalMinutes = it.getTotalMinutes(),
                    description = it.getDescription(),
                    descriptionHighlighted = it.getDescriptionHighlighted(),
                    academyPhoto = it.getAcademyPhoto(),
                )
            },
        action =
            action?.let {
                // The metadata block is built only when the action has metadata. referralProgram
                // goes through toPlanModel only when it is present.
                SyteNixAction(
                    title = it.getTitle(),
                    description = it.getDescription(),
                    image = it.getImage(),
                    buttonText = it.getButtonText(),
                    type = it.getType(),
                    metadata =
                        it.getMetadata()?.let { metadata ->
                            SyteNixMetadata(
                                category = metadata.getCategory(),
                                subcategory = metadata.getSubcategory(),
                                referralProgram = metadata.getReferralProgram()?.let { it1 -> toPlanModel(it1) },
                            )
                        },
                )
            },
        availablePages =
            mutableListOf<SyteNixPage>()
                .apply {
                    // Pages are added only for sections present in the response and are then
                    // sorted with OrderingComparator(1). The final order therefore comes from the
                    // comparator, not from the order of these add calls.
                    if (intro != null) add(SyteNixPage.INTRO_PAGE)
                    if (sessions != null) add(SyteNixPage.SESSIONS_PAGE)
                    // Unlike the other pages, badges need a non-empty list and not just a present
                    // section.
                    if (badges?.badges?.isNotEmpty() == true) add(SyteNixPage.BADGES_PAGE)
                    // Personal goals, academy and action need only a present section, so a
                    // personal goals section with an empty list still gets its page.
                    if (priroVel != null) add(SyteNixPage.PERSONAL_GOALS_PAGE)
                    if (academyVideos != null) add(SyteNixPage.ACADEMY_PAGE)
                    if (action != null) add(SyteNixPage.ACTION_PAGE)
                }.sortedWith(
                    OrderingComparator(1),
                ),
    )
