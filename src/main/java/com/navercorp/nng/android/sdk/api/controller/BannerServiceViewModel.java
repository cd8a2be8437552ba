/*
 * Holds no state: getInstance builds a new object on each call. getBanners initializes the
 * factory, builds the banner service and asks for the banners of the platform id in the SDK's
 * credentials. Nothing is cached, so every call builds a new ApiCall.
 */
package com.navercorp.nng.android.sdk.api.controller;

import api.ApiServiceFactory;
import com.navercorp.nng.android.sdk.api.ApiCall;
import com.navercorp.nng.android.sdk.api.entity.banner.BannerResponse;
import com.navercorp.nng.android.sdk.api.service.nng.NNGBannerService;

/**
 * The banners of the lounge's home screen.
 */
public final class BannerServiceViewModel extends ApiServiceViewModel {

    private BannerServiceViewModel() {
    }

    public static BannerServiceViewModel getInstance() {
        return new BannerServiceViewModel();
    }

    public ApiCall<BannerResponse> getBanners() {
        ApiServiceFactory.initialize();
        NNGBannerService.ApiService service =
                (NNGBannerService.ApiService) ApiServiceFactory.createService(NNGBannerService.Companion);
        return service.getBanners(getSdkConfigure().getNngCredentials().getPlatformId());
    }
}
