package app.games

import com.gardelia.korek.mainPage.otherFragments.games.list.Hilt_GamesFragment

/**
 * Injector of GamesFragment: the fragment component implements it, and Hilt_GamesFragment casts its
 * generatedComponent() to it on attach.
 */
interface GamesFragmentInjector {
    fun injectGamesFragment(fragment: Hilt_GamesFragment<*>)
}
