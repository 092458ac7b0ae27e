package com.elveria.zx.utils.http;

import com.elveria.zx.kaoshi.AppConfig;

/**
 * The server's address for a path: AppConfig.baseUrl, which a run or a test points at the server it
 * uses, followed by the path.
 */
public class ApiUrl {

    public static String buildUrl(String path) {
        return AppConfig.baseUrl + path;
    }
}
