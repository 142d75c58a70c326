package app.dates

/**
 * What a date picker dialog tells once a day is confirmed: kind 24 is the birth-date field, its
 * [target] the DateEditText that the confirm button writes the day into.
 */
class DateSelectedHandler(val kind: Int, val target: Any?)
