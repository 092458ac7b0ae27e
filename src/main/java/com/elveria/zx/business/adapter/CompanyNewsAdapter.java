/*
 * Binds each CompanyNews to one adapter_company_news_item row; convert only delegates to bindNews,
 * so a subclass can reuse the same binding.
 */
package com.elveria.zx.business.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyNews;
import com.elveria.zx.utils.StringUtils;

import java.util.List;

/**
 * News about a company: title, summary and date. A tap opens newsUrl in CompanyNewsFragment.
 */
public class CompanyNewsAdapter extends BaseQuickAdapter<CompanyNews, BaseViewHolder> {

    public CompanyNewsAdapter(List<CompanyNews> data) {
        super(R.layout.adapter_company_news_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyNews news) {
        bindNews(helper, news);
    }

    /**
     * Only the title is set as it comes; the summary passes through StringUtils.safeText and
     * createTime through StringUtils.formatDate before they reach their views.
     */
    protected void bindNews(BaseViewHolder helper, CompanyNews news) {
        helper.setText(R.id.tv_news_title, news.newsTitle);
        helper.setText(R.id.tv_news_summary, StringUtils.safeText(news.summary));
        helper.setText(R.id.tv_news_time, StringUtils.formatDate(news.createTime));
    }
}
