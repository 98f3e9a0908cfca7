// Stand-in for the EZVIZ video SDK's HCNetSDKException: a HCNetSDK error.
package com.videogo.exception;

public class HCNetSDKException extends BaseException {
    public HCNetSDKException(String message) {
        super(message);
    }

    public HCNetSDKException(String message, int errorCode) {
        super(message, errorCode);
    }

    public HCNetSDKException(String message, int errorCode, int retryCount) {
        super(message, errorCode, retryCount);
    }
}
