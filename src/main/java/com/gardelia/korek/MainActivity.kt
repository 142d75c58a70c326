/*
 * Hosts the Flutter UI and runs device checks when the activity is created. When Flutter
 * configures the engine, a method channel is set up that answers three fixed method names with
 * fixed strings and reads no arguments. checkRootStatus runs from onCreate. When rootCheckEnabled
 * is set, it either shows a dialog that can only be closed by finishing the activity, or lets
 * RootDetector decide whether to finish. A separate RootDetector's runChecks then runs on every
 * call.
 */
package com.gardelia.korek

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File

class MainActivity : FlutterActivity() {
    /**
     * The Dart side must open a MethodChannel with this exact name for its calls to reach the
     * handler below.
     */
    private val channelName = "com.gardelia.korek/KOREK"
    /**
     * Stays null until configureFlutterEngine calls setUpMethodChannel, and the assignment there
     * is what makes the !! on the next line hold.
     */
    private var methodChannel: MethodChannel?=null
    /**
     * Decides whether checkRootStatus shows the dialog or asks shouldFinish. The runChecks call at
     * the end of that method does not depend on it.
     */
    private var rootCheckEnabled = false
    private fun setUpMethodChannel(messenger: BinaryMessenger) {
        methodChannel = MethodChannel(messenger, channelName)
        // Only the three names below get a reply. For any other method name the when matches
        // nothing and no result method is called.
        methodChannel!!.setMethodCallHandler { call : MethodCall, result : MethodChannel.Result ->
            when(call.method){
                "8cof6jl2azr07bhw"->{
                    // Replies with a fixed string of four comma-separated hex values. The result
                    // is the same whatever arguments the call carries.
                    result.success("ce8206f3ecc18710eb9221977a1a3a08ac5fab96bec557eaf0eed11049f0e7982d9d1f43c43613e25fef485be9416db0775e3bffe05322ea1e2b28f24ec03a2f2dae3a82e9eb59bffb3b35c25011ea629505e918b537f413b10d4e91b0d946fdc204957d9c962f53ba61006fb777bef55433f8fa00774527769e1ac12183afc3822051859b4ff6c8a86d62c6b6cf6f2d909b597b8c6362fbda6e0c1af4c0ff76b2608cbc221c5d4eef24197fced6d52e79699c4c3eddb31659a21aa1697214e0be17ab8a7bcb29f0d8c59a7817a581fcfa3377e91b3be7d47905f332092cee3fe1b87fe17d112a00e96ae90a9915dcf61b255f2f295ad7982cafc6575adddff1,b9e0cb10d4af76bdd49362eb3064b881086cc304d962178e2fff3e65cf8fce62e63c521cda16454b55ab786b63836290ce0f696c99c81a148b4ccc4533ea88dc9ea3af2bfe80619d7957c4cf2ef43f303c5d47fc9a16bcc3379641518e114b54f828bed08cbef030381ef3b026f86647636dde7126478f384753d1461db4e3dc00ea45acbdbc71d9aa6f00dbdbcd303a794f5f4c47f81def5bc2c49d603bb1b24391d8a4334eeab3d6274fad258aa5c6f4d5d0a6ae7405645788b54455d42d2a3a3ef8b8bde9320a029464c4163a50f14aaee77933af0c20077fe8df0439c269026c6352fa77c11bc87487c8b993185054354b694ebc3bd3492e1fdcc1d252fb,a7e73c77562517ec29d05af50cf3d298864f30432e478ddc350df41fee4d2294be17ef23dcc8595595f70bad1d61dabcb5022fb77a1018bb8a986732b35a28e023209440adcfeaf3c2ea47b0778fe7dd4e85efa9050c18da742857c256ac54baf9876a526dadb220320139f97302519a3e590da449b6ffdeca49de5137c6b2bedf324879a13f98ebaf47d4d76da2bafdc533f6692407b594164f8c7a3efc33e4893f903b960606ad7498c48e4bc7a6cb66264534c2c0cae7f313be0ced503ec7421c27da3a0fce5d1ca6a913888e5f5e9875f121ffe0a2cd8fa52a693c4eb62008b192c0756e44bf107fc8e750da5b1d228fdeb0737c60d71d059edebb199bd5,d9b95106c1c2f14d2e0f47f6b9199193b044f7ddbab8054166694de9c47704900fa4afc96cec5f057202a140860921cfd0487b20009d424d6e7b353a44c1cce51c4a58945c47a904d04b67e989662e422d148ff1db21761ad05ea21f34f4c5b10f2d3780c2c93c1d6f6d6df351aa53f56ee63b76c56d3a5ae58513f1a3fc3f4b4746b4917eee9b18f6ea6cbe5c913899949c44d5ea5ec77125f1ef0b05f3abbd273b5c1a8a6f2cd262e211222ab163e3ec10418f53ccd526e8ea004c96002698f7da62fbc59fb4c297f59e156d7cfc2caa2ed0757b1689fa3b3cda504d44044ba02f753228f3afd5815a2b97121ac654496611773dd73091a00271cc4a3f953b")
                }
                "o0ftly43uz7aj6rm"->{
                    // Fixed hex string reply, independent of the call's arguments.
                    result.success("2192B39425BBD08B6E8E61C5D1F1BC9F428FC569FBC6F78C0BC48FCCDB0F42AE")
                }
                "kdf1z74qc932hv0r"->{
                    // Fixed hex string reply, independent of the call's arguments.
                    result.success("E1E592E87225847C11D948684F3B070D")
                }
            }
        }
    }

    /**
     * The handler is installed on the engine's binary messenger only after the superclass setup
     * has run.
     */
    override fun configureFlutterEngine( flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor.binaryMessenger
        setUpMethodChannel(messenger)
    }

    fun checkRootStatus() {
        if (rootCheckEnabled) {
            // The || short-circuits, so the package lookups happen only when isDeviceRooted
            // returns false.
            if (isDeviceRooted(this) ||(hasRootManagerPackage())) {

                AlertDialog.Builder(this)
                    .setTitle("MyKorek")
                    .setMessage(getString(R.string.message_rooted_device))
                    .setPositiveButton("OK") { di, i ->
                        di.dismiss()
                        // The activity closes only from this button. setCancelable(false) stops
                        // back presses and outside taps from dismissing the dialog without
                        // finishing.
                        finish()
                    }
                    .setCancelable(false).show()
            } else {
                // The decision to close is handed to RootDetector here, and finish is called only
                // when shouldFinish returns true.
                var rd: RootDetector = RootDetector(this)
                val nr: Boolean = rd.shouldFinish()
                if (nr) finish()
            }
        }
        // This instance is separate from any created in the branch above, and it runs on every
        // call whatever rootCheckEnabled holds.
        var rd: RootDetector = RootDetector(this)
        rd.runChecks()
    }

    /**
     * Splits the comma-joined names and asks the package manager about each in order. It returns
     * true at the first installed one and false only after every name misses. Repeated names just
     * cause repeat lookups.
     */
    private fun hasRootManagerPackage(): Boolean {
        val packageList1 =
            "com.noshufou.android.su,com.thirdparty.superuser,eu.chainfire.supersu," +
                "com.koushikdutta.superuser,com.zachspong.temprootremovejb,Com.ramdroid.appquarantine,com.topjohnwu.magisk," +
                "com.devadvance.rootcloak2q,com.noshufou.android.su,com.noshufou.android.su.elite,eu.chainfire.supersu," +
                "com.koushikdutta.superuser,com.thirdparty.superuser,com.yellowes.su,com.koushikdutta.rommanager," +
                "com.koushikdutta.rommanager.license,com.dimonvideo.luckypatcher,com.chelpus.lackypatch,com.ramdroid.appquarantine," +
                "com.ramdroid.appquarantinepro,com.devadvance.rootcloak,com.devadvance.rootcloakplus,de.robv.android.xposed.installer," +
                "com.saurik.substrate,com.zachspong.temprootremovejb,com.amphoras.hidemyroot,com.amphoras.hidemyrootadfree," +
                "com.formyhm.hiderootPremium,com.formyhm.hideroot,me.phh.superuser,com.devadvance.rootcloak,com.devadvance.rootcloakplus," +
                "com.koushikdutta.superuser,com.thirdparty.superuser,com.guoshi.httpcanary,mobi.acpm.sslunpinning"
        val packageList = packageList1.split(",")
        if (packageList.isNotEmpty()) {
            for (i in packageList) {
                val pm = packageManager
                if (isPackageInstalled(i, pm)) return true
            }
        }
        return false
    }

    fun isPackageInstalled(packagename: String, packageManager: PackageManager): Boolean {
        try {
            // A lookup that throws is caught below, so an absent package, or any other failure,
            // reads as not installed.
            packageManager.getPackageInfo(packagename, 0)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns true on any of three signs. They are a test-keys build tag on a non-emulator,
     * /system/app/Superuser.apk present on any device, or /system/xbin/su on a non-emulator.
     * Example: an emulator that has only /system/xbin/su returns false.
     */
    fun isDeviceRooted(context: Context?): Boolean {
        val isEmulator = isEmulator(context)
        val buildTags = Build.TAGS
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true
        }
        if (File("/system/app/Superuser.apk").exists()) {
            return true
        }
        val file = File("/system/xbin/su")
        return if (!isEmulator && file.exists()) true else false
    }

    fun isEmulator(context: Context?): Boolean {
        var androidId: String? = null
        // If reading the id throws, androidId stays null, and the device then counts as an
        // emulator.
        try {
            androidId = Settings.Secure.getString(
                context?.getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            // an unreadable id is treated like a missing one
        }
        // Either an sdk or google_sdk product name, or a missing id, alone makes this return true.
        return Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk"
                || androidId == null
    }

    protected override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation, so the checks repeat whenever the activity
        // is recreated.
        checkRootStatus()
    }
}
