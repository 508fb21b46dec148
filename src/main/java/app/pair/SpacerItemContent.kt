package app.pair

import S0.Composer
import app.signup.emitLayoutNode
import t0.E0_2
import v0.LazyItemScope

class SpacerItemContent(val padding: Float) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // Same bit fill-in as in RowItemContent: bit 2 or 4 is set from composer.O(item) when mask
        // 6 is empty.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.O(item) != false) 4 else 2
        }
        // False only when bits 1 and 4 are set and bit 0 is clear.
        if (composer.r(dirty and 1, (dirty and 19) != 18)) {
            emitLayoutNode(
                composer,
                item.c(
                    E0_2.f(
                        h1.k_2.a_2.a,
                        padding
                    ),
                    1.0f
                )
            )
        } else {
            composer.H()
        }
    }
}
