/*
 * Lists the reasons a user can pick for a low rating; each entry gives a string key through the
 * ToggleReason contract and a flag saying whether free text must go with it.
 */
package com.talratix.guarda.feedback.logic.models

import app.chip.ToggleReason
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PTMsatLowRatingReason(override val reason: String, val isTextFieldMandatory: Boolean = false) : ToggleReason {
    LACK_SUPPORT("ptmsat_chip_lack_of_support"),
    NOT_RESPONSIVE("ptmsat_chip_not_responsive"),
    LACK_EXPERTISE("ptmsat_chip_lack_of_expertise"),
    /**
     * Only OTHER_SWORD and OTHER_BLOOM set isTextFieldMandatory; every other entry takes the false
     * default.
     */
    OTHER_SWORD("ptmsat_chip_other", true),
    MORE_SUPPORT("ptmsat_bloom_more_support"),
    MORE_ENTHUSIASM("ptmsat_bloom_more_enthusiasm"),
    BETTER_RESPONSIVENESS("ptmsat_bloom_better_responsiveness"),
    BETTER_EXPERTISE_KNOWLEDGE("ptmsat_bloom_better_expertise"),
    LESS_COMMUNICATION("ptmsat_bloom_less_communication"),
    OTHER_BLOOM("ptmsat_bloom_other", true),
}
