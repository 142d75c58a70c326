package app.esim2

/**
 * The screen that lists purchased eSIMs; a tapped row's click listener takes it from the view
 * holder and continues the payment or opens the eSIM there.
 */
interface EsimInteraction
