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
        val a1 = pairData.first
        val d1 = pairData.second
        val list1 = a1
        // The output keeps the input's order and size, so an empty list gives an empty list.
        val arrayList1 = ArrayList<ClientCoverageType>(list1.size)
        for (e in list1) {
            val item = ClientCoverageType(e.key, e.text, e.translatedText)
            arrayList1.add(item)
        }
        val list2 = d1
        val arrayList2 = ArrayList<ClientRelationshipOption>(list2.size)
        for (e in list2) {
            // Relationship options pass translatedText before text, the reverse of coverage types.
            // Keep each order as it stands.
            val item = ClientRelationshipOption(e.key, e.translatedText, e.text)
            arrayList2.add(item)
        }
        return ClientHealthCoverageData(arrayList1, arrayList2, enabled)
    }
}
