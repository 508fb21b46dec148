/*
 * Supplies a default value chosen by the kind fixed at construction. invoke switches on that kind
 * and returns either a shared instance, such as Unit or one of the serializer instances, or a
 * newly built object, such as a fresh ArrayList or a MapSerializer with string keys and values.
 * Any kind outside 0 to 9, negative ones included, falls to the last branch, which is a nullable
 * string serializer.
 */
package app.environment2;

import bloom.navigation.model.JalnoVanQuestion;
import com.talratix.guarda.cv.session.logic.model.AnimationAnchor;
import healthconnect.MapSerializer;
import healthconnect.NullableSerializer;
import healthconnect.StringSerializer;
import app.logging2.InstanceHolder;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;

public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ProgramStrings(-1, -1, -1, -1, -1);
            case 1:
                // Each call returns a new empty list, so callers can change it without affecting
                // one another.
                return new ArrayList();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new MapSerializer(stringSerializer, stringSerializer);
            case 5:
                // reading the field makes sure InstanceHolder is initialised first
                Object holderInstance = InstanceHolder.instance;
                return InstanceHolder.Holder.getInstance();
            case 6:
                return Unit.INSTANCE;
            case 7:
                return "handleMidMovementEvent";
            case 8:
                return new NullableSerializer(JalnoVanQuestion.JalnoVanQuestionSerializer.INSTANCE);
            case 9:
                return AnimationAnchor.Companion.serializer();
            default:
                return new NullableSerializer(StringSerializer.INSTANCE);
        }
    }
}
