package models

/** A drop-down choice under the name the profile form's result handler gives it. */
typealias SpinnerModel = ui.dropdown.LocationPickData
