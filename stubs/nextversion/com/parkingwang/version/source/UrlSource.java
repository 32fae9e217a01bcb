// Stand-in for next-version (com.parkingwang.version), which no package registry serves: only what
// the app calls. Reads the newest version from a URL answering JSON
// {"versionCode":2,"versionName":"1.1","apkUrl":"http://...","releaseNote":"...","upgradeLevel":"NORMAL"}
// (upgradeLevel may be left out: NORMAL).
package com.parkingwang.version.source;

import com.parkingwang.version.Version;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlSource {
    private final String method;
    private final String url;

    private UrlSource(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Fetches and reads the version; runs off the main thread. */
    public Version fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        JSONObject json;
        try {
            json = new JSONObject(read(connection.getInputStream()));
        } finally {
            connection.disconnect();
        }
        return new Version(json.getInt("versionCode"), json.optString("versionName"), json.getString("apkUrl"),
                json.optString("releaseNote"), Version.UpgradeLevel.valueOf(json.optString("upgradeLevel", "NORMAL")));
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public static class Builder {
        private String method = "GET";
        private String url;

        public Builder GET() {
            method = "GET";
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public UrlSource build() {
            return new UrlSource(method, url);
        }
    }
}
