/*
 * Receives two lists through separate methods: GuDongJiegouInfo entries in one and
 * GaoGuanJiegouInfo entries in the other.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.GaoGuanJiegouInfo;
import com.elveria.zx.business.bean.GuDongJiegouInfo;

import java.util.List;

public interface GuDongGaoGuanCallback {
    void onGuDongLoaded(List<GuDongJiegouInfo> guDongJiegouInfoList);

    void onGaoGuanLoaded(List<GaoGuanJiegouInfo> gaoGuanJiegouInfoList);
}
