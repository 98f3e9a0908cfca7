// Stand-in for the EZVIZ video SDK's RtspClientException: an RTSP client error.
package com.videogo.exception;

public class RtspClientException extends BaseException {
    public RtspClientException(String message) {
        super(message);
    }

    public RtspClientException(String message, int errorCode) {
        super(message, errorCode);
    }

    public RtspClientException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
