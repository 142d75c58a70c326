package ui.rating

/** The owner of a rate / edit-rating view; RatingClickListener hands it the clicks. */
interface OnItemClickListener
