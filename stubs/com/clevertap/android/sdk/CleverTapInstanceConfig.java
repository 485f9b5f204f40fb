// Stands in for CleverTap's CleverTapInstanceConfig: an account id and token.
package com.clevertap.android.sdk;

/**
 * Keeps only the id and token; CleverTap's config holds more settings.
 */
public class CleverTapInstanceConfig {
    private final String accountId;
    private final String accountToken;

    private CleverTapInstanceConfig(String accountId, String accountToken) {
        this.accountId = accountId;
        this.accountToken = accountToken;
    }

    public static CleverTapInstanceConfig createInstance(android.content.Context context, String accountId, String accountToken) {
        return new CleverTapInstanceConfig(accountId, accountToken);
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountToken() {
        return accountToken;
    }
}
