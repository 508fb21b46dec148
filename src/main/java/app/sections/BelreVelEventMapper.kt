package app.sections

import app.home.data.HomeDataInfo
import app.measure.toBelreVel
import kit.delivery.BelreVel
import kit.delivery.BelreVelResponse

internal class BelreVelEventMapper(
    private val events: MutableList<HomeDataInfo>,
    private val position: Int,
    private val belreVel: BelreVelResponse?,
) : Function1<BelreVelResponse, BelreVel?> {
    /**
     * The argument is ignored, and order and result come from the constructor's belreVel. If
     * that is null, an event with a null order is still added and null is returned.
     */
    override fun invoke(belreVel: BelreVelResponse): BelreVel? {
        val belreVelOrder = this.belreVel?.order
        val event = HomeDataInfo(
            "kit_delivery",
            this.position,
            belreVelOrder
        )
        events.add(event)
        return this.belreVel?.toBelreVel()
    }
}
