/*
 * Receives a loaded list of GuDongJiegouInfo entries, or onEmpty when there are none.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.GuDongJiegouInfo;

import java.util.List;

public interface GuDongListCallback {
    void onGuDongListLoaded(List<GuDongJiegouInfo> guDongJiegouInfoList);

    void onEmpty();
}
