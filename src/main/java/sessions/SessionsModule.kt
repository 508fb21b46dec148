package sessions

import dagger.Module

/**
 * Application-wide bindings of the session part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class SessionsModule
