/*
 * Supplies the notification channel module through ModuleProviders and holds independent static
 * helpers for size sums, Compose modifiers, feedback building and writes to a StringBuilder,
 * Parcel or map. No helper calls another, so they can be used in any order.
 */
package app.chat.modules;

import androidx.compose.ui.Modifier;
import android.content.Context;
import android.os.Bundle;

import app.ui.graphics.ColorValue;
import app.ui.layout.LayoutWeightData;

import com.sendbird.uikit.interfaces.providers.ChatNotificationChannelModuleProvider;
import com.sendbird.uikit.internal.model.notifications.NotificationConfig;
import com.sendbird.uikit.internal.ui.notifications.ChatNotificationChannelModule;
import com.sendbird.uikit.providers.ModuleProviders;

public final class ChatNotificationProvider implements ChatNotificationChannelModuleProvider {
    @Override
    public ChatNotificationChannelModule provide(Context context, Bundle args, NotificationConfig notificationConfig) {
        // The notification config is passed on unchanged with the context and arguments.
        return ModuleProviders.m(context, args, notificationConfig);
    }

    public static int totalSize(int value, int first, int second, int third) {
        // Adds three ints to the result of k_2.c0(value); int addition wraps silently on overflow.
        return com.google.crypto.tink.shaded.protobuf.k_2.c0(value) + first + second + third;
    }

    public static Modifier withWeight(float weight, Modifier modifier, boolean fill) {
        // The weight element is appended after the existing chain, so earlier modifiers keep their
        // order.
        return modifier.then(new LayoutWeightData(weight, fill));
    }

    public static pt.pelranor.algorithmsvision.exercise.analysers.Feedback buildFeedback(pt.pelranor.algorithmsvision.exercise.constraints.VisionConstraint.ConstraintBuilder constraintBuilder, pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming evaluationTiming, pt.pelranor.algorithmsvision.exercise.analysers.Feedback.MandatoryFeedback2 mandatoryFeedback2, String message) {
        // Timing is set on the constraint builder first because setConstraint receives that
        // builder; the message is set last, then build creates the Feedback.
        return mandatoryFeedback2.setConstraint(constraintBuilder.setEvaluationTiming(evaluationTiming)).setMessage(message).build();
    }

    public static void appendValue(long value, String suffix, StringBuilder builder) {
        // The long is appended as the text ColorValue.toText produces, not as a plain number.
        builder.append((Object) ColorValue.toText(value));
        builder.append(suffix);
    }

    public static void writeIntAndDouble(android.os.Parcel parcel, int i, Double d) {
        parcel.writeInt(i);
        // A null d throws on unboxing after the int is already written, leaving the parcel partly
        // filled.
        parcel.writeDouble(d.doubleValue());
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // Parts are appended in argument order; a null string appends the text "null".
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void putEntries(java.util.HashMap map, String firstKey, Integer firstValue, int secondValue, String secondKey) {
        // firstValue is stored as given, possibly null; if both keys are equal, the second put
        // replaces the first.
        map.put(firstKey, firstValue);
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static void addTaskUnits(pt.pelranor.algorithmsvision.exercise.parameters.RomUnit romUnit, pt.pelranor.algorithmsvision.body.data.BodySide bodySide, pt.pelranor.algorithmsvision.exercise.parameters.RomUtils.Task.Builder builder, pt.pelranor.algorithmsvision.body.data.BodySide oppositeSide) {
        // The bodySide unit is added before the opposite-side unit, so the builder receives them
        // in that order.
        builder.addUnit(romUnit.getTaskUnit(bodySide));
        builder.addUnit(romUnit.getOppositeSideTaskUnit(oppositeSide));
    }
}
