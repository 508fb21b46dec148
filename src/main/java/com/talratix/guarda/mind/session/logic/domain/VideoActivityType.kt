/*
 * Distinguishes two kinds of video activity: ACADEMY and MIND.
 */
package com.talratix.guarda.mind.session.logic.domain

enum class VideoActivityType {
    ACADEMY, MIND;

    companion object
}
