/*
 * Shows a form that collects a company name, credit code, legal person name and ID number, checks
 * each field, and posts them to the server. The submit handler checks the fields in order and
 * stops at the first failure with a toast. Input that passes is Uri-encoded into a query-style
 * string and handed to FormPostTask, which runs the request off the UI thread and calls back on
 * it. After a success reply the dialog refreshes the enterprise list in the supplied WebView
 * through JavaScript and closes. After a network error it stays open so the user can resubmit.
 */
package com.elveria.zx.kaoshi.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elveria.zx.R;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.utils.ToastUtils;

public class CompanyInfoDialog extends ProgressDialog {

    private Context context;
    private WebView webView;
    private LinearLayout closeLayout;
    private EditText companyNameEdit, creditCodeEdit, personNameEdit, idCardEdit;
    private Button submitButton;


    /**
     * The WebView is kept so that a successful submit can call back into the page. Touching
     * outside is ignored, so a stray tap cannot discard typed input.
     */
    public CompanyInfoDialog(Context context, WebView webView) {
        super(context);
        this.context = context;
        this.webView = webView;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Replaces the ProgressDialog's own content with the form layout, so the findViewById
        // lookups below only work after this call.
        setContentView(R.layout.dialog_company);
        companyNameEdit = (EditText) findViewById(R.id.cname);
        creditCodeEdit = (EditText) findViewById(R.id.ccode);
        personNameEdit = (EditText) findViewById(R.id.uname);
        idCardEdit = (EditText) findViewById(R.id.ucode);

        submitButton = (Button) findViewById(R.id.tijiao);
        closeLayout = (LinearLayout) findViewById(R.id.close);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ObjectChecker.isEmpty(companyNameEdit.getText().toString())) {
                    Toast.makeText(context, "请输入如公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ObjectChecker.isEmpty(creditCodeEdit.getText().toString())) {
                    Toast.makeText(context, "请输入统一社会信用代码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ObjectChecker.isEmpty(personNameEdit.getText().toString())) {
                    Toast.makeText(context, "请输入法人姓名", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (ObjectChecker.isEmpty(idCardEdit.getText().toString())) {
                    Toast.makeText(context, "请输入身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the length is checked, not the characters, so any 15- or 18-character value
                // passes while a 17-character value is rejected.
                if (idCardEdit.getText().toString().length() != 15 && idCardEdit.getText().toString().length() != 18) {
                    Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each value is Uri-encoded and joined as key=value pairs with '&'. FormPostTask splits
                // this string back on '&' and '=' and decodes each value.
                String param = "eName=" + Uri.encode(companyNameEdit.getText().toString()) + "&eCode=" + Uri.encode(creditCodeEdit.getText().toString()) +
                        "&userName=" + Uri.encode(personNameEdit.getText().toString()) + "&userCode=" + Uri.encode(idCardEdit.getText().toString());
                // The URL does not contain "pos=no", so FormPostTask shows its loading dialog
                // while the request runs.
                FormPostTask formPostTask = new FormPostTask(context, AppConfig.baseUrl + "web/zhongshengqt/enterpriseAction!addEnterprise.action", param, new ResultCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // The reply body is parsed as the Json model, and its isSuccess flag
                        // selects the branch below.
                        Json json = new Gson().fromJson(message, Json.class);
                        if (json.isSuccess()) {
                            ObjectChecker.showToast(context, json.getMsg());
                            // Runs the page's getEnterpriseList function so the list shown in the
                            // WebView picks up the new company.
                            webView.loadUrl("javascript:getEnterpriseList()");
                            dismiss();
                        } else {
                            ToastUtils.showMessage(context, json.getMsg(), "获取信息失败");
                        }
                        // The reloadPage broadcast naming classInfo.html is sent after both
                        // success and failure replies, but not from onError.
                        Intent intent = new Intent("reloadPage");
                        intent.putExtra("url","classInfo.html");
                        context.sendBroadcast(intent);
                    }

                    @Override
                    public void onError() {
                        // The dialog is not dismissed here, so the entered values remain for
                        // another attempt.
                        Toast.makeText(context, "连接服务器超时,请稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                });
                formPostTask.execute(new Void[0]);
            }
        });
    }
}
