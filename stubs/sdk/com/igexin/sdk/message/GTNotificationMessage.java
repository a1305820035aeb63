/* Stand-in for the Getui push SDK (com.igexin.sdk.message): a notification-bar push. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
