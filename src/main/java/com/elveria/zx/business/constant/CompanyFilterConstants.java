package com.elveria.zx.business.constant;

/**
 * 类描述: 选项常量类
 */

public class CompanyFilterConstants {
    /**
     * Values equal their suffix. The fields are static but not final, so they are not compile-time
     * constants and cannot serve as switch case labels.
     */
    public static int OPTION_0 = 0;
    public static int OPTION_1 = 1;
    public static int OPTION_2 = 2;
    public static int OPTION_3 = 3;
    public static int OPTION_4 = 4;
    public static int OPTION_5 = 5;
    public static int OPTION_6 = 6;
    public static int OPTION_7 = 7;
    public static int OPTION_8 = 8;
    public static int OPTION_9 = 9;
    public static int OPTION_10 = 10;
    public static int OPTION_11 = 11;
    public static int OPTION_12 = 12;
    public static int OPTION_13 = 13;
    public static int OPTION_14 = 14;
    public static int OPTION_15 = 15;
    public static int OPTION_16 = 16;
    public static int OPTION_17 = 17;
    public static int OPTION_18 = 18;
    public static int OPTION_19 = 19;
    public static int OPTION_20 = 20;
    public static int OPTION_21 = 21;
    public static int OPTION_22 = 22;
    public static int OPTION_23 = 23;

    /**
     * Numbering skips 24 through 28.
     */
    public static int OPTION_29=29;
    public static int OPTION_30=30;
    public static int OPTION_31=31;
    public static int OPTION_32=32;
    public static int OPTION_33=33;
    public static int OPTION_34=34;
    public static int OPTION_35=35;

    /**
     * SORT codes share the values 1 to 6 with OPTION_1 to OPTION_6, so a bare int does not show
     * which set it came from.
     */
    public static int SORT_1 =1;
    public static int SORT_2  =2;
    public static int SORT_3  =3;
    public static int SORT_4  =4;
    public static int SORT_5  =5;
    public static int SORT_6  =6;


    /**
     * REG_TIME's value equals its own name.
     */
    public static String INDUSTRY_KEY = "CHANYE";
    public static String LISTING_KEY = "SHANGSHI";
    public static String SCALE_KEY = "GUIMO";
    public static String CAPITAL_KEY = "ZIBEN";
    public static String REG_TIME = "REG_TIME";

    /**
     * Detail types of an executor record, equal to the search types that open them: OPTION_5 for
     * company/sxbzxrInfo, OPTION_23 for search/queryBeizhixingren.
     */
    public static int TYPE_COMPANY_SXBZXR = 5;
    public static int TYPE_SEARCH_BEIZHIXINGREN = 23;
    public static int TYPE_SHIXBZXR = 5;

    /**
     * Search types under the names the history dialog and the search screens read, equal to the
     * OPTION_* that the home grid and the search screens open them with.
     */
    public static int DEFAULT_SEARCH_TYPE = 0;
    public static int SEARCH_TYPE_COMPANY = 0;
    public static int SEARCH_TYPE_SHIXIN_BZXR = 5;
    public static int SEARCH_TYPE_DECISION = 6;
    public static int SEARCH_TYPE_ANNOUNCEMENT = 7;
    public static int SEARCH_TYPE_ERROR = 13;
    public static int SEARCH_TYPE_ABNORMAL_OPERATION = 13;
    public static int SEARCH_TYPE_ZHIJIAN_CHOUCHA = 14;
    public static int SEARCH_TYPE_QIANSHUI = 19;
    public static int SEARCH_TYPE_BZXR = 23;
    public static int SEARCH_TYPE_XINSANBAN = 32;
}
