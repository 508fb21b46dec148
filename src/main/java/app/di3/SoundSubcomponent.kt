/*
 * Collects an activity, then build() makes an ActivityComponentImpl from it and the two components
 * passed in, so activity() must be called before build().
 */
package app.di3

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Builds the component of one activity; it shares the retained component's instances.
 */
class SoundSubcomponent(
    private val component: AppComponent,
    private val soundComponent: SoundComponent,
) : ActivityComponentBuilder {

    /**
     * Stays null until activity() runs; build() throws IllegalStateException while it is null.
     */
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent =
        ActivityComponentImpl(component, soundComponent, checkNotNull(activity) { "activity was not set" })
}
