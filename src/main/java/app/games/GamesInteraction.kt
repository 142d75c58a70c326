package app.games

/**
 * The games list's screen, handed to the adapter and its rows; a row casts it to GamesFragment
 * when a game is opened or played.
 */
interface GamesInteraction
