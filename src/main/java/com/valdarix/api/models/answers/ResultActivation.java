package com.valdarix.api.models.answers;

/**
 * Result of "userActivation" and "renewToken". tokenExp is the expiry in epoch seconds.
 */
public class ResultActivation {
    private String token;
    private long tokenExp;
    private Boolean free;

    public ResultActivation(String token, long tokenExp) {
        this.token = token;
        this.tokenExp = tokenExp;
    }

    public String getToken() {
        return token;
    }

    public long getTokenExp() {
        return tokenExp;
    }

    public long getTokenExpMillis() {
        return tokenExp * 1000L;
    }

    /**
     * True unless the server said the token is paid; a token read back from preferences carries
     * no flag and counts as free.
     */
    public boolean isFree() {
        return free == null || free;
    }
}
