/*
 * Single-method contract for loading the notification list, implemented by NotificationRepository.
 */
package com.dalvetia.dalvetia.data;

import com.dalvetia.dalvetia.data.model.JsonResult;
import com.dalvetia.dalvetia.data.model.NotModel;

import rx.Observable;

import java.util.List;

public interface NotificationSource {

    Observable<JsonResult<List<NotModel>>> getNotifications();
}
