/*
 * Supplies an app id, app secret and region as strings; the fetcher reads the secret.
 */
package app.holder;

public interface CredentialConfig {
    String getAppId();

    String getAppSecret();

    String getRegion();
}
