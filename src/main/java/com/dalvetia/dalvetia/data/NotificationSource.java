package com.dalvetia.dalvetia.data;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;

import f.bh;

import java.util.List;

/**
 * Supplies the notification list.
 */
public interface NotificationSource {

    bh<JsonResult<List<NotModel>>> getNotifications();
}
