/* Replaces FlycoTabLayout's CustomTabEntity for this build: the text of one tab. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
