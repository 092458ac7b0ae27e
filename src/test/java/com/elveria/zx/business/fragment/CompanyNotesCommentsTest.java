/*
 * Robolectric tests drive a company's detail screens against a backend started for each test:
 * notes, comments and their rating, a comment-type filter, a data error report with a photo, and
 * claiming or binding a company. Each test signs in and opens a screen through the helpers shared
 * with CompanyDetailTest and CompanyTabsTest. It then presses views and waits for texts, rows or
 * dialogs, because answers arrive asynchronously. For photos, the tests put a picture file where
 * the screen reads it, through a content resolver cursor, a registered input stream or a camera
 * output path, and then deliver the activity result to the screen.
 */
package com.elveria.zx.business.fragment;

import static com.elveria.zx.StandIn.await;
import static com.elveria.zx.business.fragment.CompanyDetailTest.answerPermissions;
import static com.elveria.zx.business.fragment.CompanyDetailTest.click;
import static com.elveria.zx.business.fragment.CompanyDetailTest.detail;
import static com.elveria.zx.business.fragment.CompanyDetailTest.dialog;
import static com.elveria.zx.business.fragment.CompanyDetailTest.press;
import static com.elveria.zx.business.fragment.CompanyDetailTest.started;
import static com.elveria.zx.business.fragment.CompanyDetailTest.tap;
import static com.elveria.zx.business.fragment.CompanyTabsTest.next;
import static com.elveria.zx.business.fragment.CompanyTabsTest.rows;
import static com.elveria.zx.business.fragment.CompanyTabsTest.textViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.StandIn;
import com.elveria.zx.business.bean.NoteInfo;
import com.elveria.zx.business.constant.CompanyFilterConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

/**
 * What a user writes about a company from its detail: notes, comments and their rating, a data
 * error report with a photo, and claiming the company or asking to join it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyNotesCommentsTest {
    /**
     * One backend per test, started in setUp and stopped in tearDown.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // These permissions are granted before any screen opens; the gallery and camera paths
        // still answer a permission prompt through answerPermissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens a grid entry of company compId's detail and builds the screen it opens, once it shows the text. */
    private static DispatcherActivity entry(String compId, String name, int entry, String text) throws Exception {
        // Goes through the detail screen, as a user does, rather than opening the target layout
        // directly.
        DispatcherActivity detail = detail(compId, name);
        press(detail.findViewById(entry));
        // The expected text is both a check and the wait condition: the note list is awaited with
        // "暂无数据" when empty and with the newest note once notes exist.
        return next(detail, text);
    }

    /** Types into a dialog's field. */
    private static void type(DialogFragment dialog, String text) {
        ((EditText) dialog.getView().findViewById(R.id.ed_addperson_message)).setText(text);
    }

    @Test
    public void notesAreAddedEditedAndDeletedAndALaterVisitShowsThem() throws Exception {
        // Notes belong to the signed-in account, so later visits in this test see the same notes.
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity notes = entry("1", "青禾云软件有限公司", R.id.ll_company_bi_jia, "暂无数据");
        CompanyNoteFragment shown = StandIn.shown(notes);
        for (String note : new String[] {"周五前确认续约报价", "合同5月17日到期"}) {
            press(shown.titleRightText);
            // Each press opens a fresh add dialog, found by its tag.
            DialogFragment add = dialog(notes, "AddNoteDialog");
            // The confirm button stays disabled until the field holds text, and typing enables it.
            assertFalse(add.getView().findViewById(R.id.btn_sure).isEnabled());
            type(add, note);
            assertTrue(add.getView().findViewById(R.id.btn_sure).isEnabled());
            press(add.getView().findViewById(R.id.btn_sure));
            // The wait finishes one add before the next dialog opens.
            StandIn.awaitText(notes, note);
        }
        List<NoteInfo> list = rows(notes, R.id.recycler_company_note);
        // The list is newest first, so the second note added is row 0.
        assertEquals("合同5月17日到期", list.get(0).content);

        tap((RecyclerView) notes.findViewById(R.id.recycler_company_note), 0);
        DialogFragment edit = dialog(notes, "editNoteDialog");
        // The edit dialog's confirm button also starts disabled, until new text is typed.
        assertFalse(edit.getView().findViewById(R.id.btn_sure).isEnabled());
        type(edit, "合同6月30日到期");
        press(edit.getView().findViewById(R.id.btn_sure));
        StandIn.awaitText(notes, "合同6月30日到期");

        // After the edit, row 1 is still the older note "周五前确认续约报价", and this taps that row's
        // delete icon.
        tap((RecyclerView) notes.findViewById(R.id.recycler_company_note), 1, R.id.img_note_delete);
        press(dialog(notes, "deleteNoteDialog").getView().findViewById(R.id.btn_sure));
        await(() -> !StandIn.texts(notes).contains("周五前确认续约报价"));

        // A new visit reloads from the backend, so one row showing the edited text confirms that
        // both the edit and the delete were kept.
        DispatcherActivity later = entry("1", "青禾云软件有限公司", R.id.ll_company_bi_jia, "合同6月30日到期");
        assertEquals(1, rows(later, R.id.recycler_company_note).size());

        // A note of blanks only is refused by the server, whose message shows.
        press(((CompanyNoteFragment) StandIn.shown(later)).titleRightText);
        DialogFragment blank = dialog(later, "AddNoteDialog");
        type(blank, "   ");
        click(blank.getView().findViewById(R.id.btn_sure), "缺少参数 content");
    }

    @Test
    public void notesComeTenAPageAndTheLastRowAsksForTheNext() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity notes = entry("1", "青禾云软件有限公司", R.id.ll_company_bi_jia, "暂无数据");
        // Eleven notes, one more than a page holds.
        for (int i = 1; i <= 11; i++) {
            press(((CompanyNoteFragment) StandIn.shown(notes)).titleRightText);
            DialogFragment add = dialog(notes, "AddNoteDialog");
            type(add, "拜访记录" + i);
            press(add.getView().findViewById(R.id.btn_sure));
            // The trailing newline ends the match at the note's own text, so for example "拜访记录1"
            // is not satisfied by the longer "拜访记录11".
            StandIn.awaitText(notes, "拜访记录" + i + "\n");
        }
        DispatcherActivity later = entry("1", "青禾云软件有限公司", R.id.ll_company_bi_jia, "拜访记录11");
        // The first page holds the ten newest notes, 拜访记录11 down to 拜访记录2.
        assertEquals(10, rows(later, R.id.recycler_company_note).size());
        ((RecyclerView) later.findViewById(R.id.recycler_company_note)).scrollToPosition(9);
        await(() -> rows(later, R.id.recycler_company_note).size() == 11);
        // The single note on the second page is the oldest one.
        assertEquals("拜访记录1", ((NoteInfo) rows(later, R.id.recycler_company_note).get(10)).content);
    }

    /** The texts of each comment page of the comment list, in tab order. */
    private static String[] pages(DispatcherActivity screen) {
        // Only pages the ViewPager has created are fragments here, so callers wait on the array's
        // length before indexing it.
        List<Fragment> pages = StandIn.shown(screen).getChildFragmentManager().getFragments();
        String[] out = new String[pages.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = StandIn.texts(pages.get(i).getView());
        }
        return out;
    }

    @Test
    public void commentsShowTheRatingCountsAndEachPointsPageAndANewOneJoinsThem() throws Exception {
        // This account's comments are the ones counted on company 1's comment list.
        StandIn.signIn("13800000003", "songshi789");
        DispatcherActivity screen = entry("1", "青禾云软件有限公司", R.id.tv_company_comment_num, "全部(2)");
        // The counts line reads 好评, 中评 and 差评, in that order.
        assertTrue(StandIn.texts(screen).contains("好评(1)\n中评(1)\n差评(0)"));
        // Two pages exist at first, the all-points list and the 好评 page next to it, and page 1
        // holds the one good comment.
        await(() -> pages(screen).length == 2 && pages(screen)[1].contains("软件好用"));

        // Sending with an empty field shows the server's missing-parameter message instead of
        // posting.
        click(screen.findViewById(R.id.btn_comment), "缺少参数 content");
        // Picks the 中评 point for the comment.
        press(screen.findViewById(R.id.cb_normal_comment));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("实施顾问很专业，交付略慢");
        click(screen.findViewById(R.id.btn_comment), "评论成功");
        // A successful post clears the input.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_comment)).getText().toString());

        DispatcherActivity later = entry("1", "青禾云软件有限公司", R.id.tv_company_comment_num, "全部(3)");
        assertTrue(StandIn.texts(later).contains("好评(1)\n中评(2)\n差评(0)"));
        // The list for all points labels each comment with its point; the 中评 page holds the new one alone.
        await(() -> pages(later)[0].startsWith("实施顾问很专业，交付略慢\n") && pages(later)[0].contains("中评\n阿石"));
        ((ViewPager) later.findViewById(R.id.vp_comment)).setCurrentItem(2);
        await(() -> pages(later).length >= 3 && pages(later)[2].contains("实施顾问很专业"));
        // The good comment is absent from it, so the page filters by point.
        assertFalse(pages(later)[2].contains("软件好用"));

        // Recreated (a rotation), the restored 好评 page still lists this company's good comments.
        ActivityController<DispatcherActivity> turned =
                RiskLookupTest.controller(R.layout.fragment_company_comment_list, later.getIntent().getExtras());
        await(() -> pages(turned.get()).length == 2 && pages(turned.get())[1].contains("软件好用"));
        turned.recreate();
        // Waits until the restored page is past its loading text, then checks its content.
        await(() -> pages(turned.get()).length == 2 && !pages(turned.get())[1].contains("加载中"));
        assertTrue(pages(turned.get())[1].contains("软件好用"));
    }

    @Test
    public void theCommentTypeListNarrowsTheCommentsToOnePoint() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        Bundle args = new Bundle();
        // The comment list opens for the search type given by this constant.
        args.putInt("searchType", CompanyFilterConstants.OPTION_20);
        DispatcherActivity screen = StandIn.open(R.layout.fragment_shiming_comment_list, args);
        // The unfiltered list holds five comments.
        await(() -> rows(screen, R.id.recycler_view).size() == 5);
        // Pressing the condition opens the list of comment types.
        press(screen.findViewById(R.id.ct_condition_type));
        RecyclerView types = (RecyclerView) screen.findViewById(R.id.fl_search_comment_type)
                .findViewById(R.id.recycler_view);
        await(() -> StandIn.texts(types).startsWith("全部\n好评\n中评\n差评"));
        // Row 3 is 差评, after 全部, 好评 and 中评.
        tap(types, 3);
        await(() -> rows(screen, R.id.recycler_view).size() == 1);
        assertTrue(StandIn.texts(screen).contains("最近一批货有质量问题"));
        // The condition label takes the chosen type's name.
        assertEquals("差评", ((TextView) screen.findViewById(R.id.ct_condition_type)).getText().toString());
    }

    /** A small picture file, as a camera or the gallery would hold it. */
    private static File picture(File file) throws Exception {
        // Creates the parent folders so that a path named by a camera request can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The Base64 text is decoded and its bytes are written as the file's content.
            out.write(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9aw"
                    + "AAAABJRU5ErkJggg==", Base64.DEFAULT));
        }
        return file;
    }

    /** Waits until the upload the answer started is done (its loading dialog closes). */
    private static void uploaded() throws Exception {
        // Relies on the loading dialog being the latest dialog shown; a dialog opened after it
        // would be the one awaited instead.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDataErrorReportChecksItsFieldsTakesAPhotoFromTheGalleryOrTheCameraAndIsSent() throws Exception {
        StandIn.signIn("13800000003", "songshi789");
        Bundle args = new Bundle();
        args.putString("compId", "1");
        DispatcherActivity screen = StandIn.open(R.layout.fragment_company_jiucuo, args);
        // The error types have loaded once one of their labels shows.
        StandIn.awaitText(screen, "联系方式有误");
        View submit = screen.findViewById(R.id.btn_submit);
        // Each press reports the first field still missing, in the order type, content, contact,
        // then contact format.
        click(submit, "请选择纠错类型");
        for (TextView label : textViews(screen.findViewById(R.id.flow_layout))) {
            if (label.getText().toString().equals("联系方式有误")) {
                press(label);
            }
        }
        click(submit, "请填写不足之处");
        ((EditText) screen.findViewById(R.id.et_jiucuo_content)).setText("客服电话已改为0571-86000009");
        click(submit, "请填写联系方式");
        ((EditText) screen.findViewById(R.id.et_jiucuo_contact)).setText("不详");
        // A contact that is not a phone number is rejected.
        click(submit, "请填写合法的联系方式");
        ((EditText) screen.findViewById(R.id.et_jiucuo_contact)).setText("13800000003");

        // The gallery answers with a picture that the media store knows by its path.
        File card = picture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png"));
        Uri picked = Uri.parse("content://gallery.example/images/7");
        // The fake cursor has a single row whose only column holds the picture's path.
        shadowOf(screen.getContentResolver()).setCursor(picked, new BaseCursor() {
            private int row = -1;

            @Override
            public boolean moveToNext() {
                // The first call moves row from -1 to 0 and returns true; later calls return
                // false.
                return ++row == 0;
            }

            @Override
            public int getColumnIndex(String column) {
                // Every column name maps to column 0.
                return 0;
            }

            @Override
            public String getString(int column) {
                return card.getPath();
            }

            @Override
            public void close() {
            }
        });
        // Pressing the photo opens a chooser dialog; its album entry starts the gallery request.
        press(screen.findViewById(R.id.iv_photo));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.layout_photo_album));
        answerPermissions(screen, true);
        // The result goes to the intent the screen started, carrying the uri the cursor answers
        // for.
        shadowOf(screen).receiveResult(started(screen), Activity.RESULT_OK, new Intent().setData(picked));
        // The screen stores the chosen path as a tag on the photo view, keyed by that view's id.
        assertEquals(card.getPath(), screen.findViewById(R.id.iv_photo).getTag(R.id.iv_photo));
        click(submit, "提交成功");

        // The camera writes its picture to the file the request names.
        press(screen.findViewById(R.id.iv_photo));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.layout_takephoto));
        answerPermissions(screen, true);
        Intent camera = started(screen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The picture is written at the output uri's path before the result arrives, and the
        // result has no data because the camera answers only through that file.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        click(submit, "提交成功");

        // The report offers to claim the company instead.
        press(screen.findViewById(R.id.tv_renling));
        Intent claim = started(screen);
        // Offers the claim-and-bind screen for this company.
        assertEquals(R.layout.fragment_chaim_and_bind_company, claim.getIntExtra("fragmentId", 0));
        // The company id goes on as an int extra, although the report was opened with the string
        // "1".
        assertEquals(1, claim.getIntExtra("compId", 0));
    }

    @Test
    public void claimingAnUnclaimedCompanySendsTheLicenceFromTheGalleryAndASecondClaimWaits() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        // Company 2 is unclaimed, so the detail's map entry opens the claim screen.
        DispatcherActivity claim = entry("2", "远帆物流股份有限公司", R.id.mapView, "认领企业");
        String texts = StandIn.texts(claim);
        assertTrue(texts.contains("远帆物流股份有限公司") && texts.contains("lin.zhiyuan@example.com"));
        // Submitting without a licence picture is refused.
        click(claim.findViewById(R.id.btn_submit_apply), "请添加营业资质");

        // Two rounds: the first claim is sent, and the second, on a reopened screen, is told to
        // wait for review.
        for (int time = 0; time < 2; time++) {
            press(claim.findViewById(R.id.iv_img_info));
            Dialog chooser = ShadowDialog.getLatestDialog();
            assertEquals("营业资质", ((TextView) chooser.findViewById(R.id.tv_bindclaim)).getText().toString());
            press(chooser.findViewById(R.id.layout_photo_album));
            answerPermissions(claim, true);
            Uri picked = Uri.parse("content://media/external/images/media/8");
            File licence = picture(new File(claim.getCacheDir(), "licence.png"));
            // The picked uri is registered with a new stream of the licence file each round, so
            // the screen reads it through the application's resolver.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStream(picked, new FileInputStream(licence));
            shadowOf(claim).receiveResult(started(claim), Activity.RESULT_OK, new Intent().setData(picked));
            // The upload has to finish before submitting, so that the picture is attached.
            uploaded();
            if (time == 0) {
                click(claim.findViewById(R.id.btn_submit_apply), "已提交申请!");
                // A sent claim finishes the screen, so the next round opens it again.
                assertTrue(claim.isFinishing());
                claim = entry("2", "远帆物流股份有限公司", R.id.mapView, "认领企业");
            } else {
                click(claim.findViewById(R.id.btn_submit_apply), "您已提交认领申请，请等待审核");
            }
        }
    }

    @Test
    public void bindingAClaimedCompanyNeedsADeskPhoneAndACardFromTheCamera() throws Exception {
        StandIn.signIn("13800000001", "qinghe123");
        DispatcherActivity bind = entry("1", "青禾云软件有限公司", R.id.mapView, "绑定企业");
        View submit = bind.findViewById(R.id.btn_submit_apply);
        // Checks run in this order: desk phone present, phone well formed, then card attached.
        click(submit, "请填写座机电话");
        ((EditText) bind.findViewById(R.id.et_offphone)).setText("86000");
        // "86000" is rejected as a desk phone.
        click(submit, "请填写正确电话");
        ((EditText) bind.findViewById(R.id.et_offphone)).setText("0571-86001234");
        click(submit, "请添加名片");

        press(bind.findViewById(R.id.iv_img_info));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.layout_takephoto));
        answerPermissions(bind, true);
        Intent camera = started(bind);
        // The camera's output uri is answered with a stream of a card picture, the way this screen
        // reads the photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new FileInputStream(picture(new File(bind.getCacheDir(), "card.png"))));
        // As with any camera result here, the data is null, because the picture sits at the
        // requested output.
        shadowOf(bind).receiveResult(camera, Activity.RESULT_OK, null);
        uploaded();
        click(submit, "已提交申请!");

        // Company 1 still offers binding after a sent request.
        DispatcherActivity again = entry("1", "青禾云软件有限公司", R.id.mapView, "绑定企业");
        press(again.findViewById(R.id.iv_img_info));
        // Cancel closes the chooser without starting a request.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.layout_photo_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aUserWithoutARealNameIsStoppedBeforeClaiming() throws Exception {
        StandIn.signIn("13800000003", "songshi789");   // no name is sent: the detail's claim check stops
        DispatcherActivity detail = detail("2", "远帆物流股份有限公司");
        // Instead of opening the claim screen, the detail shows a dialog.
        press(detail.findViewById(R.id.mapView));
        Dialog stop = ShadowDialog.getLatestDialog();
        press(stop.findViewById(R.id.btn_sure));
        assertFalse(stop.isShowing());
        // Confirming only closes the dialog, and no activity is started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
