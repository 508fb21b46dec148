package ui.statusbar

import androidx.compose.runtime.Composable
import app.ui.support.SystemBarsEffect
import com.talratix.guarda.domain.member.MemberUnitType

/**
 * The status bar of a member's full screen: dark icons on the screen's light background, as every unit's
 * screens here draw it (the tree holds no colours per unit).
 */
@Composable
fun MemberStatusBar(unitType: MemberUnitType) {
    SystemBarsEffect()
}
