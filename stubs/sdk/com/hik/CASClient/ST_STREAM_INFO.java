// Stand-in for the Hikvision CAS client library's stream request.
package com.hik.CASClient;

public class ST_STREAM_INFO {
}
