package app.biometric

/** The biometric prompt's callback under this package's name; BiometricAuthCallback extends it. */
typealias HiltViewModelFactoryHelper = androidx.biometric.BiometricPrompt.AuthenticationCallback
