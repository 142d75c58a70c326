package app.database.dao

import com.google.gson.reflect.TypeToken
import com.gardelia.korek.apis.models.offers.details.OfferPackages

/**
 * Gson type token that keeps the List<OfferPackages> element type at runtime.
 */
class OfferPackagesListToken : TypeToken<List<OfferPackages>>()
