package pelvic.profile.ready

import androidx.compose.ui.unit.dp

/** The least height of the ready profile's animation. */
val ReadyAnimationMinHeight = 200.dp
