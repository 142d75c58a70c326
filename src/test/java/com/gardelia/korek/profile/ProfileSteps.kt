package com.gardelia.korek.profile

import host.PhoneHost

/**
 * The way to account management: the side menu, then the profile at its top (the toolbar under the
 * open menu has a view with the same id; the tap meets the menu's).
 */
internal fun PhoneHost.openAccount() {
    tap("menuBtn")
    tap("profileInfo")
}
