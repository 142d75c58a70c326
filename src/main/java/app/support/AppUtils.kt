/*
 * Reads and writes session values (flow steps, user type, device id and profiles stored as JSON)
 * in the SharedPreferences exposed as PrefsMigration.setupPrefsRef, and separately caches a
 * device-protected preferences file in getPrefs. Several getters pair with setters on the same
 * key: enums are stored by name and read back with valueOf, the user type is stored as an int and
 * matched against UserType.allTypes, and profiles are stored as Gson JSON with "{}" as the
 * default. buildGlideRegistry assembles a Glide Registry by hand, choosing decoders by API level
 * and a Glide experiment flag. The order in which it registers components decides which one Glide
 * tries first. The remaining functions check index bounds and pass a message to Unity through
 * reflection, caching the looked-up class between calls.
 */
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

import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.DirectResourceLoader
import com.gardelia.korek.apis.models.main.initializationresponse.Profile

import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.StreamGifDecoder

import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.load.model.ResourceLoader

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

import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl

import androidx.security.crypto.EncryptedSharedPreferences

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder

import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.google.gson.Gson

/** The app's session and settings helpers, called as AppUtils.x(). */
object AppUtils {

/**
 * Cache filled only by getPrefs. The other functions here read PrefsMigration.setupPrefsRef
 * instead, and their local vals named prefs shadow this field.
 */
var prefs: SharedPreferences? = null
/**
 * Null until sendUnityMessage first finds the class. After that, later calls skip Class.forName.
 */
var unityPlayerClass: Class<*>? = null

/**
 * Synchronized on the AppUtils object, so concurrent first calls open the file only once. The
 * first caller's context decides the instance, and contexts passed on later calls are ignored.
 */
@Synchronized fun getPrefs(context: Context): SharedPreferences {

    if (prefs == null) {
        // Device-protected storage can be read before the user first unlocks the device after a
        // reboot. Its files are kept apart from credential-protected preferences that have the
        // same name.
        prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", Context.MODE_PRIVATE)
    }
    return prefs!!
}

/**
 * Falls back to DEFAULT_LOCALE.toString() when the key is missing, and the elvis also covers a
 * null returned by getString.
 */
fun deviceLanguage(): String {
    val prefs = PrefsMigration.setupPrefsRef
    val defaultLanguage = PrefsMigration.DEFAULT_LOCALE
    return prefs.getString("com.gardelia.korek.pref_device_language_selected", defaultLanguage.toString()) ?: defaultLanguage.toString()
}

/**
 * Accepts 0 through size - 1. For example, with size 3, index 2 passes and index 3 throws, and
 * with size 0 every index throws.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException(android.support.v4.media.b_2.l(index, "index: ", size, ", size: "))
    }
}

/**
 * Unlike checkElementIndex, this also accepts index == size (an insertion or end position). With
 * size 3, index 3 passes and index 4 throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(android.support.v4.media.b_2.l(index, "index: ", size, ", size: "))
    }
}

/**
 * Checks bounds before order, so a single call raises only one exception. For example, from=-1,
 * to=5, size=3 throws IndexOutOfBoundsException, while from=2, to=1, size=3 passes the first check
 * and throws IllegalArgumentException. A negative toIndex with fromIndex >= 0 also ends in the
 * second throw.
 */
fun checkRangeIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(CacheKeys.startIndexMessage(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ").append(size).toString())
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(android.support.v4.media.b_2.l(fromIndex, "fromIndex: ", toIndex, " > toIndex: "))
    }
}

/**
 * Builds a new Registry from the Glide instance's pools and application context instead of reusing
 * Glide's own. Within one bucket, components for the same source and result types are tried in the
 * order they are appended. That is why general loaders such as UriLoader come after the more
 * specific ones.
 */
fun buildGlideRegistry(builder: com.bumptech.glide.Glide, modules: List<*>): Registry {
    val bitmapPool = builder.bitmapPool
    val arrayPool = builder.arrayPool
    val context = builder.context.applicationContext
    // Calls the non-public getGlideContext through reflection. If the method is missing,
    // NoSuchMethodException escapes this function. Only its experiments are used, in the decoder
    // choice below.
    val result = com.bumptech.glide.Glide::class.java.getDeclaredMethod("getGlideContext").apply { isAccessible = true }.invoke(builder) as com.bumptech.glide.GlideContext
    val registry = Registry()
    val byteBufferDecoder = DefaultImageHeaderParser()
    // Header parsers are added while holding the registry.
    synchronized(registry) {
        registry.register(byteBufferDecoder)
    }
    // ExifInterfaceImageHeaderParser is added only on API 27 (O_MR1) or later.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
        val decoding = ExifInterfaceImageHeaderParser()
        synchronized(registry) {
            registry.register(decoding)
        }
    }

    val resources = context.resources

    // Read after the header parsers are registered, so that the GIF decoder and the Downsampler
    // see the EXIF parser too on API 27 and later.
    val glideRegistry = registry.imageHeaderParsers
    val gifDecoder = ByteBufferGifDecoder(context, glideRegistry, bitmapPool, arrayPool)

    // A ParcelFileDescriptor-to-Bitmap video decoder. It is reused for both the Bitmap and
    // BitmapDrawable entries.
    val bitmapDecoder = VideoDecoder.parcel(bitmapPool)

    // A shared Downsampler. It backs the fallback ByteBuffer and stream decoders and the
    // ParcelFileDescriptor decoder appended under the robolectric check.
    val bitmapDecoder2 = Downsampler(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
    // Declared without a value. Both branches below assign them before use.
    var down1: ResourceDecoder<ByteBuffer, Bitmap>
    var down2: ResourceDecoder<InputStream, Bitmap>
    // Both conditions are needed: API 28 or later, and the EnableImageDecoderForBitmaps experiment enabled in
    // result.experiments. down1 and down2 are reused for the BitmapDrawable entries below, so this
    // choice also decides how BitmapDrawable is decoded from ByteBuffer and InputStream.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && @Suppress("UNCHECKED_CAST") result.experiments.isEnabled(Class.forName("com.bumptech.glide.GlideBuilder\$EnableImageDecoderForBitmaps") as Class<Nothing>)) {
        down2 = com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder()
        down1 = com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder()
    } else {
        down1 = com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder(bitmapDecoder2)
        down2 = StreamBitmapDecoder(bitmapDecoder2, arrayPool)
    }
    // On API 28 and later, animated images can also decode to a plain Drawable. These decoders are
    // appended to the Animation bucket ahead of the GIF entries further down.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val animation1 = AnimatedImageDecoder.streamDecoder(glideRegistry, arrayPool)
        registry.append("Animation", InputStream::class.java, Drawable::class.java, animation1)
        val animation2 = AnimatedImageDecoder.byteBufferDecoder(glideRegistry, arrayPool)
        registry.append("Animation", ByteBuffer::class.java, Drawable::class.java, animation2)
    }

    val uriDecoder = ResourceDrawableDecoder(context)
    val bitmapByteDecoder = BitmapEncoder(arrayPool)
    val byteArrayTransformer = BitmapBytesTranscoder()
    val byteBufferTransformer = GifDrawableBytesTranscoder()
    val contentResolver = context.contentResolver
    // Encoders for source data, ByteBuffer and InputStream. The stream encoder borrows buffers
    // from arrayPool.
    registry.append(ByteBuffer::class.java, com.bumptech.glide.load.model.ByteBufferEncoder())
    registry.append(InputStream::class.java, com.bumptech.glide.load.model.StreamEncoder(arrayPool))
    registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, down1)
    registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, down2)
    // Build.FINGERPRINT is "robolectric" under Robolectric tests, so the ParcelFileDescriptor
    // bitmap decoder is left out there.
    if("robolectric" != Build.FINGERPRINT) {
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder(bitmapDecoder2))
    }

    registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, VideoDecoder.asset(bitmapPool))
    // A second ParcelFileDescriptor-to-Bitmap decoder. Because it is appended after the
    // Downsampler-based one, it is tried after it whenever that one is registered.
    registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, bitmapDecoder)
    // The model is passed through as its own data. Together with the UnitBitmapDecoder below, this
    // lets an in-memory Bitmap go through the normal load path.
    registry.append(Bitmap::class.java, Bitmap::class.java, UnitModelLoader.Factory.getInstance())
    val desicion = com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder()
    registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, desicion)
    registry.append(Bitmap::class.java, bitmapByteDecoder)
    registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, down1))
    registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, down2))
    registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, bitmapDecoder))
    // Wraps the same BitmapEncoder, so a BitmapDrawable is written to cache as its bitmap.
    val remoteViewLoader = BitmapDrawableEncoder(bitmapPool, bitmapByteDecoder)
    registry.append(BitmapDrawable::class.java, remoteViewLoader)
    // Wraps gifDecoder, so InputStream GIFs go through the ByteBuffer GIF decoder.
    val remoteStreamImage = StreamGifDecoder(glideRegistry, gifDecoder, arrayPool)
    registry.append("Animation", InputStream::class.java, GifDrawable::class.java, remoteStreamImage)
    registry.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, gifDecoder)
    registry.append(GifDrawable::class.java, GifDrawableEncoder())
    registry.append(GifDecoder::class.java, GifDecoder::class.java, UnitModelLoader.Factory.getInstance())
    // Decodes single frames from a GifDecoder model, paired with the pass-through loader above.
    registry.append("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameResourceDecoder(bitmapPool))
    // Decodes resource URIs to a Drawable. ResourceBitmapDecoder reuses uriDecoder to get a Bitmap
    // from it via bitmapPool.
    registry.append("legacy_append", Uri::class.java, Drawable::class.java, uriDecoder)
    registry.append("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(uriDecoder, bitmapPool))
    // Rewinders let several decoders in turn reread the same data. The InputStream rewinder below
    // also uses arrayPool.
    registry.register(com.bumptech.glide.load.resource.bytes.ByteBufferRewinder.Factory())
    registry.append(File::class.java, ByteBuffer::class.java, com.bumptech.glide.load.model.ByteBufferFileLoader.Factory())
    registry.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
    registry.append("legacy_append", File::class.java, File::class.java, com.bumptech.glide.load.resource.file.FileDecoder())
    registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
    registry.append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance())
    registry.register(com.bumptech.glide.load.data.InputStreamRewinder.Factory(arrayPool))
    // The same Robolectric check guards the ParcelFileDescriptor rewinder.
    if("robolectric" != Build.FINGERPRINT) {
        registry.register(com.bumptech.glide.load.data.ParcelFileDescriptorRewinder.Factory())
    }

    val l2 = DirectResourceLoader.inputStreamFactory(context)
    val l3 = DirectResourceLoader.assetFileDescriptorFactory(context)
    val l4 = DirectResourceLoader.drawableFactory(context)

    // Kotlin's Int::class.java is the primitive int class and javaObjectType is java.lang.Integer.
    // Each resource-id loader is therefore registered for both, so boxed and primitive models
    // match.
    registry.append(Int::class.java, InputStream::class.java, l2)
    registry.append(Int::class.javaObjectType, InputStream::class.java, l2)
    registry.append(Int::class.java, AssetFileDescriptor::class.java, l3)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, l3)
    registry.append(Int::class.java, Drawable::class.java, l4)
    registry.append(Int::class.javaObjectType, Drawable::class.java, l4)
    registry.append(Uri::class.java, InputStream::class.java, ResourceUriLoader.newStreamFactory(context))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, ResourceUriLoader.newAssetFileDescriptorFactory(context))

    // These resource factories are appended after the DirectResourceLoader ones for the same
    // int-to-InputStream and int-to-AssetFileDescriptor pairs, so they are tried later.
    val uriLoader = ResourceLoader.UriFactory(resources)
    val fileDescriptorLoader = ResourceLoader.AssetFileDescriptorFactory(resources)
    val streamLoader = ResourceLoader.StreamFactory(resources)
    registry.append(Int::class.javaObjectType, Uri::class.java, uriLoader)
    registry.append(Int::class.java, Uri::class.java, uriLoader)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, fileDescriptorLoader)
    registry.append(Int::class.java, AssetFileDescriptor::class.java, fileDescriptorLoader)
    registry.append(Int::class.javaObjectType, InputStream::class.java, streamLoader)
    registry.append(Int::class.java, InputStream::class.java, streamLoader)

    // Data-URL loaders for String and Uri come before StringLoader and the other Uri loaders, so a
    // data: model is handled by them first.
    registry.append(String::class.java, InputStream::class.java, com.bumptech.glide.load.model.DataUrlLoader.StreamFactory<String>())
    registry.append(Uri::class.java, InputStream::class.java, com.bumptech.glide.load.model.DataUrlLoader.StreamFactory<Uri>())
    registry.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
    registry.append(String::class.java, ParcelFileDescriptor::class.java, StringLoader.FileDescriptorFactory())
    registry.append(String::class.java, AssetFileDescriptor::class.java, StringLoader.AssetFileDescriptorFactory())
    registry.append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(context.assets))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoader.FileDescriptorFactory(context.assets))
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(context))
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(context))
    // The MediaStore loaders that use the Q-only path are added only on API 29 and later.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        registry.append(Uri::class.java, InputStream::class.java, QMediaStoreUriLoader.InputStreamFactory(context))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java, QMediaStoreUriLoader.FileDescriptorFactory(context))
    }
    // Content-resolver loaders that accept any Uri. They are appended after the asset, thumbnail
    // and MediaStore loaders.
    registry.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
    registry.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoader.FileDescriptorFactory(contentResolver))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoader.AssetFileDescriptorFactory(contentResolver))

    registry.append(Uri::class.java, InputStream::class.java, com.bumptech.glide.load.model.UrlUriLoader.StreamFactory())
    registry.append(URL::class.java, InputStream::class.java, UrlLoader.StreamFactory())
    registry.append(Uri::class.java, File::class.java, com.bumptech.glide.load.model.MediaStoreFileLoader.Factory(context))
    registry.append(GlideUrl::class.java, InputStream::class.java, com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Factory())
    registry.append(ByteArray::class.java, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
    registry.append(ByteArray::class.java, InputStream::class.java, ByteArrayLoader.StreamFactory())
    registry.append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance())
    registry.append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance())
    registry.append("legacy_append", Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())
    // Transcoders are registered rather than appended. byteArrayTransformer and
    // byteBufferTransformer are each shared between two entries, and DrawableBytesTranscoder picks
    // one of them per resource.
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder(resources))
    registry.register(Bitmap::class.java, ByteArray::class.java, byteArrayTransformer)
    registry.register(Drawable::class.java, ByteArray::class.java, com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder(bitmapPool, byteArrayTransformer, byteBufferTransformer))
    registry.register(GifDrawable::class.java, ByteArray::class.java, byteBufferTransformer)
    // The ByteBuffer video decoder goes into legacy_append, so it is tried after the Bitmap and
    // BitmapDrawable decoders for ByteBuffer.
    val byteBufferBitmapDecoder = VideoDecoder.byteBuffer(bitmapPool)
    registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, BitmapDrawableDecoder(resources, byteBufferBitmapDecoder))

    // Any module passed in is not supported and fails
    val iterator = modules.iterator()
    // An empty modules list returns the registry. Otherwise only the first element is taken and
    // handed to b_2.A before the throw.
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
 * A missing key yields "NONE". A stored string that names no AppState constant makes valueOf throw
 * IllegalArgumentException.
 */
fun getAppFlowStep(): AppState {
    return AppState.valueOf(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.app_flow_step", null) ?: "NONE")
}

/**
 * A missing key returns the empty-string default.
 */
fun getDeviceId(): String {
    return PrefsMigration.setupPrefsRef.getString(
            "com.gardelia.korek.pref_deviceid_key", "")!!
}

/**
 * A missing key parses "{}" into a Profile with no fields set from JSON. The key is written by
 * saveMiniProfile, and a malformed stored string makes Gson throw.
 */
fun getMiniProfile(): Profile {
    val prefs = PrefsMigration.setupPrefsRef
    val myProfileString = prefs.getString(
            "com.gardelia.korek.pref_my_mini_profile_key", "{}")
    val myProfile = Gson().fromJson(myProfileString, Profile::class.java) as Profile
    return myProfile
}

/**
 * Same pattern as getMiniProfile, but it uses the full Profile model and the key written by
 * saveProfile.
 */
fun getProfile(): com.gardelia.korek.apis.models.Profile {
    val prefs = PrefsMigration.setupPrefsRef
    val myProfileString = prefs.getString(
            "com.gardelia.korek.pref_my_profile_key", "{}")
    val myProfile = Gson().fromJson(myProfileString,
            com.gardelia.korek.apis.models.Profile::class.java) as com.gardelia.korek.apis.models.Profile
    return myProfile
}

/**
 * A missing key yields ENTERMOBILENUMBER. The stored value comes from saveRegistrationState as an
 * enum name.
 */
fun getRegistrationFlowStep(): PageType {
    return PageType.valueOf(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.registration_flow_step", null) ?: "ENTERMOBILENUMBER")
}

/**
 * Matches the stored int against each UserType's type field, with 3 used when the key is missing.
 * A value matching no constant, for example one no longer in allTypes, gives UserType.UNKOWN.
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
    // Any failure is caught and logged, including ClassNotFoundException when the Unity player
    // class is absent, so the caller never learns whether the message was sent. The method is
    // looked up again on every call.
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
        // The first argument is always the fixed string "UnityFacebookSDKPlugin", followed by
        // objectName and eventName in that order.
        val args = arrayOf<Any?>("UnityFacebookSDKPlugin", objectName, eventName)
        method.invoke(player, *args)
    } catch (e: Exception) {
        Log.e("uo.c", "Failed to send message to Unity", e)
    }
}

/**
 * apply() writes in the background. The new JSON replaces the old value under the key that
 * getMiniProfile reads.
 */
fun saveMiniProfile(profile: Profile) {
    PrefsMigration.setupPrefsRef.edit()
            .putString("com.gardelia.korek.pref_my_mini_profile_key",
                    Gson().toJson(profile))
            .apply()
}

/**
 * Writes the full profile as JSON under the key read by getProfile. apply() returns before the
 * write reaches disk.
 */
fun saveProfile(profile: com.gardelia.korek.apis.models.Profile) {
    val prefs = PrefsMigration.setupPrefsRef
    prefs.edit()
            .putString("com.gardelia.korek.pref_my_profile_key",
                    Gson().toJson(profile))
            .apply()
}

fun saveRegistrationState(registrationState: PageType) {
    // The cast throws ClassCastException unless setupPrefsRef is an EncryptedSharedPreferences. Stores the
    // enum name, which getRegistrationFlowStep reads back with valueOf.
    EncryptedPreferenceUtils.put(PrefsMigration.setupPrefsRef as EncryptedSharedPreferences, "com.gardelia.korek.registration_flow_step", registrationState.name)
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

/**
 * Stores the numeric type field, which getUserType matches back to a constant.
 */
fun saveUserType(type: UserType) {
    PrefsMigration.setupPrefsRef.edit().putInt("com.gardelia.korek.pref_user_type_key", type.type).apply()
}

    fun getDeviceLanguage(): String = deviceLanguage()

    fun saveUserId(id: String) {
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_user_id_key", id).apply()
    }

    /**
     * True on API 33 (TIRAMISU) and later.
     */
    fun isPostQuiceCake(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * Stored under its own key, separate from the user id written by saveUserId.
     */
    fun saveGuestId(id: String) {
        PrefsMigration.setupPrefsRef.edit().putString("com.gardelia.korek.pref_guest_id_key", id).apply()
    }
}
