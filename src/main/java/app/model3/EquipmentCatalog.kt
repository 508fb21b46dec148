package app.model3

import com.talratix.guarda.R

object EquipmentCatalog {
    val chair = Equipment(
        key = "chair",
        title = R.string.domain_equipment_chair,
        imageIcon = R.drawable.chair_white_local,
    )

    val resistanceBands = Equipment(
        key = "resistance_bands",
        title = R.string.domain_equipment_resistance_bands,
        imageIcon = R.drawable.resistance_bands,
    )

    val weights = Equipment(
        key = "weights",
        title = R.string.domain_equipment_weights,
        imageIcon = R.drawable.weights_small,
    )

    val yogaMat = Equipment(
        key = "yoga_mat",
        title = R.string.domain_equipment_yoga_mat,
        imageIcon = R.drawable.onboarding_yoga_mat_local_1x
    )

    /**
     * Holds the same instances as the properties above, in this order. It is declared last so that
     * none of them is still null when the list is built.
     */
    val allEquipment = listOf(
        chair,
        resistanceBands,
        weights,
        yogaMat
    )
}
