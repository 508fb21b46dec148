/*
 * Default list of five goal chips, numbered 1 to 5 in order, each with a string resource.
 * QuestionnaireConfig uses this list when no labels are passed.
 */
package milelor

import app.chip.ChipLabel
import com.talratix.guarda.R

object QuestionnaireDefaults {

    val defaultChipLabels = listOf(
        ChipLabel(1, R.string.medical_goals_to_improve_mobility),
        ChipLabel(2, R.string.medical_goal_to_improve_strength),
        ChipLabel(3, R.string.medical_goal_to_improve_balance),
        ChipLabel(4, R.string.medical_goal_to_bounce_back),
        ChipLabel(5, R.string.medical_goal_to_improve_stamina),
    )

}
