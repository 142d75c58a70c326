package rewardsinjector

/**
 * Injector of RewardsFragment: the fragment component implements it, and Hilt_RewardsFragment casts its
 * generatedComponent() to it on attach.
 */
interface RewardsEntryPoint
