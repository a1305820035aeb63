/*
 * An empty public class that declares no fields or methods of its own.
 */
package com.garlanix.tg.im.convert;

public class MessageCovertAdapter {
}
