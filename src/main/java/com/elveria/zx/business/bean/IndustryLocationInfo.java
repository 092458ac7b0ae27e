/*
 * Pairs location and industry record lists; both start null because neither is created here.
 */
package com.elveria.zx.business.bean;

import com.elveria.zx.business.bean.db.IndustryInfo;
import com.elveria.zx.business.bean.db.LocationInfo;

import java.util.List;

public class IndustryLocationInfo {

    public List<LocationInfo> location;

    public List<IndustryInfo> industry;
}
