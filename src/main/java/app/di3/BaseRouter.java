package app.di3;

import app.soundcontroller.SoundController;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Base of the activity-retained component: one lives as long as an activity across configuration
 * changes, and Hilt's managers ask it for the builder of each activity component and for the
 * lifecycle they clear when the activity finishes.
 */
public abstract class BaseRouter implements GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public abstract SoundController provideSoundController();

    public abstract SoundSubcomponent newSubcomponent();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return newSubcomponent();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return retainedLifecycle;
    }
}
