// Stand-in for the Hikvision stream converter (native, writes recordings): without the library no
// conversion can be created, so every call fails (-1 / false).
package com.hik.streamconvert;

public class StreamConvert {
    private static final StreamConvert sInstance = new StreamConvert();

    public static StreamConvert getInstance() { return sInstance; }

    public int Create(byte[] header, int length, int type) { return -1; }

    public boolean SetSecretKey(int handle, int type, byte[] key, int keyLen) { return false; }

    public boolean Start(int handle, String srcPath, String destPath) { return false; }

    public boolean InputData(int handle, int type, byte[] data, int length) { return false; }

    public boolean Stop(int handle) { return false; }

    public boolean Release(int handle) { return false; }
}
