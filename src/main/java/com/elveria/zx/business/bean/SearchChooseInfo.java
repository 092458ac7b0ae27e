/*
 * Groups a list of BiaoQianVo options, the one currently chosen, and a subType string.
 */
package com.elveria.zx.business.bean;

import java.util.List;

public class SearchChooseInfo {
    public List<BiaoQianVo> dictList;
    public BiaoQianVo selectVo;
    public String subType;

}
