package app.enrollment.ui3

import androidx.compose.ui.unit.dp

/**
 * A plain Float, not a Dp value.
 */
val TRAINER_SPACING = 22f

/** The gap above the trainer's picture on her full profile. */
val TrainerImageTopSpacing = TRAINER_SPACING.dp
