// AMap stand-in: a position from Android's LocationManager with AMap's error code and the address fields of the
// platform Geocoder's answer (empty without one; the city and area codes have no counterpart and stay empty).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.Locale;

public class AMapLocation extends Location {
    private static final int LOCATION_TYPE_GPS = 1;
    private static final int LOCATION_TYPE_WIFI = 5;
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;
    private final String errorInfo;
    private final int locationType;
    /** The first Address the Geocoder gave for this fix (AMapLocationClient sets it), else an empty one. */
    Address address = new Address(Locale.ROOT);

    AMapLocation(Location location) {
        super(location);
        errorCode = 0;
        errorInfo = "success";
        locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? LOCATION_TYPE_GPS : LOCATION_TYPE_WIFI;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        locationType = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return text(address.getAddressLine(0));
    }

    public String getCountry() {
        return text(address.getCountryName());
    }

    public String getProvince() {
        return text(address.getAdminArea());
    }

    public String getCity() {
        return text(address.getLocality());
    }

    public String getDistrict() {
        return text(address.getSubLocality());
    }

    public String getStreet() {
        return text(address.getThoroughfare());
    }

    public String getStreetNum() {
        return text(address.getSubThoroughfare());
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return text(address.getFeatureName());
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
