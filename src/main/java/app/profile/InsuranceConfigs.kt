/*
 * Wraps the mutable list of Payer entries held by insurance configs.
 */
package app.profile

import java.util.ArrayList

data class InsuranceConfigs(
    val payers: ArrayList<Payer>
)
