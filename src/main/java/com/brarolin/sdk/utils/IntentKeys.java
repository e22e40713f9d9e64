/*
 * String constants that name the page to open and the intent extras that carry its parameters.
 */
package com.brarolin.sdk.utils;

public class IntentKeys {
    /**
     * PAGE_ values identify target pages; ChatMessageViews puts PAGE_XIAOHAO_DETAIL into a
     * StepBoxBean as its step-in flag.
     */
    public static final String PAGE_VIP_OPEN = "VIP_OPEN_PAGE";
    public static final String PAGE_SELL_XIAOHAO = "SELL_XIAO_HAO_PAGE";
    public static final String PAGE_RECYCLE_XIAOHAO = "RECYCLE_XIAO_HAO_PAGE";
    public static final String PAGE_XIAOHAO_DETAIL = "XIAO_HAO_DETAIL_PAGE";
    public static final String PAGE_ZHAUNZHANG = "ZHAUNZHANG_PAGE";
    public static final String PAGE_YHQ_LING = "YHQ_LING_PAGE";
    public static final String PAGE_DJQ_LING = "DJQ_LING_PAGE";
    public static final String PAGE_GIFT_LING = "GIFT_LING_PAGE";
    /**
     * EXTRA_ values are extra key names; a reader and a writer must use the same string, so
     * renaming one breaks lookups that use the old value.
     */
    public static final String EXTRA_KEY = "EXTRA_IN_KEY";
    public static final String EXTRA_PARAM_1 = "EXTRA_IN_PARA_1";
    public static final String EXTRA_PARAM_2 = "EXTRA_IN_PARA_2";
    public static final String PAGE_MAIN = "MAIN_PAGE";
    public static final String PAGE_DAIJINQUAN_MORE = "DAI_JIN_QUAN_MORE_PAGE";
    public static final String EXTRA_PARAM_3 = "EXTRA_IN_PARA_3";
    public static final String EXTRA_PACKAGE_NAME = "EXTRA_IN_PACKAGE_NAME";
    public static final String EXTRA_GID = "EXTRA_IN_GID";
}
