package rating

/** The owner of a rate / edit-rating view. */
interface OnItemClickListener
