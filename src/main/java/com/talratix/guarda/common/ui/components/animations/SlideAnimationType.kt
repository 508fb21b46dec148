/*
 * Direction of a slide animation: sliding in or sliding out.
 */
package com.talratix.guarda.common.ui.components.animations

enum class SlideAnimationType {
    SLIDE_IN_ANIMATION,
    SLIDE_OUT_ANIMATION,
}
