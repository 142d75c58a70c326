/*
 * Reads the result of a perk QR-scan activity. Only an OK result that carries an intent is read.
 * The perk comes as JSON text and is parsed with Gson, while the scanned text decides whether
 * anything is passed on.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.perks.ui.ClickListenerFactory
import com.gardelia.korek.apis.models.perk.list.PerkItem
import com.google.android.gms.internal.measurement.c0_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The perk QR-scan result of a [c0_2] perk helper: hands the perk and the scanned text to its page. */
class PerkScanResult(val owner: c0_2) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent: Intent? = result.data
            if (intent != null) {
                val str: String? = intent.getStringExtra("PERK_ITEM")
                // A missing PERK_ITEM extra gives a null perk, which is still passed on when a QR
                // text is present.
                val perkItem: PerkItem? = if (str != null) {
                    Gson().fromJson<PerkItem?>(str, object : TypeToken<PerkItem>() {}.type)
                } else {
                    null
                }
                val stringExtra: String? = intent.getStringExtra("QRCODETEXT")
                // Without QRCODETEXT nothing is passed on, even when a perk was parsed.
                if (stringExtra != null) {
                    (owner.b as ClickListenerFactory).onPerkQrCodeScanned(perkItem, stringExtra)
                }
            }
        }
    }
}
