/*
 * Acts as a zero-argument Kotlin function that returns one of several values, chosen by the
 * variant fixed at construction.
 */
package app.chipper2;

import KL.J0_2;

import kotlin.Unit;

import mband2.FirmwareInfoProvider;

import com.talratix.guarda.chat.logic.conversationlist.ConversationListChannelParticipant;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    // Selects which of the merged providers this instance runs.
    public final int variant;

    public ProviderFactory(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 return shared instances. Variants 2, 3 and any other value build a new
        // object on every call, so both 7 and -1 fall to the default branch.
        switch (this.variant) {
            case 0:
                return FirmwareInfoProvider.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new KL.e_2<>(ConversationListChannelParticipant.Serializer.INSTANCE);
            case 3:
                return new wB.a_2();
            default:
                return new KL.e_2<>(J0_2.a);
        }
    }
}
