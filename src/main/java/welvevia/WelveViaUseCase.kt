/*
 * Reads a client's signup data from observable DAO and legal link sources and returns one
 * snapshot. Each public method combines several flows and maps entities to client models inside
 * the combine lambdas. It then takes the first combined value with first(), so it suspends until
 * every source has emitted once and then stops collecting. The constructor stores its dependencies
 * in untyped fields that the methods cast back on each call.
 */
package welvevia

import app.signup.data.EligibilityDao
import app.signup.legal.LegalLinkStore
import app.signup.registration2.RegistrationConfigsDao
import client.ClientData
import client.ClientHealthCoverageData
import client.ClientState
import app.signup.LegalAgreement
import com.talratix.guarda.storage.database.tables.signup.calvalix.LegalLinkSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

class WelveViaUseCase {
    private val lock:      Any
    /**
     * Holds the EligibilityDao, and every method casts it back, so storing any other type here
     * makes those casts throw ClassCastException.
     */
    private var holder:    Any? = null
    private var preferences: Any? = null

    /** The eligibility DAO of the first constructor. */
    val signupDao: EligibilityDao get() = holder as EligibilityDao

    // ── constructor #1: (EligibilityDao, LegalLinkStore, RegistrationConfigsDao) ──
    constructor(
        dao: EligibilityDao,
        legalLinkStore: LegalLinkStore,
        registrationConfigsDao: RegistrationConfigsDao
    ) {
        holder      = dao
        preferences = legalLinkStore
        this.lock   = registrationConfigsDao
    }

    // ── getClientData ──
    suspend fun getClientData(id: String): ClientData {
        // step 1: grab two flows straight off the dao
        val dao               = holder as EligibilityDao
        // Neither flow is collected here; collection starts only when first() subscribes to the
        // whole combined chain.
        val eligibilityFlow   = dao.observeClientInfo(id)
        val payersFlow        = dao.observeStates(id)

        // step 2: pair the client info with its states
        val pairFlow = combine(eligibilityFlow, payersFlow) { status, payers -> status to payers }

        // step 3: observe the eligibility legal links
        val linksSource = preferences as LegalLinkStore
        // Only links tagged with the eligibility source are observed.
        val linksFlow   = linksSource.observeCalvaLix(id, LegalLinkSource.ELIGIBILITY.source)

        // step 4: combine into ClientData
        val clientFlow = combine(pairFlow, linksFlow) { pairValue, links ->
                val clientInfo    = pairValue.first
                val rawStates     = pairValue.second
                // Each state's code, HIE skip flag, wheel flag and name are copied in that order;
                // the legal agreements start as an empty list and are filled in at step 5.
                val states        = ArrayList<ClientState>(rawStates.size)
                for (s in rawStates) {
                    states.add(ClientState(s.code, s.hieSkipEnabled, s.wheelEnabled, s.name))
                }
                ClientData(
                    clientInfo.clientLogo,
                    clientInfo.clientName,
                    states,
                    links,
                    emptyList(),
                    clientInfo.allowMinorEnrollments,
                    clientInfo.showCoverageTypeField
                )
            }

        // step 5: attach the legal agreements
        val agreementsFlow = dao.observeLegalAgreements(id)
        // combine emits only after both clientFlow and agreementsFlow have emitted, then rebuilds
        // ClientData, copying every field of the step-4 value and replacing its empty agreements
        // list with the mapped one.
        val finalFlow = combine(clientFlow, agreementsFlow) { client, agreements ->
                val list = agreements.size
                val mapped = ArrayList<LegalAgreement>(list)
                for (a in agreements) {
                    mapped.add(LegalAgreement(a.key, a.value))
                }
                ClientData(
                    client.logo,
                    client.name,
                    client.states,
                    client.calvaLix,
                    mapped,
                    client.allowMinorEnrollment,
                    client.showCoverageTypeField
                )
            }

        // step 6: wait for the combined value
        return finalFlow.first()
    }

    /**
     * The health coverage form's data: the client's coverage types and relationship options, and
     * whether the relationship field shows.
     */
    suspend fun getHealthCoverageData(id: String): ClientHealthCoverageData {
        val dao = holder as EligibilityDao
        // The two option flows are paired first and then combined with the relationship field
        // flag, so first() returns only after all three DAO flows have emitted.
        val optionsFlow = combine(dao.observeCoverageTypes(id), dao.observeRelationshipOptions(id)) { types, options ->
            HealthCoverageDataContinuation()(types, options)
        }
        // The show-relationship flag becomes the enabled field of the result.
        return combine(optionsFlow, dao.observeShowRelationshipField(id)) { pair, enabled ->
            HealthCoverageMapContinuation()(pair, enabled)
        }.first()
    }
}
