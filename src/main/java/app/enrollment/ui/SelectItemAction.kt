/*
 * Binds one audio option to the selection callback so invoking it passes that item.
 */
package app.enrollment.ui

import app.activity3.AudioOption

class SelectItemAction(
        private val onSelect: (AudioOption) -> Unit,
        private val item: AudioOption.WithAudio
) : Function0<Unit> {
    override fun invoke() {
        onSelect.invoke(item)
    }
}
