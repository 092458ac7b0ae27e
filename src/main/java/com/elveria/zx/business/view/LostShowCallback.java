package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.LostShowInfo;

import java.util.List;

public interface LostShowCallback {
    /**
     * lostShow 加载完成后的回调
     * @param lostShows lostShow 信息
     */
    void onLostShowsLoaded(List<LostShowInfo> lostShows);

    /**
     * The error hook takes no arguments, so no failure detail is passed.
     */
    void onLostShowError();
}
