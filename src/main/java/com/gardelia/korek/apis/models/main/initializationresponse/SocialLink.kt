package com.gardelia.korek.apis.models.main.initializationresponse

import app.widgets.SocialMediaType

/** One of the app info's social links with the network it belongs to. */
data class SocialLink(val type: SocialMediaType, val link: String)
