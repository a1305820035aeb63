/*
 * Paged response that adds paging counters and a typed item list to the fields of Result.
 * Annotated fields come from keys whose names differ from the fields, and the rest come from keys
 * matching their own names. When a key is missing, the ints stay 0 and list stays null.
 */
package com.garlanix.tg.teacher.ui.pay.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.ArrayList;

/**
 * T is erased at runtime, so Gson must be given the full parameterized type, for example through
 * TypeToken; otherwise the list elements come back as generic maps.
 */
public class MultiplePager<T> extends Result {

    /**
     * Filled from the page key, not from currentPage.
     */
    @SerializedName("page")
    private int currentPage;
    private int endIndex;
    private ArrayList<T> list;
    /**
     * The JSON key is spelled maxConutRows exactly, so changing this string stops the field from
     * being filled.
     */
    @SerializedName("maxConutRows")
    private int maxCountRows;
    private int pageMethod;
    /**
     * Filled from the pageCount key, not from a key named pageSize.
     */
    @SerializedName("pageCount")
    private int pageSize;
    private int startIndex;
    @SerializedName("total")
    private int total;
    /**
     * Filled from the pages key.
     */
    @SerializedName("pages")
    private int totalPage;
    @SerializedName("totalRow")
    private int totalRow;


    public int getCurrentPage() {
        return currentPage;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public int getMaxCountRows() {
        return maxCountRows;
    }

    public int getPageMethod() {
        return pageMethod;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public void setMaxCountRows(int maxCountRows) {
        this.maxCountRows = maxCountRows;
    }

    public void setPageMethod(int pageMethod) {
        this.pageMethod = pageMethod;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
