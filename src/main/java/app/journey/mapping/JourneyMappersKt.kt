/*
 * Converts journey, milestone and badge responses into domain models. In toBadgeGroups, the start
 * milestone, the milestones of known-phase groups and the end milestone are flattened into one
 * ordered list. The first completed entry in that list sets both the journey progress id and each
 * badge item's completed flag. toBadgeItem turns view-mode bits into hide flags.
 */
package app.journey.mapping

import app.badges3.Badge
import app.badges3.BadgeAction
import app.care.model.BlockingMilestoneAction
import app.care.model.DraraRo
import app.care.model.DraraRoProgressPhase
import app.care.model.DraraRoProgressUser
import app.care.model.Milestone
import app.care.model.MilestoneGroup
import app.care.model.MilestonesProgress
import app.care.response.BadgeResponse
import milestone.care.MilestoneDetailsResponse
import app.drararo.DraraRoMilestonesResponse
import app.drararo.MemberDraraRoResponse
import app.drararo.MilestonesProgressResponse
import com.talratix.guarda.badges.logic.badgeslist.BadgeType
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import java.util.Locale

// --- Journey mappers ---

fun MilestoneDetailsResponse.toPhaseItem(): Milestone {
    return Milestone(
        id                    = id,
        completedDate         = completedDate,
        type                  = type,
        key                   = key,
        decoration            = decoration,
        imageUrl              = imageUrl,
        name                  = name,
        action                = this.action?.let { BlockingMilestoneAction(it.type, it.value) },
        title                 = title,
        description           = description,
        descriptionHighlights = descriptionHighlights,
    )
}

fun DraraRoMilestonesResponse.toBadgeGroups(): MilestonesProgress {
    // Only groups whose phase matches a known care journey phase are shown
    val groups = milestoneGroups?.toList()?.filter { group ->
        DraraRoPhase.entries.any { it.value == group.phase?.lowercase(Locale.ROOT) }
    }

    // Order matters: positions in this list decide completion, so the start milestone comes first
    // and the end milestone last.
    val allMilestones = buildList {
        startMilestone?.let { add(it) }
        addAll(groups?.flatMap { it.milestones?.toList().orEmpty() }.orEmpty())
        endMilestone?.let { add(it) }
    }

    // Example: with dates only on positions 2 and 4 of five, firstCompletedIndex is 2, so
    // positions 2, 3 and 4 all count as completed.
    val firstCompletedIndex = allMilestones.indexOfFirst { it.completedDate != null }
    // With no completed milestone (-1), none counts as completed.
    fun isCompletedAt(position: Int) = firstCompletedIndex >= 0 && position >= firstCompletedIndex
    // The id passed is that of the milestone just before the first completed one; if the first
    // completed milestone is at position 0, or none is completed, -1 is passed instead.
    val journeyProgress = journey.toJourney(
        if (firstCompletedIndex <= 0) -1 else allMilestones[firstCompletedIndex - 1].id
    )

    val sections = groups?.mapIndexed { index, group ->
        val groupEndMilestone = if (index == groups.size - 1) endMilestone else null
        val groupStartMilestone = if (index == 0) startMilestone else null
        val milestones = ArrayList<Milestone>()
        val subMilestones = ArrayList<Milestone>()

        if (groupStartMilestone != null) {
            // Positions are looked up by id, and an id missing from the list gives -1, which never
            // counts as completed.
            val position = allMilestones.indexOfFirst { it.id == groupStartMilestone.id }
            milestones.add(groupStartMilestone.toBadgeItem(1).copy(isCompleted = isCompletedAt(position)))
        }

        // Sub-milestones are attached to the badge milestone listed before them
        var parentId = -1
        group.milestones?.toList()?.forEach { milestone ->
            val position = allMilestones.indexOfFirst { it.id == milestone.id }
            // Milestones of any type other than badge_milestone or sub_milestone are dropped.
            when (milestone.type) {
                "badge_milestone" -> {
                    // A sub-milestone that comes before any badge milestone in its group keeps
                    // parentId -1.
                    parentId = milestone.id
                    milestones.add(milestone.toBadgeItem(3).copy(isCompleted = isCompletedAt(position)))
                }
                "sub_milestone" -> subMilestones.add(
                    milestone.toBadgeItem(3).copy(parentId = parentId, isCompleted = isCompletedAt(position))
                )
            }
        }

        if (groupEndMilestone != null) {
            val position = allMilestones.indexOfFirst { it.id == groupEndMilestone.id }
            milestones.add(groupEndMilestone.toBadgeItem(2).copy(isCompleted = isCompletedAt(position)))
        }

        MilestoneGroup(
            group.isLocked,
            group.isAchieved,
            DraraRoPhase.fromValue(group.phase),
            group.name,
            milestones,
            subMilestones.toList(),
        )
    }

    return MilestonesProgress(journeyProgress, sections ?: emptyList())
}

/**
 * Both name and title come from name and subTitle comes from title, while isUserStart is true
 * whenever achieved is present; description, image resource and completed date are always null.
 */
fun BadgeResponse.toBadgeModel(): Badge {
    return Badge(
        id                 = id,
        name               = name,
        title              = name,
        decoration         = this.decoration,
        subTitle           = this.title,
        imageUrl           = this.imageUrl,
        imageResId         = null,
        key                = this.key,
        description        = null,
        isUserStart               = this.achieved != null,
        milestones         = milestones,
        type               = this.type,
        blockingAction            = action?.let { dto -> BadgeAction(BadgeType.fromType(dto.type), dto.token) },
        completedDate      = null,
    )
}

fun MilestonesProgressResponse.toBadgeItem(
    viewMode: Int,
): Milestone {
    // Bit 1 keeps the date text and bit 2 keeps the detail or class label, so the start milestone
    // (1) shows only the date, the end milestone (2) only the label, and other milestones (3)
    // both.
    val hideDateText = (viewMode and 1) == 0
    val hideDetailOrClassLabel = (viewMode and 2) == 0

    return Milestone(
        id                    = id,
        completedDate         = completedDate,
        type                  = type,
        key                   = key,
        decoration            = decoration,
        imageUrl              = imageUrl,
        name                  = name,
        hideDateText          = hideDateText,
        hideDetailOrClassLabel          = hideDetailOrClassLabel,
    )
}
