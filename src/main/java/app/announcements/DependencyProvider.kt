/*
 * Builds objects on demand from an integer id: two repositories, one SQLCipher-encrypted Room
 * database, and the DAOs that database exposes. Repository cases fetch their DAOs through the
 * module's provider fields, each DAO case fetches the database through module.databaseProvider and
 * calls its accessor, and the database case first loads or creates its key in encrypted
 * preferences. Nothing here caches results, so any reuse depends on the provider fields of module.
 */
package app.announcements

import androidx.room.Room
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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.network.ApiRepository
import app.network.AuthRepository
import app.security.EncryptedPrefsStore
import com.gardelia.korek.data.database.MyKorekDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * The id is fixed at construction, so each instance always builds the same kind of object;
 * dependencies are reached through module rather than by calling get here again.
 */
class DependencyProvider(@JvmField val module: SingletonComponent, @JvmField val providerId: Int) : Provider<Any> {
    override fun get(): Any {
        // Ids 0 to 14 are handled; any other id throws an AssertionError carrying that id.
        when (providerId) {
            0 -> {
                // A new ApiHelperImpl is made on every call, while the eleven DAOs come from
                // module's providers in the order the ApiRepository constructor expects.
                val apiHelper = ApiHelperImpl()
                val locationDao = module.locationDaoProvider.get() as LocationDao
                val genderDao = module.genderDaoProvider.get() as GenderDao
                val notificationDao = module.notificationDaoProvider.get() as NotificationDao
                // The cast is to the Impl class, so whatever module.bestOffersForYouDaoProvider
                // returns must be that class at runtime, or a ClassCastException is thrown.
                val bestOffersForYouDao = module.bestOffersForYouDaoProvider.get() as BestOffersForYouDaoImpl
                val middleCarouselDao = module.middleCarouselDaoProvider.get() as MiddleCarouselDao
                val newsDao = module.newsDaoProvider.get() as NewsDao
                val upperCarouselDao = module.upperCarouselDaoProvider.get() as UpperCarouselDao
                val accountItemsDao = module.accountItemsDaoProvider.get() as AccountItemsDaoImpl
                val storeDao = module.storeDaoProvider.get() as StoreDao
                val callHistoryDao = module.callHistoryDaoProvider.get() as CallHistoryDao
                val simLanguagesDao = module.simLanguagesDaoProvider.get() as SimLanguagesDao
                return ApiRepository(apiHelper, locationDao, genderDao, notificationDao, bestOffersForYouDao, middleCarouselDao, newsDao, upperCarouselDao, accountItemsDao, storeDao, callHistoryDao, simLanguagesDao)
            }
            // Cases 1, 3 to 12 and 14 share this pattern: get the database, call one DAO accessor,
            // and fail with an exception instead of passing on a null DAO.
            1 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val locationDao = database.locationDao()
                Preconditions.checkNotNullFromProvides(locationDao)
                return locationDao
            }
            2 -> {
                // The application context is taken from managerHolder and checked for null before
                // it opens preferences and the database.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.managerHolder)
                Preconditions.checkNotNullFromProvides(context)
                // Lazy singleton guarded by a lock on EncryptedPrefsStore: if two threads arrive
                // on first use, only one store is created and every later call reuses it.
                val encryptedPrefsStore = synchronized(EncryptedPrefsStore) {
                    if (EncryptedPrefsStore.instance == null) {
                        EncryptedPrefsStore.instance = EncryptedPrefsStore(context)
                    }
                    EncryptedPrefsStore.instance!!
                }
                // sharedPrefs may be null; the key lookup then yields null and the fixed literal
                // below is used without being stored.
                val prefs = encryptedPrefsStore.sharedPrefs
                var passPhrase: String? = prefs?.getString("db_key", null)
                // On the first run no key is stored, so the literal is used and written with
                // apply, an asynchronous save, so later calls read the same value. The stored
                // value must stay the same, because SQLCipher cannot open an existing file with a
                // different key.
                if (passPhrase == null) {
                    passPhrase = "DB_PASSPHRASE_PLACEHOLDER"
                    if (prefs != null) {
                        val editor = prefs.edit()
                        editor.putString("db_key", "DB_PASSPHRASE_PLACEHOLDER")
                        editor.apply()
                    }
                }
                // The passphrase characters are turned into key bytes, and SupportFactory hands
                // them to Room's open helper.
                val charArray = passPhrase.toCharArray()
                val supportFactory = SupportFactory(SQLiteDatabase.getBytes(charArray))
                // Room builds the database from its generated MyKorekDatabase_Impl, opened through
                // SQLCipher with the key above; WAL journaling unless the device is low on RAM.
                return Room.databaseBuilder(context, MyKorekDatabase::class.java, "mykorek-encrypted-db")
                    .openHelperFactory(supportFactory)
                    .build()
            }
            3 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val genderDao = database.genderDao()
                Preconditions.checkNotNullFromProvides(genderDao)
                return genderDao
            }
            4 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val notificationDao = database.notificationDao()
                Preconditions.checkNotNullFromProvides(notificationDao)
                return notificationDao
            }
            5 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val bestOffersForYouDao = database.bestOffersForYouDao()
                Preconditions.checkNotNullFromProvides(bestOffersForYouDao)
                return bestOffersForYouDao
            }
            6 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val middleCarouselDao = database.middleCarouselDao()
                Preconditions.checkNotNullFromProvides(middleCarouselDao)
                return middleCarouselDao
            }
            7 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val newsDao = database.newsDao()
                Preconditions.checkNotNullFromProvides(newsDao)
                return newsDao
            }
            8 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val upperCarouselDao = database.upperCarouselDao()
                Preconditions.checkNotNullFromProvides(upperCarouselDao)
                return upperCarouselDao
            }
            9 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val accountItemsDao = database.accountItemsDao()
                Preconditions.checkNotNullFromProvides(accountItemsDao)
                return accountItemsDao
            }
            10 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val storeDao = database.storeDao()
                Preconditions.checkNotNullFromProvides(storeDao)
                return storeDao
            }
            11 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val callHistoryDao = database.callHistoryDao()
                Preconditions.checkNotNullFromProvides(callHistoryDao)
                return callHistoryDao
            }
            12 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val simLanguagesDao = database.simLanguagesDao()
                Preconditions.checkNotNullFromProvides(simLanguagesDao)
                return simLanguagesDao
            }
            13 -> {
                // As in case 0, a fresh ApiHelperImpl is made per call; note that AuthRepository
                // takes notificationDao before genderDao, unlike the order they are fetched in.
                val apiHelper = ApiHelperImpl()
                val locationDao = module.locationDaoProvider.get() as LocationDao
                val genderDao = module.genderDaoProvider.get() as GenderDao
                val notificationDao = module.notificationDaoProvider.get() as NotificationDao
                // adsDao must be an AdsDaoImpl at runtime, since the cast is to that class; case
                // 14 returns the database's adsDao().
                val adsDao = module.adsDaoProvider.get() as AdsDaoImpl
                val simLanguagesDao = module.simLanguagesDaoProvider.get() as SimLanguagesDao
                return AuthRepository(apiHelper, locationDao, notificationDao, genderDao, adsDao, simLanguagesDao)
            }
            14 -> {
                val database = module.databaseProvider.get() as MyKorekDatabase
                val adsDao = database.adsDao()
                Preconditions.checkNotNullFromProvides(adsDao)
                return adsDao
            }
            else -> throw AssertionError(providerId)
        }
    }
}
