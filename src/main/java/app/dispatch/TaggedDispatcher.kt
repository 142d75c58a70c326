/*
 * Bundles many small, unrelated behaviours into one class. Which methods work depends on the
 * integer kind and the untyped target chosen when the object is built. A constructor either stores
 * a caller-supplied target or builds one itself: an object pool, an HTTP client setup, a location
 * thread pool, a codec or a keyed map. Each instance method then casts target to the one type it
 * needs and forwards to it, so a call on an instance built for another purpose fails with a
 * ClassCastException. The companion object holds standalone helpers: event-to-JSON conversion, a
 * nonzero secure random id, and the creation and validation of a local database schema, two
 * methods that must describe the same tables.
 */
package app.dispatch

import app.callbacks.FunctionObserver as ObserverAdapter
import analytics.AnalyticsEventListener
import analytics.BreadcrumbHandler
import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.liveData
import androidx.sqlite.db.SupportSQLiteDatabase
import breadcrumbs.BreadcrumbProvider
import codec.TaggedCodec
import collections.LongKeyedMap
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ForgetPasswordPincodeVerifyReq
import com.gardelia.korek.apis.models.esim.pay_me.pincode.verify.ESimPayMePincodeVerifyReq
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.gardelia.korek.mainPage.bottomsheet.filters.PerksFiltersBottomSheet
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeFragment
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel
import com.google.android.gms.internal.measurement.zzos
import com.google.android.gms.internal.measurement.zzqu
import com.google.android.gms.measurement.internal.zzeg
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzkp
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import crashreport.BreadcrumbLogger
import crashreport.LogMessageTask
import crashreport.ReportController
import crashreport.TaskAwaiter
import crashreport.UncaughtExceptionTask
import drawing.CanvasDrawContext
import emojistate.LoadStateCallback
import emojistate.LoadedState
import encoding.JsonEncoderConfig
import encoding.JsonEncoderContext
import com.google.zxing.common.reedsolomon.GenericGF
import httpclient.ClientBuilder
import httpclient.HttpClient
import okhttp3.Protocol
import httpoptions.HttpClientOptions
import okhttp3.Request
import interceptors.BodyInterceptor
import interceptors.TypedInterceptor
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.json.ActivityHelper as KeyboardHelper
import keys.KeyDataProto
import keys.KeyProto
import keys.KeyTemplateProto
import keys.KeysetProto
import keys.KeysetProtoBuilder
import keys.PrefixType
import kotlin.coroutines.CoroutineContext
import locationlog.LocationLogger
import com.google.android.material.snackbar.Snackbar
import app.callbacks.FunctionObserver as TaggedObserver
import org.json.JSONException
import org.json.JSONObject
import app.forgotpassword.PincodeResponseHandler as PincodeResultObserver
import passwordflow.VerifyPincodeBlock
import app.esim.pincode.PinCodeResponseHandler as PinCodeResultObserver
import paymeflow.VerifyPinCodeBlock
import pincode.PinCodeListener
import androidx.core.util.Pools
import app.prefs.PrefsMigration as AppPreferences
import com.google.gson.internal.reflect.ReflectionHelper
import registry.KeyRegistry
import reportsettings.SettingsProvider
import scan.WifiScanCallback
import androidx.room.util.TableInfo.Column as ColumnSpec
import androidx.room.util.TableInfo.ForeignKey as ForeignKeySpec
import androidx.room.util.TableInfo as TableSchema
import sdkinit.SdkState
import support.SizeMath
import com.google.android.gms.common.util.concurrent.NamedThreadFactory
import androidx.room.RoomOpenHelper
import visibility.VisibilityListener
import wifi.WifiScanUtils
import wifi.WifiScanner
import wificache.WifiCache

/**
 * Each instance answers the interfaces it implements only for the kind it was built with. For
 * example, construct expects kind 9 or a Constructor target, breadcrumb logging expects a
 * breadcrumb handler, and onPinCodeEntered expects one of two fragment types chosen by kind.
 */
class TaggedDispatcher: BreadcrumbProvider, AnalyticsEventListener, PinCodeListener, WifiScanCallback, ObjectConstructor<Any>, app.listeners3.OnItemClickListener {

    /**
     * Selects the branch in construct and onPinCodeEntered. Constructors also use it to record
     * which target was built. The values used in this class are 5, 9, 11, 15, 20, 22 and 23.
     */
    var kind = 0
    /**
     * Holds the single collaborator for this instance. It is null until a constructor or
     * setEventReceiver fills it, and nothing checks its type before a method casts it.
     */
    var target: Any? = null

    /**
     * The general constructor stores whatever kind and target the caller gives. The cast-based
     * methods below depend on the caller pairing them correctly.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Creates an object without arguments for the JSON library. For kind 9 it fails on purpose,
     * using the stored text as the message. For any other kind it calls target as a no-argument
     * Constructor.
     */
    override fun construct(): Any {
        when(kind) {
            // Here target must be a String. It becomes the exception message, so every construct
            // call on such an instance throws.
            9 -> throw JsonIOException(target as String)
            else -> {
                // Any kind other than 9 must carry a java.lang.reflect.Constructor. Another type
                // fails at this cast before newInstance runs.
                val target = target as Constructor<*>
                try {
                    // newInstance passes no arguments, so the stored constructor must take none.
                    // Otherwise reflection throws and one of the handlers below wraps the error.
                    return target.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(target) + "' with no args", e)
                } catch (e: InvocationTargetException) {
                    // The constructor body's own exception is passed on as the cause instead of
                    // the reflection wrapper. A stack trace therefore points at the failing
                    // constructor code.
                    throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(target) + "' with no args", e.cause)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter," +
                                " report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Builds the HTTP client setup from the given options and records kind 11. This kind is the
     * one newCall works with.
     */
    constructor(options: HttpClientOptions) {
        kind = 11
        initHttpClient(options)
    }

    /**
     * Fills an HTTP configuration object in three steps: interceptors first, then protocols, then
     * fixed timeouts, with the finished client stored in its c field. target is set to the
     * configuration part-way through, so newCall uses this same object.
     */
    private fun initHttpClient(options: HttpClientOptions) {
        val config: com.huawei.location.lite.common.http.a_2 = com.huawei.location.lite.common.http.a_2()
        val interceptorsEnabled = options.interceptorsEnabled
        val retryConnection = options.retryEnabled
        val bodyInterceptorEnabled = options.bodyInterceptorEnabled
        // The also block assigns options.interceptors to config.a before the null test. A caller's
        // list is therefore used and added to in place, and a fresh list with capacity 8 is made
        // only when none was given.
        if (options.interceptors.also { config.a = it } == null) {
            config.a = ArrayList(8)
        }
        val networkInterceptors = options.networkInterceptors
        // target points at the configuration before the client exists. The method does not touch
        // target again, so once it returns, target holds the finished configuration.
        target = config
        // Interceptors are added in a fixed order: TypedInterceptor(2), then the body interceptor
        // if enabled, then TypedInterceptor(0) if retry is enabled. With interceptorsEnabled
        // false, none of the three is added, whatever the other two flags say.
        if (interceptorsEnabled) {
            config.a.add(TypedInterceptor(2))
            if (bodyInterceptorEnabled) {
                val httpBody = BodyInterceptor()
                httpBody.mode = 0
                config.a.add(httpBody)
            }

            if (retryConnection) {
                config.a.add(TypedInterceptor(0))
            }
        }

        // The logger is initialised before the client builder is created, so logging from the
        // steps below has a logger to use.
        LocationLogger.initialize()
        val builder: ClientBuilder = ClientBuilder()
        // The builder takes its connection pool from the static d of the configuration class
        // rather than a new one. Automatic retry on connection failure is turned off.
        builder.connectionPool = com.huawei.location.lite.common.http.a_2.d
        builder.retryOnConnectionFailure = false
        // Protocol list is validated the same way the client builder validates it
        val protocols: List<Protocol?> = Collections.unmodifiableList(Arrays.asList<Protocol?>(Protocol.HTTP_2, Protocol.HTTP_1_1))
        val protocolsCopy = protocols.toMutableList()
        // These checks run against the fixed list [HTTP_2, HTTP_1_1]. It contains HTTP_1_1, has no
        // H2_PRIOR_KNOWLEDGE, no HTTP_1_0 and no null, so none of them throws for it.
        if (!protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(Protocol.HTTP_1_1)) {
            throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy")
        }
        if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size > 1) {
            throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy")
        }
        if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
            throw IllegalArgumentException("protocols must not contain http/1.0: $protocolsCopy")
        }
        if (protocolsCopy.contains(null)) {
            throw IllegalArgumentException("protocols must not contain null")
        }
        // Any SPDY_3 entry is removed before the list is compared with what the builder already
        // holds.
        protocolsCopy.remove(Protocol.SPDY_3)
        // When the protocol list differs from the builder's current one, the builder's route
        // database is set to null. The route database and the protocol list are then set together.
        if (protocolsCopy != builder.protocols) {
            builder.routeDatabase = null
        }
        // The stored list is read-only, so later code cannot change the builder's protocols
        // through this reference.
        builder.protocols = Collections.unmodifiableList(protocolsCopy)
        val millis = TimeUnit.MILLISECONDS
        // Connect, read and write timeouts are each 10000 milliseconds (10 seconds). The options
        // object cannot change them.
        builder.connectTimeout(10000.toLong(), millis)
        builder.readTimeout(10000.toLong(), millis)
        builder.writeTimeout(10000.toLong(), millis)
        // The finished client is stored on the configuration. newCall later hands that
        // configuration, client included, to every call it creates.
        config.c = HttpClient(builder)
    }

    /**
     * Records only the kind. The flag parameter is not read, and target stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Builds a target that depends on kind. Kind 11 also runs the HTTP setup with default options,
     * and any kind not listed falls through to the last branch.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 5 gets an object pool that holds at most 8 released instances.
            5 -> target = Pools.SimplePool<Any>(8)
            // SdkState.ensureReady runs before the default HTTP options are built, so any set-up
            // the client depends on happens first.
            11 -> {
                SdkState.ensureReady()
                initHttpClient(HttpClientOptions())
            }
            15 -> {
                val unit = TimeUnit.SECONDS
                // Location tasks run on this pool: 10 core threads, up to 100 threads, 60 second
                // keep-alive. Because the LinkedBlockingQueue has no capacity limit, extra tasks
                // wait in the queue rather than starting threads beyond the 10 core ones.
                val executor = ThreadPoolExecutor(10, 100, 60L, unit,
                    LinkedBlockingQueue<Runnable>(), NamedThreadFactory("Location-Task"))
                target = executor
                // With core-thread timeout allowed, even the 10 core threads end after 60 idle
                // seconds, so an unused pool shrinks to zero threads. execute relies on this pool
                // being the target.
                executor.allowCoreThreadTimeOut(true)
                val delayExecutor: ThreadPoolExecutor = ScheduledThreadPoolExecutor(10, NamedThreadFactory("Loc-Task-Delay"))
                delayExecutor.setKeepAliveTime(60L, unit)
                delayExecutor.allowCoreThreadTimeOut(true)
            }
            // Kind 20 gets a codec built over the 64-element field. correctErrors casts target to
            // this codec and calls its decode.
            20 -> target = TaggedCodec(13, GenericGF.MAXICODE_FIELD_64)
            // Kind 22 gets a LongKeyedMap created with a null argument.
            22 -> target = LongKeyedMap(null)
            else -> target = androidx.navigation.k_2(0)
        }
    }

    companion object {

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            // Builds an object with two keys: the event name as a string, and its parameters as a
            // nested object with one entry per bundle key.
            val json = JSONObject()
            val parameters = JSONObject()
            // Each bundle value is put into the object as it stands, so nested or unsupported
            // values are handled by JSONObject.put. A JSONException from it is passed to the
            // caller.
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            // Example: name "view" with a bundle holding item="a" gives an object with name "view"
            // and parameters {"item":"a"}, returned as one string.
            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }

        @JvmStatic
        fun nextNonZeroRandomInt(): Int {
            val random = SecureRandom()
            // Four random bytes are packed big-endian into one int. Example: bytes FF, 00, 00, 01
            // give 0x7F000001 = 2130706433, because the first byte is masked to 7F.
            val rand_bytes = ByteArray(4 /* bytes */)
            while (true) {
                random.nextBytes(rand_bytes)
                // The top bit is cleared so the result is never negative
                val rand_int = ((rand_bytes[0].toInt() and 0x7F) shl 24) or
                        ((rand_bytes[1].toInt() and 0xFF) shl 16) or
                        ((rand_bytes[2].toInt() and 0xFF) shl 8) or
                        (rand_bytes[3].toInt() and 0xFF)
                // The only rejected value is 0, so the loop usually ends on the first draw. A new
                // four-byte draw replaces a zero.
                if (rand_int != 0) {
                    return rand_int
                }
            }
        }

        @JvmStatic
        fun createTables(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS lets this run against a database that already has the table without
            // failing. The table's columns are not changed in that case.
            database.execSQL("CREATE TABLE IF NOT EXISTS `locations_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `ads_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `body` TEXT, `imageUrl` TEXT, `redirectionType` INTEGER, `redirectTo` TEXT, `displayOrder` INTEGER, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `title` TEXT, `date` INTEGER, `dateFormatted` TEXT, `subTitle` TEXT, `imageUrl` TEXT, `isRead` INTEGER NOT NULL, `redirectionType` INTEGER, `redirectTo` TEXT, `displayOrder` INTEGER, `tag` TEXT, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `bestoffersforyou_table` (`id` INTEGER NOT NULL, `idData` TEXT NOT NULL, `subscriptionStatus` INTEGER, `price` TEXT, `giftDataId` TEXT, `idRequest` TEXT, `dataKey` TEXT, `idParam` TEXT, `name` TEXT, `subTitle` TEXT, `imageUrl` TEXT, `isRenewable` INTEGER, `expiryDate` TEXT, `isAllowedToGift` INTEGER, `nextRenewalDate` TEXT, `priceFloat` REAL, `items` TEXT, `quariVio` TEXT, `otherPackages` TEXT, `description` TEXT, `offerDuration` INTEGER, `idOfferType` TEXT, `rating` TEXT, `boosts` TEXT, `showRating` INTEGER, `isViewAll` INTEGER, PRIMARY KEY(`idData`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `middle_carousel_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `body` TEXT, `imageUrl` TEXT, `redirectionType` INTEGER, `redirectTo` TEXT, `displayOrder` INTEGER, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `news_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `body` TEXT, `imageUrl` TEXT, `redirectionType` INTEGER, `redirectTo` TEXT, `displayOrder` INTEGER, `date` TEXT, `dateMs` TEXT, `dateUtc` TEXT, `dateOffset` TEXT, `bannerUrl` TEXT, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `upper_carousel_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `title` TEXT, `subTitle` TEXT, `body` TEXT, `imageUrl` TEXT, `redirectionType` INTEGER, `redirectTo` TEXT, `displayOrder` INTEGER, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `account_items_table` (`id` INTEGER NOT NULL, `itemName` TEXT, `itemValue` TEXT, `itemSubTitle` TEXT, `idType` INTEGER, `percentage` REAL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `stores_table` (`id` INTEGER NOT NULL, `storeName` TEXT NOT NULL, `longitude` TEXT, `latitude` TEXT, `contactNumbers` TEXT, `openingTimes` TEXT, `address` TEXT, PRIMARY KEY(`storeName`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `genders_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`idParam`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `call_history_table` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `amount` TEXT, `amountUnit` TEXT, `duration` TEXT, `durationUnit` TEXT, `msisdn` TEXT, `type` TEXT, PRIMARY KEY(`date`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `sim_languages_table` (`id` INTEGER NOT NULL, `idParam` TEXT NOT NULL, `value` TEXT NOT NULL, `idParent` TEXT, PRIMARY KEY(`idParam`))")
            // The master table keeps one row with id 42 that stores the schema identity hash.
            // INSERT OR REPLACE overwrites that row rather than adding a second one.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'acde30e88390564918b75065b793c07a')")
        }

        /**
         * 0 -> location
         * 1 -> ads
         * 2 -> notifications
         * 3 -> best offers for you
         * 4 -> middle carousel
         * 5 -> news
         * 6 -> upper carousel
         * 7 -> account
         * 8 -> stores
         * 9 -> genders
         * 10 -> call history
         * 11 -> sim languages
         */
        @JvmStatic
        fun validateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // Each table is checked the same way: build the expected column map, read the live
            // table with TableSchema.read, and compare. The first mismatch returns a failure
            // naming the table, the entity, and the expected and found schemas. Success is
            // returned only after all twelve tables match.
            val _columnsLocationEntity = HashMap<String, ColumnSpec>(3)
            // Column arguments in order: name, SQL type, not-null flag, primary key position (0
            // means not part of the key), default value (null here) and the created-from marker 1.
            // Example: idParam is TEXT, not null and the first primary-key column, matching
            // PRIMARY KEY(`idParam`) in createTables.
            _columnsLocationEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsLocationEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsLocationEntity["value"] = ColumnSpec("value", "TEXT", true, 0, null, 1)
            val _foreignKeysLocationEntity = HashSet<ForeignKeySpec>(0)
            val _indicesLocationEntity = HashSet<TableSchema.Index>(0)
            val _infoLocationEntity = TableSchema("locations_table", _columnsLocationEntity, _foreignKeysLocationEntity, _indicesLocationEntity)
            // The live schema is read from the given database at call time, so this checks what is
            // actually on disk, not what createTables would make.
            val _existingLocationEntity = TableSchema.read(database, "locations_table")
            // Equality covers columns, foreign keys and indices. Here the expected foreign-key and
            // index sets are empty, so a table with an extra index also fails.
            if (!_infoLocationEntity.equals(_existingLocationEntity)) {
                return RoomOpenHelper.ValidationResult(false, "locations_table(com.gardelia.korek.data.database.LocationEntity).\n"
                        + " Expected:\n" + _infoLocationEntity + "\n"
                        + " Found:\n" + _existingLocationEntity)
            }
            // The ads, middle carousel and upper carousel tables have the same nine columns. Each
            // still gets its own map and table name, and each is checked against its own table.
            val _columnsAdsEntity = HashMap<String, ColumnSpec>(9)
            _columnsAdsEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsAdsEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsAdsEntity["title"] = ColumnSpec("title", "TEXT", false, 0, null, 1)
            _columnsAdsEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsAdsEntity["body"] = ColumnSpec("body", "TEXT", false, 0, null, 1)
            _columnsAdsEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsAdsEntity["redirectionType"] = ColumnSpec("redirectionType", "INTEGER", false, 0, null, 1)
            _columnsAdsEntity["redirectTo"] = ColumnSpec("redirectTo", "TEXT", false, 0, null, 1)
            _columnsAdsEntity["displayOrder"] = ColumnSpec("displayOrder", "INTEGER", false, 0, null, 1)
            val _foreignKeysAdsEntity = HashSet<ForeignKeySpec>(0)
            val _indicesAdsEntity = HashSet<TableSchema.Index>(0)
            val _infoAdsEntity = TableSchema("ads_table", _columnsAdsEntity, _foreignKeysAdsEntity, _indicesAdsEntity)
            val _existingAdsEntity = TableSchema.read(database, "ads_table")
            if (!_infoAdsEntity.equals(_existingAdsEntity)) {
                return RoomOpenHelper.ValidationResult(false, "ads_table(com.gardelia.korek.data.database.AdsEntity).\n"
                        + " Expected:\n" + _infoAdsEntity + "\n"
                        + " Found:\n" + _existingAdsEntity)
            }
            val _columnsNotificationEntity = HashMap<String, ColumnSpec>(12)
            _columnsNotificationEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsNotificationEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsNotificationEntity["title"] = ColumnSpec("title", "TEXT", false, 0, null, 1)
            _columnsNotificationEntity["date"] = ColumnSpec("date", "INTEGER", false, 0, null, 1)
            _columnsNotificationEntity["dateFormatted"] = ColumnSpec("dateFormatted", "TEXT", false, 0, null, 1)
            _columnsNotificationEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsNotificationEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsNotificationEntity["isRead"] = ColumnSpec("isRead", "INTEGER", true, 0, null, 1)
            _columnsNotificationEntity["redirectionType"] = ColumnSpec("redirectionType", "INTEGER", false, 0, null, 1)
            _columnsNotificationEntity["redirectTo"] = ColumnSpec("redirectTo", "TEXT", false, 0, null, 1)
            _columnsNotificationEntity["displayOrder"] = ColumnSpec("displayOrder", "INTEGER", false, 0, null, 1)
            _columnsNotificationEntity["tag"] = ColumnSpec("tag", "TEXT", false, 0, null, 1)
            val _foreignKeysNotificationEntity = HashSet<ForeignKeySpec>(0)
            val _indicesNotificationEntity = HashSet<TableSchema.Index>(0)
            val _infoNotificationEntity = TableSchema("notification_table", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity)
            val _existingNotificationEntity = TableSchema.read(database, "notification_table")
            if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
                return RoomOpenHelper.ValidationResult(false, "notification_table(com.gardelia.korek.data.database.NotificationEntity).\n"
                        + " Expected:\n" + _infoNotificationEntity + "\n"
                        + " Found:\n" + _existingNotificationEntity)
            }
            // This table's key is idData, not idParam. Its idParam column is nullable and has key
            // position 0, matching the CREATE statement, where idParam has no NOT NULL.
            val _columnsBestOffersForYouEntity = HashMap<String, ColumnSpec>(26)
            _columnsBestOffersForYouEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsBestOffersForYouEntity["idData"] = ColumnSpec("idData", "TEXT", true, 1, null, 1)
            _columnsBestOffersForYouEntity["subscriptionStatus"] = ColumnSpec("subscriptionStatus", "INTEGER", false, 0, null, 1)
            _columnsBestOffersForYouEntity["price"] = ColumnSpec("price", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["giftDataId"] = ColumnSpec("giftDataId", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["idRequest"] = ColumnSpec("idRequest", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["dataKey"] = ColumnSpec("dataKey", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["idParam"] = ColumnSpec("idParam", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["name"] = ColumnSpec("name", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["isRenewable"] = ColumnSpec("isRenewable", "INTEGER", false, 0, null, 1)
            _columnsBestOffersForYouEntity["expiryDate"] = ColumnSpec("expiryDate", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["isAllowedToGift"] = ColumnSpec("isAllowedToGift", "INTEGER", false, 0, null, 1)
            _columnsBestOffersForYouEntity["nextRenewalDate"] = ColumnSpec("nextRenewalDate", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["priceFloat"] = ColumnSpec("priceFloat", "REAL", false, 0, null, 1)
            _columnsBestOffersForYouEntity["items"] = ColumnSpec("items", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["quariVio"] = ColumnSpec("quariVio", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["otherPackages"] = ColumnSpec("otherPackages", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["description"] = ColumnSpec("description", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["offerDuration"] = ColumnSpec("offerDuration", "INTEGER", false, 0, null, 1)
            _columnsBestOffersForYouEntity["idOfferType"] = ColumnSpec("idOfferType", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["rating"] = ColumnSpec("rating", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["boosts"] = ColumnSpec("boosts", "TEXT", false, 0, null, 1)
            _columnsBestOffersForYouEntity["showRating"] = ColumnSpec("showRating", "INTEGER", false, 0, null, 1)
            _columnsBestOffersForYouEntity["isViewAll"] = ColumnSpec("isViewAll", "INTEGER", false, 0, null, 1)
            val _foreignKeysBestOffersForYouEntity = HashSet<ForeignKeySpec>(0)
            val _indicesBestOffersForYouEntity = HashSet<TableSchema.Index>(0)
            val _infoBestOffersForYouEntity = TableSchema("bestoffersforyou_table", _columnsBestOffersForYouEntity, _foreignKeysBestOffersForYouEntity, _indicesBestOffersForYouEntity)
            val _existingBestOffersForYouEntity = TableSchema.read(database, "bestoffersforyou_table")
            if (!_infoBestOffersForYouEntity.equals(_existingBestOffersForYouEntity)) {
                return RoomOpenHelper.ValidationResult(false, "bestoffersforyou_table(com.gardelia.korek.data.database.BestOffersForYouEntity).\n"
                        + " Expected:\n" + _infoBestOffersForYouEntity + "\n"
                        + " Found:\n" + _existingBestOffersForYouEntity)
            }
            val _columnsMiddleCarouselEntity = HashMap<String, ColumnSpec>(9)
            _columnsMiddleCarouselEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsMiddleCarouselEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsMiddleCarouselEntity["title"] = ColumnSpec("title", "TEXT", false, 0, null, 1)
            _columnsMiddleCarouselEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsMiddleCarouselEntity["body"] = ColumnSpec("body", "TEXT", false, 0, null, 1)
            _columnsMiddleCarouselEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsMiddleCarouselEntity["redirectionType"] = ColumnSpec("redirectionType", "INTEGER", false, 0, null, 1)
            _columnsMiddleCarouselEntity["redirectTo"] = ColumnSpec("redirectTo", "TEXT", false, 0, null, 1)
            _columnsMiddleCarouselEntity["displayOrder"] = ColumnSpec("displayOrder", "INTEGER", false, 0, null, 1)
            val _foreignKeysMiddleCarouselEntity = HashSet<ForeignKeySpec>(0)
            val _indicesMiddleCarouselEntity = HashSet<TableSchema.Index>(0)
            val _infoMiddleCarouselEntity = TableSchema("middle_carousel_table", _columnsMiddleCarouselEntity, _foreignKeysMiddleCarouselEntity, _indicesMiddleCarouselEntity)
            val _existingMiddleCarouselEntity = TableSchema.read(database, "middle_carousel_table")
            if (!_infoMiddleCarouselEntity.equals(_existingMiddleCarouselEntity)) {
                return RoomOpenHelper.ValidationResult(false, "middle_carousel_table(com.gardelia.korek.data.database.MiddleCarouselEntity).\n"
                        + " Expected:\n" + _infoMiddleCarouselEntity + "\n"
                        + " Found:\n" + _existingMiddleCarouselEntity)
            }
            val _columnsNewsEntity = HashMap<String, ColumnSpec>(14)
            _columnsNewsEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsNewsEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsNewsEntity["title"] = ColumnSpec("title", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["body"] = ColumnSpec("body", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["redirectionType"] = ColumnSpec("redirectionType", "INTEGER", false, 0, null, 1)
            _columnsNewsEntity["redirectTo"] = ColumnSpec("redirectTo", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["displayOrder"] = ColumnSpec("displayOrder", "INTEGER", false, 0, null, 1)
            _columnsNewsEntity["date"] = ColumnSpec("date", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["dateMs"] = ColumnSpec("dateMs", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["dateUtc"] = ColumnSpec("dateUtc", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["dateOffset"] = ColumnSpec("dateOffset", "TEXT", false, 0, null, 1)
            _columnsNewsEntity["bannerUrl"] = ColumnSpec("bannerUrl", "TEXT", false, 0, null, 1)
            val _foreignKeysNewsEntity = HashSet<ForeignKeySpec>(0)
            val _indicesNewsEntity = HashSet<TableSchema.Index>(0)
            val _infoNewsEntity = TableSchema("news_table", _columnsNewsEntity, _foreignKeysNewsEntity, _indicesNewsEntity)
            val _existingNewsEntity = TableSchema.read(database, "news_table")
            if (!_infoNewsEntity.equals(_existingNewsEntity)) {
                return RoomOpenHelper.ValidationResult(false, "news_table(com.gardelia.korek.data.database.NewsEntity).\n"
                        + " Expected:\n" + _infoNewsEntity + "\n"
                        + " Found:\n" + _existingNewsEntity)
            }
            val _columnsUpperCarouselEntity = HashMap<String, ColumnSpec>(9)
            _columnsUpperCarouselEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsUpperCarouselEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsUpperCarouselEntity["title"] = ColumnSpec("title", "TEXT", false, 0, null, 1)
            _columnsUpperCarouselEntity["subTitle"] = ColumnSpec("subTitle", "TEXT", false, 0, null, 1)
            _columnsUpperCarouselEntity["body"] = ColumnSpec("body", "TEXT", false, 0, null, 1)
            _columnsUpperCarouselEntity["imageUrl"] = ColumnSpec("imageUrl", "TEXT", false, 0, null, 1)
            _columnsUpperCarouselEntity["redirectionType"] = ColumnSpec("redirectionType", "INTEGER", false, 0, null, 1)
            _columnsUpperCarouselEntity["redirectTo"] = ColumnSpec("redirectTo", "TEXT", false, 0, null, 1)
            _columnsUpperCarouselEntity["displayOrder"] = ColumnSpec("displayOrder", "INTEGER", false, 0, null, 1)
            val _foreignKeysUpperCarouselEntity = HashSet<ForeignKeySpec>(0)
            val _indicesUpperCarouselEntity = HashSet<TableSchema.Index>(0)
            val _infoUpperCarouselEntity = TableSchema("upper_carousel_table", _columnsUpperCarouselEntity, _foreignKeysUpperCarouselEntity, _indicesUpperCarouselEntity)
            val _existingUpperCarouselEntity = TableSchema.read(database, "upper_carousel_table")
            if (!_infoUpperCarouselEntity.equals(_existingUpperCarouselEntity)) {
                return RoomOpenHelper.ValidationResult(false, "upper_carousel_table(com.gardelia.korek.data.database.UpperCarouselEntity).\n"
                        + " Expected:\n" + _infoUpperCarouselEntity + "\n"
                        + " Found:\n" + _existingUpperCarouselEntity)
            }
            // account_items_table is keyed by its integer id (position 1), unlike most tables
            // here, which use id only as a plain not-null column.
            val _columnsAccountItemsEntity = HashMap<String, ColumnSpec>(6)
            // Every ColumnSpec in this method passes created-from 1 and a null default, so a live
            // column with a DEFAULT clause would not match.
            _columnsAccountItemsEntity["id"] = ColumnSpec("id", "INTEGER", true, 1, null, 1)
            _columnsAccountItemsEntity["itemName"] = ColumnSpec("itemName", "TEXT", false, 0, null, 1)
            _columnsAccountItemsEntity["itemValue"] = ColumnSpec("itemValue", "TEXT", false, 0, null, 1)
            _columnsAccountItemsEntity["itemSubTitle"] = ColumnSpec("itemSubTitle", "TEXT", false, 0, null, 1)
            _columnsAccountItemsEntity["idType"] = ColumnSpec("idType", "INTEGER", false, 0, null, 1)
            _columnsAccountItemsEntity["percentage"] = ColumnSpec("percentage", "REAL", false, 0, null, 1)
            val _foreignKeysAccountItemsEntity = HashSet<ForeignKeySpec>(0)
            val _indicesAccountItemsEntity = HashSet<TableSchema.Index>(0)
            val _infoAccountItemsEntity = TableSchema("account_items_table", _columnsAccountItemsEntity, _foreignKeysAccountItemsEntity, _indicesAccountItemsEntity)
            val _existingAccountItemsEntity = TableSchema.read(database, "account_items_table")
            if (!_infoAccountItemsEntity.equals(_existingAccountItemsEntity)) {
                return RoomOpenHelper.ValidationResult(false, "account_items_table(com.gardelia.korek.data.database.AccountItemsEntity).\n"
                        + " Expected:\n" + _infoAccountItemsEntity + "\n"
                        + " Found:\n" + _existingAccountItemsEntity)
            }
            // stores_table is keyed by storeName, so two stores with the same name cannot both be
            // stored.
            val _columnsStoreEntity = HashMap<String, ColumnSpec>(7)
            _columnsStoreEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsStoreEntity["storeName"] = ColumnSpec("storeName", "TEXT", true, 1, null, 1)
            _columnsStoreEntity["longitude"] = ColumnSpec("longitude", "TEXT", false, 0, null, 1)
            _columnsStoreEntity["latitude"] = ColumnSpec("latitude", "TEXT", false, 0, null, 1)
            _columnsStoreEntity["contactNumbers"] = ColumnSpec("contactNumbers", "TEXT", false, 0, null, 1)
            _columnsStoreEntity["openingTimes"] = ColumnSpec("openingTimes", "TEXT", false, 0, null, 1)
            _columnsStoreEntity["address"] = ColumnSpec("address", "TEXT", false, 0, null, 1)
            val _foreignKeysStoreEntity = HashSet<ForeignKeySpec>(0)
            val _indicesStoreEntity = HashSet<TableSchema.Index>(0)
            val _infoStoreEntity = TableSchema("stores_table", _columnsStoreEntity, _foreignKeysStoreEntity, _indicesStoreEntity)
            val _existingStoreEntity = TableSchema.read(database, "stores_table")
            if (!_infoStoreEntity.equals(_existingStoreEntity)) {
                return RoomOpenHelper.ValidationResult(false, "stores_table(com.gardelia.korek.data.database.StoreEntity).\n"
                        + " Expected:\n" + _infoStoreEntity + "\n"
                        + " Found:\n" + _existingStoreEntity)
            }
            val _columnsGenderEntity = HashMap<String, ColumnSpec>(3)
            _columnsGenderEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsGenderEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsGenderEntity["value"] = ColumnSpec("value", "TEXT", true, 0, null, 1)
            val _foreignKeysGenderEntity = HashSet<ForeignKeySpec>(0)
            val _indicesGenderEntity = HashSet<TableSchema.Index>(0)
            val _infoGenderEntity = TableSchema("genders_table", _columnsGenderEntity, _foreignKeysGenderEntity, _indicesGenderEntity)
            val _existingGenderEntity = TableSchema.read(database, "genders_table")
            if (!_infoGenderEntity.equals(_existingGenderEntity)) {
                return RoomOpenHelper.ValidationResult(false, "genders_table(com.gardelia.korek.data.database.GenderEntity).\n"
                        + " Expected:\n" + _infoGenderEntity + "\n"
                        + " Found:\n" + _existingGenderEntity)
            }
            // call_history_table is keyed by its date text, so rows with equal date strings share
            // one key.
            val _columnsCallHistoryEntity = HashMap<String, ColumnSpec>(8)
            _columnsCallHistoryEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsCallHistoryEntity["date"] = ColumnSpec("date", "TEXT", true, 1, null, 1)
            _columnsCallHistoryEntity["amount"] = ColumnSpec("amount", "TEXT", false, 0, null, 1)
            _columnsCallHistoryEntity["amountUnit"] = ColumnSpec("amountUnit", "TEXT", false, 0, null, 1)
            _columnsCallHistoryEntity["duration"] = ColumnSpec("duration", "TEXT", false, 0, null, 1)
            _columnsCallHistoryEntity["durationUnit"] = ColumnSpec("durationUnit", "TEXT", false, 0, null, 1)
            _columnsCallHistoryEntity["msisdn"] = ColumnSpec("msisdn", "TEXT", false, 0, null, 1)
            _columnsCallHistoryEntity["type"] = ColumnSpec("type", "TEXT", false, 0, null, 1)
            val _foreignKeysCallHistoryEntity = HashSet<ForeignKeySpec>(0)
            val _indicesCallHistoryEntity = HashSet<TableSchema.Index>(0)
            val _infoCallHistoryEntity = TableSchema("call_history_table", _columnsCallHistoryEntity, _foreignKeysCallHistoryEntity, _indicesCallHistoryEntity)
            val _existingCallHistoryEntity = TableSchema.read(database, "call_history_table")
            if (!_infoCallHistoryEntity.equals(_existingCallHistoryEntity)) {
                return RoomOpenHelper.ValidationResult(false, "call_history_table(com.gardelia.korek.data.database.CallHistoryEntity).\n"
                        + " Expected:\n" + _infoCallHistoryEntity + "\n"
                        + " Found:\n" + _existingCallHistoryEntity)
            }
            val _columnsSimLanguagesEntity = HashMap<String, ColumnSpec>(4)
            _columnsSimLanguagesEntity["id"] = ColumnSpec("id", "INTEGER", true, 0, null, 1)
            _columnsSimLanguagesEntity["idParam"] = ColumnSpec("idParam", "TEXT", true, 1, null, 1)
            _columnsSimLanguagesEntity["value"] = ColumnSpec("value", "TEXT", true, 0, null, 1)
            _columnsSimLanguagesEntity["idParent"] = ColumnSpec("idParent", "TEXT", false, 0, null, 1)
            val _foreignKeysSimLanguagesEntity = HashSet<ForeignKeySpec>(0)
            val _indicesSimLanguagesEntity = HashSet<TableSchema.Index>(0)
            val _infoSimLanguagesEntity = TableSchema("sim_languages_table", _columnsSimLanguagesEntity, _foreignKeysSimLanguagesEntity, _indicesSimLanguagesEntity)
            val _existingSimLanguagesEntity = TableSchema.read(database, "sim_languages_table")
            if (!_infoSimLanguagesEntity.equals(_existingSimLanguagesEntity)) {
                return RoomOpenHelper.ValidationResult(false, "sim_languages_table(com.gardelia.korek.data.database.SimLanguagesEntity).\n"
                        + " Expected:\n" + _infoSimLanguagesEntity + "\n"
                        + " Found:\n" + _existingSimLanguagesEntity)
            }
            // Reached only when every table matched. Any earlier mismatch has already returned a
            // failure.
            return RoomOpenHelper.ValidationResult(true, null)
        }

    }

    /**
     * Turns an analytics event into a breadcrumb line, "$A$:" followed by the event JSON, and
     * queues it on the report worker with a timestamp relative to the core's start time. It does
     * nothing while no handler has been registered.
     */
    override fun logBreadcrumb(name: String, parameters: Bundle) {
        // The handler comes from setEventReceiver. While target is null the event is dropped
        // without any logging.
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                // A JSONException from toEventJson skips the whole submission and is logged as a
                // warning instead of being passed to the caller.
                val message = "\$A\$:" + toEventJson(parameters, name)
                val core = (handler as BreadcrumbLogger).core
                // The elapsed value is wall-clock milliseconds since core.startTime. Example:
                // start at 1,000,000 and now at 1,002,500 gives 2500.
                val elapsed = System.currentTimeMillis() - core.startTime
                val controller: ReportController = core.controller
                val logTask = LogMessageTask(controller, elapsed, message)
                // The log task runs on the controller's worker, so this method returns without
                // waiting for the write.
                controller.worker.submit(logTask)
            } catch (ex: JSONException) {
                // The exception itself is not attached (null), so the log shows only the fixed
                // message.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Stores the handler as target, which turns on logBreadcrumb for this instance. A later call
     * replaces the earlier handler.
     */
    override fun setEventReceiver(handler: BreadcrumbHandler) {
        target = handler

        // The debug line is written only when debug logging is enabled for the crash-report tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The view becomes GONE only while it is attached to a parent. The visibility listener in
     * target is told 0 in every case, attached or not.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as VisibilityListener).onVisibilityChanged(0)
    }

    /**
     * Handles a finished Wi‑Fi scan. It filters the results, stores them in the shared cache only
     * when they differ from what is cached, and then, if a -1 message is pending on the scanner's
     * handler, replaces it with an immediate listener update.
     */
    override fun onWifiScanResult(f: List<*>) {
        if (f.isEmpty()) {
            LocationLogger.warn("WifiAndCell", "wifi scan success, scanResultList is empty")
            return
        }
        LocationLogger.info("WifiAndCell", "wifi scan success, scanResultList size is " + f.size)
        val wifiManager = target as WifiScanner
        // filter returns a pair: first is the scan time as a Long, second is the filtered list.
        // Both are cast without checks in the branch below.
        val pair = WifiScanUtils.filter(f)
        val fillterList = pair.second as List<*>
        if (fillterList.size < 1) {
            LocationLogger.warn("WifiAndCell", "handlerWifiScanResult, filterResult is empty")
        } else if (!WifiScanUtils.isSame(fillterList, WifiCache.getInstance().scanResults)) {
            val cache = WifiCache.getInstance()
            cache.scanTime = pair.first as Long
            cache.scanResults = pair.second as List<*>

            // The listener is called only when a -1 message was still queued. Removing that
            // message and clearing waitingForResult before onUpdate means the queued message does
            // not also run later for this scan.
            if (wifiManager.handler.hasMessages(-1)) {
                wifiManager.handler.removeMessages(-1)
                wifiManager.waitingForResult = false
                wifiManager.listener.onUpdate()
            }
        } else {
            LocationLogger.warn("WifiAndCell", "The Wi-Fi scanning result is the same as that in the cache.")
        }
    }

    /**
     * On a failed scan, a queued -1 message is pulled forward. It is removed and sent again at
     * once, so its handler runs now rather than after its delay. If none is queued, nothing is
     * sent.
     */
    override fun onWifiScanFailed() {
        LocationLogger.info("WifiAndCell", "wifi scan fail, code is 10000")
        val wifiManager = target as WifiScanner
        if (wifiManager.handler.hasMessages(-1)) {
            wifiManager.handler.removeMessages(-1)
            wifiManager.handler.sendEmptyMessage(-1)
        }
    }

    /**
     * Encodes src to a JSON string with the encoders held in the config target. A new encoder
     * context is built per call, so calls share no writer state.
     */
    fun toJson(src: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            // All encoder lookups, the fallback encoder and the null-value setting come from the
            // config, so changing that config changes the output of later calls.
            val encoderContext = JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            encoderContext.add(src)
            encoderContext.close()
            encoderContext.writer.flush()
        } catch (e: IOException) {
            // Writing to a StringWriter should never cause an IOException
        }
        // An IOException is swallowed, so the result is whatever text was written before it,
        // possibly empty.
        return stringWriter.toString()
    }

    /**
     * Runs the task on the location thread pool held in target. A rejection, or a target that is
     * not a ThreadPoolExecutor, is logged and the task is dropped without being run.
     */
    fun execute(runnable: Runnable) {
        try {
            (target as ThreadPoolExecutor).execute(runnable)
        } catch (e: Throwable) {
            LocationLogger.error("ExecutorUtil", "ExecutorUtil fatal error")
        }
    }

    /**
     * Returns a Compose state that reads true once emoji support has loaded. If EmojiCompat
     * already reports load state 1, a fixed true state is returned. Otherwise a false mutable
     * state is returned and set later by the registered callback.
     */
    fun loadState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        val state: State<Boolean>
        if (emojiCompat.loadState == 1) {
            state = LoadedState(true)
        } else {
            // Structural equality means setting the same value again does not count as a change
            // for readers of the state.
            val mutableState = mutableStateOf(false, structuralEqualityPolicy())
            emojiCompat.registerInitCallback(LoadStateCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * buildHandle, containsKeyId and generateKey all lock this object, so keyset reads and key-id
     * checks do not interleave with each other.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun buildHandle(): TaggedCodec {
        // The keyset builder in target is turned into a keyset. An empty result is rejected before
        // it is wrapped in a kind-23 codec.
        val keyset = (target as KeysetProtoBuilder).build() as KeysetProto
        // keyCount of 0 or less throws GeneralSecurityException with "empty keyset", so a handle
        // is only made from a keyset with at least one key.
        if (keyset.keyCount() <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return TaggedCodec(23, keyset)
    }

    /**
     * Scans the keys in the builder's current keyset one by one and reports whether any has the
     * given id. The check is linear in the number of keys.
     */
    @Synchronized
    fun containsKeyId(keyId: Int): Boolean {
        val iterator = Collections.unmodifiableList(((target as KeysetProtoBuilder).instance as KeysetProto).keys()).iterator()
        while (iterator.hasNext()) {
            val key = iterator.next() as KeyProto
            if (key.keyId() == keyId) {
                return true
            }
        }
        return false
    }

    /**
     * Creates a new enabled key from the template with a random id not yet used in the keyset. The
     * key is returned but not added to the keyset here.
     */
    @Throws(GeneralSecurityException::class)
    fun generateKey(template: KeyTemplateProto): KeyProto {
        synchronized(this) {
            // Key material comes from the registry before an id is chosen. If the template is not
            // supported, the registry call can throw before any id is drawn.
            val keyData: KeyDataProto = KeyRegistry.newKeyData(template)
            var keyId: Int
            synchronized(this) {
                // Draw random ids until one is not used by the keyset yet
                keyId = nextNonZeroRandomInt()
                while (containsKeyId(keyId)) {
                    keyId = nextNonZeroRandomInt()
                }
            }
            // A template with UNKNOWN_PREFIX produces a key with the TINK output prefix. Any other
            // prefix type is copied as is.
            val prefixType = template.outputPrefixType()
            val effectivePrefixType = if (prefixType == PrefixType.UNKNOWN_PREFIX) PrefixType.TINK else prefixType
            // Four fields are set on the builder's inner object, each after a builder.c() call:
            // key data, key id, enabled status and output prefix type. builder.a() then returns
            // the built key.
            val builder = KeyProto.newBuilder()
            builder.c()
            KeyProto.setKeyData(builder.b as KeyProto, keyData)
            builder.c()
            KeyProto.setKeyId(builder.b as KeyProto, keyId)
            builder.c()
            KeyProto.markEnabled(builder.b as KeyProto)
            builder.c()
            KeyProto.setOutputPrefixType(builder.b as KeyProto, effectivePrefixType)
            return builder.a() as KeyProto
        }
    }

    /**
     * Wraps a request with the HTTP configuration from initHttpClient. Only instances of kind 11,
     * or those given such a configuration, hold the right target.
     */
    fun newCall(request: Request): com.huawei.location.lite.common.http.c_2 {
        return com.huawei.location.lite.common.http.c_2(request, target as com.huawei.location.lite.common.http.a_2)
    }

    /**
     * Handles an uncaught exception by queuing a report task on the controller's worker and
     * waiting for it to finish. A timeout or other failure while waiting is only logged, never
     * thrown on.
     */
    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = target as ReportController
        // Locking the controller means two threads crashing at the same time are handled one after
        // the other.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is taken before submission, so the report records the moment of
            // handling, not the moment the worker runs the task.
            val task = controller.worker.submitTask(UncaughtExceptionTask(controller, currentTimeMillis, ex, thread, settings))
            try {
                // The crashing thread blocks here until the report task completes or the await
                // gives up.
                TaskAwaiter.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * Scales about the pivot rather than the origin by moving the pivot to the origin, scaling,
     * and moving back. Example: pivot (10,10) with scale 2 maps (20,10) to (30,10) and keeps
     * (10,10) fixed.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
        val canvas = (target as CanvasDrawContext).canvas()
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(scaleX, scaleY)
        canvas.translate(-pivot.x, -pivot.y)
    }

    /**
     * Rotates by the given degrees about the pivot using the same translate, transform,
     * translate-back sequence as scale, so the pivot point stays in place.
     */
    fun rotate(pivot: Offset, degrees: Float) {
        val canvas = (target as CanvasDrawContext).canvas()
        canvas.translate(pivot.x, pivot.y)
        canvas.rotate(degrees)
        canvas.translate(-pivot.x, -pivot.y)
    }

    /**
     * Shrinks the drawing area by the four insets and shifts the origin by left and top. Example:
     * a 100 by 50 area with left 10, right 20, top 5 and bottom 5 becomes 70 by 40, with the
     * origin at (10,5).
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = target as CanvasDrawContext
        val canvas = drawContext.canvas()
        val newSize: Size = SizeMath.sizeOf(drawContext.size().width - (right + left), drawContext.size().height - (bottom + top))
        // A negative width or height, such as insets whose sum exceeds the size, throws. NaN also
        // fails the >= 0 test, so it throws too. The size is then left as it was.
        if (!(newSize.width >= 0.0f) || !(newSize.height >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        // The size is updated before the canvas is translated, so both reflect the same inset.
        drawContext.setSize(newSize)
        canvas.translate(left, top)
    }

    /**
     * Corrects a block of codewords in place. It copies the block into ints, runs the Reed-Solomon
     * decode held in target, and writes the corrected data codewords back. A decode failure is
     * reported as a ChecksumException.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(codewordBytes: ByteArray, start: Int, dataCodewords: Int, ecCodewords: Int, mode: Int) {
        // codewords counts data plus error-correction codewords, read from codewordBytes starting
        // at start.
        val codewords = dataCodewords + ecCodewords
        // Mode 0 corrects every codeword; modes 1 and 2 correct every other one
        val divisor: Int = if (mode == 0) 1 else 2
        // Example: 10 data and 20 EC codewords in mode 1 give 30 codewords, an array of 15 and an
        // EC count of 10. Mode 0 uses all 30 with an EC count of 20.
        val codewordsInts = IntArray(codewords / divisor)
        for (i in 0 until codewords) {
            // Mode 1 takes even positions and mode 2 takes odd positions, each packed to index i /
            // 2. Example: in mode 2, i = 5 goes to slot 2. Bytes are masked with 0xff, so values
            // run from 0 to 255.
            if (mode == 0 || i % 2 == mode - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + start].toInt() and 0xff
            }
        }
        // decode changes codewordsInts in place. The EC count is halved in modes 1 and 2 to match
        // the half-length array.
        try {
            (target as TaggedCodec).decode(codewordsInts, ecCodewords / divisor)
        } catch (e: ReedSolomonException) {
            // Only ReedSolomonException is converted. The shared checksum instance is thrown
            // without the original cause.
            throw ChecksumException.getChecksumInstance()
        }
        // Only data positions are written back, using the same even/odd selection as the copy.
        // Error-correction bytes in codewordBytes stay as they came in.
        for (i in 0 until dataCodewords) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewordBytes[i + start] = codewordsInts[i / divisor].toByte()
            }
        }
    }

    /**
     * Verifies a pincode. Kind 23 uses the payment confirmation fragment in target; any other kind
     * uses the password reset fragment. Both branches start a verification request on the IO
     * dispatcher and observe the result with the fragment's view lifecycle. A code that is empty
     * or contains a space makes no request and returns false.
     */
    override fun onPinCodeEntered(code: String): Boolean {
        // Stays false unless the branch below reaches its success line. Any exception from the
        // request set-up is passed to the caller.
        var isPincodeValid = false
        when(kind) {
            23 -> {
                // The format check only rejects empty codes and codes with a space. It does not
                // check length or digits.
                if (code.isNotEmpty() && code.contains(" ", false).not()) {
                    val payMeFragment = target as PayMeConfirmPinCodeFragment

                    // The request needs both the mobile number and the path. If either is missing,
                    // a snackbar is shown and the method returns false.
                    if (payMeFragment.mobileNumber != null && payMeFragment.pathUrl != null) {
                        payMeFragment.view?.let { view ->
                            payMeFragment.activity?.let { activity ->
                                KeyboardHelper.hideKeyboard(activity, view)
                            }
                        }

                        val viewModel = payMeFragment.viewModel
                        val mob = payMeFragment.mobileNumber
                        val pathUrl = payMeFragment.pathUrl
                        // The number is normalised to one leading 964. Example: "07701234567"
                        // loses nothing to the first removePrefix, loses "0" to the second, and
                        // becomes "9647701234567". "9647701234567" comes back unchanged.
                        val localNumber = mob?.removePrefix("964")?.removePrefix("0")
                        val msisdn = "964" + localNumber
                        val request = ESimPayMePincodeVerifyReq(msisdn, code, pathUrl)
                        // The request's simple class name keys the view model's job map, so at
                        // most one request of this type is tracked at a time.
                        val jobKey = ESimPayMePincodeVerifyReq::class.simpleName
                        val jobs = viewModel.jobs
                        // A new request replaces the running one of the same type
                        if (jobKey != null) {
                            (jobs[jobKey] as Job?)?.cancel(null)
                            // Any running request under this key is cancelled before a new Job
                            // replaces it, so an old result cannot arrive after the new request
                            // starts.
                            jobs[jobKey] = Job()
                        }
                        // The status value is set to true before the request starts, before any
                        // result exists.
                        viewModel.statusLiveData.setValue(true)
                        val job = jobs[jobKey] as Job?
                        val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + (job as Job)
                        // The request runs on the IO dispatcher, tied to the new Job when there is
                        // one, with the view model's exception handler added to the context.
                        val requestContext = context + viewModel.exceptionHandler
                        val repository = viewModel.repository
                        // The liveData block keeps running for 5000 ms after its last active
                        // observer goes away before it is cancelled.
                        val result = liveData(requestContext, 5000L, VerifyPinCodeBlock(jobKey, request, viewModel, null, repository))
                        // Results are observed with the fragment's view lifecycle owner, so they
                        // are delivered only while the fragment's view is active.
                        val resultObserver = PinCodeResultObserver(payMeFragment, 1)
                        result.observe(payMeFragment.viewLifecycleOwner) { resultObserver(it) }
                        isPincodeValid = true
                    } else {
                        // Reached only when the mobile number or path is missing. isPincodeValid
                        // stays false.
                        Snackbar.make(payMeFragment.binding.root, R.string.cannot_continue_error, Snackbar.LENGTH_LONG).show()
                    }
                }
            }

            else -> {
                // The password branch uses the same format check but has no number or path check
                // before hiding the keyboard.
                if (code.isNotEmpty() && code.contains(" ", false).not()) {
                    val passwordPincodeFragment = target as PasswordPincodeFragment
                    (passwordPincodeFragment.view)?.let { view ->
                        (passwordPincodeFragment.activity)?.let { activity ->
                            KeyboardHelper.hideKeyboard(activity, view)
                        }
                    }

                    // The code is saved with commit, which writes synchronously and returns
                    // whether the write succeeded. The verification request starts only when it
                    // returns true.
                    if (AppPreferences.preferences.edit().putString("com.gardelia.korek.pref_user_pincode_key", code).commit()) {
                        val viewModel = passwordPincodeFragment.viewModel
                        val number = passwordPincodeFragment.args.mobilenumber
                        val request = ForgetPasswordPincodeVerifyReq(number, code)
                        // Requests in this branch use their own key in the view model's job map,
                        // so they cancel only earlier password-reset requests, never payment
                        // requests.
                        val jobKey = ForgetPasswordPincodeVerifyReq::class.simpleName
                        val jobs = viewModel.jobs
                        if (jobKey != null) {
                            (jobs[jobKey] as Job?)?.cancel(null)
                            jobs[jobKey] = Job()
                        }
                        viewModel.statusLiveData.setValue(true)
                        val job = jobs[jobKey] as Job?
                        val context: CoroutineContext = if (job == null) Dispatchers.IO else Dispatchers.IO + (job as Job)
                        val requestContext = context + viewModel.exceptionHandler
                        val repository = viewModel.repository
                        // The same 5000 ms liveData timeout and IO context as the payment branch
                        // apply here.
                        val result = liveData(requestContext, 5000L, VerifyPincodeBlock(jobKey, request, viewModel, null, repository))
                        val resultObserver = PincodeResultObserver(passwordPincodeFragment, 1)
                        // The result observer is wrapped in an adapter with tag 7 instead of being
                        // passed as a lambda, unlike the payment branch.
                        result.observe(passwordPincodeFragment.viewLifecycleOwner, ObserverAdapter(7, resultObserver))
                    }
                    // In this branch true is returned once the format check passes, whether or not
                    // the commit above started a request.
                    isPincodeValid = true
                }
            }
        }
        // true means the code passed the format check and, in the payment branch, a request was
        // started.
        return isPincodeValid
    }

}
