package com.garlanix.tg.teacher.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {


    /**
     * 判断列表是否为空
     *
     * @param sourceList 传入列表
     * @param <V>        类型
     * @return false : 列表不为空 ; true: 列表为空
     */
    public static <V> boolean isEmpty(List<V> sourceList) {
        return (sourceList == null || sourceList.size() == 0);
    }

    /**
     * 合并列表
     *
     * @param from 源列表
     * @param to   目标列表
     * @param <T>  类型
     * @return 合并后的列表
     */
    public static <T> List<T> merge(List<T> from, List<T> to) {
       // This always returns a new list with the elements of from before those of to; the inputs
       // are not changed, and null counts as empty.
       List<T> sessionList = new ArrayList<>();
       if (!isEmpty(from)) {
          sessionList.addAll(from);
       }
       if (!isEmpty(to)) {
          sessionList.addAll(to);
       }
       return sessionList;
    }

    /**
     * 获取列表的非空长度
     *
     * @param sourceList 源列表
     * @param <V>        类型
     * @return 列表的非空长度
     */
    public static <V> int getSize(List<V> sourceList) {
        return sourceList == null ? 0 : sourceList.size();
    }


    /**
     * 获取至多前几个数据组成的列表
     *
     * @param list 源列表
     * @param num  至多保留多少个数据如 :2
     * @param <T>  类型
     * @return 列表
     */
    public static <T> List<T> atMost(List<T> list, int num) {
        if (isEmpty(list)) {
            // Null or empty input gives null, not an empty list, so callers must null-check.
            return null;
        } else {
            // subList is a view backed by list, so later changes to list show through. A negative
            // num throws.
            return list.size() > num ? list.subList(0, num) : list;
        }
    }
}
