/*
 * Sets up the welcome screen in onCreate: the sign-up, log-in and language controls each get a
 * WelcomeClickListener with its own kind, the terms and privacy links are built as spans, and the
 * footer starts guest access. Guest access sends its request from a lifecycle coroutine and hands
 * each answer to WelcomeLambda. A result from the activity launched through resultLauncher goes to
 * WelcomeResultHandler. setAppLocale stores a language and restarts the screen.
 */
package com.gardelia.korek.registration.fragments.welcomePage

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.databinding.WelcomeScreenBinding
import com.gardelia.korek.registration.Hilt_RegistrationActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import welcomepage.listeners.LinkSpan
import welcomepage.listeners.WelcomeClickListener
import welcomepage.listeners.WelcomeLambda
import welcomepage.listeners.WelcomeResultHandler
import welcomepage.listeners.skipLoginCoroutine
import java.util.Locale

/**
 * The first screen of a signed-out user: sign up, log in, go on as a guest, or change the
 * language. Registration comes back here and closes it when it succeeds.
 */
@AndroidEntryPoint
class WelcomeActivity : Hilt_RegistrationActivity<WelcomeViewModel>() {
    val binding by lazy { WelcomeScreenBinding.inflate(layoutInflater) }
    internal val viewModel: WelcomeViewModel by viewModels()
    /**
     * Registered at construction, since a launcher must be registered before the activity reaches
     * STARTED.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WelcomeResultHandler(this))

    override fun getViewModel() = viewModel
    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.primaryButton.text = getString(R.string.welcome_sign_up)
        binding.primaryButton.setOnClickListener(WelcomeClickListener(this, 1))
        binding.secondaryButton.text = getString(R.string.welcome_log_in)
        binding.secondaryButton.setOnClickListener(WelcomeClickListener(this, 0))
        binding.languageLayout.root.setOnClickListener(WelcomeClickListener(this, 2))
        // Only Arabic and Kurdish have their own labels; any other default language, for example
        // French, shows the English one.
        binding.languageLayout.languageText.text = getString(
            when (Locale.getDefault().language) {
                "ar" -> R.string.main_language_selector_arabic_name
                "ku" -> R.string.main_language_selector_english_kurdish
                else -> R.string.main_language_selector_english_name
            }
        )
        // Terms (link 0) and privacy (link 1) open in the browser.
        val links = SpannableStringBuilder()
        links.append(getString(R.string.welcome_terms), LinkSpan(this, 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        links.append("  ")
        links.append(getString(R.string.welcome_privacy_policy), LinkSpan(this, 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.spannableText.text = links
        // Without a link movement method the text view passes no taps to its spans.
        binding.spannableText.movementMethod = LinkMovementMethod.getInstance()
        binding.footer.text = getString(R.string.welcome_skip_login)
        binding.footer.setOnClickListener { skipLogin() }
    }

    /** Goes on as a guest: once the server has answered, the main screen opens. */
    private fun skipLogin() {
        viewModel.statusLiveData.value = true
        // The coroutine ends with the activity's lifecycle, and the observer is tied to the
        // activity too.
        lifecycleScope.launch {
            skipLoginCoroutine(viewModel, viewModel.registrationRepository)
                .observe(this@WelcomeActivity) { WelcomeLambda(this@WelcomeActivity, 1).invoke(it) }
        }
    }

    /** Stores the chosen language and opens this screen again in it. */
    fun setAppLocale(locale: Locale) {
        Locale.setDefault(locale)
        PrefsMigration.setupPrefsRef.edit()
            .putString("com.gardelia.korek.pref_device_language_selected", locale.toString()).apply()
        // Restarting with the same intent rebuilds the screen in the new default locale; the old
        // one is finished after the new one is started.
        startActivity(intent)
        finish()
        // No transition animation, so the swap looks like an in-place change.
        overridePendingTransition(0, 0)
    }
}
