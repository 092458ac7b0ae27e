/*
 * Receives four independent lists through separate methods: DBsearchHistory entries,
 * DBsearchCompany entries, FeelInterestInfo entries, and raw HashMap entries.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.FeelInterestInfo;
import com.elveria.zx.business.bean.db.DBsearchCompany;
import com.elveria.zx.business.bean.db.DBsearchHistory;

import java.util.HashMap;
import java.util.List;

public interface SearchHistoryCallback {
    void onSearchHistoryLoaded(List<DBsearchHistory> searchHistories);

    void onSearchCompaniesLoaded(List<DBsearchCompany> companies);

    /**
     * The HashMap element type is raw, so an implementer must cast its keys and values itself.
     */
    void onSearchHashMapsLoaded(List<HashMap> searchHashMaps);

    void onFeelInterestsLoaded(List<FeelInterestInfo> interests);

}
