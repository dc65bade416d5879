package com.valdarix.api.models.requests;

/**
 * Filled as BaseViewModel.getNewToken(username, prefix, type) passes them through
 * BaseRepository.getNewUserToken: type is "fbase" or "gp", prefix is the SKU (null for "fbase"),
 * username is the free secret or the purchase token.
 */
public class ActivationParams {
    private final String type;
    private final String prefix;
    private final String username;

    public ActivationParams(String type, String prefix, String username) {
        this.type = type;
        this.prefix = prefix;
        this.username = username;
    }
}
