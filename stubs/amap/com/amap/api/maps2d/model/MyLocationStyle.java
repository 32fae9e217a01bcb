// AMap 2D stand-in: the my-location style of the 2D map; only its type setter is called.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
