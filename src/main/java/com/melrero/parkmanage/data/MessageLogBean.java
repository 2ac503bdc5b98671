/*
 * Gson-mapped message log entry with an id, title, text, creation time kept as a string, and a
 * read flag.
 */
package com.melrero.parkmanage.data;

/**
 * 消息日志
 */
public class MessageLogBean extends BaseBean {

    public int id;
    public String title;
    public String msg;
    public String createTime;
    /**
     * markMessageRead uses 1 for read; Gson leaves this at 0 when the field is missing.
     */
    public int readState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }
}
