/*
 * Gives Gson a TypeToken carrying GameModel as its type argument.
 */
package app.games.details

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.games.list.GameModel

class GameModelList : TypeToken<GameModel>()
