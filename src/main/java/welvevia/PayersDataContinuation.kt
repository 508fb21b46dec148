/*
 * Maps payer entities to ClientPayer key and name pairs in the same order, then wraps them with
 * the enabled and required flags; no payers gives an empty list.
 */
package welvevia

import client.ClientPayer
import client.ClientPayersData
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity

class PayersDataContinuation {
    suspend operator fun invoke(
        payers: List<PayerEntity>,
        isEnabled: Boolean,
        isRequired: Boolean
    ): ClientPayersData {
        val list = payers
        val arrayList = ArrayList<ClientPayer>(list.size)
        for (p in list) {
            val item = ClientPayer(p.key, p.name)
            arrayList.add(item)
        }
        return ClientPayersData(arrayList, isEnabled, isRequired)
    }
}
