package com.melrero.parkmanage.base;

/**
 * Minimal view contract: an implementer only has to show a toast message.
 */
public interface IBaseView {

    /**
     * 显示吐丝（Toast）
     * @param msg 消息提示
     */
    void showToast(String msg);

}
