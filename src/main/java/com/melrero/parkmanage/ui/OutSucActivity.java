package com.melrero.parkmanage.ui;

import com.melrero.parkmanage.R;

public class OutSucActivity extends BaseActivity {
    @Override
    public String getTitleText() {
        return "入场详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_suc;
    }

    /**
     * Nothing is filled in; the screen shows the layout as inflated.
     */
    @Override
    public void initData() {

    }
}
