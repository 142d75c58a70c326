package app.games.details

import com.gardelia.korek.mainPage.otherFragments.games.games_details.Hilt_GameDetailsFragment

/**
 * Injector of GameDetailsFragment: the fragment component implements it, and Hilt_GameDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface GameDetailsFragmentInjector {
    fun injectGameDetailsFragment(fragment: Hilt_GameDetailsFragment<*>)
}
