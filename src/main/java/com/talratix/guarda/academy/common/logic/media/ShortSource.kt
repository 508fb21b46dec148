/*
 * Two constants, STORY and SECTION, that tell apart where a short comes from.
 */
package com.talratix.guarda.academy.common.logic.media

enum class ShortSource {
    STORY, SECTION
}
