package app.enrollment.ui

import androidx.compose.ui.unit.dp

/** Sizes of the enrollment shell. */
object EnrollmentDimens {
    /** The width the step content keeps on a large screen. */
    val largeScreenContentWidth = 600.dp
}
