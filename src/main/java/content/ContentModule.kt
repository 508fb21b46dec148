package content

import dagger.Module

/**
 * Application-wide bindings of the content part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class ContentModule
