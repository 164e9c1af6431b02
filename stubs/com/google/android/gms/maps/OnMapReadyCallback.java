// Stand-in for the Maps SDK's OnMapReadyCallback (a renderer, not usable under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
