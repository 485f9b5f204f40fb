package com.elnenor.location.storage;

import kotlin.coroutines.c_2;

import functions.l_2;

/**
 * Binds a dao and a location so that saveLocation can later be invoked with only the continuation.
 */
public final class LocationDaoInvoker implements l_2 {
    public final LocationDaoImpl dao;
    public final Location location;

    public LocationDaoInvoker(LocationDaoImpl dao, Location location) {
        this.dao = dao;
        this.location = location;
    }

    @Override // sn.l_2
    public final Object invoke(Object continuation) {
        return LocationDao.DefaultImpls.saveLocation(this.dao, this.location, (c_2) continuation);
    }
}
