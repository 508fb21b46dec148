/*
 * Runs one of five actions on two stored arguments, and the kind picked at construction decides
 * how firstArg and secondArg are cast. A wrong pairing fails with ClassCastException inside
 * invoke. An action either builds and returns a descriptor or performs a side effect and returns
 * Unit. Kinds other than 0 to 3 all take the default branch. Every throwable raised inside invoke
 * goes through sneakyThrow, which rethrows it as is.
 */
package app.serialization;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import app.callbacks2.StateTransformLambda;
import app.chips.ChipOption;
import app.contextmenu.HealthRecordBuilders;
import app.descriptors.DescriptorBuilders;
import app.descriptors.SingletonVariant;
import academy3.LikedEpisode;
import bottomsheet.BottomSheetState;
import quadenex.LanleLixViewModel;
import function.Function1;
import function.Function3;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public ActionRunner(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Builds a descriptor named by firstArg, using the second variant and no
                    // element descriptors, and wires a StateTransformLambda of kind 2 over the
                    // view model in secondArg.
                    return DescriptorBuilders.buildDescriptor(
                            (String) firstArg,
                            SingletonVariant.SecondVariant.INSTANCE,
                            new SerialDescriptor[0],
                            new StateTransformLambda((ActivationJourneyViewModel) secondArg, 2));
                case 1:
                    Context context = (Context) firstArg;
                    TextClassification textClassification = (TextClassification) secondArg;
                    String contentText = textClassification.getText();
                    // The request code comes from the text's hash, or 0 when the text is null; for
                    // example the text "a" gives 97, so different texts usually yield separate
                    // PendingIntents.
                    int requestCode = contentText != null ? contentText.hashCode() : 0;
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            context,
                            requestCode,
                            textClassification.getIntent(),
                            201326592);
                    // From SDK 34 the send carries options from withBackgroundStartMode, and a
                    // CanceledException is only logged; on older versions the exception escapes
                    // send and reaches the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(HealthRecordBuilders.withBackgroundStartMode(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                        }
                    } else {
                        pendingIntent.send();
                    }
                    return Unit.INSTANCE;
                case 2:
                    ((BottomSheetState) firstArg).setVisible(false);
                    ((LanleLixViewModel) secondArg).onNextClicked();
                    return Unit.INSTANCE;
                case 3:
                    Function3 function3 = (Function3) firstArg;
                    LikedEpisode likedEpisode = (LikedEpisode) secondArg;
                    // The callback receives its arguments by position: series id, then item id,
                    // then type.
                    function3.invoke(likedEpisode.getSeriesId(), likedEpisode.getId(), likedEpisode.getType());
                    return Unit.INSTANCE;
                default:
                    ((Function1) firstArg).invoke((ChipOption) secondArg);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws, so the
            // caller sees the original exception object and type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
