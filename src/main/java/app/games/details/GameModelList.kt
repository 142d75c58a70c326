package app.games.details

import cache.BaseGsonCache
import com.gardelia.korek.apis.models.games.list.GameModel

/**
 * Gson-backed cache typed to GameModel; adds no members of its own.
 */
class GameModelList : BaseGsonCache<GameModel>()
