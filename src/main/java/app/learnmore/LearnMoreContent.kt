/*
 * Groups title, subtitle, image and underage flag with its section and treat-area lists.
 */
package app.learnmore

data class LearnMoreContent(
    val title: String,
    val subtitle: String,
    val image: String,
    val treatTitle: String,
    val underage: Boolean,
    val sections: ArrayList<LearnMoreSection>,
    val treatAreas: ArrayList<LearnMoreTreatArea>
)
