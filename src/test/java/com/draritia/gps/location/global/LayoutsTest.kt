/*
 * Robolectric tests that inflate every generated view-binding class, plus several layouts that
 * have none, inside an AppCompatActivity themed with AppTheme, then check that CardView and
 * RecyclerView attributes take effect. The binding classes are found by listing the databinding
 * source folder, so the count and the names track the layouts that are actually present.
 */
package com.draritia.gps.location.global

import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.draritia.gps.location.global.databinding.ActivityViewMapBinding
import com.draritia.gps.location.global.databinding.DialogFriendLayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /**
     * The theme is set on the built but not yet created activity, so the inflater resolves theme
     * attributes that AppCompat widgets need.
     */
    private fun inflater(): LayoutInflater {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.create().get().layoutInflater
    }

    /** Every binding class binds its layout: a missing view or a view of another class makes bind() throw. */
    @Test
    fun everyLayoutInflatesThroughItsBindingClass() {
        val inflater = inflater()
        // The path is relative to the working directory, so the test must run from the module
        // folder; a missing folder gives null and the !! throws.
        val names = File("src/main/java/com/draritia/gps/location/global/databinding").list()!!
            .map { it.removeSuffix(".java") }.filter { !it.endsWith("Impl") }
        // The exact count makes the test fail whenever a layout is added or removed until this
        // number is updated.
        assertEquals(49, names.size)
        for (name in names) {
            val type = Class.forName("com.draritia.gps.location.global.databinding.$name")
            // inflate is static, so it is invoked with a null receiver; reflection wraps any
            // inflation failure in InvocationTargetException.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertNotNull(name, binding)
            // the data-binding layouts come back through DataBinderMapperImpl as their *Impl classes
            if (binding is ViewDataBinding) assertEquals(name + "Impl", binding.javaClass.simpleName)
        }
        // These layouts have no binding class in that folder, so they are inflated directly.
        for (layout in listOf(R.layout.ads_native_shimmer_language, R.layout.custom_toast, R.layout.item_guid_help_create_zone,
                R.layout.layout_dialog_permission_storage_camera, R.layout.native_language_2)) {
            assertNotNull(inflater.inflate(layout, null))
        }
    }

    /** CardView's and RecyclerView's attributes resolve through the first commit's fixed androidx R numbers. */
    @Test
    fun cardViewAndRecyclerViewAttributesApply() {
        val inflater = inflater()
        val card = ActivityViewMapBinding.inflate(inflater).cvNormal
        assertEquals(ColorStateList.valueOf(0xFFF5F5F5.toInt()), card.cardBackgroundColor)
        // The radius is read in pixels, so 8 dp is scaled by the density; at density 2 it would be
        // 16 px.
        assertEquals(8f * card.resources.displayMetrics.density, card.radius, 0.01f)
        assertTrue(card.useCompatPadding)
        assertTrue(DialogFriendLayoutBinding.inflate(inflater).rcv.layoutManager is LinearLayoutManager)
    }
}
