package app.callbacks2

import androidx.compose.ui.layout.o0_2

// Parent data object that hands itself to the parent layout.
class ParentDataHolder(
    @JvmField val parent: ParentData,
) : o0_2 {
    /**
     * Returns this holder rather than parent, so the layout receives the holder.
     */
    override fun s(): Any = this
}
