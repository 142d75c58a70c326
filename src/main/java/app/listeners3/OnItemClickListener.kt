package app.listeners3

/** The owner of a download / share / copy row, which handles its three actions. */
interface OnItemClickListener
