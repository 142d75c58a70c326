/*
 * Builds a provider from the fetcher's client, context, key provider and network capability, asks
 * it for a credential, then records which key type it reports. Callers must set the public fields
 * before calling fetchCredential. keyType is updated whether the fetch returns or throws.
 */
package app.holder;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.s0_2;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;
import com.huawei.wisesecurity.ucs.credential.Credential;
import com.huawei.wisesecurity.ucs.credential.CredentialClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;

import dialog.ConfirmDialogListener;

public final class CredentialFetcher {
    public ConfirmDialogListener keyProvider;
    public CredentialConfig config;
    public Context context;
    public NetworkCapability networkCapability;
    public CredentialClient credentialClient;
    public String keyType;
    public String clientId;

    public final Credential fetchCredential(int i, String s, String s2) throws UcsException {
        // A fresh config and provider are built on each call, so field changes take effect on the
        // next fetch.
        com.google.firebase.messaging.q_2 providerConfig = new com.google.firebase.messaging.q_2(25, false);
        providerConfig.b = credentialClient;
        providerConfig.c = context;
        providerConfig.e = keyProvider;
        providerConfig.d = networkCapability;
        s0_2 credentialProvider = new s0_2(providerConfig);
        try {
            // Passes the config's app secret and clientId along with the caller's arguments, and
            // the provider itself as the last argument.
            return credentialProvider.e(i, config.getAppSecret(), clientId, s, s2, credentialProvider);
        } finally {
            // This runs in finally, so keyType follows credentialProvider.b even when the fetch
            // throws UcsException. For example, 2 gives AndroidKS_EC.
            switch (credentialProvider.b) {
                case 0:
                    keyType = "Kid";
                    break;
                case 1:
                    keyType = "AndroidKS";
                    break;
                case 2:
                    keyType = "AndroidKS_EC";
                    break;
                case 3:
                    keyType = "Huks_EC";
                    break;
                // Any value outside 0 to 3 leaves keyType as an empty string.
                default:
                    keyType = "";
                    break;
            }
        }
    }
}
