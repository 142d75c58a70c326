/* Stand-in for Google's map SDK (its map needs Google Play services on the device): only the members the app calls. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) { this.resourceId = resourceId; }
}
