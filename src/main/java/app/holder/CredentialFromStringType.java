/*
 * Declares an ApiType whose name is the fixed string credentialFromString.
 */
package app.holder;

public final class CredentialFromStringType extends api.ApiType {
    @Override
    public final String getName() {
        return "credentialFromString";
    }
}
