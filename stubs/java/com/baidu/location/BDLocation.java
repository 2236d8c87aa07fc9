// Stand-in for the Baidu location SDK's BDLocation (not obtainable here): a location result.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    final List<Poi> poiList = new ArrayList<>();

    public List<Poi> getPoiList() { return poiList; }
}
