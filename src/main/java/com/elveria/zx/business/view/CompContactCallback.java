/*
 * Single-method listener that receives a loaded list of CompContact entries.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompContact;

import java.util.List;

public interface CompContactCallback {
    void onContactsLoaded(List<CompContact> list);
}
