package applist

/**
 * Injector of AppListFragment: the fragment component implements it, and Hilt_AppListFragment casts its
 * generatedComponent() to it on attach.
 */
interface AppListInteraction
