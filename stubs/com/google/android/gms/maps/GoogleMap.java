/* Stand-in for Google's map SDK (its map needs Google Play services on the device): only the members the app calls. */
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/** A map that keeps its markers, camera and listeners; it draws nothing. */
public class GoogleMap {
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private CameraPosition cameraPosition;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker shownInfoWindow;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() { return markers; }

    public void moveCamera(CameraUpdate update) {
        float zoom = update.position.zoom >= 0 || cameraPosition == null ? update.position.zoom : cameraPosition.zoom;
        cameraPosition = new CameraPosition(update.position.target, zoom);
    }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    /** What a tap on a marker does on a device when the app sets no marker click listener: its info window shows. */
    public void clickMarker(Marker marker) { shownInfoWindow = marker; }

    /** The marker whose info window shows, or null. */
    public Marker getShownInfoWindow() { return shownInfoWindow; }

    /** The info window shown, as the SDK draws it: the adapter's window, else its contents (null when none). */
    public View getShownInfoWindowView() {
        if (shownInfoWindow == null || infoWindowAdapter == null) return null;
        View window = infoWindowAdapter.getInfoWindow(shownInfoWindow);
        return window != null ? window : infoWindowAdapter.getInfoContents(shownInfoWindow);
    }

    /** What a tap on a marker's info window does on a device. */
    public void clickInfoWindow(Marker marker) {
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }
}
