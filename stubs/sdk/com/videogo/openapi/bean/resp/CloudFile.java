// Stand-in for the EZVIZ open API's cloud recording entry.
package com.videogo.openapi.bean.resp;

public class CloudFile {
}
