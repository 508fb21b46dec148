/*
 * Provides the three pages of the unplanned tutorial, in display order, each pointing to one
 * image, title and description resource.
 */
package workouts

import com.talratix.guarda.R

object UnplannedTutorialCatalog {

    /**
     * Page order follows list order, so slide 1's resources come first.
     */
    val pages: List<UnplannedTutorialPage> = listOf(
        UnplannedTutorialPage(
            imageResId = R.drawable.onboarding_slide_1,
            titleResId = R.string.label_unplanned_tutorial_slide_1_title,
            descriptionResId = R.string.label_unplanned_tutorial_slide_1_description,
        ),
        UnplannedTutorialPage(
            imageResId = R.drawable.onboarding_slide_2,
            titleResId = R.string.label_unplanned_tutorial_slide_2_title,
            descriptionResId = R.string.label_unplanned_tutorial_slide_2_description,
        ),
        UnplannedTutorialPage(
            imageResId = R.drawable.onboarding_slide_3,
            titleResId = R.string.label_unplanned_tutorial_slide_3_title,
            descriptionResId = R.string.label_unplanned_tutorial_slide_3_description,
        ),
    )
}
