/*
 * Route callback whose h passes two fixed strings, one after the other, to b of the
 * CastRemoteDisplayLocalService given at construction; the router and route info are not read.
 */
package callbacks;

import androidx.mediarouter.media.f_2;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public final class CastRouteCallback extends f_2.a_2 {
    public final CastRemoteDisplayLocalService service;

    public CastRouteCallback(CastRemoteDisplayLocalService service) {
        this.service = service;
    }

    @Override
    public final void h(f_2 router, f_2.g_2 info) {
        CastRemoteDisplayLocalService service = this.service;
        service.b("onRouteUnselected");
        this.service.b("onRouteUnselected, no device was selected");
    }

}
