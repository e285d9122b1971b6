// Stand-in for the private framework com.wman.sheep (EventBus event): carries an event type.
package com.wman.sheep.common.base;

public class BaseEvent {

    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
