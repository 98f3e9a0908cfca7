// Stand-in for the EZVIZ video SDK's PPVClientException: a P2P client error.
package com.videogo.exception;

public class PPVClientException extends BaseException {
    public PPVClientException(String message) {
        super(message);
    }

    public PPVClientException(String message, int errorCode) {
        super(message, errorCode);
    }

    public PPVClientException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
