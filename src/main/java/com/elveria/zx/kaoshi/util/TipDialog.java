/*
 * A dialog that shows a title and scrollable text, with OK and cancel buttons, from the tip_dialog
 * layout. The texts are stored by the constructor and applied in onCreate. The views exist only
 * after the dialog is first shown, so the getters return null before that and showButtons and
 * hideButtons fail. Cancel dismisses the dialog. OK gets no listener here, so callers attach one
 * through getOkButton.
 */
package com.elveria.zx.kaoshi.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elveria.zx.R;

public class TipDialog extends ProgressDialog{
	
	private TextView titleView;
	private TextView contentView;
	private Button okButton;
	private Button cancelButton;
	private View buttonLine;
	private String title;
	private String content;

	public TipDialog(Context context, String title, String content) {
		super(context);
		this.title = title;
		this.content = content;
		// A touch outside does not close the dialog. The back key still does unless
		// setCancelable(false) is called.
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		fillTexts();
	}
	
	private void fillTexts() {
		// A blank or whitespace-only title hides the title view. Texts are shown trimmed.
		if(title == null || "".equals(title.trim())) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setText(title.trim());
		}
		if(content == null || "".equals(content.trim())) {
			// Empty content shows a fixed placeholder text.
			contentView.setText("无内容");
		} else {
			contentView.setText(content.trim());
		}
	}

	private void initViews() {
		setContentView(R.layout.tip_dialog);
		titleView = (TextView) findViewById(R.id.tipTitle);
		contentView = (TextView) findViewById(R.id.tipContent);
		// Lets long content scroll inside the TextView.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		okButton = (Button) findViewById(R.id.tipOk);
		cancelButton = (Button) findViewById(R.id.tipCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TipDialog.this.dismiss();
			}
		});
		buttonLine = findViewById(R.id.btn_line);
	}
	
	public TextView getTitleView() {
		return titleView;
	}
	
	public TextView getContentView() {
		return contentView;
	}
	
	public Button getOkButton() {
		return okButton;
	}
	
	public Button getCancelButton() {
		return cancelButton;
	}
	
	/**
	 * Shows the cancel button and its separator. hideButtons leaves OK as the only action.
	 */
	public void showButtons() {
		cancelButton.setVisibility(View.VISIBLE);
		buttonLine.setVisibility(View.VISIBLE);
	}
	
	public void hideButtons() {
		cancelButton.setVisibility(View.GONE);
		buttonLine.setVisibility(View.GONE);
	}
	
}
