/*
 * Paging request holding a page number and page size, both boxed and unset until assigned. Lombok
 * skips the accessors written by hand here and still generates equals, hashCode and toString.
 */
package com.talmerel.home.net.entity.request;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class SceneVisitorRecordRequest {

    private Integer pageNo;

    private Integer pageSize;

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public SceneVisitorRecordRequest(){

    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Requires pageNo to be set first, because unboxing a null pageNo throws NullPointerException.
     */
    public void pageAdd(){
        this.pageNo = this.pageNo + 1;
    }

    /**
     * Same precondition as pageAdd; no lower bound is applied, so 1 becomes 0.
     */
    public void pageCut(){
        this.pageNo = this.pageNo - 1;
    }
}
