package perks.list

import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.google.gson.reflect.TypeToken

/**
 * Gson-backed cache for PerkItem; all behaviour comes from TypeToken.
 */
class PerkItemList : TypeToken<PerkItem>()
