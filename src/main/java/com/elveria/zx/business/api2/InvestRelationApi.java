package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.InvestRelationship;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;
import java.util.List;

public interface InvestRelationApi {

    /**
     * Returns nothing; the InvestRelationship list arrives only through callback, wrapped in
     * BaseEntryBean.
     */
    void loadInvestRelations(HashMap<String, String> params,
                             JsonCallback<BaseEntryBean<List<InvestRelationship>>> callback);
}
