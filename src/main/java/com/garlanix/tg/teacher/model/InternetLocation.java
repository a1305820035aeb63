/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.garlanix.tg.teacher.model;

public class InternetLocation {

}
