/*
 * Lazy list item that shows one clientCoverageRow per coverage type, each between two spacers,
 * followed by a BottomSheetStub. enabled reaches every row and the stub. onItemClick, which
 * SignupScreenContent fills with the selected coverage type, and onRemove go to each row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.healthcoverage

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.releasenotes.ReleaseNotesUpdateLambda
import app.signup.emitLayoutNode
import app.ui.components4.BottomSheetStub
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import client.ClientCoverageType
import kotlin.jvm.functions.Function3

class ItemListLambda(val items: List<ClientCoverageType>, val enabled: Boolean, val onItemClick: ClientCoverageType?, val onRemove: ReleaseNotesUpdateLambda) : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
            // The loop emits a varying number of nodes, so it sits in its own replaceable group.
            // With 3 items the group holds 6 spacers and 3 rows. An empty list leaves the group
            // empty, but it is still started and ended.
            p2.startReplaceableGroup(1250021614)
            items.forEachIndexed { i, item ->
                val spacing = Dimens.spacingTinyThree
                val modifier = Modifier
                emitLayoutNode(p2, modifier.height(spacing))
                // i is the zero-based position from forEachIndexed.
                HealthCoverageComposables.clientCoverageRow(i, item, onItemClick, enabled, onRemove, p2, 0)
                emitLayoutNode(p2, modifier.height(spacing))
            }
            // This must pair with the start above before the stub is emitted, so the stub stays
            // outside the variable-length group.
            p2.endReplaceableGroup()
            BottomSheetStub(null, 0f, 0f, 0f, enabled, ScreenHelper.getStringResource(p2, 2131960654), 0f, null, p2, 0, 207)
        } else {
            p2.skipToGroupEnd()
        }
    }
}
