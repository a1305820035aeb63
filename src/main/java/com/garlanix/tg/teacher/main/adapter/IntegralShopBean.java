/*
 * Declares an empty class with no fields or methods.
 */
package com.garlanix.tg.teacher.main.adapter;

public class IntegralShopBean {
}
