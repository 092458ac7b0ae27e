/*
 * Holds one page of AnswerCommentInfo entries with its paging counters. The full constructor and
 * toString cover the same five fields.
 */
package com.elveria.zx.business.bean;

import java.util.List;

/**
 * @description 回答评论列表
 */
public class AnswerComment {

    // 每页显示多少条
    public Integer pageSize;
    // 第几页
    public Integer pageNumber;
    // 全部记录数
    public Integer total;
    // 总页数
    public Integer totalPages;
    /**
     * Stays null when the no-argument constructor is used, so callers should check before
     * iterating.
     */
    public List<AnswerCommentInfo> list;

    public AnswerComment(Integer pageSize, Integer pageNumber, Integer total, Integer totalPages, List<AnswerCommentInfo> list) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.total = total;
        this.totalPages = totalPages;
        this.list = list;
    }

    /**
     * Leaves every counter and the list null.
     */
    public AnswerComment() {
    }

    @Override
    public String toString() {
        return "AnswerComment{" +
                "pageSize=" + pageSize +
                ", pageNumber=" + pageNumber +
                ", total=" + total +
                ", totalPages=" + totalPages +
                ", list=" + list +
                '}';
    }
}
