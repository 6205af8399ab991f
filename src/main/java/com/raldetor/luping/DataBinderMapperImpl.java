/*
 * Resolves data-binding objects for this module's 33 layouts and answers the reverse and name
 * lookups that the data binding library asks of a module mapper. A request to getDataBinder
 * carries a layout resource id and an inflated root view. The id is first narrowed to a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string is then checked before
 * the matching binding class is built. getLayoutId runs the other way, from tag string to resource
 * id, through InnerLayoutIdLookup. convertBrIdToString names binding variable ids through
 * InnerBrLookup, and collectDependencies hands back mappers of other modules. All tables are
 * static, filled once at class initialization and only read afterwards.
 */
package com.raldetor.luping;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldetor.luping.databinding.ActivityAudioTypeTrans2BindingImpl;
import com.raldetor.luping.databinding.ActivityAudioTypeTransBindingImpl;
import com.raldetor.luping.databinding.ActivityBookVideoBindingImpl;
import com.raldetor.luping.databinding.ActivityBookVideoDetailBindingImpl;
import com.raldetor.luping.databinding.ActivityGetAudioBindingImpl;
import com.raldetor.luping.databinding.ActivityGetVideoBindingImpl;
import com.raldetor.luping.databinding.ActivityPhotoToWordBindingImpl;
import com.raldetor.luping.databinding.ActivityRecordToWordBindingImpl;
import com.raldetor.luping.databinding.ActivityRemoveWatermarkBindingImpl;
import com.raldetor.luping.databinding.ActivityUriToWordBindingImpl;
import com.raldetor.luping.databinding.ActivityVideoToAudioBindingImpl;
import com.raldetor.luping.databinding.ActivityVideoToWordBindingImpl;
import com.raldetor.luping.databinding.ActivityWordToAudioBindingImpl;
import com.raldetor.luping.databinding.FragmentChooseHostItemBindingImpl;
import com.raldetor.luping.databinding.FragmentDraftBindingImpl;
import com.raldetor.luping.databinding.FragmentMouldBindingImpl;
import com.raldetor.luping.databinding.ItemAudioSortBindingImpl;
import com.raldetor.luping.databinding.ItemAudioTypeTransBindingImpl;
import com.raldetor.luping.databinding.ItemBgColorBindingImpl;
import com.raldetor.luping.databinding.ItemBookCopyWritingBindingImpl;
import com.raldetor.luping.databinding.ItemBookVideoDetailBindingImpl;
import com.raldetor.luping.databinding.ItemDraftBindingImpl;
import com.raldetor.luping.databinding.ItemHome2BindingImpl;
import com.raldetor.luping.databinding.ItemHostItemBindingImpl;
import com.raldetor.luping.databinding.ItemMouldBindingImpl;
import com.raldetor.luping.databinding.ItemScriptSettingBindingImpl;
import com.raldetor.luping.databinding.ItemScriptSettingItemBindingImpl;
import com.raldetor.luping.databinding.ItemTextSettingBindingImpl;
import com.raldetor.luping.databinding.LayoutBookVideoColorBindingImpl;
import com.raldetor.luping.databinding.LayoutBookVideoDurationBindingImpl;
import com.raldetor.luping.databinding.LayoutFileShareDialogBindingImpl;
import com.raldetor.luping.databinding.LayoutRemindVipBindingImpl;
import com.raldetor.luping.databinding.LayoutTiciFloatingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four tables in step: the local constants, the resource-id lookup, the switch cases in
 * getDataBinder and the tag-string map. Adding or removing a layout means touching each of them,
 * or lookups in one direction stop matching the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0
   * therefore means "not a layout of this module" in the getDataBinder checks.
   */
  private static final int LAYOUT_ACTIVITYAUDIOTYPETRANS = 1;

  private static final int LAYOUT_ACTIVITYAUDIOTYPETRANS2 = 2;

  private static final int LAYOUT_ACTIVITYBOOKVIDEO = 3;

  private static final int LAYOUT_ACTIVITYBOOKVIDEODETAIL = 4;

  private static final int LAYOUT_ACTIVITYGETAUDIO = 5;

  private static final int LAYOUT_ACTIVITYGETVIDEO = 6;

  private static final int LAYOUT_ACTIVITYPHOTOTOWORD = 7;

  private static final int LAYOUT_ACTIVITYRECORDTOWORD = 8;

  private static final int LAYOUT_ACTIVITYREMOVEWATERMARK = 9;

  private static final int LAYOUT_ACTIVITYURITOWORD = 10;

  private static final int LAYOUT_ACTIVITYVIDEOTOAUDIO = 11;

  private static final int LAYOUT_ACTIVITYVIDEOTOWORD = 12;

  private static final int LAYOUT_ACTIVITYWORDTOAUDIO = 13;

  private static final int LAYOUT_FRAGMENTCHOOSEHOSTITEM = 14;

  private static final int LAYOUT_FRAGMENTDRAFT = 15;

  private static final int LAYOUT_FRAGMENTMOULD = 16;

  private static final int LAYOUT_ITEMAUDIOSORT = 17;

  private static final int LAYOUT_ITEMAUDIOTYPETRANS = 18;

  private static final int LAYOUT_ITEMBGCOLOR = 19;

  private static final int LAYOUT_ITEMBOOKCOPYWRITING = 20;

  private static final int LAYOUT_ITEMBOOKVIDEODETAIL = 21;

  private static final int LAYOUT_ITEMDRAFT = 22;

  private static final int LAYOUT_ITEMHOME2 = 23;

  private static final int LAYOUT_ITEMHOSTITEM = 24;

  private static final int LAYOUT_ITEMMOULD = 25;

  private static final int LAYOUT_ITEMSCRIPTSETTING = 26;

  private static final int LAYOUT_ITEMSCRIPTSETTINGITEM = 27;

  private static final int LAYOUT_ITEMTEXTSETTING = 28;

  private static final int LAYOUT_LAYOUTBOOKVIDEOCOLOR = 29;

  private static final int LAYOUT_LAYOUTBOOKVIDEODURATION = 30;

  private static final int LAYOUT_LAYOUTFILESHAREDIALOG = 31;

  private static final int LAYOUT_LAYOUTREMINDVIP = 32;

  /**
   * Highest local constant; its value equals the count of layouts and the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_LAYOUTTICIFLOATING = 33;

  /**
   * Keys are R.layout resource ids and values are the local constants above, so a switch over
   * small dense ints can replace comparisons against resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every R.layout id must be a distinct key; if two were equal, the later put would overwrite
    // the earlier one and that layout could no longer be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_audio_type_trans, LAYOUT_ACTIVITYAUDIOTYPETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_audio_type_trans2, LAYOUT_ACTIVITYAUDIOTYPETRANS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_book_video, LAYOUT_ACTIVITYBOOKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_book_video_detail, LAYOUT_ACTIVITYBOOKVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_get_audio, LAYOUT_ACTIVITYGETAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_get_video, LAYOUT_ACTIVITYGETVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_photo_to_word, LAYOUT_ACTIVITYPHOTOTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_record_to_word, LAYOUT_ACTIVITYRECORDTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_remove_watermark, LAYOUT_ACTIVITYREMOVEWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_uri_to_word, LAYOUT_ACTIVITYURITOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_video_to_audio, LAYOUT_ACTIVITYVIDEOTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_video_to_word, LAYOUT_ACTIVITYVIDEOTOWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.activity_word_to_audio, LAYOUT_ACTIVITYWORDTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.fragment_choose_host_item, LAYOUT_FRAGMENTCHOOSEHOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.fragment_draft, LAYOUT_FRAGMENTDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.fragment_mould, LAYOUT_FRAGMENTMOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_audio_sort, LAYOUT_ITEMAUDIOSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_audio_type_trans, LAYOUT_ITEMAUDIOTYPETRANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_bg_color, LAYOUT_ITEMBGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_book_copy_writing, LAYOUT_ITEMBOOKCOPYWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_book_video_detail, LAYOUT_ITEMBOOKVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_draft, LAYOUT_ITEMDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_home2, LAYOUT_ITEMHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_host_item, LAYOUT_ITEMHOSTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_mould, LAYOUT_ITEMMOULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_script_setting, LAYOUT_ITEMSCRIPTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_script_setting_item, LAYOUT_ITEMSCRIPTSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.item_text_setting, LAYOUT_ITEMTEXTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.layout_book_video_color, LAYOUT_LAYOUTBOOKVIDEOCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.layout_book_video_duration, LAYOUT_LAYOUTBOOKVIDEODURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.layout_file_share_dialog, LAYOUT_LAYOUTFILESHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.layout_remind_vip, LAYOUT_LAYOUTREMINDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.raldetor.luping.R.layout.layout_tici_floating, LAYOUT_LAYOUTTICIFLOATING);
  }

  /**
   * Builds the binding for a single inflated root view. For a layout of this module, it validates
   * the root view's tag and constructs the binding class that belongs to that layout; for any
   * other layout id it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not own returns 0 here, the default value of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local constants, so foreign layout ids skip straight to the final
    // return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is expected to be the string "layout/<name>_0" for the layout that was inflated,
      // which ties the view to exactly one binding class.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag fails here with a RuntimeException, before
      // any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: layoutId R.layout.item_draft maps to 22 (LAYOUT_ITEMDRAFT); with tag
      // "layout/item_draft_0" the case returns a new ItemDraftBindingImpl, while any other tag
      // throws IllegalArgumentException showing the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOTYPETRANS: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw, instead of causing a ClassCastException.
          if ("layout/activity_audio_type_trans_0".equals(tag)) {
            return new ActivityAudioTypeTransBindingImpl(component, view);
          }
          // The message includes the received tag, which helps show when a view inflated from one
          // layout was passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_audio_type_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOTYPETRANS2: {
          if ("layout/activity_audio_type_trans2_0".equals(tag)) {
            return new ActivityAudioTypeTrans2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_type_trans2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKVIDEO: {
          if ("layout/activity_book_video_0".equals(tag)) {
            return new ActivityBookVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKVIDEODETAIL: {
          if ("layout/activity_book_video_detail_0".equals(tag)) {
            return new ActivityBookVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETAUDIO: {
          if ("layout/activity_get_audio_0".equals(tag)) {
            return new ActivityGetAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETVIDEO: {
          if ("layout/activity_get_video_0".equals(tag)) {
            return new ActivityGetVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOTOWORD: {
          if ("layout/activity_photo_to_word_0".equals(tag)) {
            return new ActivityPhotoToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDTOWORD: {
          if ("layout/activity_record_to_word_0".equals(tag)) {
            return new ActivityRecordToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEWATERMARK: {
          if ("layout/activity_remove_watermark_0".equals(tag)) {
            return new ActivityRemoveWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYURITOWORD: {
          if ("layout/activity_uri_to_word_0".equals(tag)) {
            return new ActivityUriToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_uri_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOAUDIO: {
          if ("layout/activity_video_to_audio_0".equals(tag)) {
            return new ActivityVideoToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOWORD: {
          if ("layout/activity_video_to_word_0".equals(tag)) {
            return new ActivityVideoToWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDTOAUDIO: {
          if ("layout/activity_word_to_audio_0".equals(tag)) {
            return new ActivityWordToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_to_audio is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts: the exact tag string is
        // required and there is no fallback to another binding class.
        case  LAYOUT_FRAGMENTCHOOSEHOSTITEM: {
          if ("layout/fragment_choose_host_item_0".equals(tag)) {
            return new FragmentChooseHostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_host_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRAFT: {
          if ("layout/fragment_draft_0".equals(tag)) {
            return new FragmentDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOULD: {
          if ("layout/fragment_mould_0".equals(tag)) {
            return new FragmentMouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mould is invalid. Received: " + tag);
        }
        // Item layouts are matched the same way; each one maps to its own binding class and
        // nothing is shared between them.
        case  LAYOUT_ITEMAUDIOSORT: {
          if ("layout/item_audio_sort_0".equals(tag)) {
            return new ItemAudioSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOTYPETRANS: {
          if ("layout/item_audio_type_trans_0".equals(tag)) {
            return new ItemAudioTypeTransBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_type_trans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGCOLOR: {
          if ("layout/item_bg_color_0".equals(tag)) {
            return new ItemBgColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bg_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKCOPYWRITING: {
          if ("layout/item_book_copy_writing_0".equals(tag)) {
            return new ItemBookCopyWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_copy_writing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKVIDEODETAIL: {
          if ("layout/item_book_video_detail_0".equals(tag)) {
            return new ItemBookVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAFT: {
          if ("layout/item_draft_0".equals(tag)) {
            return new ItemDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draft is invalid. Received: " + tag);
        }
        // The digit in item_home2 belongs to the layout name, so the tag still ends with the
        // single suffix _0.
        case  LAYOUT_ITEMHOME2: {
          if ("layout/item_home2_0".equals(tag)) {
            return new ItemHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOSTITEM: {
          if ("layout/item_host_item_0".equals(tag)) {
            return new ItemHostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_host_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOULD: {
          if ("layout/item_mould_0".equals(tag)) {
            return new ItemMouldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mould is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCRIPTSETTING: {
          if ("layout/item_script_setting_0".equals(tag)) {
            return new ItemScriptSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCRIPTSETTINGITEM: {
          if ("layout/item_script_setting_item_0".equals(tag)) {
            return new ItemScriptSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_script_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTSETTING: {
          if ("layout/item_text_setting_0".equals(tag)) {
            return new ItemTextSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKVIDEOCOLOR: {
          if ("layout/layout_book_video_color_0".equals(tag)) {
            return new LayoutBookVideoColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_book_video_color is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOOKVIDEODURATION: {
          if ("layout/layout_book_video_duration_0".equals(tag)) {
            return new LayoutBookVideoDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_book_video_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILESHAREDIALOG: {
          if ("layout/layout_file_share_dialog_0".equals(tag)) {
            return new LayoutFileShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_file_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREMINDVIP: {
          if ("layout/layout_remind_vip_0".equals(tag)) {
            return new LayoutRemindVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_remind_vip is invalid. Received: " + tag);
        }
        // Last case. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case above, so the
        // switch needs no default branch.
        case  LAYOUT_LAYOUTTICIFLOATING: {
          if ("layout/layout_tici_floating_0".equals(tag)) {
            return new LayoutTiciFloatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tici_floating is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when the layout id does not belong to this
    // module; every known id either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout passed as an array of root views. It returns null for a null or empty
   * array, reads the tag from the first view only, and still throws when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array yields null rather than an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this module's layouts has a case here, so any call that passes the null-tag check
      // falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's check: turns a root-view tag string into its layout resource id,
   * and returns 0 both for a null tag and for a tag this module does not know. Example:
   * "layout/fragment_draft_0" gives R.layout.fragment_draft.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the null check returns 0 early without forcing
    // InnerLayoutIdLookup to initialize.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing, because unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name: 0, 1 and 2 give "_all", "data" and "vm". Any other id
   * gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of other modules whose layouts this one can use: the base-adapters mapper
   * from the data binding library and the mappers of two library packages. A new list with fresh
   * mapper instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the number of adds below, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.yanjingtp.utils.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-id map. Under Java class-initialization rules its static block
   * runs only the first time sKeys is read, which only getLayoutId does, so the map is not built
   * until then.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 33 matches the number of entries below; the keys must stay identical to the tag
     * literals tested in getDataBinder, or the two lookups will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same format the switch cases
      // compare against; a duplicate key would silently replace the earlier entry.
      sKeys.put("layout/activity_audio_type_trans_0", com.raldetor.luping.R.layout.activity_audio_type_trans);
      sKeys.put("layout/activity_audio_type_trans2_0", com.raldetor.luping.R.layout.activity_audio_type_trans2);
      sKeys.put("layout/activity_book_video_0", com.raldetor.luping.R.layout.activity_book_video);
      sKeys.put("layout/activity_book_video_detail_0", com.raldetor.luping.R.layout.activity_book_video_detail);
      sKeys.put("layout/activity_get_audio_0", com.raldetor.luping.R.layout.activity_get_audio);
      sKeys.put("layout/activity_get_video_0", com.raldetor.luping.R.layout.activity_get_video);
      sKeys.put("layout/activity_photo_to_word_0", com.raldetor.luping.R.layout.activity_photo_to_word);
      sKeys.put("layout/activity_record_to_word_0", com.raldetor.luping.R.layout.activity_record_to_word);
      sKeys.put("layout/activity_remove_watermark_0", com.raldetor.luping.R.layout.activity_remove_watermark);
      sKeys.put("layout/activity_uri_to_word_0", com.raldetor.luping.R.layout.activity_uri_to_word);
      sKeys.put("layout/activity_video_to_audio_0", com.raldetor.luping.R.layout.activity_video_to_audio);
      sKeys.put("layout/activity_video_to_word_0", com.raldetor.luping.R.layout.activity_video_to_word);
      sKeys.put("layout/activity_word_to_audio_0", com.raldetor.luping.R.layout.activity_word_to_audio);
      sKeys.put("layout/fragment_choose_host_item_0", com.raldetor.luping.R.layout.fragment_choose_host_item);
      sKeys.put("layout/fragment_draft_0", com.raldetor.luping.R.layout.fragment_draft);
      sKeys.put("layout/fragment_mould_0", com.raldetor.luping.R.layout.fragment_mould);
      sKeys.put("layout/item_audio_sort_0", com.raldetor.luping.R.layout.item_audio_sort);
      sKeys.put("layout/item_audio_type_trans_0", com.raldetor.luping.R.layout.item_audio_type_trans);
      sKeys.put("layout/item_bg_color_0", com.raldetor.luping.R.layout.item_bg_color);
      sKeys.put("layout/item_book_copy_writing_0", com.raldetor.luping.R.layout.item_book_copy_writing);
      sKeys.put("layout/item_book_video_detail_0", com.raldetor.luping.R.layout.item_book_video_detail);
      sKeys.put("layout/item_draft_0", com.raldetor.luping.R.layout.item_draft);
      sKeys.put("layout/item_home2_0", com.raldetor.luping.R.layout.item_home2);
      sKeys.put("layout/item_host_item_0", com.raldetor.luping.R.layout.item_host_item);
      sKeys.put("layout/item_mould_0", com.raldetor.luping.R.layout.item_mould);
      sKeys.put("layout/item_script_setting_0", com.raldetor.luping.R.layout.item_script_setting);
      sKeys.put("layout/item_script_setting_item_0", com.raldetor.luping.R.layout.item_script_setting_item);
      sKeys.put("layout/item_text_setting_0", com.raldetor.luping.R.layout.item_text_setting);
      sKeys.put("layout/layout_book_video_color_0", com.raldetor.luping.R.layout.layout_book_video_color);
      sKeys.put("layout/layout_book_video_duration_0", com.raldetor.luping.R.layout.layout_book_video_duration);
      sKeys.put("layout/layout_file_share_dialog_0", com.raldetor.luping.R.layout.layout_file_share_dialog);
      sKeys.put("layout/layout_remind_vip_0", com.raldetor.luping.R.layout.layout_remind_vip);
      // Final entry; the map then holds 33 keys, one for each local constant from 1 to 33.
      sKeys.put("layout/layout_tici_floating_0", com.raldetor.luping.R.layout.layout_tici_floating);
    }
  }

  /**
   * Holder for the variable-id names used by convertBrIdToString. It initializes lazily on first
   * access, just like InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The ids are dense, from 0 to 2, which matches the capacity of 3. Id 0 is the name "_all",
      // listed together with the variables "data" and "vm".
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "vm");
    }
  }
}
