package accounts

import dagger.Module

/**
 * Application-wide bindings of the accounts part. Built once by BaseApplication and held by AppComponent.
 */
@Module
class AccountsModule
