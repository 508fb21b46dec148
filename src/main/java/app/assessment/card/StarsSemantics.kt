package app.assessment.card

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Semantics block for clearAndSetSemantics that exposes [description] as the node's content description.
 */
fun starsSemantics(description: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = description
    role = Role.Button
}
