/*
 * Pairs one list of SubscribeNotifyBean entries with the PageInfo for that page, in the same shape
 * as MessageLogListResult; the accessors only read and assign the two fields.
 */
package com.melrero.parkmanage.data;

import java.util.List;

/**
 * 订阅日志相关
 */
public class SubscribeNotifyListResult extends BaseBean {

    public PageInfo page;
    public List<SubscribeNotifyBean> list;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<SubscribeNotifyBean> getList() {
        return list;
    }

    public void setList(List<SubscribeNotifyBean> list) {
        this.list = list;
    }
}
