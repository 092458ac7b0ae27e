/*
 * Lists the business cards stored in the local LitePal database and lets the user delete or share
 * each one, or start adding a new card. Every onResume reloads all MineCardInfo rows. It builds
 * the adapter and list decoration only the first time, and shows an add-card footer when the list
 * is empty. The footer button and the title-bar button both check the first stored UserInfo: a
 * non-empty name asks the presenter for bound companies, whose answer arrives in
 * onBindCompaniesListLoaded, and otherwise a dialog opens with type "over". Sharing captures the
 * card's on-screen layout as a bitmap and opens a share board with it.
 */
package com.elveria.zx.business.fragment;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.adapter.MineCardAdapter;
import com.elveria.zx.business.bean.MineBindCompanyInfo;
import com.elveria.zx.business.bean.db.MineCardInfo;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.dialog.OverInfoBindDialog;
import com.elveria.zx.business.presenter.BindCompanyListPresenter;
import com.elveria.zx.business.view.MineBindCompanyListCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.PermissionHelper;
import com.elveria.zx.widgets.SpaceItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 我的所有名片
 */
public class MineCardsFragment extends BaseFragment
        implements MineBindCompanyListCallback {

    /**
     * Cards from the latest onResume query; the delete and share handlers use its indices directly
     * as adapter positions.
     */
    private List<MineCardInfo>  cards;
    /**
     * The delete confirmation dialog and its inflated layout are rebuilt on each delete click and
     * kept in fields so the inner button listeners can reach them.
     */
    private Dialog              deleteDialog;
    private View                dialogView;
    private MineCardAdapter     adapter;
    @BindView(R.id.recycler_mine_card)
    RecyclerView                recycler_mine_card;


    /**
     * Supplies the BindCompanyListPresenter that the click handlers below cast presenter to.
     */
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    public BindCompanyListPresenter onViewBound() {
        return new BindCompanyListPresenter();
    }

    @Override
    public void initViews(View view) {
        // The loading state is ended by showContent in onResume.
        showLoading();
        // One listener handles child clicks inside any card row, telling the delete and share
        // buttons apart by view id.
        recycler_mine_card.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                if (view.getId() == R.id.btn_card_delete) {
                    deleteDialog = new Dialog(getActivity());
                    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_delete_card, null);
                    deleteDialog.setContentView(dialogView);
                    // Outside touches do not cancel the dialog, so only its two buttons close it.
                    deleteDialog.setCanceledOnTouchOutside(false);
                    deleteDialog.show();
                    dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteDialog.dismiss();
                            // The database row is deleted first, then the same index is removed
                            // from the list and the adapter is told only that position is gone, so
                            // just that row is removed instead of rebinding all.
                            cards.get(position).delete();
                            cards.remove(position);
                            adapter.notifyItemRemoved(position);
                        }
                    });
                }
                if (view.getId() == R.id.btn_card_share) {
                    // Runtime permissions exist only from Android 6.0 (M); on older versions
                    // sharing starts directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Dexter.checkPermissions(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // Sharing proceeds only when none of the three requested
                                // permissions was denied; a single denial shows a toast asking the
                                // user to grant them in settings.
                                if (multiplePermissionsReport.getDeniedPermissionResponses().size() == 0) {
                                    shareCard(position);
                                } else {
                                    ToastUtils.show(context, "未获取读取或短信权限，请设置权限");
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                                // Only the first request in the rationale list is handed to
                                // PermissionHelper, together with the token that continues or
                                // cancels the request.
                                PermissionHelper.onPermissionDenied(context, list.get(0), token);
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.SEND_SMS,Manifest.permission.READ_PHONE_STATE);

                    }else {
                        shareCard(position);
                    }

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The footer is removed first so that repeated resumes with an empty list do not stack
        // add-card footers.
        if(null!=adapter){
            adapter.removeAllFooterView();
        }
        // Emptying the previous list before replacing the reference means the adapter, which may
        // still hold that list, shows no stale cards.
        if(null!=cards){
            cards.clear();
        }
        // LitePal returns every stored MineCardInfo row as a new list.
        cards = DataSupport.findAll(MineCardInfo.class);
        showContent();
        // Adapter, layout manager and item decoration are set up only on the first resume; adding
        // the decoration on every resume would add its spacing again each time.
        if (adapter == null) {
            adapter = new MineCardAdapter(cards);
            recycler_mine_card.setLayoutManager(new LinearLayoutManager(context));
            SpaceItemDecoration decoration = new SpaceItemDecoration(20, false, false, false, true);
            recycler_mine_card.addItemDecoration(decoration);
            recycler_mine_card.setAdapter(adapter);
        }
        // With no cards the adapter keeps whatever list it holds and only gains the add-card
        // footer; otherwise setNewData swaps in the freshly loaded list.
        if (cards.size() == 0) {
            View footView = layoutInflater.inflate(R.layout.view_add_card_view, recycler_mine_card, false);
            Button btn_add_card = (Button) footView.findViewById(R.id.btn_add_card);
            btn_add_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same check as the title-bar button: a stored user name that is non-null and
                    // not empty leads to loading companies, otherwise the profile dialog opens
                    // with type "over".
                    UserInfo userInfo =DataSupport.findFirst(UserInfo.class);
                    if(userInfo.name != null && !userInfo.name.equals("")){
                        ((BindCompanyListPresenter) presenter).loadCompanies();
                    }else {
                        OverInfoBindDialog overInfoBindDialog = new OverInfoBindDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("type","over");
                        overInfoBindDialog.setArguments(bundle);
                        overInfoBindDialog.show(getFragmentManager(),"overInfoBindDialog");
                    }
                }
            });
            adapter.addFooterView(footView);
        } else {
            adapter.setNewData(cards);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_cards;
    }

    @Override
    public void initTitleBar(View titleView) {
        titleText.setText("我的名片");
        // Bounds must be set before setCompoundDrawables, which draws a drawable at its own
        // bounds; here they are its minimum size.
        Drawable left = getResources().getDrawable(R.drawable.zx_add_groups);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        titleRightText.setCompoundDrawables(left, null, null, null);
        titleRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
                if (userInfo.name != null && !userInfo.name.equals("")) {
                    ((BindCompanyListPresenter) presenter).loadCompanies();

                } else {
                    OverInfoBindDialog overInfoBindDialog = new OverInfoBindDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "over");
                    overInfoBindDialog.setArguments(bundle);
                    overInfoBindDialog.show(getFragmentManager(), "overInfoBindDialog");
                }
            }
        });
    }
    /**
     * findViewByPosition only returns rows that are currently attached, so the card being shared
     * has to be on screen.
     */
    private void shareCard(int position) {
        RelativeLayout layout = (RelativeLayout) recycler_mine_card.getLayoutManager().findViewByPosition(position).findViewById(R.id.layout_card);
        // The bitmap of the row's layout_card becomes the shared image, offered on the six
        // platforms listed in the share board.
        ShareAction shareAction = new ShareAction(getActivity())
                .withTitle("示例应用")
                .withText("我的名片")
                .withMedia(new UMImage(context,captureView(layout)))
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,SHARE_MEDIA.SMS,SHARE_MEDIA.EMAIL)
                .setCallback(shareListener);
        // The share board shows neither a cancel button nor a title, and its items have no
        // background shape.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonVisibility(false);
        config.setTitleVisibility(false);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        shareAction.open(config);
    }
    /**
     * All three callbacks are empty, so share success, failure and cancel produce no feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Renders the view at its current width and height into a new ARGB_8888 bitmap; createBitmap
     * rejects a zero width or height, so the view must already be laid out.
     */
    private Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // Laying the view out at 0,0 with the same size places it at the canvas origin, so draw
        // fills the bitmap from its top-left corner.
        view.draw(c);

        return bmp;
    }

    @Override
    public void onBindCompaniesListLoaded(List<MineBindCompanyInfo> companies) {
        // Picks the first company whose status is "1" and opens the add-card screen with its gs_id
        // as text; for statuses "0","1","1" the second company is used.
        int size = companies.size();
        for (int i = 0; i < size; i++) {
            if (companies.get(i).status.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("companyId", companies.get(i).gs_id + "");
                DispatcherActivity.startFragment(context, R.layout.fragment_add_mine_cards, bundle);
                return;
            }
        }
        // Reached only when no company has status "1", including an empty list; type "bind" tells
        // this dialog apart from the "over" case used when the user name is missing.
        OverInfoBindDialog overInfoBindDialog = new OverInfoBindDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", "bind");
        overInfoBindDialog.setArguments(bundle);
        overInfoBindDialog.show(getFragmentManager(), "overInfoBindDialog");
    }

}
