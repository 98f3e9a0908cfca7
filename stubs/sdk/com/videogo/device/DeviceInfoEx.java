// Stand-in for the EZVIZ video SDK's DeviceInfoEx: a video device as the EZVIZ cloud describes it.
package com.videogo.device;

import com.hik.CASClient.ST_STREAM_INFO;
import com.videogo.exception.BaseException;
import com.videogo.exception.HCNetSDKException;

public class DeviceInfoEx {
    /**
     * Nothing here fills the ID, user name, server addresses and ports, model, network or support
     * values, so their getters give null, 0 or false, unlike the SDK's device, which carries the
     * cloud's data; only the fields with setters change.
     */
    private String deviceID, userName, password, encryptPwd, casIp, vtmIp, ppvsAddr, operationCode, encryptKey;
    private int isEncrypt, casPort, vtmPort, ppvsPort, encryptType, modelType, netType, inLan, inUpnp, realPlayType,
            supportTalk, soundLocalizationStatus, privacyStatus, supportPtzTopBottomMirror, supportPtzLeftRightMirror,
            supportPtzCenterMirror, supportPtzFigureCruise, supportPtzCommonCruise, supportPtzZoom, supportPtz45Degree,
            supportPtzLeftRight, supportPtzTopBottom;
    private boolean supportV17;

    public String getDeviceID() { return deviceID; }

    public String getUserName() { return userName; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getEncryptPwd() { return encryptPwd; }

    public int getIsEncrypt() { return isEncrypt; }

    public String getCasIp() { return casIp; }

    public int getCasPort() { return casPort; }

    public String getVtmIp() { return vtmIp; }

    public int getVtmPort() { return vtmPort; }

    public String getPpvsAddr() { return ppvsAddr; }

    public int getPpvsPort() { return ppvsPort; }

    public String getOperationCode() { return operationCode; }

    public void setOperationCode(String operationCode) { this.operationCode = operationCode; }

    public String getEncryptKey() { return encryptKey; }

    public void setEncryptKey(String encryptKey) { this.encryptKey = encryptKey; }

    public void setEncryptType(int encryptType) { this.encryptType = encryptType; }

    public int getModelType() { return modelType; }

    public int getNetType() { return netType; }

    public int getInLan() { return inLan; }

    public int getInUpnp() { return inUpnp; }

    /**
     * No device can be logged in to here.
     *
     * @return -1
     */
    public long getLoginID(boolean retry) throws HCNetSDKException { return -1; }

    /**
     * Has nothing to do, since getLoginID never logs in here.
     */
    public void logout() { }

    public boolean isSupportV17() { return supportV17; }

    /** Tokens come from the EZVIZ cloud, which is not here. */
    public String getVtduToken(int channelNo) throws BaseException { return null; }

    /**
     * Gives an empty ST_STREAM_INFO for any channel, stream type or flag.
     */
    public ST_STREAM_INFO getStreamInfo(int channelNo, int streamType, boolean outside) { return new ST_STREAM_INFO(); }

    public int getRealPlayType() { return realPlayType; }

    public void setRealPlayType(int realPlayType) { this.realPlayType = realPlayType; }

    public int getSupportTalk() { return supportTalk; }

    public int getSoundLocalizationStatus() { return soundLocalizationStatus; }

    public void setSoundLocalizationStatus(int status) { soundLocalizationStatus = status; }

    public int getPrivacyStatus() { return privacyStatus; }

    public void setPrivacyStatus(int status) { privacyStatus = status; }

    public int getSupportPtzTopBottomMirror() { return supportPtzTopBottomMirror; }

    public int getSupportPtzLeftRightMirror() { return supportPtzLeftRightMirror; }

    public int getSupportPtzCenterMirror() { return supportPtzCenterMirror; }

    public int getSupportPtzFigureCruise() { return supportPtzFigureCruise; }

    public int getSupportPtzCommonCruise() { return supportPtzCommonCruise; }

    public int getSupportPtzZoom() { return supportPtzZoom; }

    public int getSupportPtz45Degree() { return supportPtz45Degree; }

    public int getSupportPtzLeftRight() { return supportPtzLeftRight; }

    public int getSupportPtzTopBottom() { return supportPtzTopBottom; }
}
