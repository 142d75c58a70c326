/*
 * Declares an ApiType whose name is the fixed string crypto.
 */
package app.holder;

public final class CryptoType extends api.ApiType {
    @Override
    public final String getName() {
        return "crypto";
    }
}
