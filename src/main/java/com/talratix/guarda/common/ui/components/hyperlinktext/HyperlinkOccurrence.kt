/*
 * Lists two choices, FIRST and LAST, for which occurrence a caller targets.
 */
package com.talratix.guarda.common.ui.components.hyperlinktext

enum class HyperlinkOccurrence {
    FIRST, LAST
}
