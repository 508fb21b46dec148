/*
 * Holds optional image, title, description and payment link text.
 */
package app.sections

data class UpdatePayment(
    val imageUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val paymentUrl: String? = null
)
