/*
 * Implements FileUploadService by passing the file, its name and form key, and any extra params to
 * HttpUtils.uploadFileWithTimeout for web/uploadFile. The reply is a map from strings to strings.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.FileUploadService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.io.File;
import java.util.HashMap;

public class FileUploadApi implements FileUploadService {


    @Override
    public void uploadFile(String fileName, String fileKey, File file, HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        // 120000 is the largest timeout value used in these classes.
        HttpUtils.uploadFileWithTimeout(fileName, fileKey, file, ApiUrl.buildUrl("web/uploadFile"), params, callback, 120000L);
    }
}
