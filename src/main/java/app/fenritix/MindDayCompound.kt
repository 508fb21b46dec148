/*
 * Bundles one mind day row with its area compounds.
 */
package app.fenritix

import com.talratix.guarda.storage.database.tables.fenritix.MindDayEntity

data class MindDayCompound (
    val mindDay : MindDayEntity,
    val areas : List<MindAreaCompound>
)
