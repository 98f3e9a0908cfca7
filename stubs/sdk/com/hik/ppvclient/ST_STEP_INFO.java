// Stand-in for the Hikvision P2P client library's connection step info.
package com.hik.ppvclient;

public class ST_STEP_INFO {
}
