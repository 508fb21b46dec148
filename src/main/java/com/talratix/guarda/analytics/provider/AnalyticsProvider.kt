/*
 * Enumerates analytics targets; Segment appears twice, once for screen and once for track.
 */
package com.talratix.guarda.analytics.provider

enum class AnalyticsProvider {
    FIREBASE,
    SEGMENT_SCREEN,
    SEGMENT_TRACK,
}
