/*
 * Holds one page of a paged server response as Gson fills it: page counters, category info and an
 * ad list sit beside the inherited code, status and message fields, and the page items go in list
 * instead of the inherited result.
 */
package com.garlanix.tg.teacher.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw HttpResult parent makes the inherited getResult untyped, so typed page data is read
 * through getList.
 */
public class HttpPager<T> extends HttpResult {

	/**
	 * Fields without SerializedName are read from JSON keys equal to their field names, so
	 * renaming them changes what is parsed.
	 */
	private int classId;// 课程类id
	private String className;// 课程类名称
	private int pageMethod; // 是否分类查询，0：分类，1：不分类
	private int startIndex; // 当前起始记录索引号
	private int endIndex; // 当前结束记录索引号
	/**当前页码*/
	@SerializedName("currentPage")
	private int currentPage;
	/**总页数*/
	@SerializedName("pages")
	private int totalPage;
	/**当前页记录数*/
	@SerializedName("pageCount")
	private int pageSize;
	/**总记录条数*/
	@SerializedName("totalRow")
	private int totalRow;
	/**
	 * The key is matched exactly as written here, so changing its spelling stops the maximum row
	 * count from being read.
	 */
	@SerializedName("maxConutRows")
	private int maxCountRows;// 最大记录数
	/**总支出或总收入*/
	@SerializedName("total")
	private int total;

	private ArrayList<T> list;
	private List<AdListModle> adList;// 广告列表

	/**
	 * adList, classId and className have no setters and are filled only by deserialization.
	 */
	public List<AdListModle> getAdList() {
		return adList;
	}

	public int getClassId() {
		return classId;
	}

	public String getClassName() {
		return className;
	}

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
