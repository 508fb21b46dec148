/*
 * Renders one goal row in a lazy list: localized text, a ReminderCheckbox showing the achieved
 * state, and equal spacers above and below. One instance holds the goals, the click handler and
 * the highlight flag, and the list invokes it once per index.
 */
package goals2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.ui.util.testTagged
import app.ui.composables.ReminderCheckbox
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import androidx.compose.runtime.Composable
import app.pair.format
import app.referral.ui.getStringResource
import goals.PersonalGoal
import androidx.compose.foundation.lazy.LazyItemScope

class GoalItemRow(
     private val onItemClick: (PersonalGoal) -> Unit,
     private val goals: List<PersonalGoal>,
     private val highlighted: Boolean
 ) {
     @Composable
     operator fun invoke(item: LazyItemScope, index: Int) {
         val goal = goals[index]
         val isAchieved = goal.isAchieved
         val description = goal.description
         // Only the "personal_goal_other" key gets the goal's placeholder as a format argument, or
         // an empty string when it is null; every other key is looked up without arguments.
         val text = when (description) {
             "personal_goal_other" -> getStringResource(
                 description,
                 goal.descriptionPlaceholder ?: ""
             )
             else -> getStringResource(description)
         }
         val colors = ThemeLocals.localColors.current
         val colorOnPrimary = when {
             isAchieved -> colors.primary
             else -> colors.neutral
         }
         val sizeEight = Dimens.sizeEight
         Spacer(Modifier.height(sizeEight))
         // Each row gets its own test tag from its index, so index 2 gives "personal_goals_2".
         val modifier = Modifier.testTagged("personal_goals_%1d".format(index))
         val color = when {
             // The flag is shared by the whole list, so every row switches to the error color
             // together.
             highlighted -> colors.error
             else -> colors.outline
         }

         ReminderCheckbox(
             modifier,
             goal,
             isAchieved,
             onItemClick,
             null,
             highlighted,
             text,
             color,
         )

         Spacer(Modifier.height(sizeEight))
     }
 }
