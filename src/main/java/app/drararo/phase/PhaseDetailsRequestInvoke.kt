package app.drararo.phase

import app.drararo.DraraRoApi

class PhaseDetailsRequestInvoke(
    private val service: PhaseDetailsRequest,
    private val phaseId: String
) {
    /**
     * payload must be a DraraRoApi; any other type throws ClassCastException.
     */
    suspend operator fun invoke() = (service.payload as DraraRoApi).getPhase(phaseId)
}
