package com.dalvetia.dalvetia.remote;

/**
 * Bus event without data: a push arrived, so HomeActivity shows the unread dot.
 */
public class NewMsgEvent {
}
