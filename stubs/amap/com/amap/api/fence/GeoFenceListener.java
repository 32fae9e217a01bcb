// AMap stand-in: told when a GeoFenceClient has built (error code 0) or refused a fence.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
