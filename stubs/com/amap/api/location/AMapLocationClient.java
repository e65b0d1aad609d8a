// Stand-in for the AMap location service (no positioning here): reports the place of system
// property "amap.location" = "lat,lng,city,address[,adCode,cityCode,province,district]" (default:
// the centre of Beijing), on the main thread, once or every interval until stopped; "off" makes
// every fix fail with error 12 (no location permission / no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String DEFAULT_LOCATION = "39.904200,116.407400,北京市,北京市东城区东长安街,110101,010,北京市,东城区";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.onceLocation) started = false;
            else handler.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(currentLocation(option.needAddress));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix that the setting gives now. */
    public static AMapLocation currentLocation(boolean withAddress) {
        // Positions come from this system property, not from the device's satellite, Wi-Fi or cell
        // data as in the real AMap client.
        String setting = System.getProperty("amap.location", DEFAULT_LOCATION);
        AMapLocation l = new AMapLocation("gps");
        String[] f = setting.split(",");
        try {
            l.setLatitude(Double.parseDouble(f[0].trim()));
            l.setLongitude(Double.parseDouble(f[1].trim()));
        } catch (RuntimeException e) {
            l.errorCode = 12;
            l.errorInfo = "no location: amap.location=" + setting;
            return l;
        }
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        if (withAddress) {
            l.country = "中国";
            l.city = field(f, 2);
            l.address = field(f, 3);
            l.adCode = field(f, 4);
            l.cityCode = field(f, 5);
            l.province = field(f, 6);
            l.district = field(f, 7);
        }
        return l;
    }

    private static String field(String[] f, int i) {
        return i < f.length ? f[i].trim() : "";
    }
}
