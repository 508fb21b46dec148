/*
 * Pairs each walkthrough media kind with the string kept in type.
 */
package com.talratix.guarda.dashboard.home.ui.walkthrough

enum class WalkthroughMediaType(val type: String) {
    ANIMATION("animation"), IMAGE("image");

    companion object
}
