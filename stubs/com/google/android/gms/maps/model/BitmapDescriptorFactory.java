// Stand-in for the Maps SDK's BitmapDescriptorFactory (a renderer, not usable under Robolectric).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /**
     * Works before any map is set up in this stub, unlike the Maps SDK, where this factory throws
     * until the maps library is initialized.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
