/*
 * Supplies a concrete MyKorekDatabase by building the SQLite open helper from the Room
 * configuration, naming the tables the invalidation tracker watches, and handing out one DAO per
 * accessor. Each DAO is constructed with this database as its argument, created on the first call
 * to its accessor and reused afterwards. No automatic migrations or migration specs are declared,
 * and each DAO class is registered with an empty list of required type converters.
 */
package com.gardelia.korek.data.database

import androidx.compose.foundation.lazy.layout.s0_2
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.dao.AccountItemsDaoImpl
import app.database.dao.AdsDaoImpl
import app.database.dao.BestOffersForYouDaoImpl
import app.database.dao.CallHistoryDao
import app.database.dao.GenderDao
import app.database.dao.LocationDao
import app.database.dao.MiddleCarouselDao
import app.database.dao.NewsDao
import app.database.dao.NotificationDao
import app.database.dao.SimLanguagesDao
import app.database.dao.StoreDao
import app.database.dao.UpperCarouselDao
import app.dispatch.TaggedDispatcher

class MyKorekDatabase_Impl : MyKorekDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to an
     * accessor still construct only one DAO instance.
     */
    private val _adsDao by lazy { AdsDaoImpl(this) }
    private val _locationDao by lazy { LocationDao(this) }
    private val _notificationDao by lazy { NotificationDao(this) }
    private val _bestOffersForYouDao by lazy { BestOffersForYouDaoImpl(this) }
    private val _middleCarouselDao by lazy { MiddleCarouselDao(this) }
    private val _newsDao by lazy { NewsDao(this) }
    private val _upperCarouselDao by lazy { UpperCarouselDao(this) }

    private val _accountItemsDao by lazy { AccountItemsDaoImpl(this) }
    private val _storeDao by lazy { StoreDao(this) }
    private val _callHistoryDao by lazy { CallHistoryDao(this) }
    private val _simLanguageDao by lazy { SimLanguagesDao(this) }
    private val _genderDao by lazy { GenderDao(this) }

    /**
     * Builds the helper configuration from the Room configuration's context and name, with a
     * callback made by s0_2 from that configuration and a TaggedDispatcher bound to this database.
     */
    override fun createOpenHelper(dbConfig: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val dispatcher = TaggedDispatcher(21, this)
        val callback = s0_2(dbConfig, dispatcher)
        val config = SupportSQLiteOpenHelper.Configuration(
            context = dbConfig.context,
            name = dbConfig.name,
            callback = callback
        )
        // The concrete helper type is decided by whichever factory dbConfig carries; this method
        // only assembles the configuration passed to it.
        return dbConfig.sqliteOpenHelperFactory.create(config)

    }

    /**
     * Both maps passed before the table names are empty, so the tracker watches only the twelve
     * listed names; a table missing from this list would not notify observers when its rows
     * change.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val implementedMeta = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(
            this,
            mutableMapOf(),
            implementedMeta,
            "locations_table", // tables observed by the invalidation tracker
            "ads_table",
            "notification_table",
            "bestoffersforyou_table",
            "middle_carousel_table",
            "news_table",
            "upper_carousel_table",
            "account_items_table",
            "stores_table",
            "genders_table",
            "call_history_table",
            "sim_languages_table",
        )
    }

    override fun clearAllTables() {
        TODO("Not yet implemented")
    }

    /**
     * Each accessor returns the lazily built field, so repeated calls yield the same DAO for the
     * lifetime of this database object.
     */
    override fun adsDao(): AdsDaoImpl {
        return this._adsDao
    }
    override fun locationDao(): LocationDao {
        return this._locationDao
    }
    override fun notificationDao(): NotificationDao {
        return this._notificationDao
    }
    override fun bestOffersForYouDao(): BestOffersForYouDaoImpl {
        return this._bestOffersForYouDao
    }
    override fun middleCarouselDao(): MiddleCarouselDao {
        return this._middleCarouselDao
    }
    override fun newsDao(): NewsDao {
        return this._newsDao
    }
    override fun upperCarouselDao(): UpperCarouselDao {
        return this._upperCarouselDao
    }
    override fun accountItemsDao(): AccountItemsDaoImpl {
        return this._accountItemsDao
    }
    override fun storeDao(): StoreDao {
        return this._storeDao
    }
    override fun callHistoryDao(): CallHistoryDao {
        return this._callHistoryDao
    }
    override fun simLanguagesDao(): SimLanguagesDao {
        return this._simLanguageDao
    }
    override fun genderDao(): GenderDao {
        return this._genderDao
    }


    /**
     * Returns a new empty list whatever specs are passed in, so this class declares no automatic
     * migrations.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        return arrayOf<Migration>().toMutableList()
    }

    /**
     * Empty, in line with the empty auto-migration list: no AutoMigrationSpec class has to be
     * supplied.
     */
    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return mutableSetOf<Class<out AutoMigrationSpec>>()
    }

    /**
     * Keys are DAO classes and each value lists the converter classes that DAO requires; all
     * twelve lists are empty, so no type converter has to be registered for any DAO.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
        return mutableMapOf<Class<*>, List<Class<*>>>(
            LocationDao::class.java to mutableListOf(),
            SimLanguagesDao::class.java to mutableListOf(),
            GenderDao::class.java to mutableListOf(),
            AdsDaoImpl::class.java to mutableListOf(),
            NotificationDao::class.java to mutableListOf(),
            BestOffersForYouDaoImpl::class.java to mutableListOf(),
            MiddleCarouselDao::class.java to mutableListOf(),
            NewsDao::class.java to mutableListOf(),
            UpperCarouselDao::class.java to mutableListOf(),
            AccountItemsDaoImpl::class.java to mutableListOf(),
            StoreDao::class.java to mutableListOf(),
            CallHistoryDao::class.java to mutableListOf(),
        )
    }

}
