// Stand-in for the JPush SDK's NotificationMessage: the pushed notification; notificationExtras is its extras JSON.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationExtras;
}
