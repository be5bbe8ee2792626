package com.megvii.demo.event;

// Stand-in for the ID-card scanner SDK's sticky EventBus event, posted when a scan has left its two
// images in com.megvii.demo.utils.Configuration.portraitImage and Configuration.emblemImage.
public class IDCardScanEvent {
    public String message;

    public IDCardScanEvent(String message) {
        this.message = message;
    }
}
