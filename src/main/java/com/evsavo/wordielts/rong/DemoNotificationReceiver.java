/*
 * A plain class whose only member is an empty constructor.
 */
package com.evsavo.wordielts.rong;

public class DemoNotificationReceiver {

    public DemoNotificationReceiver() {

    }

}
