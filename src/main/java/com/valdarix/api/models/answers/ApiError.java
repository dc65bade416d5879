package com.valdarix.api.models.answers;

/**
 * JSON-RPC error {code, message}. Built from a Throwable it is a transport failure: no code and
 * isNetworkError() true.
 */
public class ApiError {
    private Integer code;
    private String message;
    private transient boolean networkError;

    public ApiError(Throwable throwable) {
        this.message = throwable.getMessage();
        this.networkError = true;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNetworkError() {
        return networkError;
    }
}
