/*
 * Maps three layout resource ids and their root-view tags to generated binding classes.
 * getDataBinder turns a resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the view's tag against the expected "layout/<name>_0" string before building the
 * binding. getLayoutId does the reverse, from tag to resource id, and convertBrIdToString turns a
 * property id from BR into its name. collectDependencies returns one more mapper, from the base
 * adapters library. All tables are filled in static initializers and never changed afterwards.
 */
package com.draritia.gps.location.global;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draritia.gps.location.global.databinding.DialogFeedBackBindingImpl;
import com.draritia.gps.location.global.databinding.ItemGuideDialogHomeBindingImpl;
import com.draritia.gps.location.global.databinding.LayoutItemLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_DIALOGFEEDBACK = 1;

  private static final int LAYOUT_ITEMGUIDEDIALOGHOME = 2;

  private static final int LAYOUT_LAYOUTITEMLANGUAGE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feed_back, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_dialog_home, LAYOUT_ITEMGUIDEDIALOGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, LAYOUT_LAYOUTITEMLANGUAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId gives 0 here, which skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_DIALOGFEEDBACK: {
          // Only the exact "_0" tag is accepted. Any other non-null tag on a known layout throws
          // instead of returning null. For example, a dialog_feed_back view tagged
          // "layout/dialog_feed_back_1" fails.
          if ("layout/dialog_feed_back_0".equals(tag)) {
            return new DialogFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feed_back is invalid. Received: " + tag);
        }
        case LAYOUT_ITEMGUIDEDIALOGHOME: {
          if ("layout/item_guide_dialog_home_0".equals(tag)) {
            return new ItemGuideDialogHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_dialog_home is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTITEMLANGUAGE: {
          if ("layout/layout_item_language_0".equals(tag)) {
            return new LayoutItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. Only the first view's tag is checked,
    // and because the switch has no cases, a known layout with a tagged view still ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not in the table, maps to 0 instead of throwing.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder's table is built when its class is first used, that is, on the first call to the
   * method that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/dialog_feed_back_0", R.layout.dialog_feed_back);
      sKeys.put("layout/item_guide_dialog_home_0", R.layout.item_guide_dialog_home);
      sKeys.put("layout/layout_item_language_0", R.layout.layout_item_language);
    }
  }
}
