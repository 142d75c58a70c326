package app.listeners3

/** The owner of a booster item view. */
interface BoosterItemListener
