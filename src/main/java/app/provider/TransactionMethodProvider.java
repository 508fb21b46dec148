/*
 * Like its sibling provider, invoke returns a value picked by the constructor index. Index 0 takes
 * the Method held in ContentUpdater's lazy value and reads that method's return type. It then
 * looks up a declared beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on
 * that type, returning null if the lazy method is null or any step throws. Other indices yield a
 * fixed status string, a string from another call, serializers that pair a serial name with a
 * singleton, or a repository on the onboarding page serializer.
 */
package app.provider;

import kotlin.Lazy;
import healthconnect.CalibrationRepository;
import healthconnect.SingletonSerializer;

import app.navigation17.GameResumeRoute;

import app.ui.nav2.SuggestionsSerializerHolder;

import navigation.ui.ProgramsTab;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.onboarding.OnboardingPage;

import pt.pelranor.algorithmsvision.exercise.machine.OverRomStateMachine;

public final class TransactionMethodProvider implements Function0 {
    public final int i;

    public TransactionMethodProvider(int i) {
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.i) {
            case 0:
                try {
                    // Reading the Lazy initializes it on first access; if it holds something other
                    // than a Method, the cast fails inside the try and the result is null.
                    Method method = (Method) ((Lazy) ContentUpdater.lazyMethod).getValue();
                    Class<?> returnType = method != null ? method.getReturnType() : null;
                    if (returnType != null) {
                        Class<?> cls = Integer.TYPE;
                        // Integer.TYPE is the primitive int class, so this matches only a
                        // signature with int parameters, not Integer.
                        return returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                    }
                } catch (Throwable th) {
                }
                return null;
            case 1:
                String str = OverRomStateMachine.logTag;
                return "FINISHED FROM STOPPED";
            case 2:
                return pL.b_2.a_2.a().toString();
            case 3:
                // Each serializer case builds a new instance on every call, with an empty
                // annotation array.
                return new SingletonSerializer("com.talratix.guarda.ai.chat.ui.phoenix.navigation.PhoenixChatScreens.PhoenixAudioChat", SuggestionsSerializerHolder.INSTANCE, new Annotation[0]);
            case 4:
                return new SingletonSerializer("com.talratix.guarda.bloom.navigation.GameScreens.FaultyPodRoute", GameResumeRoute.INSTANCE, new Annotation[0]);
            case 5:
                return new SingletonSerializer("com.talratix.guarda.dawn.login.ui.navigation.LoginScreens.AccountBlocked", ProgramsTab.INSTANCE, new Annotation[0]);
            default:
                return new CalibrationRepository(OnboardingPage.OnboardingPageSerializer.INSTANCE);
        }
    }
}
