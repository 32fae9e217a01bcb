// AMap stand-in: receives the positions an AMapLocationClient hands on.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
