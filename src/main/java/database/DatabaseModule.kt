package database

import dagger.Module

/**
 * Application-wide bindings of the database. Built once by BaseApplication and held by AppComponent.
 */
@Module
class DatabaseModule
