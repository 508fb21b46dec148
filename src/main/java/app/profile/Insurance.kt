/*
 * Groups optional insurance data with optional configs, both defaulting to null.
 */
package app.profile

data class Insurance(
    val data: InsuranceData? = null,
    val configs: InsuranceConfigs? = null
)
