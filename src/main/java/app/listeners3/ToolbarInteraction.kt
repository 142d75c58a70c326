package app.listeners3

/** What [MainToolbarView] hands its button clicks to; set through setInteraction. */
interface ToolbarInteraction
