/*
 * Gson-mapped page count for paged results; it reads 0 when the server omits it.
 */
package com.melrero.parkmanage.data;

/**
 * 分页信息
 */
public class PageInfo extends BaseBean {

    public int pages;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
