package perks.list

import com.gardelia.korek.apis.models.perk.list.PerkItem
import app.cache.BaseGsonCache

/**
 * Gson-backed cache for PerkItem; all behaviour comes from BaseGsonCache.
 */
class PerkItemList : BaseGsonCache<PerkItem>()
