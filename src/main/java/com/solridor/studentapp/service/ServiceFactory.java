/*
 * App factory that builds the ApiService once, in its constructor, from the given base URL and
 * then hands out that same instance.
 */
package com.solridor.studentapp.service;

public class ServiceFactory extends com.solridor.android.service.ServiceFactory {

    private final ApiService service;

    public ServiceFactory(String baseUrl) {
        super(baseUrl);
        service = createService(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }
}
