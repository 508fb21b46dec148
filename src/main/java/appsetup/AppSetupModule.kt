package appsetup

import dagger.Module

/**
 * Application-wide bindings of the app-setup part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class AppSetupModule
