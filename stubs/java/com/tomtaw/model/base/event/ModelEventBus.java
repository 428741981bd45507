/*
 * Small replacement for the private com.tomtaw.model library: posts events on EventBus's default
 * bus, where the app's subscribers are registered.
 */
package com.tomtaw.model.base.event;

import org.greenrobot.eventbus.EventBus;

public class ModelEventBus {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
