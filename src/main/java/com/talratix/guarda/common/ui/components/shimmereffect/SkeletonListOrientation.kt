/*
 * Two-value enum for vertical or horizontal skeleton list orientation.
 */
package com.talratix.guarda.common.ui.components.shimmereffect

enum class SkeletonListOrientation {
    VERTICAL, HORIZONTAL
}
