package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.CompanyDcdy;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface CompanyDcdyService {
    /**
     * Returns nothing; the list of CompanyDcdy arrives only through callback, wrapped in
     * BaseEntryBean.
     */
    void getDcdyList(HashMap<String, String> params,JsonCallback<BaseEntryBean<List<CompanyDcdy>>> callback);
}
