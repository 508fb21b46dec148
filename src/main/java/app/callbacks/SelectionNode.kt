/*
 * A FlagDto subclass that adds a mutable selected flag and writes it into semantics; every
 * constructor argument passes to FlagDto unchanged.
 */
package app.callbacks

import app.interaction.InteractionChannel
import app.interop.PreferenceWriter
import app.interop.SemanticRole
import app.interop.SemanticsScope
import app.program.FlagDto
import app.program.IndicationFactory

class SelectionNode(
    source: InteractionChannel?,
    indicationFactory: IndicationFactory?,
    interactive: Boolean,
    enabled: Boolean,
    label: String?,
    role: SemanticRole?,
    onClick: Function0<Unit>,
) : FlagDto(source, indicationFactory, interactive, enabled, label, role, onClick) {

    /**
     * Callers set this, and applySemantics publishes whatever value it holds when semantics are
     * applied, so it starts as not selected.
     */
    var showCursor = false

    override fun applySemantics(receiver: SemanticsScope) {
        PreferenceWriter.setSelected(receiver, showCursor)
    }
}
