package arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

/** A form's rows, from the top, one after the other. */
@Composable
fun rememberFormArrangement(): Arrangement.Vertical = Arrangement.Top
