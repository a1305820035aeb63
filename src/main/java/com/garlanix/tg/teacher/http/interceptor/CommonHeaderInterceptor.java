/*
 * Builds a single static map of device, app and login headers and adds each entry with a non-null
 * value to every outgoing OkHttp request. The map is filled when an interceptor is constructed, or
 * when getCommonHeader finds it empty. addHeader adds or replaces entries in that same map. Values
 * are read only when the map is filled, so a later change, such as a new login token, reaches
 * requests only after the map is rebuilt or updated through addHeader.
 */
package com.garlanix.tg.teacher.http.interceptor;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.RomUtils;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.http.utils.AppUtils;
import com.garlanix.tg.teacher.utils.MySpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class CommonHeaderInterceptor implements Interceptor {

    public static final String HEADER_VERSION = "version";

    public static final String HEADER_PLATFORM = "platform";

    public static final String IP = "ip";
    public static final String OPERATING_SYSTEM = "operatingSystem";
    public static final String EQUIPMENT_MANUFACTURER = "equipmentManufacturer";
    public static final String EQUIPMENT_BRAND = "equipmentBrand";
    public static final String OPERATING_SYSTEM_VERSION = "operatingSystemVersion";
    public static final String PORTCHANNEL = "portChannel";
    public static final String CARRIER = "carrier";

    /**
     * 广告id
     */
    public static final String HEADER_ADID = "adid";

    public static final String HEADER_USER_AGENT = "user-agent";


    /**
     * 设备id
     */
    public static final String HEADER_DEVICEID = "deviceid";

    /**
     * 渠道名
     */
    public static final String HEADER_CHANNEL = "channel";

    public static final String HEADER_BRAND = "phone-type";

    public static final String HEADER_TOKEN = "PROTOCOL-TOKEN";

    public final static String HEADER_TYPE_KEY = "PROTOCOL-TYPE";
    public final static String HEADER_TYPE_VALUE_ANDROID = "ANDROID-PROTOCOL";
    public static final String HEADER_TYPE_VALUE_FLUTTER = "FLUTTER-PROTOCOL";

    /**
     * Shared by every instance and by the static methods, as a plain HashMap with no locking.
     */
    private static Map<String, String> sCommonHeader = new HashMap<>();

    /**
     * Each construction clears and rebuilds the map, which discards anything added earlier through
     * addHeader.
     */
    public CommonHeaderInterceptor() {
        initCommonHeader();
    }

    public static void addHeader(String key, String value) {
        sCommonHeader.put(key, value);
    }

    /**
     * Returns the live map rather than a copy, so any change a caller makes to it affects every
     * later request.
     */
    public static Map<String, String> getCommonHeader() {
        if (sCommonHeader.isEmpty()) initCommonHeader();
        return sCommonHeader;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    private static void initCommonHeader() {
        TeacherApplication application = TeacherApplication.getApp();
        sCommonHeader.clear();
        addHeader(HEADER_ADID, AppUtils.getDeviceId());
        // Appends "_EXPERIENCE" to the channel when MySpUtils.isExperience() is true. For example,
        // channel "abc" becomes "abc_EXPERIENCE".
        String isExperience = MySpUtils.isExperience()?"_EXPERIENCE":"";
        addHeader(HEADER_CHANNEL, AppUtils.getAppChannel(application)+isExperience);
        Timber.e("是否是体验版：isExperience:"+AppUtils.getAppChannel(application)+isExperience);
        addHeader(HEADER_VERSION, AppUtils.getAppVersion(application));
        addHeader(HEADER_DEVICEID, AppUtils.getAndroidId(application));
        addHeader(HEADER_PLATFORM, "2");
        addHeader(HEADER_BRAND, AppUtils.toHeaderValue(AppUtils.getPhoneType()));
        addHeader(HEADER_USER_AGENT, AppUtils.getUserAgent(application));
        addHeader(HEADER_TYPE_KEY, HEADER_TYPE_VALUE_ANDROID);
        addHeader(HEADER_TOKEN, UserLoginManager.getInstance().getSsoValue());
        addHeader(PORTCHANNEL, "2");
        addHeader(OPERATING_SYSTEM, "Android");
        addHeader(OPERATING_SYSTEM_VERSION, getSystemVersion());
        addHeader(IP, NetworkUtils.getIPAddress(true));
        addHeader(EQUIPMENT_MANUFACTURER, Build.MANUFACTURER);
        try {
            // The SIM operator and ROM names are URL-encoded as UTF-8 because OkHttp rejects
            // non-ASCII header values. Every Java platform supports UTF-8, so the wrapped
            // exception is not expected.
            addHeader(CARRIER, urlEncode(PhoneUtils.getSimOperatorByMnc()));
            addHeader(EQUIPMENT_BRAND, urlEncode(RomUtils.getRomInfo().getName()));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

    }

    private static String urlEncode(String value) throws UnsupportedEncodingException {
        if (value.equals("")) return "";
        return URLEncoder.encode(value, "UTF-8");
    }

    /**
     * 添加公共请求头，给所有接口使用
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends instead of replacing, so a header that the request already has is sent
        // alongside the common one. Entries whose value is null are skipped.
        for (Map.Entry<String, String> entry : sCommonHeader.entrySet()) {
            if (entry.getValue() != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
