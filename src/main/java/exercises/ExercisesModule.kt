package exercises

import dagger.Module

/**
 * Application-wide bindings of the exercises part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class ExercisesModule
