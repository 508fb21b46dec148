package media

import dagger.Module

/**
 * Application-wide bindings of the media part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class MediaModule
