package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 订阅结果
 */
public class AddSubscribeNotifyRes extends BaseBean {

}
