/*
 * Serves two zero-argument jobs chosen by classId. Branch 0 closes a boolean state and then runs a
 * confirm callback. The other branch yields an enum serial descriptor, either the serializer's
 * overridden one or one built from its constants. Only the descriptor branch returns a meaningful
 * value. Branch 0 returns Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serializers.EnumTypeDescriptor;
import serializers.EnumTypeSerializer;

public final class SerialDescriptorLambda implements Function0 {
    public final int classId;
    public final Object isEnabled;
    public final Object onConfirm;

    public SerialDescriptorLambda(int classId, Object isEnabled, Object onConfirm) {
        this.classId = classId;
        this.isEnabled = isEnabled;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                final MutableState state = (MutableState) this.isEnabled;
                final Function0 callback = (Function0) this.onConfirm;
                // The state is cleared before the callback runs, so a callback that reads it
                // already sees false.
                state.setValue(Boolean.FALSE);
                callback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final EnumTypeSerializer serializer = (EnumTypeSerializer) this.isEnabled;
                final String serialName = (String) this.onConfirm;
                PluginGeneratedSerialDescriptor descriptor = serializer.overriddenDescriptor;
                // An overridden descriptor takes priority. Otherwise one is built from
                // serializer.values in array order. For example, two constants RED and GREEN give
                // a two-element descriptor under serialName with element names "RED" and "GREEN".
                if (descriptor == null) {
                    // Build a descriptor listing every enum constant by name
                    final Enum[] values = serializer.values;
                    descriptor = new EnumTypeDescriptor(serialName, values.length);
                    for (Enum value : values) {
                        // The false marks each element as not optional. An empty values array
                        // yields a descriptor with no elements.
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }
        }
    }
}
