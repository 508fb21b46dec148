/*
 * Forwards a visibility flag unchanged to the given callback.
 */
package com.talratix.guarda.common.ui.components.floatingactions

internal val TooltipVisibilityLambda = { onVisibleChange: (Boolean) -> Unit, visible: Boolean ->
    onVisibleChange(visible)
}
