/*
 * Pairs a drawable resource id with a string resource id for one guide row.
 */
package com.draritia.gps.location.global.ui.guide.adapter

data class GuideTrackingListModel(val icon: Int, val description: Int)
