package model

import androidx.compose.ui.geometry.Offset

/** One circle drawn behind a report page: its centre, its speed, its size and its opacity. */
data class HeartRadarRestingItem(
    val center: Offset,
    val speed: Int,
    val size: Float,
    val opacity: Float,
)
