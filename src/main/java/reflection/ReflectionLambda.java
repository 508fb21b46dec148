/*
 * Runs one of three computations on a receiver whose type depends on mode. Mode 0 derives a
 * substitution from a TypeSubstitutor. Mode 1 builds an argument array sized from a reflected
 * callable's parameters. Any other mode invokes a function stored on the receiver.
 */
package reflection;

import kotlin.Lazy;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KParameter;
import kotlin.reflect.jvm.internal.impl.types.A_2;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.h0_2;

import sK.g0_2;

import wK.J_2;

public final class ReflectionLambda implements Function0 {
    public final int mode;
    public final Object receiver;

    public ReflectionLambda(Object obj, int mode) {
        this.mode = mode;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        A_2 kotlinType;
        int count = 0;
        Object receiver = this.receiver;
        switch (this.mode) {
            case 0:
                h0_2 substitution = ((TypeSubstitutor) receiver).g();
                // getClass throws NullPointerException when g() returns null, before the call
                // below.
                substitution.getClass();
                return TypeSubstitutor.e(substitution);
            case 1:
                kotlin.reflect.jvm.internal.d_2 callable = (kotlin.reflect.jvm.internal.d_2) receiver;
                List<KParameter> parameters = callable.getParameters();
                int size = parameters.size() + (callable.isSuspend() ? 1 : 0);
                int valueSlots = 0;
                // When the callable's lazy flag is true, each VALUE parameter contributes
                // y(parameter) slots; otherwise each VALUE parameter counts as one.
                if (((Boolean) ((Lazy) callable.s).getValue()).booleanValue()) {
                    for (KParameter parameter : parameters) {
                        valueSlots += parameter.getKind() == KParameter.Kind.VALUE ? callable.y(parameter) : 0;
                    }
                } else if (!parameters.isEmpty()) {
                    Iterator it = parameters.iterator();
                    while (it.hasNext()) {
                        if (((KParameter) it.next()).getKind() == KParameter.Kind.VALUE) {
                            count++;
                            if (count < 0) {
                                BK.e_2.w();
                                throw null;
                            }
                        }
                    }
                    valueSlots = count;
                }
                // One extra slot per 32 value parameters, plus one trailing slot.
                int words = (valueSlots + 31) / 32;
                Object[] arguments = new Object[size + words + 1];
                // A parameter where m() holds gets g0_2.e of its type unless that type is non-null
                // and passes RK.i_2.c; otherwise, if b() holds, it gets d_2.n of its type; any
                // other slot stays null.
                for (KParameter parameter2 : parameters) {
                    if (parameter2.m()) {
                        kotlin.reflect.jvm.internal.r_2 type = (kotlin.reflect.jvm.internal.r_2) parameter2.getType();
                        kotlin.reflect.jvm.internal.impl.name.c_2 nameConstant = g0_2.a;
                        kotlinType = type.a;
                        if (kotlinType == null || !RK.i_2.c(kotlinType)) {
                            arguments[parameter2.getIndex()] = g0_2.e(rK.b_2.c(parameter2.getType()));
                            continue;
                        }
                    }
                    if (parameter2.b()) {
                        arguments[parameter2.getIndex()] = kotlin.reflect.jvm.internal.d_2.n(parameter2.getType());
                    }
                }
                // In the example, index 3 is set to 0 and index 4, the trailing slot, stays null.
                for (int index = 0; index < words; index++) {
                    arguments[size + index] = 0;
                }
                return arguments;
            default:
                J_2 holder = (J_2) receiver;
                return (ActivationJourneyViewModel) holder.b.invoke(holder.c);
        }
    }
}
