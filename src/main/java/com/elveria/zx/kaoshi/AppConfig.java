package com.elveria.zx.kaoshi;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public static String host = "app.portal.example";
    public static String baseUrl = "http://" + host + "/";

    public static String assetBaseUrl = "file:///android_asset/html/";

    public static Map<String,Object> layoutMap;

    static {
        // Filled once at class load; keys are screen titles and values are boxed layout resource
        // ids.
        layoutMap = new HashMap<String, Object>();
        layoutMap.put("个人中心", com.elveria.zx.R.layout.fragment_person_setting);
        layoutMap.put("更多设置", com.elveria.zx.R.layout.fragment_more_setting);
        layoutMap.put("意见反馈", com.elveria.zx.R.layout.fragment_feed_suggestion);
    }

}
