package app.data

/** The value a ViewComposeUtils handler is asked to accept and process. */
open class DataObject
