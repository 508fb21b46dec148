/*
 * Builds a coroutine effect body that sets isDependent to true only when a coverage type is
 * selected and that type is a dependent type.
 */
package app.signup.healthcoverage

import androidx.compose.runtime.MutableState
import app.onboarding.util.isDependentType
import client.ClientCoverageType
import kotlinx.coroutines.CoroutineScope

internal fun coverageFlagEffect(
    state: HealthCoverageUiState,
    isDependent: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    val coverageType: ClientCoverageType? = state.selectedClientCoverageType
    isDependent.value = coverageType != null && coverageType.isDependentType()
}
