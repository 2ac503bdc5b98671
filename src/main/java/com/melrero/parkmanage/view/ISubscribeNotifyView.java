/*
 * Screen contract for subscribed notifications. It receives notification lists, message logs, and
 * unread and notify counts passed as Integer, so by type they may be null.
 */
package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;
import com.melrero.parkmanage.data.MessageLogListResult;
import com.melrero.parkmanage.data.SubscribeNotifyListResult;

public interface ISubscribeNotifyView extends IBaseView {

    void showSubscribeNotifies(SubscribeNotifyListResult subscribeNotifyListResult);

    void showUnreadCount(Integer unreadCount);

    void showNotifyCount(Integer notifyCount);

    void showMessageLogs(MessageLogListResult messageLogListResult);

}
