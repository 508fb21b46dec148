package app.preferences2

import androidx.datastore.preferences.core.Preferences
import app.eligibility.EligibilityErrorInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes the stored eligibility error as an EligibilityErrorInfo flow; each collect call
 * re-subscribes to upstream and parses through SignupEligibilityErrorCollector.
 */
class SignupEligibilityErrorFlow(private val upstream: Flow<Preferences>) : Flow<EligibilityErrorInfo> {
    override suspend fun collect(collector: FlowCollector<EligibilityErrorInfo>) {
        upstream.collect(SignupEligibilityErrorCollector(collector))
    }
}
