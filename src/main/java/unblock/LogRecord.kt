package unblock

/**
 * Injector of UnblockedProfileFragment: the fragment component implements it, and Hilt_UnblockedProfileFragment casts its
 * generatedComponent() to it on attach.
 */
interface LogRecord
