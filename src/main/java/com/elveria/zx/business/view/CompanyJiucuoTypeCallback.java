/*
 * Single-method listener that receives the loaded list of CompanyJiucuoType entries.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.CompanyJiucuoType;

import java.util.List;

public interface CompanyJiucuoTypeCallback {
    void onJiucuoTypesLoaded(List<CompanyJiucuoType> list);
}
