package rewardspurchased

/**
 * Injector of RewardsPurchasedFragment: the fragment component implements it, and Hilt_RewardsPurchasedFragment casts its
 * generatedComponent() to it on attach.
 */
interface RewardsPurchasedFragmentInjector
