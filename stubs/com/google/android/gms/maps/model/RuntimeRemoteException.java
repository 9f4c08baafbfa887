/*
 * Stand-in for Google Maps' RuntimeRemoteException (see SupportMapFragment): the unchecked wrapper
 * of a RemoteException from the map service, which this in-process map never raises.
 */
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
