package app.offers3

/** The owner of a package spinner, told through OfferSpinnerListener of the package picked. */
interface SpinnerInteraction
