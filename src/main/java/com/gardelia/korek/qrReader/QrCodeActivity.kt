/*
 * Shows a code-scanner screen whose permission check is started from onCreate with a
 * CallbackDispatcher. The scanner field starts out null, so the null-safe calls in onResume and
 * onPause do nothing until it is set.
 */
package com.gardelia.korek.qrReader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardelia.korek.databinding.ActivityQrCodeBinding
import app.handlers.CallbackDispatcher
import com.budiyev.android.codescanner.CodeScanner
import permission.checkPerm

class QrCodeActivity : AppCompatActivity() {

    lateinit var binding: ActivityQrCodeBinding
    var scanner: CodeScanner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkPerm(CallbackDispatcher(17, this))
    }

    override fun onPause() {
        // Resources are released before super.onPause, while the activity is still fully resumed.
        scanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        scanner?.startPreview()
    }

}
