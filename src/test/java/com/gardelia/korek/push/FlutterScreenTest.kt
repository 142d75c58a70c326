package com.gardelia.korek.push

import android.content.ClipboardManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.gardelia.korek.MainActivity
import com.gardelia.korek.RootDetector
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlutterScreenTest {
    /** What the Dart side gets back for one call on the screen's channel. */
    private class Reply : MethodChannel.Result {
        val got = ArrayList<Any?>()
        override fun success(result: Any?) { got += result }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { got += "error $errorCode" }
        override fun notImplemented() { got += "not implemented" }
    }

    @Test
    fun flutterScreenStartsChecksTheDeviceAndAnswersItsChannel() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Started as the system starts the manifest's activity: its engine is configured on creation.
        val intent = Intent().setClassName(app, MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val report = RootDetector.clipboardContent()
        assertTrue(report, report.contains("su=none"))
        assertFalse(app.getSystemService(ClipboardManager::class.java)!!.hasPrimaryClip()) // the user's clipboard is left alone

        val messenger = activity.flutterEngine.dartExecutor.binaryMessenger
        fun call(method: String) = Reply().also { messenger.send("com.gardelia.korek/KOREK", MethodCall(method, null), it) }.got
        // Each known name answers at once with its value (kept as the code holds it).
        listOf("8cof6jl2azr07bhw", "o0ftly43uz7aj6rm", "kdf1z74qc932hv0r").forEach {
            val got = call(it)
            assertEquals(1, got.size)
            assertTrue((got[0] as String).matches(Regex("[0-9A-Fa-f,]+")))
        }
        // A name the screen does not know gets no answer.
        assertEquals(emptyList<Any?>(), call("unknown"))
    }
}
