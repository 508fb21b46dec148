/*
 * Hosts the card-scanning Compose screen and turns its two callbacks into navigation. The value
 * the screen hands back is forwarded to the validation step with the SCANNING status, and the
 * lost-card link goes back.
 */
package com.talratix.guarda.login.ui.membercard.scancard

import androidx.compose.runtime.Composable
import basefragment.RemoteFeatureToggle
import cardscreens.ScanCard
import com.talratix.guarda.R
import com.talratix.guarda.login.logic.cardstatus.CardNotAssociatedStatus
import navdirections.NavigationAction
import navigation.AcademyNavigation
import navigation.navigate
import scancarddirections.ScanCardAction

class ScanMemberCardFragment : RemoteFeatureToggle() {

    /**
     * Built once per fragment and reused on every lost-card click.
     */
    private val backEvent = AcademyNavigation.Navigate(NavigationAction(R.id.back_action))

    @Composable
    override fun Content() {
        ScanCard(
            navigateToValidateMemberCard = {
                navigate(AcademyNavigation.Navigate(ScanCardAction(it, CardNotAssociatedStatus.SCANNING)))
            },
            onLostCardClick = {
                navigate(backEvent)
            }
        )
    }
}
