/*
 * Unlike the other mappers, it reads the invoke argument. It logs an update_payment event with
 * that response's order at the given position, then copies the image, title, description and
 * payment URL into a non-null UpdatePayment.
 */
package app.sections

import app.home.data.HomeDataInfo

internal class UpdatePaymentEventMapper(
    private val position: Int,
    private val events: ArrayList<HomeDataInfo>,
) : Function1<UpdatePaymentResponse, UpdatePayment?> {
    override fun invoke(updatePayment: UpdatePaymentResponse): UpdatePayment {
        val event = HomeDataInfo(
            "update_payment",
            position,
            updatePayment.order
        )
        events.add(event)
        return UpdatePayment(
            updatePayment.imageUrl,
            updatePayment.title,
            updatePayment.description,
            updatePayment.paymentUrl
        )
    }
}
