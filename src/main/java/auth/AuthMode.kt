package auth

/** How registration opens; the ordinal goes in the LAUNCHER extra (0 the number page, 1 the PIN page). */
enum class AuthMode { signup, login }
