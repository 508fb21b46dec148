/*
 * Three horizontal alignment options: centered, left or right.
 */
package com.talratix.guarda.member.care.journey.ui

enum class JourneyAlignment {
    CENTER,
    LEFT,
    RIGHT
}
