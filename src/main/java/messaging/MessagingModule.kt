/*
 * Supplies Dagger bindings for notifications. NotificationStatus and NotificationChannelFactory
 * are built anew for each injection, while NotificationManagerWrapper and
 * PushNotificationStateManager are scoped as singletons. The channel factory takes the shared
 * wrapper and a NotificationContent, which this module does not provide.
 */
package messaging

import android.app.NotificationManager
import android.content.Context
import app.notification.NotificationContent
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import notifications.NotificationChannelFactory
import notifications.NotificationManagerWrapper
import notifications.NotificationStatus
import notifications.PushNotificationStateManager

/**
 * Application-wide bindings of notifications and chat. Built once by BaseApplication and held by
 * AppComponent.
 */
@Module
class MessagingModule {

    /**
     * Unscoped, so each injection gets a new NotificationStatus built on the injected context.
     */
    @Provides
    fun provideNotificationStatus(context: Context): NotificationStatus = NotificationStatus(context)

    /**
     * One wrapper around the system NotificationManager is shared by every consumer, including the
     * channel factory below.
     */
    @Singleton
    @Provides
    fun provideNotificationManagerWrapper(context: Context): NotificationManagerWrapper =
        NotificationManagerWrapper(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Provides
    fun provideNotificationChannelFactory(
        context: Context,
        managerWrapper: NotificationManagerWrapper,
        channelProvider: NotificationContent,
    ): NotificationChannelFactory = NotificationChannelFactory(context, managerWrapper, channelProvider)

    /**
     * One instance is shared across injections, so any state it keeps is common to all its
     * callers.
     */
    @Singleton
    @Provides
    fun providePushNotificationStateManager(): PushNotificationStateManager = PushNotificationStateManager()
}
