/*
 * Two restartable composable calls behind one two-argument function, chosen by the constructor
 * used. The five-argument form calls ProfileTabs again with a tab pager state, tab content and
 * colors. The four-argument form calls a reply header again for a string, an attachment and a
 * participant type. invoke takes the composer as its first argument and ignores the second.
 */
package editprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.chat.domain.Attachment;

import app.chat.ui2.MessageReplyKt;

import app.ui.icons.TabColors;

import com.talratix.guarda.chat.logic.conversationlist.ParticipantType;

import function.Invokable2;

import evbeNo.TabContent;

import pager.TabPagerState;


import runtime.ComposerHandle;


public final class ParticipantContent implements Invokable2 {
    public final int CallingConvention;
    public final int number;
    public final Object factory;
    public final Object creator;
    public final Object extra;

    /**
     * Sets the selector to 0 and ignores i2; i is the value handed first to ProfileTabs.
     */
    public ParticipantContent(int i, TabPagerState tabPagerState, TabContent tabContent, TabColors tabColors, int i2) {
        this.CallingConvention = 0;
        this.number = i;
        this.factory = tabPagerState;
        this.creator = tabContent;
        this.extra = tabColors;
    }

    /**
     * Sets the selector to 1; in this form number is ORed with 1 and passed on as the changed
     * flags.
     */
    public ParticipantContent(String str, Attachment attachment, ParticipantType participantType, int i) {
        this.CallingConvention = 1;
        this.factory = str;
        this.creator = attachment;
        this.extra = participantType;
        this.number = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.CallingConvention) {
            case 0:
                TabPagerState tabPagerState = (TabPagerState) this.factory;
                TabContent tabContent = (TabContent) this.creator;
                TabColors tabColors = (TabColors) this.extra;
                ComposerHandle composer = (ComposerHandle) obj;
                // The tab branch always sends the forced flag alone and never includes number.
                int a = RecomposeScopeImplKt.updateChangedFlags(1);
                EditProfileScreenKt.ProfileTabs(this.number, tabPagerState, tabContent, tabColors, composer, a);
                return Unit.INSTANCE;
            default:
                String str = (String) this.factory;
                Attachment attachment = (Attachment) this.creator;
                ParticipantType participantType = (ParticipantType) this.extra;
                ComposerHandle composer2 = (ComposerHandle) obj;
                MessageReplyKt.replyHeader(str, attachment, participantType, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
