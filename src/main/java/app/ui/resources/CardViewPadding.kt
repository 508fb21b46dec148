package app.ui.resources

import androidx.cardview.widget.CardView

  /** Updates a CardView's shadow drawable and padding for the given elevation */
  fun ScreenHelper.updateCardPadding(delegate: h0.a_2, value: Float) {
    val cardState = unwrapCardState(delegate)
    val cardView: CardView = (delegate as CardView.a).`this$0`
    // This holds useCompatPadding, and the next value holds preventCornerOverlap.
    val currentPreventCornerOverlap = cardView.useCompatPadding
    val useCompatPadding2 = cardView.preventCornerOverlap
    // Rebuilds only when the elevation or either flag changed, which avoids redundant
    // invalidation.
    if (
      value != cardState.e ||
        cardState.f != currentPreventCornerOverlap ||
        cardState.g != useCompatPadding2
    ) {
      cardState.e = value
      cardState.f = currentPreventCornerOverlap
      cardState.g = useCompatPadding2
      cardState.b(null)
      cardState.invalidateSelf()
    }
    // Without compat padding the card gets zero padding on every side.
    if (!cardView.useCompatPadding) {
      delegate.a(0, 0, 0, 0)
      return
    }
    // Re-read after the update, so the padding uses the elevation just stored.
    val elevation = unwrapCardState(delegate).e
    val maxElevation = unwrapCardState(delegate).a
    // Both paddings are rounded up to whole pixels. Example: 4.2 becomes 5.
    val padding = Math.ceil(
        h0.c_2.a(elevation, maxElevation, cardView.preventCornerOverlap).toDouble()
      )
      .toInt()
    val hPadding = Math.ceil(
        h0.c_2.b(elevation, maxElevation, cardView.preventCornerOverlap).toDouble()
      )
      .toInt()
    delegate.a(padding, hPadding, padding, hPadding)
  }

    /**
     * Gets the rounded background drawable of a CardView delegate
     *
     * @param a CardView delegate
     * @return Background drawable of the card
     */
    fun unwrapCardState(a: h0.a_2): h0.b_2 {
      // Assumes a CardView.a delegate whose drawable is an h0.b_2. Anything else throws
      // ClassCastException.
      return (a as CardView.a).a as h0.b_2
    }
