/*
 * Turns the paired coverage type and relationship option entities into client models and wraps
 * both lists with the enabled flag in ClientHealthCoverageData. Each entity's key and texts are
 * copied one to one, and list order is kept. Empty input lists give empty output lists.
 */
package welvevia

import client.ClientCoverageType
import client.ClientHealthCoverageData
import client.ClientRelationshipOption
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity

class HealthCoverageMapContinuation {
    suspend operator fun invoke(
        pairData: Pair<List<CoverageTypeEntity>, List<RelationshipOptionEntity>>,
        enabled: Boolean
    ): ClientHealthCoverageData {
        val coverageTypes = pairData.first
        val relationshipOptions = pairData.second
        // Sized to the input count, so the list never grows while copying.
        val clientCoverageTypes = ArrayList<ClientCoverageType>(coverageTypes.size)
        for (e in coverageTypes) {
            val item = ClientCoverageType(e.key, e.text, e.translatedText)
            clientCoverageTypes.add(item)
        }
        val clientRelationshipOptions = ArrayList<ClientRelationshipOption>(relationshipOptions.size)
        for (e in relationshipOptions) {
            val item = ClientRelationshipOption(e.key, e.translatedText, e.text)
            clientRelationshipOptions.add(item)
        }
        return ClientHealthCoverageData(clientCoverageTypes, clientRelationshipOptions, enabled)
    }
}
