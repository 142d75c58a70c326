/* Stand-in for Google's map SDK (its map needs Google Play services on the device): only the members the app calls. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private String title;
    private final String snippet;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public Object getTag() { return tag; }

    public void setTag(Object tag) { this.tag = tag; }
}
