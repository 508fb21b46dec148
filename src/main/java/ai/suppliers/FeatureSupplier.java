/*
 * Returns one fixed value per integer kind from Function0.invoke, so a single class can stand in
 * for many distinct zero-argument lambdas. The kind is set once in the constructor and never
 * changes, so every call on one instance takes the same branch. Branches that use new build a
 * fresh object on each call, while the Unit.INSTANCE and string branches return shared constants.
 * Any kind outside 0 to 12, including negatives, falls to the default branch.
 */
package ai.suppliers;

import kotlin.Unit;
import KL.J0_2;
import KL.X_2;
import KL.e_2;
import KL.o0_2;


import app.login.routes.LoginOnDTAuthenticationRoute;

import com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity;
import com.talratix.guarda.chat.logic.conversationlist.ConversationListChannelResponse;
import com.talratix.guarda.cv.session.logic.model.ExercisesByDifficulty;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.movementevents.EmptyEventData;

public final class FeatureSupplier implements Function0 {
    /**
     * Picks the branch in invoke and is read nowhere else.
     */
    public final int kind;

    public FeatureSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Example: new FeatureSupplier(9).invoke() returns the string handleTrackingPausedEvent,
        // while kind 13 or -1 both take the default and return a new e_2 wrapping the
        // ExercisesByDifficulty serializer.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Al.a_2.o(Boolean.FALSE);
            case 3:
                return new o0_2<>("pt.pelranor.algorithmsvision.movementevents.EmptyEventData", EmptyEventData.INSTANCE, new Annotation[0]);
            case 4:
                J0_2 serializer;
                // Both constructor arguments are the same J0_2.a value; the assignment inside the
                // call only lets it be named once.
                return new X_2<>(serializer = J0_2.a, serializer);
            case 5:
                int i = PhoenixChatActivity.$stable;
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                LoginOnDTAuthenticationRoute loginOnDTAuthenticationRoute = LoginOnDTAuthenticationRoute.INSTANCE;
                return new o0_2<>("com.talratix.guarda.login.tablet.ui.navigation.LoginOnDTScreens.LoginOnDTAuthenticationRoute", loginOnDTAuthenticationRoute, new Annotation[0]);
            case 9:
                return "handleTrackingPausedEvent";
            case 10:
                return new sI.g_2();
            case 11:
                return new e_2<>(ConversationListChannelResponse.Serializer.instance);
            case 12:
                return new wB.a_2();
            default:
                return new e_2<>(ExercisesByDifficulty.ExercisesByDifficultySerializer.INSTANCE);
        }

    }
}
