package notificationinjection

/**
 * Injector of NotificationFragment: the fragment component implements it, and Hilt_NotificationFragment casts its
 * generatedComponent() to it on attach.
 */
interface NotificationFragment_GeneratedInjector
