// Stand-in for the EZVIZ video SDK's PlaySDKException: a player error.
package com.videogo.exception;

public class PlaySDKException extends BaseException {
    public PlaySDKException(String message) {
        super(message);
    }

    public PlaySDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public PlaySDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
