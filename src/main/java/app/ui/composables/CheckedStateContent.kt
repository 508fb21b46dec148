package app.ui.composables

import toggle.CheckedChangeClick

import kotlin.jvm.functions.Function0

class CheckedStateContent(
    val size: Float,
    val checkedColor: Long,
    val uncheckedColor: Long,
    val label: String,
    val maxLines: Int,
    val textColor: Long,
    val onCheckedChange: iK.k_2<Boolean, SJ.F_2>,
    val checkedState: S0.t0_2<Boolean>
) : iK.p_2<S0.t0_2<Boolean>, S0.o, Int, SJ.F_2> {

    override fun invoke(isChecked: S0.t0_2<Boolean>, composer: S0.o, changed: Int): SJ.F_2 {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // isChecked is compared here: 4 if it changed, 2 if not.
            dirty = dirty or if (composer.O(isChecked)) 4 else 2
        }
        if (composer.r(dirty and 1, (dirty and 0x13) != 18)) {
            val checked = isChecked.value
            val onCheckedChange = this.onCheckedChange
            val invalid = composer.O(onCheckedChange)
            var onClick = composer.z()
            // The handler is rebuilt only when onCheckedChange changes. It holds the checkedState
            // field, not the isChecked parameter, while the displayed checked value comes from
            // isChecked.
            if (invalid || onClick === S0.o.a_2.a) {
                onClick = CheckedChangeClick(checkedState, onCheckedChange)
                composer.s(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as Function0<SJ.F_2>
            SelectableRow(size, checkedColor, uncheckedColor, label, checked, maxLines, textColor, 0.0f, function, composer, 0, 128)
        } else {
            composer.H()
        }
        return SJ.F_2.a
    }
}
