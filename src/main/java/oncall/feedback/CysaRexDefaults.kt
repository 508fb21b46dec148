package oncall.feedback

import app.chip.ChipLabel

/**
 * Default configuration for the on-call feedback flow.
 */
object CysaRexDefaults {

    /**
     * Default chip labels, one for each rating from 1 to 5.
     * Used when [CysaRexRatingConfig] is constructed without explicit chipLabels.
     */
    val defaultChipLabels: List<ChipLabel> = listOf(
        ChipLabel(1, null),
        ChipLabel(2, null),
        ChipLabel(3, null),
        ChipLabel(4, null),
        ChipLabel(5, null),
    )
}
