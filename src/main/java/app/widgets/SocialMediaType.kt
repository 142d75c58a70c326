package app.widgets

/** The social networks whose links the app info can carry. */
enum class SocialMediaType {
    FACEBOOK,
    INSTAGRAM,
    LINKEDIN,
    TWITTER,
    YOUTUBE,
}
