/*
 * Payer and member identifiers written onto an existing signup_form row by clientId.
 */
package signup.data

data class InsuranceData(
        val clientId: String,
        val payerKey: String,
        val payerName: String,
        val memberId: String
    )
