/*
 * Shows one real-name comment in detail. The ShimingComment passed in the arguments under
 * "shimingComment" fills the company name, time and body text views. The title bar's left control
 * finishes the hosting activity.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveria.zx.R;
import com.elveria.zx.business.bean.ShimingComment;

public class ShimingCommentDetailFragment extends Fragment {
    private ShimingComment comment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments that carry a ShimingComment under this key, as the list screen's item
        // click supplies; with no bundle or no entry, the reads below throw a
        // NullPointerException.
        comment = (ShimingComment) getArguments().getSerializable("shimingComment");
        View view = inflater.inflate(R.layout.fragment_shiming_comment_detail, container, false);
        view.findViewById(R.id.ll_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity, not just this fragment.
                getActivity().finish();
            }
        });
        ((TextView)view.findViewById(R.id.tv_title)).setText("实名评论信息");
        TextView tv_company_name = (TextView) view.findViewById(R.id.tv_company_name);
        TextView tv_comment_time = (TextView) view.findViewById(R.id.tv_comment_time);
        TextView tv_comment_desc = (TextView) view.findViewById(R.id.tv_comment_desc);
        tv_company_name.setText(comment.gs_name);
        tv_comment_time.setText(comment.send_time);
        tv_comment_desc.setText(comment.send_data);
        return view;
    }
}
