/*
 * Pairs an optional chosen Payer with an optional insurance number string.
 */
package app.profile

data class InsuranceData(
    val payer: Payer? = null,
    val insuranceNumber: String? = null
)
