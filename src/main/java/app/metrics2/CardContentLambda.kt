package app.metrics2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import badge.BadgeIcon

// Content of a CardWithRoundedCorners
fun cardContent(
    icon: BadgeIcon,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    content: @Composable () -> Unit
): @Composable BoxScope.() -> Unit = {
    showMoodBadge(null, icon, label, enabled, onClick, content)
}
