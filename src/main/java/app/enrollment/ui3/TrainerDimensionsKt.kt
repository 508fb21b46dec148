package app.enrollment.ui3

/**
 * A plain Float, not a Dp value.
 */
val TRAINER_SPACING = 22f
