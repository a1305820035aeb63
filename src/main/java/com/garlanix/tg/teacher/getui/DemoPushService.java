/*
 * Subclasses the Getui SDK's PushService and adds or overrides nothing.
 */
package com.garlanix.tg.teacher.getui;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {

}
