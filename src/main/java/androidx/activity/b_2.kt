/*
 * Bundles many unrelated zero-argument actions into one Function0: the integer a picks the action,
 * and b is cast to the object that action works on. Most branches reset or update a view model
 * held by a fragment. Some of them also hide the soft keyboard, or write a flag into the previous
 * back stack entry before navigating. Other branches build and return a value: a
 * ViewModelStoreOwner lookup, an image request, a disk cache, a view, and, in the longest branch,
 * a full bitmap decode with sampling, density scaling and EXIF orientation. Callers must cast the
 * Any? result to whatever their branch produces.
 */
package androidx.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Base64
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

import app.main.actions.MainActivityCallback
import androidx.exifinterface.media.ExifInterface
import coil.decode.ResourceMetadata
import okio.buffer
import dimens.DimensionUtils
import coil.disk.DiskCache
import coil.request.ImageRequest
import coil.compose.AsyncImagePainter
import imagepicker.ImagePickerBuilder
import imagesource.ImageSource
import app.json.NetworkHelpers
import app.query.RawSqlQuery
import coil.size.Size
import app.session2.CatchingSource
import app.ui.DrawableEntry
import app.ui.DrawableLoader
import app.session2.ExifInfo
import app.session2.ExifMimeTypes
import app.session2.PaintHolder
import app.util.AppUtils

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.R
import com.gardelia.korek.components.PhotoSingleAttachmentView
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceFragment
import com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillFragment
import com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherFragment
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import com.gardelia.korek.mainPage.otherFragments.invite.InviteFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaFragment
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordFragment
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedProfileFragment
import com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixFragment
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordFragment
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeViewModel

import java.nio.charset.StandardCharsets

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

/**
 * Both fields are fixed at construction and read on every invoke. If a and b don't match, the cast
 * in the chosen branch throws ClassCastException. Any a not listed below, 18 included, falls into
 * the final else branch.
 */
class b_2(@JvmField val a: Int, @JvmField val b: Any?) : Function0<Any?> {

    /**
     * Branch 0 returns null, and the branches that only act return Unit. Branches 10, 11, 12, 13,
     * 16 and 22 return the object they build or look up.
     */
    override fun invoke(): Any? {
        val target = b
        return when (a) {
            0 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            1 -> {
                val fragment = target as ChangePasswordFragment
                fragment.activityViewModel.resetState()
                val activity: Context? = fragment.activity
                // The fragment must be attached when this runs: a null activity gives a null
                // service, and the non-null cast below then throws. Passing 0 as flags hides the
                // keyboard with no extra hide conditions.
                val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager)
                    .hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
                Unit
            }
            2 -> {
                val fragment = target as AddBalanceFragment
                fragment.mainViewModel.showPopup()
                Unit
            }
            3 -> {
                val fragment = target as BillDetailsFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            4 -> {
                val activity = target as WebActivity
                // Reads a Base64 payload from the arg_html extra, decodes it with the DEFAULT
                // flag, turns the bytes into UTF-8 text and saves it as "<title>.html". If there
                // are no extras or no payload, the branch does nothing and shows no message.
                val extras = activity.intent.extras
                if (extras != null) {
                    val string = extras.getString("arg_html")
                    if (string != null) {
                        val bytes = Base64.decode(string, 0)
                        val html = String(bytes, StandardCharsets.UTF_8)
                        val intent: Intent? = activity.intent
                        val title = intent?.extras?.getString("arg_title")
                            ?: System.currentTimeMillis().toString()
                        // The boolean returned by saveDocument picks between the success and the
                        // failure message.
                        if (AppUtils.saveDocument(activity, html, "$title.html")) {
                            val message = activity.getString(R.string.html_document)
                            NetworkHelpers.showMessage(activity, message, false)
                        } else {
                            val message = activity.getString(R.string.failed_to_download_document)
                            NetworkHelpers.showMessage(activity, message, false)
                        }
                    }
                }
                Unit
            }
            5 -> {
                val fragment = target as PayBillFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            6 -> {
                val fragment = target as RedeemVoucherFragment
                fragment.mainViewModel.resetState()
                val activity: Context? = fragment.activity
                val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager)
                    .hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
                Unit
            }
            7 -> {
                val fragment = target as UnblockedProfileFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            8 -> {
                val activity = target as MainActivity
                // Opens a gallery picker with cropping on and both crop factors set to 1.0. The
                // size cap is 2048 * 1024 = 2,097,152 and the bounds are 300 by 300. The result is
                // delivered to MainActivityCallback, built with this activity and 9.
                val imagePickerBuilder = ImagePickerBuilder(activity)
                imagePickerBuilder.source = ImageSource.GALLERY
                imagePickerBuilder.cropX = 1.0f
                imagePickerBuilder.cropY = 1.0f
                imagePickerBuilder.crop = true
                imagePickerBuilder.maxSize = 2048 * 1024L
                imagePickerBuilder.maxWidth = 300
                imagePickerBuilder.maxHeight = 300
                imagePickerBuilder.start(MainActivityCallback(activity, 9))
                Unit
            }
            9 -> {
                val fragment = target as InviteFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            10 -> {
                val fragment: Fragment = target as CustomerInfoFragment
                // Returns the first child fragment of the parent fragment, so view models scoped
                // to it can be reached. This throws if the fragment has no parent fragment, or if
                // the parent has no children.
                val firstFragment = fragment.requireParentFragment().childFragmentManager.fragments[0]
                firstFragment as ViewModelStoreOwner
            }
            // Returns the request object held by the painter.
            11 -> (target as AsyncImagePainter).request
            12 -> {
                val fragment: Fragment = target as SearchNumberFragment
                val firstFragment = fragment.requireParentFragment().childFragmentManager.fragments[0]
                firstFragment as ViewModelStoreOwner
            }
            13 -> {
                // Reads the bounds and the EXIF orientation, then decodes with sampling and applies the orientation.
                val options = BitmapFactory.Options()
                // The session source is wrapped in CatchingSource and then buffered. After every
                // decode pass, the code checks the wrapper's recorded exception and rethrows it,
                // because a failed read may otherwise surface only as a null or partial decode.
                val drawableLoader = target as DrawableLoader
                val decodeSource = drawableLoader.session
                val rawSource = decodeSource.source()
                val catchingSource = CatchingSource(rawSource)
                val bufferedSource = catchingSource.buffer()
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming the buffer, so both the bounds pass and the
                // EXIF pass leave every byte in place for the final decode. With
                // inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight, outMimeType and
                // outConfig without allocating pixels.
                val peekedSource = bufferedSource.peek()
                BitmapFactory.decodeStream(peekedSource.inputStream(), null, options)
                val boundsException = catchingSource.exception
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Callback ordinal 0 skips EXIF entirely. Ordinal 1 reads EXIF only when the
                // detected MIME type is non-null and listed in ExifMimeTypes.supported. Ordinal 2
                // always reads it.
                val ordinal = drawableLoader.callback.ordinal
                val exifInfo: ExifInfo = when (ordinal) {
                    0 -> ExifInfo.NONE
                    1, 2 -> {
                        if (ordinal == 1 && (outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType))) {
                            ExifInfo.NONE
                        } else {
                            val exifStream = bufferedSource.peek().inputStream()
                            val exifReader = ExifInterface(exifStream)
                            val orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            // EXIF orientations 2, 4, 5 and 7 are mirrored, and the rotation table
                            // pairs each with its angle. For example, 7 gives 90 degrees flipped,
                            // while 6 gives 90 degrees unflipped. Orientation 1, a missing tag or
                            // any other value gives 0 and no flip.
                            val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                            val rotationDegrees = when (exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                                3, 4 -> 180
                                5, 8 -> 270
                                6, 7 -> 90
                                else -> 0
                            }
                            ExifInfo(rotationDegrees, isFlipped)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifException = catchingSource.exception
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val settings = drawableLoader.dispatcher
                // Preferred color spaces exist only from API 26, so older devices keep the decoder
                // default.
                if (sdk >= 26) {
                    val colorSpace = settings.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = settings.premultipliedAlpha
                val rotation = exifInfo.rotationDegrees
                var config: Bitmap.Config? = settings.config
                val isFlipped = exifInfo.isFlipped
                // A flip or rotation is later redrawn through a Canvas into a new bitmap. For that
                // case, a missing config or HARDWARE is replaced by ARGB_8888.
                if ((isFlipped || rotation > 0) && (config == null || (sdk >= 26 && config == Bitmap.Config.HARDWARE))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha, so when allowed, an ARGB_8888 JPEG decode drops to
                // RGB_565 at half the bytes per pixel.
                if (settings.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // If the bounds pass reported an RGBA_F16 source on API 26 or later, the
                // wide-gamut config is kept unless HARDWARE was asked for.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                    && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = decodeSource.metadata
                val isDensitySource = metadata is ResourceMetadata
                val context = settings.context
                val size = settings.size
                // For a resource source at ORIGINAL size, BitmapFactory scales from the resource
                // density to the screen density. For example, inDensity 160 with a 480 dpi screen
                // triples each side.
                if (isDensitySource && size == Size.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = (metadata as ResourceMetadata).density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // A non-positive bound means the header gave no usable size. The decode then
                    // runs unsampled and unscaled.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // For 90 or 270 degrees, width and height are swapped so the target is
                            // compared with the upright image. For example, 4000x3000 rotated 90
                            // gives a source of 3000x4000.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val original = Size.ORIGINAL
                            val isOriginal = size == original
                            val scale = settings.scale
                            val dstWidth = if (isOriginal) srcWidth else DimensionUtils.toPixels(size.width, scale)
                            val dstHeight = if (size == original) srcHeight else DimensionUtils.toPixels(size.height, scale)
                            // highestOneBit rounds each integer ratio down to a power of two.
                            // Taking a 3000x4000 source to 300x300: 3000/300 = 10 gives 8, and
                            // 4000/300 = 13 gives 8. A target larger than the source gives a ratio
                            // of 0, which the clamp below raises to 1.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            var sampleSize = when (scale.ordinal) {
                                0 -> Math.min(widthSample, heightSample)
                                1 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // The scale is measured against the sampled size. With a sample of 8,
                            // the source becomes 375x500, so widthScale is 300/375 = 0.8 and
                            // heightScale is 300/500 = 0.6. Ordinal 0 takes the larger value, 0.8,
                            // giving 300x400, which covers the target. Ordinal 1 takes the smaller
                            // value, 0.6, giving 225x300, which fits inside it.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scale.ordinal) {
                                0 -> Math.max(widthScale, heightScale)
                                1 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // When an inexact size is allowed, the decode never upscales beyond
                            // the sampled size.
                            if (settings.allowInexactSize && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            options.inScaled = scaleFactor != 1.0
                            if (options.inScaled) {
                                if (scaleFactor > 1.0) {
                                    // BitmapFactory scales by inTargetDensity / inDensity. Pinning
                                    // one side to Int.MAX_VALUE keeps that ratio precise. For
                                    // example, 0.8 gives a target of round(2147483647 * 0.8) =
                                    // 1717986918.
                                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source after this last pass, which consumes the stream.
                // No later read is possible.
                val decodedBitmap: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, options)
                }
                val decodeException = catchingSource.exception
                if (decodeException != null) {
                    throw decodeException
                }
                // A null bitmap without a recorded read error means the bytes were not decodable
                // image data.
                if (decodedBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decodedBitmap
                // Stamping the screen density on the bitmap stops later drawing from rescaling it
                // again.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // The flip is applied before the rotation, both about the bitmap center. The
                    // mapped bounds are then shifted back to the origin. For example, a 200x100
                    // bitmap rotated 90 degrees maps to x 50..150 and y -50..150. Translating by
                    // (-50, 50) places it exactly in the new 100x200 bitmap.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 or 270 degrees, the new bitmap swaps width and height. Otherwise it
                    // keeps them, and it falls back to ARGB_8888 when the config is null.
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, PaintHolder.paint)
                    // The source bitmap is recycled only after it has been drawn into the new one,
                    // so its pixels are not used afterwards.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The entry is marked sampled when the decode used either a sample size above 1 or
                // density scaling.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DrawableEntry(drawable, isSampled)
            }
            14 -> {
                val fragment = target as SummaryFragment
                // Writes -1 into the selectedIndex holder through setValue, which requires the
                // main thread.
                fragment.mainViewModel.selectedIndex.setValue(-1)
                Unit
            }
            15 -> {
                val fragment = target as CreateNewPasswordFragment
                // Pops every destination above the welcome fragment. inclusive false keeps the
                // welcome fragment itself on the stack.
                fragment.findNavController().popBackStack(R.id.welcomeFragment, false)
                Unit
            }
            16 -> {
                // Disk cache for images in the app cache directory.
                val context: Context = target as MyKorekApplication
                val builder = DiskCache.Builder()
                val cacheDir = context.cacheDir
                val file = cacheDir.resolve("images_cache")
                builder.directory(file)
                // Sets a size by percent of 0.0 and then a fixed cap of 1,048,576,000 bytes, which
                // is 1000 * 1024 * 1024.
                builder.maxSizePercent(0.0)
                builder.maxSizeBytes(1048576000L)
                builder.build()
            }
            17 -> {
                val fragment = target as EmailQrCodeFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            19 -> {
                val fragment = target as OfferDetailsFragment
                // Writes "key" = true into the saved state of the entry below this one, so that
                // screen can read the flag when it returns. When nothing lies below, no flag is
                // written, but the state is still reset.
                val entry: NavBackStackEntry? = fragment.findNavController().previousBackStackEntry
                if (entry != null) {
                    val handle: SavedStateHandle? = entry.savedStateHandle
                    if (handle != null) {
                        handle["key"] = true
                    }
                }
                fragment.mainViewModel.resetState()
                Unit
            }
            20 -> {
                val fragment = target as FenvaTixFragment
                val entry: NavBackStackEntry? = fragment.findNavController().previousBackStackEntry
                if (entry != null) {
                    val handle: SavedStateHandle? = entry.savedStateHandle
                    if (handle != null) {
                        // The "goBack" flag is written before popping, so it is already stored
                        // when the previous screen comes back into view.
                        handle["goBack"] = true
                    }
                }
                fragment.findNavController().popBackStack()
                Unit
            }
            21 -> {
                val fragment = target as FeedbackFormFragment
                fragment.mainViewModel.resetState()
                Unit
            }
            22 -> {
                val view = target as PhotoSingleAttachmentView
                // Returns the image view from the view's binding.
                view.binding.image
            }
            23 -> {
                val fragment = target as JalviLiaFragment
                fragment.mainViewModel.resetState()
                val activity: Context? = fragment.activity
                val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                (systemService as InputMethodManager)
                    .hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
                Unit
            }
            24 -> {
                val fragment = target as NorroLorFragment
                // Sets both the fragment's own loading flag and the shared showLoading flag to
                // true through setValue.
                fragment.viewModel.loading.setValue(true)
                fragment.mainViewModel.showLoading.setValue(true)
                Unit
            }
            else -> {
                // Every a value not matched above, including 18, expects b to be this fragment
                // type.
                val fragment = target as SurveyCurrentFragment
                fragment.mainViewModel.resetState()
                Unit
            }
        }
    }
}
