/*
 * Shows a marker's title as the body of its info window.
 */
package com.draritia.gps.location.global.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * Returning null makes the map draw its default frame and ask getInfoContents for the body.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View {
        return TextView(context).apply { text = marker.title }
    }
}
