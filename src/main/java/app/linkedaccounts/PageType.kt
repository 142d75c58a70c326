package app.linkedaccounts

/** The registration page reached, kept by name under registration_flow_step. */
enum class PageType { ENTERMOBILENUMBER, ENTERPINCODE, CREATEPASSWORD, COMPLETEPROFILE, LOGIN }
