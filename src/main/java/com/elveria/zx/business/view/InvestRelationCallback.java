/*
 * Receives a plain list of InvestRelationship entries, and toggles a boolean loading flag.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.InvestRelationship;

import java.util.List;

public interface InvestRelationCallback {
    void onInvestRelationsLoaded(List<InvestRelationship> relations);

    void setLoading(boolean isLoading);
}
