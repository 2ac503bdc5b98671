/*
 * Pairs one list of MessageLogBean entries with the PageInfo describing its page; the accessors
 * only read and assign the two fields.
 */
package com.melrero.parkmanage.data;

import java.util.List;

/**
 * 消息日志相关
 */
public class MessageLogListResult extends BaseBean {

    public PageInfo page;
    public List<MessageLogBean> list;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<MessageLogBean> getList() {
        return list;
    }

    public void setList(List<MessageLogBean> list) {
        this.list = list;
    }
}
