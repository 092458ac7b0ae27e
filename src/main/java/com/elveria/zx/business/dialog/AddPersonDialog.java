/*
 * Shows a dialog whose edit field is pre-filled with the "myname" fragment argument, with the
 * cursor placed after the last character. It defines no click handlers of its own.
 */
package com.elveria.zx.business.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elveria.zx.R;
import com.elveria.zx.mvp.BaseDialogFragment;

public class AddPersonDialog extends BaseDialogFragment {

    @BindView(R.id.ed_addperson_message)
    EditText ed_Addperson_Message;
    private String myName;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_person;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        myName = getArguments().getString("myname");
        ed_Addperson_Message.setText(myName);
        // The cursor goes to the text length, so "abcd" puts it at position 4. A missing "myname"
        // argument gives null, and length() then fails.
        ed_Addperson_Message.setSelection(myName.length());
    }
}
