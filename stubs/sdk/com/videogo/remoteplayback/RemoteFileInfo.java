// Stand-in for the EZVIZ video SDK's RemoteFileInfo: a recording on the device's storage.
package com.videogo.remoteplayback;

public class RemoteFileInfo {
}
