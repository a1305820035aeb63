package com.garlanix.tg.teacher.http.model;

/**
 * 对于返回的结果没有code字段 或者一些非正常码可误认为是正常的情况
 *
 * @param <T> the type parameter
 */
public class ExtHttpResult<T> extends HttpResult<T> {

	/**
	 * Always reports success, whatever code, errorCode or status hold, so every reply of this type
	 * is passed on as data.
	 */
	@Override
	public boolean isSuccess() {
		return true;
	}

}
