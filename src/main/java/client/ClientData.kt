package client

import app.signup.LegalAgreement
import app.signup.legal.LegalLinkData

/** The sign-up client as the eligibility form shows it (WelveViaUseCase.getClientData builds it from the stored client). */
data class ClientData(
    val logo: String?,
    val name: String?,
    val states: List<ClientState>,
    val calvaLix: List<LegalLinkData>,
    val legalAgreements: List<LegalAgreement>,
    val allowMinorEnrollment: Boolean,
    val showCoverageTypeField: Boolean,
)
