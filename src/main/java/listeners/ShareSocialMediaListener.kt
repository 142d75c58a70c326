package listeners

/** The owner of a share-on-social-media view. */
interface ShareSocialMediaListener
