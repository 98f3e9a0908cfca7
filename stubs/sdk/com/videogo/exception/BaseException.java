// Stand-in for the EZVIZ video SDK's BaseException: an SDK error with its code.
package com.videogo.exception;

public class BaseException extends Exception {
    private final int mErrorCode;
    private final int mRetryCount;

    public BaseException(String message) {
        this(message, 0, 0);
    }

    public BaseException(String message, int errorCode) {
        this(message, errorCode, 0);
    }

    public BaseException(String message, int errorCode, int retryCount) {
        super(message);
        mErrorCode = errorCode;
        mRetryCount = retryCount;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public int getRetryCount() {
        return mRetryCount;
    }
}
