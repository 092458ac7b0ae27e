package com.elveria.zx.business.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.NoteInfo;

import java.util.List;

/**
 * Notes on companies (CompanyNoteFragment for one company, MineNotesFragment for all). A tap on a
 * row edits the note; img_note_delete reports through the child-click callback.
 */
public class CompanyNoteAdapter extends BaseQuickAdapter<NoteInfo, BaseViewHolder> {

    public CompanyNoteAdapter(List<NoteInfo> data) {
        super(R.layout.adapter_company_note_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteInfo note) {
        bindNote(helper, note);
    }

    /**
     * An edited note shows its edit time (updatetime), a note never edited its creation time.
     */
    protected void bindNote(BaseViewHolder helper, NoteInfo note) {
        helper.addOnClickListener(R.id.img_note_delete);
        helper.setText(R.id.tv_note_company, note.gs_name);
        helper.setText(R.id.tv_note_content, note.content);
        helper.setText(R.id.tv_note_time, TextUtils.isEmpty(note.updatetime) ? note.createtime : note.updatetime);
    }
}
