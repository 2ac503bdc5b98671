/*
 * Shows one message log passed under the intent key "data". It fills the title, content and
 * creation time when the extra is present, and leaves the views as laid out otherwise.
 */
package com.melrero.parkmanage.ui;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.MessageLogBean;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    public TextView tvTitle;
    @Bind(R.id.tvContent)
    public TextView tvContent;
    @Bind(R.id.tvTime)
    public TextView tvTime;

    public MessageLogBean messageLog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public String getTitleText() {
        return "消息详情";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        messageLog = (MessageLogBean) getIntent().getSerializableExtra("data");
        if (messageLog!=null){
            tvTitle.setText(messageLog.getTitle());
            // Three tab characters placed before the message indent the start of its text.
            tvContent.setText("\t\t\t" + messageLog.getMsg());
            tvTime.setText(messageLog.getCreateTime());
        }
    }
}
