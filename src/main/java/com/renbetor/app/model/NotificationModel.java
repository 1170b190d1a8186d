/*
 * Maps a paged notification list: a wrapper holding a last-page value and the page's
 * notifications, each with a title, a message and a display date. All values are strings, and
 * absent keys stay null, so callers must check notificationList and its list before iterating.
 */
package com.renbetor.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notificationApi reply.
 */
public class NotificationModel extends StatusModel {

    @SerializedName("notification_list")
    private NotificationList notificationList;

    public void setNotificationList(NotificationList notificationList) {
        this.notificationList = notificationList;
    }

    public NotificationList getNotificationList() {
        return notificationList;
    }

    public static class NotificationList {

        /**
         * Held as text, not a number, so it must be parsed before it is compared with a page
         * counter.
         */
        @SerializedName("last_page")
        private String lastPage;

        @SerializedName("all_notifications")
        private List<AllNotification> allNotifications;

        public void setLastPage(String lastPage) {
            this.lastPage = lastPage;
        }

        public String getLastPage() {
            return lastPage;
        }

        public void setAllNotifications(List<AllNotification> allNotifications) {
            this.allNotifications = allNotifications;
        }

        public List<AllNotification> getAllNotifications() {
            return allNotifications;
        }
    }

    public static class AllNotification {

        @SerializedName("notify_title")
        private String notifyTitle;

        @SerializedName("notify_message")
        private String notifyMessage;

        /**
         * Kept as display text; nothing here parses it as a date. The accessors keep the JSON
         * key's underscore in their names.
         */
        @SerializedName("display_date")
        private String displayDate;

        public void setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
        }

        public String getNotifyTitle() {
            return notifyTitle;
        }

        public void setNotifyMessage(String notifyMessage) {
            this.notifyMessage = notifyMessage;
        }

        public String getNotifyMessage() {
            return notifyMessage;
        }

        public void setDisplay_date(String displayDate) {
            this.displayDate = displayDate;
        }

        public String getDisplay_date() {
            return displayDate;
        }
    }
}
