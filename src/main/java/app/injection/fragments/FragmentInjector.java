package app.injection.fragments;

/** Injects {@link BaseScreenFragment} instances. */
public interface FragmentInjector {
    /**
     * InjectableFragment calls this at most once per instance, guarded by its injected flag.
     */
    void inject2(BaseScreenFragment baseScreenFragment);
}
