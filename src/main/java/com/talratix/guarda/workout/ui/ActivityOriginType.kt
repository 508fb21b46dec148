/*
 * Two origin constants, each paired with a lowercase string tag.
 */
package com.talratix.guarda.workout.ui

enum class ActivityOriginType(val type: String) {
    FAVOURITE("favorite"), UNPLANNED("unplanned")
}
