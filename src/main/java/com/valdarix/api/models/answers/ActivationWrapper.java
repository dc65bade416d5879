/*
 * Carries the outcome of an activation or token renewal call: each constructor fills either the
 * error side or the result side, and callers tell success from failure by which getter returns
 * non-null.
 */
package com.valdarix.api.models.answers;

/**
 * Answer of "userActivation" and "renewToken": either result or error is set.
 */
public class ActivationWrapper {
    private ResultActivation result;
    private ApiError error;

    /**
     * A thrown failure becomes an ApiError flagged as a network error, and result stays null.
     */
    public ActivationWrapper(Throwable throwable) {
        this.error = new ApiError(throwable);
    }

    public ActivationWrapper(ApiError error) {
        this.error = error;
    }

    public ActivationWrapper(String token, long tokenExpDate) {
        this.result = new ResultActivation(token, tokenExpDate);
    }

    public ResultActivation getResult() {
        return result;
    }

    public ApiError getError() {
        return error;
    }
}
