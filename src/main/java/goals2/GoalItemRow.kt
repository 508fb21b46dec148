package goals2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.ui.util.testTagged
import app.ui.util.format
import app.ui.composables.ReminderCheckbox
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import app.referral.ui.ResourceTimeUtils
import app.providers.MutedMemberListProvider
import goals.PersonalGoal
import androidx.compose.foundation.lazy.LazyItemScope

class GoalItemRow(
     private val onItemClick: (PersonalGoal) -> Unit,
     private val goals: List<PersonalGoal>,
     private val highlighted: Boolean
 ) : Function2<LazyItemScope, Int, Unit> {
     override fun invoke(item: LazyItemScope, index: Int) {
         // index must be within goals, or this throws.
         val goal = goals[index]
         val isAchieved = goal.isAchieved
         val description = goal.description
         // Only "personal_goal_other" gets the placeholder argument, which is empty when null.
         val text = when (description) {
             "personal_goal_other" -> ResourceTimeUtils.getStringResource(
                 description,
                 arrayOf(goal.descriptionPlaceholder ?: "")
             )
             else -> ResourceTimeUtils.getStringResource(description, arrayOf())
         }
         val colors = ThemeLocals.localColors.current
         val colorOnPrimary = when {
             isAchieved -> colors.primary
             else -> colors.neutral
         }
         val sizeEight = Dimens.sizeEight
         Spacer(Modifier.height(sizeEight))
         // The tag includes the row index, for example "personal_goals_2" for index 2.
         val modifier = Modifier.testTagged(format("personal_goals_%1d", arrayOf<Any>(index)))
         // highlighted applies to every row, so all rows turn to the error colour together.
         val color = when {
             highlighted -> colors.error
             else -> colors.outline
         }

         ReminderCheckbox(
             modifier,
             goal,
             goal.icon,
             isAchieved,
             onItemClick,
             false,
             null,
             highlighted,
             text,
             color,
             colorOnPrimary,
             0f,
         )

         MutedMemberListProvider.renderValue(Modifier, sizeEight)
     }
 }
