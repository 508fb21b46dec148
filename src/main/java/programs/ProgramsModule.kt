package programs

import dagger.Module

/**
 * Application-wide bindings of the programs part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class ProgramsModule
