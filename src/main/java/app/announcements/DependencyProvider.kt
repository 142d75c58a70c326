package app.announcements

import android.app.ActivityManager
import app.analytics.RoomCallback
import app.checks.ProvisionChecks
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
import app.device.ApiHelperImpl
import app.inject.Provider2
import app.prefs.EncryptedPrefsEditor
import app.network.ApiRepository
import app.network.AuthRepository
import app.roomdb.AutoClosingOpenHelper
import app.roomdb.CopyOpenHelper
import app.roomdb.DbConfig
import app.roomdb.JournalingMode
import app.security.EncryptedPrefsStore
import com.gardelia.korek.data.database.MyKorekDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import java.util.ArrayDeque
import java.util.BitSet

/**
 * Builds one dependency per providerId: 0 and 13 are repositories, 2 is the database, and the rest
 * are DAOs taken from it. Any other id throws AssertionError.
 */
class DependencyProvider(@JvmField val module: SingletonComponent, @JvmField val providerId: Int) : Provider2 {
    override fun get(): Any {
        when (providerId) {
            0 -> {
                val apiHelper = ApiHelperImpl()
                val locationDao = module.locationDaoProvider.get() as LocationDao
                val genderDao = module.genderDaoProvider.get() as GenderDao
                val notificationDao = module.notificationDaoProvider.get() as NotificationDao
                val bestOffersForYouDao = module.bestOffersForYouDaoProvider.get() as BestOffersForYouDaoImpl
                val middleCarouselDao = module.middleCarouselDaoProvider.get() as MiddleCarouselDao
                val newsDao = module.newsDaoProvider.get() as NewsDao
                val upperCarouselDao = module.upperCarouselDaoProvider.get() as UpperCarouselDao
                val accountItemsDao = module.accountItemsDaoProvider.get() as AccountItemsDaoImpl
                val storeDao = module.storeDaoProvider.get() as StoreDao
                val callHistoryDao = module.callHistoryDaoProvider.get() as CallHistoryDao
                val simLanguagesDao = module.simLanguagesDaoProvider.get() as SimLanguagesDao
                // Arguments must follow ApiRepository's constructor order; several share DAO-like
                // types, so swapping two would not always be caught by the casts.
                return ApiRepository(apiHelper, locationDao, genderDao, notificationDao, bestOffersForYouDao, middleCarouselDao, newsDao, upperCarouselDao, accountItemsDao, storeDao, callHistoryDao, simLanguagesDao)
            }
            1 -> {
                // Every DAO case goes through databaseProvider rather than building its own
                // database, so all DAOs share whatever instance that provider returns.
                val database = module.databaseProvider.get() as MyKorekDatabase
                val locationDao = database.locationDao()
                // Fails if the DAO accessor returned null, so consumers never receive a null
                // dependency.
                ProvisionChecks.requireProvided(locationDao)
                return locationDao
            }
            2 -> {
                val context = module.managerHolder.context
                ProvisionChecks.requireProvided(context)
                // Creates the shared store at most once; the lock keeps concurrent first calls
                // from each building their own instance.
                val encryptedPrefsStore = synchronized(EncryptedPrefsStore.lock) {
                    if (EncryptedPrefsStore.instance == null) {
                        EncryptedPrefsStore.instance = EncryptedPrefsStore(context)
                    }
                    EncryptedPrefsStore.instance!!
                }
                val prefs = encryptedPrefsStore.prefs
                // The database key persists in the encrypted prefs under "db_key", so later
                // launches open the same file with the same key.
                var passPhrase: String? = prefs?.getString("db_key", null)
                if (passPhrase == null) {
                    passPhrase = "DB_PASSPHRASE_PLACEHOLDER"
                    // If prefs is null the key is used for this open but not stored.
                    if (prefs != null) {
                        val editor = prefs.edit() as EncryptedPrefsEditor
                        editor.putString("db_key", "DB_PASSPHRASE_PLACEHOLDER")
                        editor.apply()
                    }
                }
                val charArray = passPhrase.toCharArray()
                // SQLCipher derives the cipher key from these bytes, so changing the string or its
                // encoding makes an existing database unreadable.
                val supportFactory = SupportFactory(SQLiteDatabase.getBytes(charArray))
                if ("mykorek-encrypted-db".isBlank()) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                val callbacks = ArrayList<RoomCallback>()
                val typeConverters = ArrayList<Any>()
                val autoMigrationSpecs = ArrayList<Any>()
                val migrationContainer = androidx.navigation.g_2(1)
                val migrationsNotRequiredFrom = LinkedHashSet<Int>()
                val roomCallback = RoomCallback()
                callbacks.add(roomCallback)
                val writeAheadLogging = JournalingMode.WRITE_AHEAD_LOGGING
                val activityManager = context.getSystemService("activity") as? ActivityManager
                // Low-RAM devices, or a missing ActivityManager, get TRUNCATE journaling instead
                // of WAL.
                val journalMode = if (activityManager != null) {
                    if (!activityManager.isLowRamDevice) writeAheadLogging else JournalingMode.TRUNCATE
                } else {
                    JournalingMode.TRUNCATE
                }
                val configuration = DbConfig(context, supportFactory, migrationContainer, callbacks, journalMode, migrationsNotRequiredFrom, typeConverters, autoMigrationSpecs)

                // Locate the generated "<Name>_Impl" class next to the database class
                val cls = MyKorekDatabase::class.java
                // Worked example: the package is "com.gardelia.korek.data.database", so
                // stripping it and its dot leaves "MyKorekDatabase". Any nested-class dots become
                // underscores, giving "MyKorekDatabase_Impl".
                val name = cls.`package`!!.name
                var canonicalName = cls.canonicalName!!
                if (name.length != 0) {
                    canonicalName = canonicalName.substring(name.length + 1)
                }
                val implName = canonicalName.replace('.', '_') + "_Impl"
                val obj = try {
                    // With an empty package the bare name is loaded, because prefixing "." would
                    // give an invalid class name.
                    val implClass = Class.forName(if (name.length == 0) implName else "$name.$implName", true, cls.classLoader)
                    implClass.newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException("Cannot find implementation for " + cls.canonicalName + ". " + implName + " does not exist")
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + cls + ".canonicalName")
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + cls + ".canonicalName")
                }
                val myKorekDatabase = obj as MyKorekDatabase
                // The open helper must be assigned here, before the spec checks and the
                // openHelper() calls below read it.
                myKorekDatabase.internalOpenHelper = myKorekDatabase.createOpenHelper(configuration)

                val requiredSpecs = myKorekDatabase.requiredAutoMigrationSpecs()
                val usedSpecs = BitSet()
                val specMap = myKorekDatabase.autoMigrationSpecs
                val providedSpecs = configuration.autoMigrationSpecs
                for (specClass in requiredSpecs) {
                    var foundIndex = -1
                    // Scans from the end of the list, so when several provided specs fit, the last
                    // one wins.
                    for (index in providedSpecs.size - 1 downTo 0) {
                        if (specClass.isAssignableFrom(providedSpecs[index].javaClass)) {
                            usedSpecs.set(index)
                            foundIndex = index
                            break
                        }
                    }
                    // A required spec with no assignable instance stops the build rather than
                    // failing later at migration time.
                    if (foundIndex < 0) {
                        throw IllegalArgumentException("A required auto migration spec (" + specClass.canonicalName + ") is missing in the database configuration.")
                    }
                    specMap[specClass] = providedSpecs[foundIndex]
                }
                // Every provided spec must have been claimed by some required class; leftovers are
                // rejected. With empty lists both loops do nothing.
                for (index in providedSpecs.size - 1 downTo 0) {
                    if (!usedSpecs.get(index)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                    }
                }
                val autoMigrations = myKorekDatabase.autoMigrations(specMap).iterator()
                if (autoMigrations.hasNext()) {
                    android.support.v4.media.b_2.A(autoMigrations.next())
                    throw NullPointerException()
                }

                val copyOpenHelper = MyKorekDatabase.unwrapOpenHelper(CopyOpenHelper::class.java, myKorekDatabase.openHelper()) as CopyOpenHelper?
                val autoClosingOpenHelper = MyKorekDatabase.unwrapOpenHelper(AutoClosingOpenHelper::class.java, myKorekDatabase.openHelper()) as AutoClosingOpenHelper?
                val invalidationTracker = myKorekDatabase.invalidationTracker
                // Write-ahead logging is enabled on the helper only when the journal mode chosen
                // above is WAL.
                val writeAheadLoggingEnabled = configuration.journalMode == writeAheadLogging
                myKorekDatabase.openHelper().setWriteAheadLoggingEnabled(writeAheadLoggingEnabled)
                myKorekDatabase.callbacks = configuration.callbacks
                myKorekDatabase.queryExecutor = configuration.queryExecutor
                ArrayDeque<Any>()
                myKorekDatabase.allowMainThreadQueries = false

                val requiredConverters = myKorekDatabase.requiredTypeConverters()
                val usedConverters = BitSet()
                val providedConverters = configuration.typeConverters
                // Same matching as for the specs, per owning class. One converter instance may
                // serve several keys, since setting a BitSet bit twice is harmless.
                for ((key, converterClasses) in requiredConverters) {
                    for (converterClass in converterClasses) {
                        var foundIndex = -1
                        for (index in providedConverters.size - 1 downTo 0) {
                            if (converterClass.isAssignableFrom(providedConverters[index].javaClass)) {
                                usedConverters.set(index)
                                foundIndex = index
                                break
                            }
                        }
                        if (foundIndex < 0) {
                            throw IllegalArgumentException("A required type converter (" + converterClass + ") for " + key.canonicalName + " is missing in the database configuration.")
                        }
                        myKorekDatabase.typeConverters[converterClass] = providedConverters[foundIndex]
                    }
                }
                // Any provided converter that no key claimed is rejected, mirroring the spec
                // check.
                for (index in providedConverters.size - 1 downTo 0) {
                    if (!usedConverters.get(index)) {
                        throw IllegalArgumentException("Unexpected type converter " + providedConverters[index] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                    }
                }
                return myKorekDatabase
            }
            3 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val genderDao = database.genderDao()
                ProvisionChecks.requireProvided(genderDao)
                return genderDao
            }
            4 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val notificationDao = database.notificationDao()
                ProvisionChecks.requireProvided(notificationDao)
                return notificationDao
            }
            5 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val bestOffersForYouDao = database.bestOffersForYouDao()
                ProvisionChecks.requireProvided(bestOffersForYouDao)
                return bestOffersForYouDao
            }
            6 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val middleCarouselDao = database.middleCarousel()
                ProvisionChecks.requireProvided(middleCarouselDao)
                return middleCarouselDao
            }
            7 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val newsDao = database.newsDao()
                ProvisionChecks.requireProvided(newsDao)
                return newsDao
            }
            8 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val upperCarouselDao = database.upperCarousel()
                ProvisionChecks.requireProvided(upperCarouselDao)
                return upperCarouselDao
            }
            9 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val accountItemsDao = database.accountItemsDao()
                ProvisionChecks.requireProvided(accountItemsDao)
                return accountItemsDao
            }
            10 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val storeDao = database.storeDao()
                ProvisionChecks.requireProvided(storeDao)
                return storeDao
            }
            11 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val callHistoryDao = database.callHistoryDao()
                ProvisionChecks.requireProvided(callHistoryDao)
                return callHistoryDao
            }
            12 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val simLanguagesDao = database.simLanguagesDao()
                ProvisionChecks.requireProvided(simLanguagesDao)
                return simLanguagesDao
            }
            13 -> {
                val apiHelper = ApiHelperImpl()
                val locationDao = module.locationDaoProvider.get() as LocationDao
                val genderDao = module.genderDaoProvider.get() as GenderDao
                val notificationDao = module.notificationDaoProvider.get() as NotificationDao
                val adsDao = module.adsDaoProvider.get() as AdsDaoImpl
                val simLanguagesDao = module.simLanguagesDaoProvider.get() as SimLanguagesDao
                // The constructor takes notificationDao before genderDao, unlike the order in
                // which they are fetched above.
                return AuthRepository(apiHelper, locationDao, notificationDao, genderDao, adsDao, simLanguagesDao)
            }
            14 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val adsDao = database.adsDao()
                ProvisionChecks.requireProvided(adsDao)
                return adsDao
            }
            else -> throw AssertionError(providerId)
        }
    }
}
