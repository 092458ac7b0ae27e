/*
 * Supplies page views for paged reading: createView inflates the page layout, and bindView fills a
 * view's content text with one page of lines and its index text with the matching title. Positions
 * are one-based, so position n shows entry n-1.
 */
package com.elveria.zx.kaoshi.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elveria.zx.R;

import java.util.ArrayList;
import java.util.List;

public class ContentPageSource extends PageSource {

    private Context context;
    private List<String> titles;
    private ArrayList<ArrayList<String>> pages;
    public ContentPageSource(Context context, List<String> _titles, ArrayList<ArrayList<String>> _pages) {
        this.context = context;
        titles = _titles;
        pages = _pages;
    }

    @Override
    public void bindView(View view, int position) {
        TextView contentView= (TextView) view.findViewById(R.id.content);
        TextView ind = (TextView) view.findViewById(R.id.index);
        // Position 0 or past the count leaves the view unchanged; with three titles, position 3
        // binds entry 2 and position 4 returns.
        if(position-1<0 || position-1>=getCount()){
            return;
        }
        List<String> p = pages.get(position-1);
        // Every line gets a trailing newline, including the last.
        String tmp = "";
        for(String s : p){
            tmp+=s+"\n";
        }
        contentView.setText(tmp);
        ind.setText(titles.get(position-1));
    }

    @Override
    public int getCount() {
        // The count follows titles, so pages needs at least as many entries.
        return titles.size();
    }

    @Override
    public View createView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v= inflater.inflate(R.layout.page_layout, null);
        return v;
    }}
