package rewardshistory

/**
 * The rewards-purchased screen, handed to the history list's adapter.
 */
interface RewardsInteraction
