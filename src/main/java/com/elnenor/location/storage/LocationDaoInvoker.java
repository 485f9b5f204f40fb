package com.elnenor.location.storage;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

/**
 * Binds a dao and a location so that addLocation can later be invoked with only the continuation.
 */
public final class LocationDaoInvoker implements Function1 {
    public final LocationDaoImpl dao;
    public final Location location;

    public LocationDaoInvoker(LocationDaoImpl dao, Location location) {
        this.dao = dao;
        this.location = location;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object continuation) {
        return LocationDao.DefaultImpls.addLocation(this.dao, this.location, (Continuation) continuation);
    }
}
