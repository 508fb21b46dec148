/*
 * When invoked, subscribes the stored observer to the view model's direction source under the
 * stored lifecycle owner, then returns Unit.INSTANCE. Each invoke makes a fresh observe call with
 * the same three objects.
 */
package app.splash;

import androidx.lifecycle.LifecycleOwner;

import app.navigation18.ActivityNavigationObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveDataObserverAction implements Function0 {

    public final SplashViewModel viewModel;
    public final LifecycleOwner owner;
    public final ActivityNavigationObserver observer;

    public LiveDataObserverAction(SplashViewModel viewModel, LifecycleOwner owner, ActivityNavigationObserver observer) {
        this.viewModel = viewModel;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        ActivityNavigationObserver observer = this.observer;
        viewModel.getDirection().observe(owner, observer);
        return Unit.INSTANCE;
    }
}
