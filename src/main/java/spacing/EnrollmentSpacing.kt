package spacing

import androidx.compose.ui.unit.Dp

/** The enrollment steps' spacing. */
object EnrollmentSpacing {
    /** Above a step's content, below the enrollment's top bar. */
    val contentTopPadding: Dp = Spacing.medium
}
