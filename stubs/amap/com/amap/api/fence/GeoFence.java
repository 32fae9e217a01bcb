// AMap stand-in: one polygon fence (id, the caller's customId, corners, last in/out status); sent with each fence broadcast.
package com.amap.api.fence;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's GeoFence, whose fence id, custom id and status are read through public getters
 * such as getCustomId and getStatus, this stub keeps them in package-private fields, and its
 * status constants are package-private too.
 */
public class GeoFence implements Parcelable {
    static final int STATUS_UNKNOWN = 0;
    static final int STATUS_IN = 1;
    static final int STATUS_OUT = 2;

    final String fenceId;
    final String customId;
    final List<DPoint> points;
    int status = STATUS_UNKNOWN;

    GeoFence(String fenceId, String customId, List<DPoint> points) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.points = new ArrayList<>(points);
    }

    /** Even-odd ray casting on the latitude/longitude plane. */
    boolean contains(double latitude, double longitude) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            DPoint a = points.get(i);
            DPoint b = points.get(j);
            if ((a.getLatitude() > latitude) != (b.getLatitude() > latitude)
                    && longitude < (b.getLongitude() - a.getLongitude()) * (latitude - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fenceId);
        out.writeString(customId);
        out.writeInt(status);
        out.writeInt(points.size());
        for (DPoint point : points) {
            out.writeDouble(point.getLatitude());
            out.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<GeoFence> CREATOR = new Creator<GeoFence>() {
        @Override
        public GeoFence createFromParcel(Parcel in) {
            String fenceId = in.readString();
            String customId = in.readString();
            int status = in.readInt();
            List<DPoint> points = new ArrayList<>();
            for (int n = in.readInt(); n > 0; n--) {
                points.add(new DPoint(in.readDouble(), in.readDouble()));
            }
            GeoFence fence = new GeoFence(fenceId, customId, points);
            fence.status = status;
            return fence;
        }

        @Override
        public GeoFence[] newArray(int size) {
            return new GeoFence[size];
        }
    };
}
