/*
 * Defines the CompositionLocal that carries one QuaviTixStringResources set down the Compose tree,
 * along with the three fixed sets it can hold. SyraLiaScreen chooses a set by member unit and
 * provides it, and code inside that provider reads LocalSyraLiaStrings.current to get resource
 * ids. The sets share many ids, so editing a shared R.string entry changes every set that names
 * it.
 */
package app.program.wizard

import com.talratix.guarda.R
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Kotlin creates this object, and with it all three sets, on its first access. Each set is then
 * one shared value whose fields are read-only Ints.
 */
object SyraLiaStrings {

    /**
     * This has no usable default, so reading it outside SyraLiaScreen throws. Being static,
     * a change of value recomposes the whole provided content rather than tracking reads, which
     * suits the constant sets below.
     */
    val LocalSyraLiaStrings = staticCompositionLocalOf<QuaviTixStringResources> {
        // error() throws IllegalStateException with this message. The lambda runs only when a read
        // finds no provider above it.
        error("CompositionLocal SyraLiaStrings not present")
    }

    /**
     * Arguments are positional and must follow the field order of QuaviTixStringResources.
     * For example, the 13th id fills streaksActivationYourProgramDescription and the last fills
     * programStartDefaultSession.
     */
    val defaultStrings = QuaviTixStringResources(
        R.string.app_program_create_program_explanation_screen_text_1,
        R.string.app_program_create_program_explanation_screen_text_2,
        R.string.app_program_create_program_customise_choose_splash_subtitle,
        R.string.app_program_create_program_customise_choose_subtitle,
        R.string.app_program_create_program_goals_onboarding_screen_card_1_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_2_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_3_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_4_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_5_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_6_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_7_text,
        R.string.app_program_create_program_generated_states_subtitle,
        R.string.app_program_create_program_activation_generated_states_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle_2_placeholder,
        R.string.app_program_create_program_customise_goal_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle_3_default,
        R.string.app_program_create_program_goal_personal_title_placeholder,
        R.string.app_program_create_program_goal_personal_title_default,
        R.string.app_program_create_program_goal_nudge_default,
        R.string.app_program_create_program_goal_nudge_text_field_placeholder,
        R.string.app_program_create_program_generated_states_subtitle_2_placeholder,
        R.string.app_program_create_program_goal_generated_states_subtitle_4_default,
        R.string.app_program_create_program_activation_goal_nudge_default,
        R.string.app_program_create_program_activation_goal_nudge_text_field_placeholder,
        R.string.app_program_create_program_goal_nudge_default_placeholder,
        R.string.app_program_create_program_weekly_goal_nudge_placeholder,
        R.string.app_program_create_program_customise_goal_nudge_default_value
    )

    /**
     * Uses bloom-prefixed ids in most positions but keeps the plain ids at position 13
     * (streaksActivationYourProgramDescription) and at positions 24 and 25
     * (streaksActivationProgramNudge and its placeholder), so those texts match the default set.
     * Like the default set, it fills all 28 fields in order, and its last id differs from the one
     * the other two sets share.
     */
    val bloomStrings = QuaviTixStringResources(
        R.string.bloom_app_program_create_program_explanation_screen_text_1,
        R.string.bloom_app_program_create_program_explanation_screen_text_2,
        R.string.bloom_app_program_create_program_customise_choose_splash_subtitle,
        R.string.bloom_app_program_create_program_customise_choose_subtitle,
        R.string.bloom_app_program_create_program_onboarding_screen_card_1_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_2_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_3_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_4_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_5_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_6_text,
        R.string.bloom_app_program_create_program_onboarding_screen_card_7_text,
        R.string.bloom_app_program_create_program_generated_states_subtitle,
        R.string.app_program_create_program_activation_generated_states_subtitle,
        R.string.bloom_app_program_create_program_pt_goal_generated_states_subtitle,
        R.string.bloom_app_program_create_program_pt_goal_generated_states_subtitle_2_placeholder,
        R.string.bloom_app_program_create_program_customise_goal_subtitle,
        R.string.bloom_app_program_create_program_pt_goal_generated_states_subtitle_3_default,
        R.string.bloom_app_program_create_program_pt_goal_personal_title_placeholder,
        R.string.bloom_app_program_create_program_pt_goal_personal_title_default,
        R.string.bloom_app_program_create_program_pt_goal_nudge_default,
        R.string.bloom_app_program_create_program_goal_nudge_text_field_placeholder,
        R.string.bloom_app_program_create_program_pt_generated_states_subtitle_2_placeholder,
        R.string.bloom_app_program_create_program_pt_goal_generated_states_subtitle_4_default,
        R.string.app_program_create_program_activation_goal_nudge_default,
        R.string.app_program_create_program_activation_goal_nudge_text_field_placeholder,
        R.string.bloom_app_program_create_program_pt_goal_nudge_default_placeholder,
        R.string.bloom_app_program_create_program_weekly_goal_nudge_placeholder,
        R.string.bloom_app_program_create_program_customise_goal_nudge_default_value
    )

    /**
     * Matches defaultStrings except at positions 3 and 12, which take dpt_go variants for
     * ptYourProgramDescription and yourProgramDescription, and at positions 22 through 27. There
     * the six program, activation and weekly nudge fields and their placeholders get onboarding
     * card pt ids instead of nudge ids. For example, weeklyGoalNudge, the 26th argument, is
     * card_pt_activation_uk_3_text here but goal_nudge_default_placeholder in the default set.
     */
    val dptGoStrings = QuaviTixStringResources(
        R.string.app_program_create_program_explanation_screen_text_1,
        R.string.app_program_create_program_explanation_screen_text_2,
        R.string.app_program_create_program_customise_choose_splash_subtitle_dpt_go,
        R.string.app_program_create_program_customise_choose_subtitle,
        R.string.app_program_create_program_goals_onboarding_screen_card_1_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_2_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_3_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_4_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_5_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_6_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_7_text,
        R.string.app_program_create_program_generated_states_subtitle_dpt_go,
        R.string.app_program_create_program_activation_generated_states_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle_2_placeholder,
        R.string.app_program_create_program_customise_goal_subtitle,
        R.string.app_program_create_program_goal_generated_states_subtitle_3_default,
        R.string.app_program_create_program_goal_personal_title_placeholder,
        R.string.app_program_create_program_goal_personal_title_default,
        R.string.app_program_create_program_goal_nudge_default,
        R.string.app_program_create_program_goal_nudge_text_field_placeholder,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_1_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_2_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_activation_uk_1_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_activation_uk_2_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_activation_uk_3_text,
        R.string.app_program_create_program_goals_onboarding_screen_card_pt_3_text,
        R.string.app_program_create_program_customise_goal_nudge_default_value
    )
}
