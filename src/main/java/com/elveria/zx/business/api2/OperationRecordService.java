/*
 * Submits, removes, updates and confirms records. All four share one signature and a raw HashMap
 * answer, so the compiler cannot tell a misplaced call apart.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface OperationRecordService {

    void submitRecord(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void removeRecord(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateRecord(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void confirmRecord(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
