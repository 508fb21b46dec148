/*
 * Lists the four choices for which background circles to show.
 */
package com.talratix.guarda.loki.ui.model

enum class BackgroundCircles {
    NONE,
    START_CIRCLE,
    END_CIRCLE,
    CIRCLES
}
