/*
 * Packs two one-argument callbacks into one class, and the constructor used fixes caseIndex and
 * what the shared state, holder and amount fields hold. The first constructor gives a placement
 * callback: it moves the scroller so the cursor rectangle stays in view, then places the content
 * shifted by the scroll offset. The second gives a callback that appends a total-stars entry to a
 * caller-owned list and returns the star totals, or null when there is no response.
 */
package app.callbacks2

import androidx.compose.ui.layout.Placeable
import androidx.compose.foundation.gestures.Orientation
import app.home.data.HomeDataInfo
import app.sections.TotalStars
import app.sections.TotalStarsResponse

class AdjustLambda : (Any?) -> Any? {
    @JvmField val caseIndex: Int
    @JvmField val state: Any?
    @JvmField val holder: Any?
    @JvmField val amount: Int

    /**
     * Placement case: holder is the Placeable to draw, and amount is forwarded to the scroller's a
     * call along with the cursor rectangle.
     */
    constructor(state: C0.n2_2, holder: Placeable, amount: Int) {
        caseIndex = 0
        this.state = state
        this.holder = holder
        this.amount = amount
    }

    /**
     * List case: holder may be null. The list still gets an entry, with null stars, and invoke
     * then returns null.
     */
    constructor(state: MutableList<HomeDataInfo>, amount: Int, holder: TotalStarsResponse?) {
        caseIndex = 1
        this.state = state
        this.amount = amount
        this.holder = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                // Keeps the cursor visible while placing the vertically scrolled text
                val verticalScrollLayoutModifier = this.state as C0.n2_2
                val placeable = this.holder as Placeable
                val placementScope = o as Placeable.PlacementScope
                val cursorOffset = verticalScrollLayoutModifier.d
                val scrollerPosition = verticalScrollLayoutModifier.a
                val text = verticalScrollLayoutModifier.e
                val textLayout = verticalScrollLayoutModifier.g.invoke()
                val cursorRect = C0.E1_2.a(placementScope, cursorOffset, text, textLayout?.a, false, placeable.a_7)
                // Updates the scroller before placing, so the placement below reads the offset
                // this call just computed. The content is drawn shifted up by the rounded offset:
                // an offset of 12.6 places it at y = -13.
                scrollerPosition.a(Orientation.Vertical, cursorRect, this.amount, placeable.d_5)
                Placeable.PlacementScope.D(placementScope, placeable, 0, Math.round(-scrollerPosition.a.d()))
                return Unit
            }
            else -> {
                val entries = this.state as MutableList<HomeDataInfo>
                val response = this.holder as TotalStarsResponse?
                var result: TotalStars? = null
                val totalStars = if (response != null) response.totalStars else null
                val amount = this.amount
                // Appends under the fixed key "total_stars" on every call, so invoking the same
                // instance twice adds two entries.
                entries.add(HomeDataInfo("total_stars", amount, totalStars))
                if (response != null) {
                    result = TotalStars(response.starsAchieved, response.maxStars)
                }
                return result
            }
        }
    }
}
