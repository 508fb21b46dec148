package referral3

import app.ext.fromJson
import app.referral.EvsaBex as ReferralInformationAction
import app.referral.ReferralHowTo as ReferralInformationActionHowTo
import app.evsabex.EvsaBexDao

class EvsaBexRepository() {
    // Holds the referral action DAO
    @JvmField
    var source: Any? = null

    constructor(evsaBexDao: EvsaBexDao) : this() {
        source = evsaBexDao
    }

    // The segment and service-code jobs R8 merged into this class stand in EvsaBexRepositoryOtherJobs (left out).

    /**
     * Null when the DAO keeps nothing; the type is never filled in here.
     */
    suspend fun fetchEvsaBex(): ReferralInformationAction? =
        (source as EvsaBexDao).getAll().firstOrNull()
            ?.let { entity ->
                ReferralInformationAction(
                    type = null,
                    label = entity.label,
                    howTo = fromJson(ReferralInformationActionHowTo::class.java, entity.howTo)
                )
            }

}
