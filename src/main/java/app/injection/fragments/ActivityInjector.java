package app.injection.fragments;

/** Injects {@link ToolbarFragment} instances. */
public interface ActivityInjector {
    /**
     * InjectableDelegateFragment calls this at most once per instance, guarded by its injected
     * flag.
     */
    void inject(ToolbarFragment toolbarFragment);
}
