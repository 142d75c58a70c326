/* Stand-in for Google's map SDK (its map needs Google Play services on the device): only the members the app calls. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    /** Moves the camera's centre to [target]; the map keeps its zoom. */
    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(new CameraPosition(target, -1f));
    }
}
