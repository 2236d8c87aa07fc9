// Stand-in for the Baidu location SDK's LocationClientOption (not obtainable here): request options.
package com.baidu.location;

/**
 * Options are only stored; the stub client never reads them, so asking for POIs or GPS changes
 * nothing.
 */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mode = LocationMode.Hight_Accuracy;
    boolean poiList, deviceDirect, openGps, address;
    String addrType, coorType;

    public void setLocationMode(LocationMode m) { mode = m; }
    public void setIsNeedLocationPoiList(boolean b) { poiList = b; }
    public void setNeedDeviceDirect(boolean b) { deviceDirect = b; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setAddrType(String s) { addrType = s; }
    public void setCoorType(String s) { coorType = s; }
    public void setIsNeedAddress(boolean b) { address = b; }
}
