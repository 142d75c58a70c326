package com.gardelia.korek.shell

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.GravityCompat
import com.gardelia.korek.mainPage.MainActivity
import host.PhoneHost

/**
 * Taps the toolbar's burger; the drawer then slides in as the phone draws its frames (the host
 * draws none by itself, so they are drawn here until it has opened). Returns the main screen.
 */
internal fun PhoneHost.openSideMenu(): MainActivity {
    tap("menuBtn")
    val main = top as MainActivity
    val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    var frames = 0
    while (!main.drawer.isDrawerOpen(GravityCompat.START) && frames++ < 100) {
        main.window.decorView.draw(frame)
        settle(20)
    }
    return main
}
