/*
 * Runs member injection for an activity once its context becomes available, guarded by the
 * activity's injected flag. The constructor's kind decides the casts. Kind 0 treats the target as
 * an InjectableActivity whose generated component injects an IntroActivity. Any other value treats
 * it as a BaseHiltActivity whose component injects a MemberProgramActivity.
 */
package app.inject2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui.base.BaseComposeActivity;
import app.program.BaseHiltActivity;
import app.program.MemberProgramInjector;
import com.talratix.guarda.dawn.intro.ui.IntroActivity;
import com.talratix.guarda.member.program.ui.MemberProgramActivity;

// Injects the target activity once its context is available; kind selects which activity type is injected.
public final class InjectActivityListener implements OnContextAvailableListener {
    public final int kind;
    public final BaseComposeActivity target;

    public InjectActivityListener(BaseComposeActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 0:
                InjectableActivity baseActivity = (InjectableActivity) target;
                // The flag is set before the inject call, so a repeated callback on the same
                // activity returns without injecting again. The target must really be an
                // IntroActivity, or the cast throws.
                if (!baseActivity.injected) {
                    baseActivity.injected = true;
                    ((IntroActivityInjector) baseActivity.generatedComponent()).injectIntroActivity((IntroActivity) baseActivity);
                    return;
                } else {
                    return;
                }
            default:
                BaseHiltActivity memberProgramInjector = (BaseHiltActivity) target;
                // Applies the same guard as kind 0, using the BaseHiltActivity's own flag.
                if (!memberProgramInjector.injected) {
                    memberProgramInjector.injected = true;
                    ((MemberProgramInjector) memberProgramInjector.b()).injectMemberProgramActivity((MemberProgramActivity) memberProgramInjector);
                    return;
                } else {
                    return;
                }
        }
    }
}
