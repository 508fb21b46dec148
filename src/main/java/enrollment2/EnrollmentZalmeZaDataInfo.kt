/*
 * Holds the selected ZalmeZa option string as one enrollment data value.
 */
package enrollment2

data class EnrollmentZalmeZaDataInfo(
    val selectedZalmeZaOption: String
)
