/*
 * Fetches a client's eligibility configuration from the service and, on success, replaces the
 * locally stored copy with it. The dao is cleared first; then the eligibility row, states, payers,
 * coverage types, relationship options, legal links with their child links, and legal agreements
 * are written in that order. Legal links go through LegalLinkStore, tagged as ELIGIBILITY. The
 * Result2 from the request is returned unchanged, so callers see the same success or failure
 * whether or not anything was stored.
 */
package signup.eligibility

import app.ext.toResult
import app.result.Result2
import app.signup.EligibilityRequestContinuation
import app.signup.EligibilityResponse
import app.signup.EligibilityServiceCodeSource
import app.signup.data.EligibilityDao
import app.signup.legal.LegalLinkStore
import app.signup.toLegalLinkEntity
import app.signup.toLinkEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.EligibilityEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.LegalAgreementEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.PayerEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import retrofit2.Response

/**
 * Combines one network source with two local stores; the use case keeps no state of its own
 * between calls.
 */
class EligibilityUseCase(
    private val source: EligibilityServiceCodeSource,
    private val dao: EligibilityDao,
    private val legalLinkStore: LegalLinkStore,
) {

    /**
     * Every row written is tagged with the clientId passed here, not one taken from the response.
     */
    suspend operator fun invoke(clientId: String, eligibilityCode: String): Result2<EligibilityResponse> {
        // Covers both unchecked casts below: the request continuation is passed as a generic
        // Response<Any> call, and the converted result is cast back to
        // Result2<EligibilityResponse>.
        @Suppress("UNCHECKED_CAST")
        return (source.apiCall(
            apiCall = EligibilityRequestContinuation(source, clientId, eligibilityCode, null) as suspend () -> Response<Any>
        ).toResult() as Result2<EligibilityResponse>).apply {
            // apply is inline, so this return exits invoke itself; a failed request returns before
            // deleteAll, and the previously stored eligibility data stays in place.
            if (this !is Result2.Success) return this

            // Drop previously stored eligibility data before saving the new response
            dao.deleteAll()

            // Null client logo and name are stored as empty strings; the boolean field flags are
            // copied as they are.
            dao.insertEligibility(
                EligibilityEntity(
                    clientId = clientId,
                    clientLogo = data.clientLogo.orEmpty(),
                    clientName = data.clientName.orEmpty(),
                    allowMinorEnrollments = data.allowMinorEnrollments,
                    requiresMemberIdField = data.requiresMemberIdField,
                    showCoverageTypeField = data.showCoverageTypeField,
                    showMemberIdField = data.showMemberIdField,
                    showRelationshipField = data.showRelationshipField,
                    showSubscriberFields = data.showSubscriberFields,
                )
            )

            // Each state row combines the state's code with the clientId, and keeps both of its
            // enable flags.
            data.states.forEach { state ->
                dao.insertState(
                    StateEntity(
                        code = state.code,
                        clientId = clientId,
                        name = state.name,
                        hieSkipEnabled = state.hieSkipEnabled,
                        wheelEnabled = state.wheelEnabled,
                    )
                )
            }

            // Every payer row is built with id 0; only key and name come from the response.
            data.payers.forEach { payer ->
                dao.insertPayer(
                    PayerEntity(
                        id = 0,
                        clientId = clientId,
                        key = payer.key,
                        name = payer.name,
                    )
                )
            }

            // Coverage types keep both the raw text and the translated text.
            data.coverageTypes.forEach { coverageType ->
                dao.insertCoverageType(
                    CoverageTypeEntity(
                        key = coverageType.key,
                        clientId = clientId,
                        text = coverageType.text,
                        translatedText = coverageType.translatedText,
                    )
                )
            }

            // Relationship options keep both the raw text and the translated text, in the same way
            // as coverage types.
            data.relationshipOptions.forEach { relationship ->
                dao.insertRelationshipOption(
                    RelationshipOptionEntity(
                        key = relationship.key,
                        clientId = clientId,
                        text = relationship.text,
                        translatedText = relationship.translatedText,
                    )
                )
            }

            // A null calvaLix list saves nothing here. Each legal link is saved before its child
            // links, which point back to it through parentKey.
            data.calvaLix?.forEach { legalLink ->
                legalLinkStore.saveLegalLink(
                    legalLink = legalLink.toLegalLinkEntity(
                        clientId = clientId,
                        legalLinkSource = LegalLinkSource.ELIGIBILITY
                    )
                )

                // The let-or-false filter keeps a link only when its value is non-null, so a link
                // with a null value is skipped, and a null links list saves no child links at all.
                legalLink.links?.filter { link ->
                    link.value?.let {
                        true
                    } ?: false
                }?.forEach { link ->
                    legalLinkStore.saveLink(
                        link = link.toLinkEntity(
                            legalLinkKey = legalLink.key
                        )
                    )
                }
            }

            // Legal agreements are written last, after all legal links.
            data.legalAgreements.forEach { legalAgreement ->
                dao.insertLegalAgreement(
                    LegalAgreementEntity(
                        key = legalAgreement.key,
                        clientId = clientId,
                        value = legalAgreement.value,
                    )
                )
            }
        }
    }

}
