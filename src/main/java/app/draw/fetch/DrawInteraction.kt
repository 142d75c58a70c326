package app.draw.fetch

import banner.list.BannerInteraction

/**
 * What the draw list asks of its screen: the banner carousel's callbacks. The rows cast it to
 * DrawFragment for the rest.
 */
interface DrawInteraction : BannerInteraction
