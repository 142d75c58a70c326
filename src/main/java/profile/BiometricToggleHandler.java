/*
 * Serves as a one-argument callback that stores the biometric flag given at construction in shared
 * preferences and returns Unit, whatever ApiDataModel it receives.
 */
package profile;


import app.prefs.PrefsMigration;

import com.gardelia.korek.apis.models.ApiDataModel;
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BiometricToggleHandler implements Function1 {
    /**
     * Fixed per instance, so every invoke writes this same value.
     */
    public final boolean biometricEnabled;

    public BiometricToggleHandler(boolean biometricEnabled) {
        this.biometricEnabled = biometricEnabled;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiDataModel data = (ApiDataModel) obj;
        // Persist the chosen biometric setting.
        PrefsMigration.prefs.edit().putBoolean("com.gardelia.korek.pref_is_biometric_enabled", this.biometricEnabled).apply();
        return Unit.INSTANCE;
    }
}
