/*
 * Presenter with no constructor of its own, so BasePresenter's no-argument constructor runs and
 * leaves activity and view null. It holds one nested AliyunPolicyObserver built with a null
 * context.
 */
package com.melrero.parkmanage.presenter;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.AliyunPolicy;
import com.melrero.parkmanage.view.IAliyunView;

public class AliyunPresenter extends BasePresenter<IAliyunView> {

    public static class AliyunPolicyObserver extends SessionObserver<AliyunPolicy> {
        protected AliyunPolicyObserver() { super(null); }
        @Override
        public void onNext(AliyunPolicy entity) { throw null; }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException) {
                throw null;
            }
        }
    }
}
