package com.melrero.parkmanage.presenter;

import com.melrero.parkmanage.view.IAliyunView;

/**
 * Declares no constructor, so activity and view start null.
 */
public class AliyunPresenter extends BasePresenter<IAliyunView> {
}
