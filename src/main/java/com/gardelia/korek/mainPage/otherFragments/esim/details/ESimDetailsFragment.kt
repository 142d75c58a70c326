/*
 * Shows one eSIM's details and lets the user save its QR code as a PNG in the shared Pictures
 * collection, then either share it or confirm the save with a toast. onCreate reads the JSON eSIM
 * record, the optional activation HTML and the back target from the arguments, and registers the
 * back handler before any view exists. onViewCreated then fills the views from that state.
 * saveQrImage reads whatever bitmap iconView currently shows, so it needs the QR code to have been
 * decoded into that view first. On Android 10 and later it writes through MediaStore; on older
 * versions it writes a file and decides on share or toast in the media-scan callback.
 */
package com.gardelia.korek.mainPage.otherFragments.esim.details

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.biometric.FragmentViewBindingDelegate
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.esim.history.ESimInfo
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentESimDetailsBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.locale.setVisible
import app.locale.setClickListenerSafe
import app.json.NetworkHelpers
import app.dispatch.TaggedDispatcher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ESimDetailsFragment : Hilt_ESimDetailsFragment<ESimDetailsViewModel>(0) {
    private val binding: FragmentESimDetailsBinding by FragmentViewBindingDelegate(FragmentESimDetailsBinding::class.java, this)
    internal val viewModel by viewModels<ESimDetailsViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private var simInfo: ESimInfo? = null
    /**
     * Destination to pop back to; 0 means none was given, and back then pops to the graph's start
     * destination instead.
     */
    private var goBackTo: Int = 0
    val backDestinationId get() = goBackTo
    private var html: String? = null

    /**
     * popBackStack with inclusive false keeps the target destination and shows it; if that id is
     * not on the back stack, the call returns false and nothing is popped.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (goBackTo != 0) {
                findNavController().popBackStack(goBackTo, false)
            } else {
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
            }
        }
    }

    override fun getViewModel() = viewModel

    override fun getContentView(): View = binding.root

    override fun onStatusError(code: StatusCode) = showStatusError(code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            getString(ARG_SIM_INFO)?.apply {
                // The anonymous TypeToken hands Gson the concrete ESimInfo type; malformed JSON
                // makes Gson throw rather than leave simInfo null.
                simInfo = Gson().fromJson(this, object : TypeToken<ESimInfo>() {}.type)
            }
            // A missing key and an explicit 0 both leave goBackTo at 0, which selects the
            // start-destination branch on back.
            val sendTo = getInt("ARG_GO_BACK_TO", 0)
            if (sendTo != 0)
                goBackTo = sendTo
            html = getString(ARG_HTML)
        }
        backPressedCallback.isEnabled = true
        // Passing this fragment as lifecycle owner makes the dispatcher call the callback only
        // while the fragment is at least started, and remove it when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The title wins when present, msisdn is the fallback, and with neither (or no
            // simInfo) the text is empty.
            detailsText.text = (simInfo?.title ?: simInfo?.msisdn).orEmpty()
            activationSteps.setVisible(html != null)
            activatedDescription.setVisible(simInfo?.subtitle != null)
            activatedDescription.text = simInfo?.subtitle.orEmpty()
            html?.let {
                // With a null base URL, relative links and images in the HTML have nothing to
                // resolve against.
                webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
            }

            simInfo?.qrCode?.apply {
                // A string that is not valid Base64 makes decode throw; bytes that are not an
                // image make decodeByteArray return null, which leaves iconView empty.
                val decodedBytes = Base64.decode(this, Base64.DEFAULT)
                val decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                iconView.setImageBitmap(decodedBitmap)
            }

            simInfo?.apply {
                // Save and share are wired only when a referenceId exists. The row's buttons
                // choose between sharing after saving and only confirming the save.
                referenceId?.let {
                    downloadShareView.setData(it)
                    downloadShareView.setListener(TaggedDispatcher(0, this@ESimDetailsFragment))
                    // The first of the two buttons has the QR code sent by e-mail.
                    root.findViewById<View>(2131361922)?.setClickListenerSafe { _ ->
                        mainViewModel.navigateTo(R.id.page_eMailQrCode, Bundle().apply { putString("ARG_REFERENCE_ID", it) })
                    }
                }
            }
        }

    }

    /**
     * openAfterScan true opens a share chooser once the image is stored, false shows the save
     * toast. The bitmap takes iconView's current size, so the view must be laid out with a
     * non-zero width and height.
     */
    fun saveQrImage(openAfterScan: Boolean) {
        with(binding) {
            val drawable = iconView.drawable!!
            val width = iconView.width
            val height = iconView.height
            val bitmap = drawable.toBitmap(width, height)
            val outputImage =
                Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(outputImage)
            // Filling with white before drawing turns transparent pixels of the QR code white in
            // the PNG.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            // The millisecond timestamp gives each save a new name, such as esim_<millis>.png.
            val fileName = "esim_" + System.currentTimeMillis() + ".png"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = requireContext().contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // RELATIVE_PATH places the entry in the Pictures folder without a file path, as
                // scoped storage on Android 10+ requires.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)

                val imageUri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                var outputStream: OutputStream? = null
                try {
                    // A null URI or stream returns here; finally still runs and closes nothing,
                    // and the method ends with neither toast nor share.
                    outputStream = contentResolver.openOutputStream(imageUri ?: return)
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    outputImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream ?: return)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                } finally {
                    try {
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                if (imageUri != null && openAfterScan) {
                    shareImage(imageUri)
                } else {
                    NetworkHelpers.showToast(requireContext(), getString(R.string.toast_save_image), false)
                }
            } else {
                // Before Android 10 the file is written straight into the public Pictures
                // directory, which relies on external storage write access.
                val imagePath =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(imagePath, fileName)
                try {
                    val outputStream = FileOutputStream(file)
                    outputImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }
                // The scan registers the file with the media store and later delivers a content
                // URI to MediaScanListener, so share or toast happens only in that callback.
                MediaScannerConnection.scanFile(
                    requireContext(),
                    arrayOf(file.toString()),
                    null,
                    MediaScanListener(openAfterScan))
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }

    /**
     * Inner class so the scan callback can reach shareImage and the fragment's context; a null URI
     * from the scan falls back to the toast even when sharing was asked for.
     */
    inner class MediaScanListener(private val openAfterScan: Boolean) :
        MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {
            if (uri != null && openAfterScan) {
                shareImage(uri)
            } else {
                NetworkHelpers.showToast(requireContext(), getString(R.string.toast_save_image), false)
            }
        }
    }

    fun shareImage(imageUri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The read grant lets the app picked in the chooser open the content URI; if the fragment
        // has no context, nothing is started.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.esim_qrcode_intro))
        context?.startActivity(Intent.createChooser(shareIntent, getString(R.string.share_qrcode)))
    }

    companion object {
        /**
         * Holds the ESimInfo serialized as JSON, which onCreate parses with Gson.
         */
        const val ARG_SIM_INFO: String = "ARG_SIM_INFO"

        // Argument key under which the activation steps HTML is passed
        val ARG_HTML: String by lazy { "ARG_HTML" }
    }
}
