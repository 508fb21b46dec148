/*
 * One answer choice: the five strings are required, while label, img, disabled and hide have
 * defaults.
 */
package app.clinical.form

data class OptionValue(
    val key: String,
    val description: String,
    val descriptionCopy: String,
    val value: String,
    val copy: String,
    val label: String? = null,
    val img: String? = null,
    val disabled: Boolean = false,
    val hide: Boolean = false,
)
