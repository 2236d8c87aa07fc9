// Stand-in for the Baidu location SDK's Poi (com.baidu.location, not obtainable here): a nearby place.
package com.baidu.location;

public class Poi {
    final String id, name, addr;

    public Poi(String id, String name, String addr) {
        this.id = id;
        this.name = name;
        this.addr = addr;
    }

    public String getName() { return name; }

    public String getAddr() { return addr; }
}
