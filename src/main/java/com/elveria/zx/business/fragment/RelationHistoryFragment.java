/*
 * Lists saved relation searches from the LitePal database and reopens one in RelationFragment when
 * it is tapped. A tap first deletes every stored copy of the record and saves it again with the
 * current time, then builds the page URL from the record's type and its name or id fields.
 * onResume reloads the list each time the screen returns, so the order reflects taps made before
 * leaving.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.RelationHistoryAdapter;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.business.presenter.AccountCodePresenter;
import com.elveria.zx.business.view.ReservedCallbackSixteen;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RelationHistoryFragment extends BaseFragment implements ReservedCallbackSixteen {
    private RelationHistoryAdapter adapter;
    /**
     * Replaced wholesale in onResume; the click handler reads records through the adapter, not
     * this list.
     */
    private List<RelationHistoryInfo> history = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public AccountCodePresenter onViewBound() {
        return new AccountCodePresenter();
    }

    @Override
    public void initViews(View view) {
        // Stays in the loading state until onResume shows either the list or the empty state.
        showLoading();
        recycler_view.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the fragment's own adapter field, which holds the list set up by
                // the latest onResume.
                RelationHistoryInfo item = (RelationHistoryInfo) RelationHistoryFragment.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // move the tapped entry to the newest position
                DataSupport.deleteAll(RelationHistoryInfo.class,"name1 =?  and name2 = ? and type = ?", item.name1, item.name2,item.type);
                // The deleteAll above matches name1, name2 and type, so every duplicate row is
                // removed, not only the tapped one; the single copy saved here carries the current
                // time.
                RelationHistoryInfo relationHistoryInfo = new RelationHistoryInfo(item.type, item.name1, item.name2, item.id1, item.id2,System.currentTimeMillis());
                relationHistoryInfo.save();
                // Type "1" sends both names, "2" sends name2 with id1, and "3" sends both ids; any
                // other type leaves the bundle with no url.
                if (item.type.equals("1")) {
                    bundle.putString("url", "https://relation.example/app/zgx.html?key1=" + item.name1 + "&key2=" + item.name2 + "&type=1");
                } else if (item.type.equals("2")) {
                    bundle.putString("url", "https://relation.example/app/zgx.html?key1=" + item.name2 + "&key2=" + item.id1 + "&type=2");
                } else if (item.type.equals("3")) {
                    bundle.putString("url", "https://relation.example/app/zgx.html?key1=" + item.id1 + "&key2=" + item.id2 + "&type=3");
                }
                DispatcherActivity.startFragment(context, R.layout.fragment_relation, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        history.clear();
        // findAll returns a new list, so the clear above empties only the previous one.
        history = DataSupport.findAll(RelationHistoryInfo.class);
        if (history.size() == 0) {
            showEmpty();
        } else {
            // Reversing the returned order puts the last-stored rows first; if rows come back in
            // insertion order, a record just re-saved by a tap appears at the top.
            Collections.reverse(history);
            showContent();
            // A new layout manager and adapter are set on every resume that has records.
            recycler_view.setLayoutManager(new LinearLayoutManager(context));
            adapter = new RelationHistoryAdapter(history);
            recycler_view.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_relation_history;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText("历史记录");
    }
}
