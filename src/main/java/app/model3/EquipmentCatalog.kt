/*
 * Holds the fixed equipment definitions in one place. Each one pairs a stable name with an Android
 * string resource for its label and a drawable resource for its icon, and allEquipment gathers
 * them into a single list.
 */
package app.model3

import com.talratix.guarda.R

object EquipmentCatalog {
    val chair = Equipment(
        name = "chair",
        labelResource = R.string.domain_equipment_chair,
        iconResource = R.drawable.chair_white_local,
    )

    val resistanceBands = Equipment(
        name = "resistance_bands",
        labelResource = R.string.domain_equipment_resistance_bands,
        iconResource = R.drawable.resistance_bands,
    )

    val weights = Equipment(
        name = "weights",
        labelResource = R.string.domain_equipment_weights,
        iconResource = R.drawable.weights_small,
    )

    val yogaMat = Equipment(
        name = "yoga_mat",
        labelResource = R.string.domain_equipment_yoga_mat,
        iconResource = R.drawable.onboarding_yoga_mat_local_1x
    )

    /**
     * The four items appear in declaration order. This must stay below the properties it lists,
     * because object properties are set in order and an earlier placement would read them as null.
     */
    val allEquipment = listOf(
        chair,
        resistanceBands,
        weights,
        yogaMat
    )
}
