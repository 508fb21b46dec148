/*
 * Pairs one mind area row with the activity rows stored alongside it.
 */
package app.fenritix

import com.talratix.guarda.storage.database.tables.fenritix.MindAreaEntity
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixEntity

data class MindAreaCompound(
    val area : MindAreaEntity,
    val activities : List<FenriTixEntity>
)
