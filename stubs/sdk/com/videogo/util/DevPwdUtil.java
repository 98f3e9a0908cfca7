// Stand-in for the EZVIZ video SDK's DevPwdUtil, which kept device passwords for later sessions; the
// caller has already set the password on the device, and no device outlives the session here.
package com.videogo.util;

import com.videogo.device.DeviceInfoEx;

public class DevPwdUtil {
    public static void savePwd(DeviceInfoEx device, String password) {
    }
}
