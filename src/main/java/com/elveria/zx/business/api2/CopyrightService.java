package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyCopyright;
import com.elveria.zx.business.bean.CopyRightInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 描述  知识产权 信息
 */
public interface CopyrightService {

    void getCompanyCopyrights(HashMap<String, String> params,
                              JsonCallback<BaseEntryBean<List<CompanyCopyright>>> callback);

    void getCopyrightInfo(HashMap<String, String> params,
                          JsonCallback<BaseEntryBean<CopyRightInfo>> callback);

}
