package app.support

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log

import com.bumptech.glide.f
import com.bumptech.glide.manager.o_2
import com.gardelia.korek.apis.models.main.initializationresponse.Profile

import gif.BitmapPoolDecoder
import gif.GifDecoder
import gif.GifDrawable
import gif.GifStreamDecoder

import transcode.ByteArrayTransformer
import app.loader.ByteBufferTransformer
import app.loader.ResourceLoaderFactory

import app.cache.CacheKeys

import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer

import app.holder.CrashlyticsHelper
import app.prefs.PrefsHelper as EncryptedPreferenceUtils
import app.prefs.PrefsMigration
import app.linkedaccounts.AppState
import app.linkedaccounts.PageType
import app.linkedaccounts.UserType
import auth.AuthMode

import model.ModelLoaderFactory
import model.ModelLoaderWrapper
import model.UriModelLoader

import secure.EncryptedPrefs

import bitmap.BitmapByteDecoder
import bitmap.BitmapDownsampler
import bitmap.BitmapFlagDecoder
import bitmap.ByteBufferBitmapDecoder
import bitmap.DownsampledBitmapDecoder
import bitmap.DownsampleTransformer
import bitmap.ImageDecoder28
import bitmap.ResourceBitmapDecoder

import loaders.ContextLoader
import drawable.AnimationDecoder
import drawable.ImageDecoderAdapter
import drawable.UriDecoder
import encoder.EncoderFactory
import app.compat.CompatHelper
import esim.ESimCustomerInfoCompanion
import app.analytics.AnalyticsFacade
import perks.PerksHolder
import app.listeners2.ClickListener
import resource.BitmapResource
import app.bridge2.ServiceBridge
import app.cache.options.ResourceDecoder
import app.payment.callback.AvatarImageLoader
import app.core.MultiTypeHandler
import content.ContentLoader

/** The app's session and settings helpers, called as AppUtils.x(). */
object AppUtils {

var prefs: SharedPreferences? = null
var unityPlayerClass: Class<*>? = null

/**
 * The instance is created once, from the first caller's context, and contexts passed later are
 * ignored. It uses device-protected storage, so it can be read before the user unlocks the device;
 * createDeviceProtectedStorageContext needs API 24.
 */
@Synchronized fun getPrefs(context: Context): SharedPreferences {

    if (prefs == null) {
        prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", Context.MODE_PRIVATE)
    }
    return prefs!!
}

/**
 * A missing or null stored value falls back to DEFAULT_LOCALE.toString().
 */
fun deviceLanguage(): String {
    val prefs = PrefsMigration.setupPrefsRef
    val defaultLanguage = PrefsMigration.DEFAULT_LOCALE
    return prefs.getString("com.gardelia.korek.pref_device_language_selected", defaultLanguage.toString()) ?: defaultLanguage.toString()
}

/**
 * Valid element indexes are 0..size-1. For size 3, 3 throws IndexOutOfBoundsException.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(android.support.v4.media.b_2.l(index, "index: ", size, ", size: "))
    }
}

/**
 * A position may equal size, so for size 3 it accepts 0..3. This is one more than
 * checkElementIndex allows.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(android.support.v4.media.b_2.l(index, "index: ", size, ", size: "))
    }
}

/**
 * The bounds are checked before the order. For size 5, (0, 6) throws IndexOutOfBoundsException,
 * while (2, 1) passes the bounds check and throws IllegalArgumentException.
 */
fun checkRangeIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(CacheKeys.startIndexMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString())
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(android.support.v4.media.b_2.l(fromIndex, "fromIndex: ", toIndex, " > toIndex: "))
    }
}

fun buildGlideRegistry(builder: com.bumptech.glide.b_2, modules: List<*>): f {
    val bitmapPool = builder.a
    val arrayPool = builder.d
    val context = builder.c.applicationContext
    val result = builder.c.h
    val registry = f()
    val byteBufferDecoder = ByteBufferBitmapDecoder()
    // Entries are added to registry.g.entries only while holding registry.g.
    synchronized(registry.g) {
        registry.g.entries.add(byteBufferDecoder)
    }
    // ImageDecoder28 is added only on API 27 (O_MR1) or later.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        val decoding = ImageDecoder28()
        synchronized(registry.g) {
            registry.g.entries.add(decoding)
        }
    }

    val resources = context.resources

    val glideRegistry = registry.e()
    val gifDecoder = GifDecoder(context, glideRegistry, bitmapPool, arrayPool)

    val bitmapDecoder = DownsampledBitmapDecoder(bitmapPool, ESimCustomerInfoCompanion(29))

    val bitmapDecoder2 = BitmapDownsampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
    var down1: ResourceDecoder<ByteBuffer, Bitmap>
    var down2: ResourceDecoder<InputStream, Bitmap>
    // Both conditions are needed: API 28 or later, and CrashlyticsHelper present as a key in
    // result.flagMap. down1 and down2 are reused for the BitmapDrawable entries below, so this
    // choice also decides how BitmapDrawable is decoded from ByteBuffer and InputStream.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (result.flagMap as Map<*, *>).containsKey(CrashlyticsHelper::class.java)) {
        down2 = BitmapFlagDecoder(1)
        down1 = BitmapFlagDecoder(0)
    } else {
        down1 = DownsampleTransformer(bitmapDecoder2, 0)
        down2 = ResourceBitmapDecoder(bitmapDecoder2, 2, arrayPool)
    }
    // The Animation-to-Drawable decoders are registered only on API 28 or later. Older devices
    // reach animations only through the GifDrawable entries.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val animation1 = AnimationDecoder(MultiTypeHandler(glideRegistry, 3, arrayPool), 1)
        registry.d("Animation", InputStream::class.java, Drawable::class.java, animation1)
        val animation2 = AnimationDecoder(MultiTypeHandler(glideRegistry, 3, arrayPool), 0)
        registry.d("Animation", ByteBuffer::class.java, Drawable::class.java, animation2)
    }

    val uriDecoder = UriDecoder(context)
    val bitmapByteDecoder = BitmapByteDecoder(arrayPool)
    val byteArrayTransformer = ByteArrayTransformer(0)
    val byteBufferTransformer = ByteBufferTransformer(1)
    val contentResolver = context.contentResolver
    registry.b(ByteBuffer::class.java, ModelLoaderFactory(5))
    registry.b(InputStream::class.java, PerksHolder(17, arrayPool))
    registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, down1)
    registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, down2)
    // Build.FINGERPRINT is "robolectric" under Robolectric tests. There the ParcelFileDescriptor
    // decoder is not registered.
    if("robolectric" != Build.FINGERPRINT) {
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, DownsampleTransformer(bitmapDecoder2, 1))
    }

    registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, DownsampledBitmapDecoder(bitmapPool, ESimCustomerInfoCompanion(28)))
    registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, bitmapDecoder)
    registry.a(Bitmap::class.java, Bitmap::class.java, ModelLoaderFactory.DEFAULT)
    val desicion = ImageDecoderAdapter(2)
    registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, desicion)
    registry.c(Bitmap::class.java, bitmapByteDecoder)
    registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, ResourceBitmapDecoder(resources, down1))
    registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, ResourceBitmapDecoder(resources, down2))
    registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, ResourceBitmapDecoder(resources, bitmapDecoder))
    val remoteViewLoader = AvatarImageLoader(bitmapPool, bitmapByteDecoder)
    registry.c(BitmapDrawable::class.java, remoteViewLoader)
    val remoteStreamImage = GifStreamDecoder(glideRegistry, gifDecoder, arrayPool)
    registry.d("Animation", InputStream::class.java, GifDrawable::class.java, remoteStreamImage)
    registry.d("Animation", ByteBuffer::class.java, GifDrawable::class.java, gifDecoder)
    registry.c(GifDrawable::class.java, CompatHelper(18))
    registry.a(BitmapResource::class.java, BitmapResource::class.java, ModelLoaderFactory.DEFAULT)
    registry.d("Bitmap", BitmapResource::class.java, Bitmap::class.java, BitmapPoolDecoder(bitmapPool))
    registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDecoder)
    registry.d("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(uriDecoder, 1, bitmapPool))
    registry.h(EncoderFactory(0))
    registry.a(File::class.java, ByteBuffer::class.java, ModelLoaderFactory(6))
    registry.a(File::class.java, InputStream::class.java, ModelLoaderWrapper(10, ModelLoaderFactory(9)))
    registry.d("legacy_append", File::class.java, File::class.java, ImageDecoderAdapter(1))
    registry.a(File::class.java, ParcelFileDescriptor::class.java, ModelLoaderWrapper(10, ModelLoaderFactory(8)))
    registry.a(File::class.java, File::class.java, ModelLoaderFactory.DEFAULT)
    registry.h(com.bumptech.glide.load.data.l(arrayPool))
    // The same Robolectric check guards this second EncoderFactory.
    if("robolectric" != Build.FINGERPRINT) {
        registry.h(EncoderFactory(2))
    }

    val l2 = ContextLoader(context, 1)
    val l3 = ClickListener(15, context)
    val l4 = o_2(context, 1)

    // Each Int model is registered twice. Int::class.java is the primitive int and javaObjectType
    // is java.lang.Integer, so both a primitive and a boxed lookup find a loader.
    registry.a(Int::class.java, InputStream::class.java, l2)
    registry.a(Int::class.javaObjectType, InputStream::class.java, l2)
    registry.a(Int::class.java, AssetFileDescriptor::class.java, l3)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, l3)
    registry.a(Int::class.java, Drawable::class.java, l4)
    registry.a(Int::class.javaObjectType, Drawable::class.java, l4)
    registry.a(Uri::class.java, InputStream::class.java, ContextLoader(context, 2))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, o_2(context, 2))

    val uriLoader = ClickListener(17, resources)
    val fileDescriptorLoader = ResourceLoaderFactory(resources)
    val streamLoader = PerksHolder(16, resources)
    registry.a(Int::class.javaObjectType, Uri::class.java, uriLoader)
    registry.a(Int::class.java, Uri::class.java, uriLoader)
    registry.a(Int::class.javaObjectType, AssetFileDescriptor::class.java, fileDescriptorLoader)
    registry.a(Int::class.java, AssetFileDescriptor::class.java, fileDescriptorLoader)
    registry.a(Int::class.javaObjectType, InputStream::class.java, streamLoader)
    registry.a(Int::class.java, InputStream::class.java, streamLoader)

    // Several entries below share the same source and target types, such as Uri to InputStream.
    // They are added in call order, so reordering these calls changes the sequence in which they
    // sit in the registry.
    registry.a(String::class.java, InputStream::class.java, PerksHolder(15))
    registry.a(Uri::class.java, InputStream::class.java, PerksHolder(15))
    registry.a(String::class.java, InputStream::class.java, ModelLoaderFactory(12))
    registry.a(String::class.java, ParcelFileDescriptor::class.java, ModelLoaderFactory(11))
    registry.a(String::class.java, AssetFileDescriptor::class.java, ModelLoaderFactory(10))
    registry.a(Uri::class.java, InputStream::class.java, org.greenrobot.greendao.d_2(14, context.assets))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, ServiceBridge(11, context.assets))
    registry.a(Uri::class.java, InputStream::class.java, ContextLoader(context, 3))
    registry.a(Uri::class.java, InputStream::class.java, androidx.emoji2.text.n_2(context, 3))
    // The ContentLoader entries exist only on API 29 (Q) or later.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        registry.a(Uri::class.java, InputStream::class.java, ContentLoader(context, InputStream::class.java))
        registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoader(context, ParcelFileDescriptor::class.java))
    }
    registry.a(Uri::class.java, InputStream::class.java, org.greenrobot.greendao.d_2(15, contentResolver))
    registry.a(Uri::class.java, ParcelFileDescriptor::class.java, ServiceBridge(12, contentResolver))
    registry.a(Uri::class.java, AssetFileDescriptor::class.java, ClickListener(18, contentResolver))

    registry.a(Uri::class.java, InputStream::class.java, ModelLoaderFactory(13))
    registry.a(URL::class.java, InputStream::class.java, AnalyticsFacade())
    registry.a(Uri::class.java, File::class.java, androidx.emoji2.text.n_2(context, 2))
    registry.a(UriModelLoader::class.java, InputStream::class.java, ServiceBridge(13))
    registry.a(ByteArray::class.java, ByteBuffer::class.java, ModelLoaderFactory(2))
    registry.a(ByteArray::class.java, InputStream::class.java, ModelLoaderFactory(4))
    registry.a(Uri::class.java, Uri::class.java, ModelLoaderFactory.DEFAULT)
    registry.a(Drawable::class.java, Drawable::class.java, ModelLoaderFactory.DEFAULT)
    registry.d("legacy_append", Drawable::class.java, Drawable::class.java, ImageDecoderAdapter(0))
    registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceLoaderFactory(resources))
    registry.i(Bitmap::class.java, ByteArray::class.java, byteArrayTransformer)
    registry.i(Drawable::class.java, ByteArray::class.java, androidx.biometric.t_2(bitmapPool, byteArrayTransformer, byteBufferTransformer, 21))
    registry.i(GifDrawable::class.java, ByteArray::class.java, byteBufferTransformer)
    val byteBufferBitmapDecoder = DownsampledBitmapDecoder(bitmapPool, AnalyticsFacade())
    registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, ResourceBitmapDecoder(resources, byteBufferBitmapDecoder))

    // Any module passed in is not supported and fails
    val iterator = modules.iterator()
    // The registry is returned only when modules is empty; the first element of a non-empty list
    // is passed to the helper and a NullPointerException follows, so no later element is looked
    // at.
    if (iterator.hasNext()) {
        android.support.v4.media.b_2.A(iterator.next())
        throw NullPointerException()
    }
    return registry
}

fun checkRangeSame(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * A missing key gives NONE. A stored string that is not an AppState name makes valueOf throw
 * IllegalArgumentException.
 */
fun getAppFlowStep(): AppState {
    return AppState.valueOf(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.app_flow_step", null) ?: "NONE")
}

/**
 * A missing key returns the empty default rather than null.
 */
fun getDeviceId(): String {
    return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_deviceid_key", "")!!
}

fun getMiniProfile(): Profile {
    val prefs = PrefsMigration.setupPrefsRef
    // A missing key passes the text "{}" to the parser instead of null.
    val myProfileString = prefs.getString(
            "com.gardelia.korek.pref_my_mini_profile_key", "{}")
    val myProfile = com.google.gson.i_2().fromJson(myProfileString, Profile::class.java) as Profile
    return myProfile
}

fun getProfile(): com.gardelia.korek.apis.models.Profile {
    val prefs = PrefsMigration.setupPrefsRef
    // As with the mini profile, a missing key passes "{}" to the parser.
    val myProfileString = prefs.getString(
            "com.gardelia.korek.pref_my_profile_key", "{}")
    val myProfile = com.google.gson.i_2().fromJson(myProfileString,
            com.gardelia.korek.apis.models.Profile::class.java) as com.gardelia.korek.apis.models.Profile
    return myProfile
}

/**
 * A missing key gives ENTERMOBILENUMBER. A stored name that is not a PageType throws
 * IllegalArgumentException.
 */
fun getRegistrationFlowStep(): PageType {
    return PageType.valueOf(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.registration_flow_step", null) ?: "ENTERMOBILENUMBER")
}

/**
 * A missing key reads as code 3. A code that matches no entry in UserType.allTypes maps to
 * UserType.UNKOWN.
 */
fun getUserType(): UserType = PrefsMigration.setupPrefsRef.getInt("com.gardelia.korek.pref_user_type_key", 3).let { responseCode ->
    UserType.allTypes.firstOrNull{ it.type == responseCode } ?: UserType.UNKOWN
}

fun isBiometricEnabled(): Boolean {
    return PrefsMigration.setupPrefsRef.getBoolean("com.gardelia.korek.pref_is_biometric_enabled", false)
}

/**
 * Sends messages to Unity.
 */
fun sendUnityMessage(objectName: String?, eventName: String?) {
    // UnityPlayer is looked up by reflection, so no compile-time dependency exists. The class is
    // cached after the first successful lookup. A missing class or method, or a failed invoke, is
    // logged and swallowed, so callers never see an exception.
    try {
        if (unityPlayerClass == null) {
            unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
        }

        val unityPlayer = unityPlayerClass ?: throw UninitializedPropertyAccessException("lateinit property unityPlayer has not been initialized")
        val method = (unityPlayer as Class<*>).getMethod(
                "UnitySendMessage",
                String::class.java,
                String::class.java,
                String::class.java
        )

        val player = unityPlayerClass ?: throw UninitializedPropertyAccessException("lateinit property unityPlayer has not been initialized")
        // The three strings are passed positionally: the fixed "UnityFacebookSDKPlugin", then
        // objectName, then eventName.
        val args = arrayOf<Any?>("UnityFacebookSDKPlugin", objectName, eventName)
        method.invoke(player, *args)
    } catch (e: Exception) {
        Log.e("uo.c", "Failed to send message to Unity", e)
    }
}

fun saveMiniProfile(profile: Profile) {
    // apply() writes to disk asynchronously and returns at once. Later reads in this process
    // already see the new value.
    PrefsMigration.setupPrefsRef.edit()
            .putString("com.gardelia.korek.pref_my_mini_profile_key",
                    com.google.gson.i_2().toJson(profile))
            .apply()
}

fun saveProfile(profile: com.gardelia.korek.apis.models.Profile) {
    val prefs = PrefsMigration.setupPrefsRef
    prefs.edit()
            .putString("com.gardelia.korek.pref_my_profile_key",
                    com.google.gson.i_2().toJson(profile))
            .apply()
}

fun saveRegistrationState(registrationState: PageType) {
    // The cast throws ClassCastException unless setupPrefsRef is an EncryptedPrefs. Stores the
    // enum name, which getRegistrationFlowStep reads back with valueOf.
    EncryptedPreferenceUtils.put(PrefsMigration.setupPrefsRef as EncryptedPrefs, "com.gardelia.korek.registration_flow_step", registrationState.name)
}

fun saveRegId(id: String) {
    android.support.v4.media.b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_reg_id_enabled", id)
}

fun saveRegNumber(id: String) {
    android.support.v4.media.b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_reg_number", id)
}

fun saveUserProfileCode(code: String) {
    android.support.v4.media.b_2.x(PrefsMigration.setupPrefsRef, "com.gardelia.korek.pref_user_profile_code", code)
}

fun saveUserType(type: UserType) {
    // Stores type.type, the same value getUserType matches against.
    PrefsMigration.setupPrefsRef.edit().putInt("com.gardelia.korek.pref_user_type_key", type.type).apply()
}

    fun getDeviceLanguage(): String = deviceLanguage()

    fun saveUserId(id: String) {
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_user_id_key", id).apply()
    }

    /** Registration opens on the PIN page once it was completed (LOGIN), else on the number page. */
    fun getAuthModel(): AuthMode = if (getRegistrationFlowStep() == PageType.LOGIN) AuthMode.login else AuthMode.signup

    /** The three-argument registerReceiver with export flags exists from API 33. */
    fun isPostQuiceCake(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun saveGuestId(id: String) {
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_guest_id_key", id).apply()
    }
}
