/*
 * Shows up to two stored relation targets, read from the LitePal RelationInfo table, and lets the
 * user either remove one by tapping its name or confirm the pair to open a relation page. Each
 * click first re-reads the whole table, so indexes 0 and 1 refer to the rows stored now, not to
 * what the labels showed when the dialog opened. Confirming with exactly two rows replaces any
 * matching RelationHistoryInfo row with a new one, then starts the relation fragment with a "url"
 * argument built from the pair. Removing a target deletes its matching rows and reports its id and
 * display name to the listener given through setListener.
 */
package com.elveria.zx.business.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.RelationHistoryInfo;
import com.elveria.zx.business.bean.db.RelationInfo;
import com.elveria.zx.mvp.BaseDialogFragment;
import com.elveria.zx.utils.ToastUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class RelationNameDialog extends BaseDialogFragment {
    /**
     * Shows row 0; made visible in initViews only when the table holds one or two rows, and hidden
     * again after its row is deleted.
     */
    @BindView(R.id.tv_name1)
    TextView tv_Name1;

    /**
     * Shows row 1; made visible only when the table holds exactly two rows.
     */
    @BindView(R.id.tv_name2)
    TextView tv_Name2;

    /**
     * Called directly in onClick with no null check, so setListener has to run before either name
     * can be tapped.
     */
    private RelationNameDialogListener listener;

    /**
     * Snapshot of every RelationInfo row in findAll order; it is not kept in sync with the labels
     * between taps.
     */
    private List<RelationInfo> relationInfos;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_relation_name;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        // With zero rows, or with more than two, neither branch runs and both labels keep their
        // layout state.
        relationInfos = DataSupport.findAll(RelationInfo.class);

        // A row whose isCompany is "0" is labelled by compName alone; any other value appends
        // extra, so compName "A" with extra "B" reads "A - B".
        if (relationInfos.size() == 1) {
            if (relationInfos.get(0).isCompany.equals("0")) {
                tv_Name1.setText(relationInfos.get(0).compName);
            } else {
                tv_Name1.setText(relationInfos.get(0).compName + " - " + relationInfos.get(0).extra);
            }
            tv_Name1.setVisibility(View.VISIBLE);
        } else if (relationInfos.size() == 2) {
            if (relationInfos.get(0).isCompany.equals("0")) {
                tv_Name1.setText(relationInfos.get(0).compName);
            } else {
                tv_Name1.setText(relationInfos.get(0).compName + " - " + relationInfos.get(0).extra);
            }
            tv_Name1.setVisibility(View.VISIBLE);

            if (relationInfos.get(1).isCompany.equals("0")) {
                tv_Name2.setText(relationInfos.get(1).compName);
            } else {
                tv_Name2.setText(relationInfos.get(1).compName + " - " + relationInfos.get(1).extra);
            }
            tv_Name2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure, R.id.tv_name1, R.id.tv_name2})
    public void onClick(View v) {
        // Reloading matters once a name has been removed: after tv_name1 deletes row 0, the former
        // row 1 becomes index 0 here.
        relationInfos = DataSupport.findAll(RelationInfo.class);

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Needs exactly two rows; one row, or three or more, falls through to the toast
                // asking for at least two targets.
                if (relationInfos.size() == 2) {
                    dismiss();

                    Bundle args = new Bundle();
                    // Type follows the isCompany pair: both "0" gives "3", one "0" gives "2",
                    // neither gives "1". A "0" row contributes compName to history and compId to
                    // the URL; any other row contributes extra to both.
                    if (relationInfos.get(0).isCompany.equals("0")) {
                        if (relationInfos.get(1).isCompany.equals("0")) {
                            //先删除重复的被关联历史，再保存新的
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationInfos.get(0).compName, relationInfos.get(1).compName, "3");
                            // The delete above matches only on names and type, so saving the same
                            // pair again leaves one row per name1/name2/type, stamped with the
                            // current millisecond time.
                            RelationHistoryInfo relationHistoryInfo = new RelationHistoryInfo("3", relationInfos.get(0).compName, relationInfos.get(1).compName, relationInfos.get(0).compId, relationInfos.get(1).compId, System.currentTimeMillis());
                            relationHistoryInfo.save();

                            args.putString("url", "https://app.example/relation-app-0.0.1/zgx.html?key1=" + relationInfos.get(0).compId + "&key2=" + relationInfos.get(1).compId + "&type=3");
                        } else {
                            //先删除重复的被关联历史，再保存新的
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationInfos.get(0).compName, relationInfos.get(1).extra, "2");
                            RelationHistoryInfo relationHistoryInfo = new RelationHistoryInfo("2", relationInfos.get(0).compName, relationInfos.get(1).extra, relationInfos.get(0).compId, relationInfos.get(1).compId, System.currentTimeMillis());
                            relationHistoryInfo.save();

                            args.putString("url", "https://app.example/relation-app-0.0.1/zgx.html?key1=" + relationInfos.get(0).compId + "&key2=" + relationInfos.get(1).extra + "&type=2");
                        }
                    } else {
                        // In this mixed case the history row puts the "0" row first (row 1's
                        // compName and compId, then row 0's extra and compId), the same order as
                        // the other mixed branch, while the URL keeps row order.
                        if (relationInfos.get(1).isCompany.equals("0")) {
                            //先删除重复的被关联历史，再保存新的
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationInfos.get(1).compName, relationInfos.get(0).extra, "2");
                            RelationHistoryInfo relationHistoryInfo = new RelationHistoryInfo("2", relationInfos.get(1).compName, relationInfos.get(0).extra, relationInfos.get(1).compId, relationInfos.get(0).compId, System.currentTimeMillis());
                            relationHistoryInfo.save();

                            args.putString("url", "https://app.example/relation-app-0.0.1/zgx.html?key1=" + relationInfos.get(0).extra + "&key2=" + relationInfos.get(1).compId + "&type=2");
                        } else {
                            //先删除重复的被关联历史，再保存新的
                            DataSupport.deleteAll(RelationHistoryInfo.class, "name1 =?  and name2 = ? and type = ?", relationInfos.get(0).extra, relationInfos.get(1).extra, "1");
                            RelationHistoryInfo relationHistoryInfo = new RelationHistoryInfo("1", relationInfos.get(0).extra, relationInfos.get(1).extra, relationInfos.get(0).compId, relationInfos.get(1).compId, System.currentTimeMillis());
                            relationHistoryInfo.save();

                            args.putString("url", "https://app.example/relation-app-0.0.1/zgx.html?key1=" + relationInfos.get(0).extra + "&key2=" + relationInfos.get(1).extra + "&type=1");
                        }
                    }

                    // Only reached in the two-row case, with args holding the single "url" key set
                    // by whichever branch ran.
                    DispatcherActivity.startFragment(context, R.layout.fragment_relation, args);
                } else {
                    ToastUtils.show(context, "最少需要两个目标");
                }
                break;
            case R.id.tv_name1:
                // Expects at least one row. The delete removes every row with the same compName
                // (for "0") or the same extra (otherwise), so duplicates of the tapped target go
                // as well.
                if (relationInfos.get(0).isCompany.equals("0")) {
                    DataSupport.deleteAll(RelationInfo.class, "compName =?  and isCompany = ?", relationInfos.get(0).compName, "0");
                } else {
                    DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", relationInfos.get(0).extra, "1");
                }

                // The name passed is the same field used for the delete, compName or extra,
                // together with the row's compId.
                listener.onRelationRemoved(relationInfos.get(0).compId, relationInfos.get(0).isCompany.equals("0") ? relationInfos.get(0).compName : relationInfos.get(0).extra);

                // Only this label is hidden; tv_Name2 keeps its text, although its row becomes
                // index 0 at the next reload.
                tv_Name1.setVisibility(View.GONE);
                break;
            case R.id.tv_name2:
                // One remaining row means tv_name1 already removed the first, so tv_name2 now maps
                // to index 0; with two rows it maps to index 1. With zero, or three or more rows,
                // nothing is deleted but the label is still hidden.
                if (relationInfos.size() == 1) {
                    if (relationInfos.get(0).isCompany.equals("0")) {
                        DataSupport.deleteAll(RelationInfo.class, "compName =?  and isCompany = ?", relationInfos.get(0).compName, "0");
                    } else {
                        DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", relationInfos.get(0).extra, "1");
                    }

                    listener.onRelationRemoved(relationInfos.get(0).compId, relationInfos.get(0).isCompany.equals("0") ? relationInfos.get(0).compName : relationInfos.get(0).extra);
                } else if (relationInfos.size() == 2) {
                    if (relationInfos.get(1).isCompany.equals("0")) {
                        DataSupport.deleteAll(RelationInfo.class, "compName =?  and isCompany = ?", relationInfos.get(1).compName, "0");
                    } else {
                        DataSupport.deleteAll(RelationInfo.class, "extra =?  and isCompany = ?", relationInfos.get(1).extra, "1");
                    }

                    listener.onRelationRemoved(relationInfos.get(1).compId, relationInfos.get(1).isCompany.equals("0") ? relationInfos.get(1).compName : relationInfos.get(1).extra);
                }

                tv_Name2.setVisibility(View.GONE);
                break;
        }
    }

    public void setListener(RelationNameDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to react when a target leaves storage; id is the row's compId and
     * name is the label it was shown with.
     */
    public interface RelationNameDialogListener {
        // Called after a selected target has been removed from the relation list
        void onRelationRemoved(int id, String name);
    }
}
