/*
 * Static entry points that give screens the application's one REST client and a notification
 * repository built on top of it.
 */
package com.dalvetia.dalvetia.app;

import com.dalvetia.dalvetia.api.ApiService;
import com.dalvetia.dalvetia.data.NotificationRepository;

/**
 * Hands the screens their data sources.
 */
public final class AppProviders {

    private AppProviders() {
    }

    public static ApiService getApiService() {
        return DalvetiaHubApp.getInstance().getApiService();
    }

    public static NotificationRepository getDataRepository() {
        // The lambda looks up the client each time it runs, not when the repository is fetched.
        return NotificationRepository.getInstance(() -> getApiService().listNotifications());
    }
}
