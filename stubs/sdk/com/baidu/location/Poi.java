// Stand-in for the Baidu location SDK's Poi: a place near a fix (LocationClient reports none).
package com.baidu.location;

public class Poi {
    private String name;

    public String getName() { return name; }
}
