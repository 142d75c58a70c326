package app.games.details

/**
 * The game details screen as its list sees it: the play button starts the game.
 */
interface ViewInteraction {
    fun onPlayClicked()
}
