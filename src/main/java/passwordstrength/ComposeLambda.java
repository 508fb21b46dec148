/*
 * Draws one of three composables, chosen by the selector that the constructor used sets:
 * PasswordStrengthCard, CallInfoDialog or PlayerControls.PlayPauseButton. Each constructor stores
 * a different type in state, and invoke casts state back to that type. Every branch passes flag,
 * callback, and updateChangedFlags(1) as the changed bits.
 */
package passwordstrength;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.provider.CallSectionComponents;


import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength;

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection2.OnboardingCall;


import kotlin.jvm.functions.Function0;

import player.controls.PlayerControls;

public final class ComposeLambda implements Function2 {
	public final int selector;
	public final boolean flag;
	public final Function0 callback;
	public final Object state;

	public ComposeLambda(boolean flag, PasswordStrength state, Function0 callback, int unused) {
		this.selector = 0;
		this.flag = flag;
		this.state = state;
		this.callback = callback;
	}

	public ComposeLambda(OnboardingCall state, boolean flag, Function0 callback, int unused) {
		this.selector = 1;
		this.state = state;
		this.flag = flag;
		this.callback = callback;
	}

	/**
	 * Both callback and state are Function0 here, so swapped arguments still compile. callback
	 * becomes PlayPauseButton's third argument and state its fourth.
	 */
	public ComposeLambda(int unused, Function0 callback, Function0 state, boolean flag) {
		this.selector = 2;
		this.flag = flag;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object composerArg, Object intArg) {
		switch (this.selector) {
		case 0: {
			PasswordStrength strength = (PasswordStrength) this.state;
			Composer composer = (Composer) composerArg;
			((Integer) intArg).getClass();
			int bits = RecomposeScopeImplKt.updateChangedFlags(1);
			PasswordStrengthCardKt.PasswordStrengthCard(flag, strength, callback, composer, bits);
			return Unit.INSTANCE;
		}
		case 1: {
			OnboardingCall call = (OnboardingCall) this.state;
			Composer composer = (Composer) composerArg;
			((Integer) intArg).getClass();
			int bits = RecomposeScopeImplKt.updateChangedFlags(1);
			CallSectionComponents.CallInfoDialog(call, flag, callback, composer, bits);
			return Unit.INSTANCE;
		}
		// Any selector other than 0 and 1 lands here, though the constructors only set 0, 1 or 2.
		default: {
			Function0 action = (Function0) this.state;
			Composer composer = (Composer) composerArg;
			((Integer) intArg).getClass();
			// PlayPauseButton takes the changed bits first and flag last. The other two branches
			// instead end with the composer and then the bits.
			PlayerControls.PlayPauseButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, callback, action, flag);
			return Unit.INSTANCE;
		}
		}
	}
}
