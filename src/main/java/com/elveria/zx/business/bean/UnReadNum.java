/*
 * Holds five Integer counts. Any of them may be null, so each needs a check before being unboxed
 * to int.
 */
package com.elveria.zx.business.bean;

public class UnReadNum {

    /**
     * gbCount：邮件未读未读数(可以不要)
     * dpCount：棒呆点评总条数
     * rdpCount：未读点评总数
     * lyCount：所有留言总条数
     * lyhfCount：未读留言数量
     */

    public Integer dpCount;
    public Integer lyCount;
    public Integer gbCount;
    public Integer lyhfCount;
    public Integer rdpCount;
}
