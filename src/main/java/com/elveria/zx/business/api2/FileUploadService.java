/*
 * Declares one upload call that takes a target url, a media type and a file along with string
 * parameters. Its callback payload is a typed String-to-String map.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.io.File;
import java.util.HashMap;

/**
 * 描述 上传文件
 */
public interface FileUploadService {

    void uploadFile(String url,String mediaType,File file,
                    HashMap<String, String> params,
                    JsonCallback<BaseEntryBean<HashMap<String,String>>> callback);


}
