// Stand-in for the EZVIZ video SDK's DeviceManager: the devices fetched from the EZVIZ cloud. There
// is no cloud here, so it knows none.
package com.videogo.device;

import com.videogo.exception.InnerException;
import com.videogo.exception.PPVClientException;

public class DeviceManager {
    private static final DeviceManager sInstance = new DeviceManager();

    public static DeviceManager getInstance() {
        return sInstance;
    }

    public DeviceInfoEx getDeviceInfoExById(String deviceId) throws InnerException {
        return null;
    }

    /**
     * Checks a device password over P2P; no device is reachable here.
     */
    public void validatePwdByPPV(DeviceInfoEx device, String password) throws PPVClientException {
        throw new PPVClientException("device not reachable");
    }
}
