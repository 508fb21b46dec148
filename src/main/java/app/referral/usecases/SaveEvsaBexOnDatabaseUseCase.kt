/*
 * Stores a referral action's label and howTo in the local EvsaBex table.
 */
package app.referral.usecases

import app.ext.toJson2
import app.evsabex.EvsaBexDao
import app.result.Result2
import com.talratix.guarda.storage.database.tables.evsabex.EvsaBexEntity
import app.referral.EvsaBex as ReferralInformationAction

class SaveEvsaBexOnDatabaseUseCase(private val evsaBexDao: EvsaBexDao) {

    suspend fun saveEvsaBex(referralInformationAction: ReferralInformationAction): Result2<Unit> {
        // Every insert uses id 1, a null label is stored as an empty string, and howTo is stored
        // as text produced by toJson2.
        evsaBexDao.insert(
            EvsaBexEntity(
                1,
                referralInformationAction.label ?: "",
                toJson2(referralInformationAction.howTo)
            )
        )
        // The DAO result is not inspected.
        return Result2.Success(Unit)
    }
}
