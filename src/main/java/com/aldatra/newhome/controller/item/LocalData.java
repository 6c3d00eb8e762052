/*
 * Pairs a page number with the list parsed for that page; the constructor sets both and setters
 * can replace either.
 */
package com.aldatra.newhome.controller.item;

import com.zalvotia.base.BaseBean;

import java.util.List;

public class LocalData {

    int page;//对应请求一堆数据里面的哪一页数据
    List<? extends BaseBean> listObj;//对应请求数据解析后生成的对应类型数据

    public LocalData(int page, List<? extends BaseBean> listObj) {
        this.page = page;
        this.listObj = listObj;
    }

    public List<? extends BaseBean> getListObj() {
        return listObj;
    }

    /**
     * Takes only List<BaseBean>, narrower than the constructor's List<? extends BaseBean>, so a
     * list typed to a subclass must go through the constructor.
     */
    public void setListObj(List<BaseBean> listObj) {
        this.listObj = listObj;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
