/*
 * Declares a suspending read of rows after an anchor and a suspending batch insert for resting
 * heart rate rows.
 */
package app.storage.dao

import com.talratix.guarda.storage.database.tables.restingheartrate.RestingHeartRateEntity

interface RestingHeartRateDao {

    suspend fun getRestingHeartRateAfter(anchor: String): List<RestingHeartRateEntity>

    suspend fun insertRestingHeartRates(heartRates: ArrayList<RestingHeartRateEntity>)
}
