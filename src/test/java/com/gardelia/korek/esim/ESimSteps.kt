package com.gardelia.korek.esim

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.gardelia.korek.mainPage.MainActivity
import esim3.ESimNumbersAdapter
import host.PhoneHost
import java.io.File
import org.robolectric.Shadows.shadowOf

/** The way to the eSIM pages: a link in the app (a banner's, a menu entry's or a notification's) into its eSIM section (tab 3, section 23). */
internal fun PhoneHost.openESim() {
    (top as MainActivity).viewModel.openLink("https://gardelia.example/open?idTab=3&idSection=23")
    settle(1000)
    checkNotNull(await("searchByFiltersBtn")) { "no eSIM page:\n" + show(null) }
}

/** Searches free numbers containing [digits], picks the first one found and goes on; returns that number. */
internal fun PhoneHost.chooseNumber(digits: String): String {
    type("searchInput", digits)
    tap("searchByFiltersBtn")
    val list = checkNotNull(await("resultsList") as RecyclerView?) { "no numbers:\n" + show(null) }
    settle(1000)
    tap("select") // the first row's radio: the row takes the tap
    val numbers = list.adapter as ESimNumbersAdapter // taken before the page's view goes and drops its adapter
    tap("actionText")
    return numbers.sims.first { it.selected }.msisdn!!
}

/** The camera was allowed before. */
internal fun PhoneHost.allowCamera() {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
}

/** Fills the customer page with a national ID, its two sides and a photo (each shot taken by the camera), and goes on to the summary. */
internal fun PhoneHost.fillCustomer(first: String, father: String, last: String) {
    type("etFirstname", first)
    type("etFatherName", father)
    type("etLastname", last)
    type("nameInput", "123456789012")
    val picture = File(app.cacheDir, "id.jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
    for (shot in listOf("secondAttachment", "firstAttachment", "image_4")) {
        pick(picture)
        tap(shot)
    }
    tap("submit")
}

/** A subscriber orders an eSIM for a customer and pays it from the balance; its number, once the success message shows. */
internal fun PhoneHost.buyESimFromBalance(): String {
    signUp("07501000001")
    openESim()
    val number = chooseNumber("12")
    allowCamera()
    fillCustomer("Aram", "Kareem", "Ali")
    tap("submit")
    tap("Pay from my balance")
    checkNotNull(await("close")) { show(null) }
    return number
}
