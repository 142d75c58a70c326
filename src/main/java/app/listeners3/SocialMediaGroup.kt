package app.listeners3

import app.widgets.SocialMediaType

/** The social networks the side menu offers, in the order it shows them. */
object SocialMediaGroup {
    val socials: List<SocialMediaType> = SocialMediaType.entries.toList()
}
