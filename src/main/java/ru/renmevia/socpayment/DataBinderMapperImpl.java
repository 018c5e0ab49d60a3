/*
 * Turns an Android layout resource id and the tag on a layout's root view into the matching
 * view-binding object, and answers the reverse lookups the binding library asks for. A layout id
 * is first turned into a small internal index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that index and accepts the view only if its tag equals that layout's expected
 * tag string. getLayoutId goes from tag string to layout id, and convertBrIdToString goes from a
 * numeric binding-variable id to its name. All tables are static, filled once in static
 * initializers, and only read afterwards; collectDependencies names two further mappers.
 */
package ru.renmevia.socpayment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.renmevia.socpayment.databinding.ActivityCancellationBindingImpl;
import ru.renmevia.socpayment.databinding.ActivityMainBindingImpl;
import ru.renmevia.socpayment.databinding.ActivityNspkPaybackBindingImpl;
import ru.renmevia.socpayment.databinding.ActivityNspkPaymentBindingImpl;
import ru.renmevia.socpayment.databinding.ActivityPaymentBindingImpl;
import ru.renmevia.socpayment.databinding.ActivitySellBindingImpl;
import ru.renmevia.socpayment.databinding.BasketItemBindingImpl;
import ru.renmevia.socpayment.databinding.BasketItemPaybackBindingImpl;
import ru.renmevia.socpayment.databinding.DialogBasketItemPaybackBindingImpl;
import ru.renmevia.socpayment.databinding.DialogFragmentBasketItemBindingImpl;
import ru.renmevia.socpayment.databinding.DialogFragmentGoodsChoiceBindingImpl;
import ru.renmevia.socpayment.databinding.DialogFragmentStringSettingBindingImpl;
import ru.renmevia.socpayment.databinding.EchoSettingsDialogFragmentBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentBasketBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentCommonSettingsBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentGoodsBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentMessageBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentNfpSettingsBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentNspkBasketBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentNspkManualPaybackBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentNspkPaybackBasketBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentNspkSettingsBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentProgramSettingsBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentRecalculateBasketBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentSberUposBindingImpl;
import ru.renmevia.socpayment.databinding.FragmentSplitSellBindingImpl;
import ru.renmevia.socpayment.databinding.GoodItemBindingImpl;
import ru.renmevia.socpayment.databinding.InsertGoodsDialogFragmentSettingBindingImpl;
import ru.renmevia.socpayment.databinding.ItemCertificateGroupBindingImpl;
import ru.renmevia.socpayment.databinding.NomenclatureItemBindingImpl;
import ru.renmevia.socpayment.databinding.NspkDialogFragmentBasketItemBindingImpl;
import ru.renmevia.socpayment.databinding.NspkFragmentSplitSellBindingImpl;
import ru.renmevia.socpayment.databinding.SettingItemBindingImpl;

/**
 * Every layout this mapper knows is listed in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder, and an InnerLayoutIdLookup key.
 * Adding a layout to only some of them makes its lookup return 0 or null, or throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 and run contiguously to 33, because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYCANCELLATION = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNSPKPAYBACK = 3;

  private static final int LAYOUT_ACTIVITYNSPKPAYMENT = 4;

  private static final int LAYOUT_ACTIVITYPAYMENT = 5;

  private static final int LAYOUT_ACTIVITYSELL = 6;

  private static final int LAYOUT_BASKETITEM = 7;

  private static final int LAYOUT_BASKETITEMPAYBACK = 8;

  private static final int LAYOUT_DIALOGBASKETITEMPAYBACK = 9;

  private static final int LAYOUT_DIALOGFRAGMENTBASKETITEM = 10;

  private static final int LAYOUT_DIALOGFRAGMENTGOODSCHOICE = 11;

  private static final int LAYOUT_DIALOGFRAGMENTSTRINGSETTING = 12;

  private static final int LAYOUT_ECHOSETTINGSDIALOGFRAGMENT = 13;

  private static final int LAYOUT_FRAGMENTBASKET = 14;

  private static final int LAYOUT_FRAGMENTCOMMONSETTINGS = 15;

  private static final int LAYOUT_FRAGMENTGOODS = 16;

  private static final int LAYOUT_FRAGMENTMESSAGE = 17;

  private static final int LAYOUT_FRAGMENTNFPSETTINGS = 18;

  private static final int LAYOUT_FRAGMENTNSPKBASKET = 19;

  private static final int LAYOUT_FRAGMENTNSPKMANUALPAYBACK = 20;

  private static final int LAYOUT_FRAGMENTNSPKPAYBACKBASKET = 21;

  private static final int LAYOUT_FRAGMENTNSPKSETTINGS = 22;

  private static final int LAYOUT_FRAGMENTPROGRAMSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTRECALCULATEBASKET = 24;

  private static final int LAYOUT_FRAGMENTSBERUPOS = 25;

  private static final int LAYOUT_FRAGMENTSPLITSELL = 26;

  private static final int LAYOUT_GOODITEM = 27;

  private static final int LAYOUT_INSERTGOODSDIALOGFRAGMENTSETTING = 28;

  private static final int LAYOUT_ITEMCERTIFICATEGROUP = 29;

  private static final int LAYOUT_NOMENCLATUREITEM = 30;

  private static final int LAYOUT_NSPKDIALOGFRAGMENTBASKETITEM = 31;

  private static final int LAYOUT_NSPKFRAGMENTSPLITSELL = 32;

  private static final int LAYOUT_SETTINGITEM = 33;

  /**
   * Sized for exactly the 33 entries put below, keyed by R.layout id and valued by the LAYOUT_
   * index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table,
    // so the lookups never see a partly filled map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nspk_payback, LAYOUT_ACTIVITYNSPKPAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nspk_payment, LAYOUT_ACTIVITYNSPKPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sell, LAYOUT_ACTIVITYSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_item, LAYOUT_BASKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_item_payback, LAYOUT_BASKETITEMPAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basket_item_payback, LAYOUT_DIALOGBASKETITEMPAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_basket_item, LAYOUT_DIALOGFRAGMENTBASKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_goods_choice, LAYOUT_DIALOGFRAGMENTGOODSCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_string_setting, LAYOUT_DIALOGFRAGMENTSTRINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.echo_settings_dialog_fragment, LAYOUT_ECHOSETTINGSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_settings, LAYOUT_FRAGMENTCOMMONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods, LAYOUT_FRAGMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nfp_settings, LAYOUT_FRAGMENTNFPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nspk_basket, LAYOUT_FRAGMENTNSPKBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nspk_manual_payback, LAYOUT_FRAGMENTNSPKMANUALPAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nspk_payback_basket, LAYOUT_FRAGMENTNSPKPAYBACKBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nspk_settings, LAYOUT_FRAGMENTNSPKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_settings, LAYOUT_FRAGMENTPROGRAMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recalculate_basket, LAYOUT_FRAGMENTRECALCULATEBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sber_upos, LAYOUT_FRAGMENTSBERUPOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_split_sell, LAYOUT_FRAGMENTSPLITSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.good_item, LAYOUT_GOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insert_goods_dialog_fragment_setting, LAYOUT_INSERTGOODSDIALOGFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_certificate_group, LAYOUT_ITEMCERTIFICATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nomenclature_item, LAYOUT_NOMENCLATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nspk_dialog_fragment_basket_item, LAYOUT_NSPKDIALOGFRAGMENTBASKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nspk_fragment_split_sell, LAYOUT_NSPKFRAGMENTSPLITSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item, LAYOUT_SETTINGITEM);
  }

  /**
   * Single-root variant: returns a new binding for a known layout whose root tag matches, throws
   * for a known layout with a missing or wrong tag, and returns null for a layout id not in the
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, such as one belonging to another module, gives the default 0. That
    // skips the tag check entirely and falls through to the null return, which is how this mapper
    // reports that it does not handle the id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be ours, so views of foreign layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error, not as "not handled",
      // because the tag is the only proof the view was inflated from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: layoutId R.layout.basket_item maps to index 7, so the LAYOUT_BASKETITEM
      // branch runs. A root tagged "layout/basket_item_0" yields a new BasketItemBindingImpl, and
      // any other tag throws with the received value in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANCELLATION: {
          // The comparison is made on the string literal, so a tag of any other type, for example
          // an Integer, simply fails equals and reaches the throw instead of failing on a cast.
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          // The exception message carries the actual tag, so a mismatch between the inflated view
          // and the requested layout can be spotted from the log alone.
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNSPKPAYBACK: {
          if ("layout/activity_nspk_payback_0".equals(tag)) {
            return new ActivityNspkPaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nspk_payback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNSPKPAYMENT: {
          if ("layout/activity_nspk_payment_0".equals(tag)) {
            return new ActivityNspkPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nspk_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELL: {
          if ("layout/activity_sell_0".equals(tag)) {
            return new ActivitySellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETITEM: {
          if ("layout/basket_item_0".equals(tag)) {
            return new BasketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASKETITEMPAYBACK: {
          if ("layout/basket_item_payback_0".equals(tag)) {
            return new BasketItemPaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_item_payback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASKETITEMPAYBACK: {
          if ("layout/dialog_basket_item_payback_0".equals(tag)) {
            return new DialogBasketItemPaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basket_item_payback is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTBASKETITEM: {
          if ("layout/dialog_fragment_basket_item_0".equals(tag)) {
            return new DialogFragmentBasketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_basket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTGOODSCHOICE: {
          if ("layout/dialog_fragment_goods_choice_0".equals(tag)) {
            return new DialogFragmentGoodsChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_goods_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSTRINGSETTING: {
          if ("layout/dialog_fragment_string_setting_0".equals(tag)) {
            return new DialogFragmentStringSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_string_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ECHOSETTINGSDIALOGFRAGMENT: {
          if ("layout/echo_settings_dialog_fragment_0".equals(tag)) {
            return new EchoSettingsDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for echo_settings_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASKET: {
          if ("layout/fragment_basket_0".equals(tag)) {
            return new FragmentBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONSETTINGS: {
          if ("layout/fragment_common_settings_0".equals(tag)) {
            return new FragmentCommonSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODS: {
          if ("layout/fragment_goods_0".equals(tag)) {
            return new FragmentGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNFPSETTINGS: {
          if ("layout/fragment_nfp_settings_0".equals(tag)) {
            return new FragmentNfpSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nfp_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNSPKBASKET: {
          if ("layout/fragment_nspk_basket_0".equals(tag)) {
            return new FragmentNspkBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nspk_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNSPKMANUALPAYBACK: {
          if ("layout/fragment_nspk_manual_payback_0".equals(tag)) {
            return new FragmentNspkManualPaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nspk_manual_payback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNSPKPAYBACKBASKET: {
          if ("layout/fragment_nspk_payback_basket_0".equals(tag)) {
            return new FragmentNspkPaybackBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nspk_payback_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNSPKSETTINGS: {
          if ("layout/fragment_nspk_settings_0".equals(tag)) {
            return new FragmentNspkSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nspk_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMSETTINGS: {
          if ("layout/fragment_program_settings_0".equals(tag)) {
            return new FragmentProgramSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECALCULATEBASKET: {
          if ("layout/fragment_recalculate_basket_0".equals(tag)) {
            return new FragmentRecalculateBasketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recalculate_basket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSBERUPOS: {
          if ("layout/fragment_sber_upos_0".equals(tag)) {
            return new FragmentSberUposBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sber_upos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLITSELL: {
          if ("layout/fragment_split_sell_0".equals(tag)) {
            return new FragmentSplitSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_split_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODITEM: {
          if ("layout/good_item_0".equals(tag)) {
            return new GoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for good_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INSERTGOODSDIALOGFRAGMENTSETTING: {
          if ("layout/insert_goods_dialog_fragment_setting_0".equals(tag)) {
            return new InsertGoodsDialogFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insert_goods_dialog_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCERTIFICATEGROUP: {
          if ("layout/item_certificate_group_0".equals(tag)) {
            return new ItemCertificateGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_certificate_group is invalid. Received: " + tag);
        }
        case  LAYOUT_NOMENCLATUREITEM: {
          if ("layout/nomenclature_item_0".equals(tag)) {
            return new NomenclatureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nomenclature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NSPKDIALOGFRAGMENTBASKETITEM: {
          if ("layout/nspk_dialog_fragment_basket_item_0".equals(tag)) {
            return new NspkDialogFragmentBasketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nspk_dialog_fragment_basket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NSPKFRAGMENTSPLITSELL: {
          if ("layout/nspk_fragment_split_sell_0".equals(tag)) {
            return new NspkFragmentSplitSellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nspk_fragment_split_sell is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGITEM: {
          if ("layout/setting_item_0".equals(tag)) {
            return new SettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0. Every index from 1 to 33 has a case, and each case either
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant for layouts whose root is several views. It returns null for a null or
   * empty array. For a known layout id it only checks that the first view has a tag, throwing if
   * it has none, and it constructs no binding in any branch, so the result is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, which would otherwise throw ArrayIndexOutOfBoundsException
    // on an empty array or NullPointerException on null.
    if(views == null || views.length == 0) {
      return null  ;
    }
    // Same 0-means-unknown rule as in the single-view method: an unknown id skips the tag check
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is consulted; tags on views[1] onward are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: takes a tag string such as "layout/good_item_0" and
   * returns R.layout.good_item. It returns 0 both for a null tag and for a tag that is not in the
   * table, so callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key and would just find no entry, but the early return also avoids
    // loading InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers initialization of InnerLayoutIdLookup under the usual
    // Java class-initialization rules. The map is therefore built on the first lookup and not when
    // this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only after the null test; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-variable id: for example 13 gives "viewModel" and 0 gives
   * "_all". Any id outside 0 to 13 gives null, because SparseArray.get returns null for an absent
   * key and the value is passed through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that are also consulted, in a fixed order: the library base-adapters
   * mapper first, then the one in the ru.renmevia.socpayment.common package. Each call builds a
   * new list holding new instances, so changes a caller makes to the list do not persist.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below, so the list never grows its backing array.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified because this class has the same simple name, DataBinderMapperImpl, and would
    // otherwise refer to itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Also fully qualified for the same name clash; it is the mapper of the common package, not a
    // second copy of this class.
    result.add(new ru.renmevia.socpayment.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class, so the table is built only when
   * convertBrIdToString first reads it and not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the ids 0 through 13 put below. SparseArray keeps its keys sorted, so
     * each get is a binary search over these 14 entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is mapped to "_all", and the named variables follow as 1 to 13 in alphabetical order.
      // Any new variable name must get its id here for convertBrIdToString to report it.
      sKeys.put(0, "_all");
      sKeys.put(1, "basketItem");
      sKeys.put(2, "basketItemPaybackViewModel");
      sKeys.put(3, "basketItemViewModel");
      sKeys.put(4, "basketViewModel");
      sKeys.put(5, "fragment");
      sKeys.put(6, "goodsViewModel");
      sKeys.put(7, "item");
      sKeys.put(8, "nspkBasketItemPaybackViewModel");
      sKeys.put(9, "nspkBasketItemViewModel");
      sKeys.put(10, "nspkBasketViewModel");
      sKeys.put(11, "nspkPaybackBasketViewModel");
      sKeys.put(12, "settingItemViewModel");
      sKeys.put(13, "viewModel");
    }
  }

  /**
   * Maps each expected root tag back to its layout resource id, so every key here must be exactly
   * the string tested in the matching getDataBinder case. Otherwise getLayoutId and getDataBinder
   * disagree about which tag belongs to which layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 is rounded by HashMap up to a table of 64. With the default load
     * factor of 0.75 that gives a resize threshold of 48, so the 33 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key follows the pattern "layout/" + layout name + "_0"; for example
      // activity_cancellation becomes "layout/activity_cancellation_0". The values are the same
      // R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_cancellation_0", R.layout.activity_cancellation);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_nspk_payback_0", R.layout.activity_nspk_payback);
      sKeys.put("layout/activity_nspk_payment_0", R.layout.activity_nspk_payment);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_sell_0", R.layout.activity_sell);
      sKeys.put("layout/basket_item_0", R.layout.basket_item);
      sKeys.put("layout/basket_item_payback_0", R.layout.basket_item_payback);
      sKeys.put("layout/dialog_basket_item_payback_0", R.layout.dialog_basket_item_payback);
      sKeys.put("layout/dialog_fragment_basket_item_0", R.layout.dialog_fragment_basket_item);
      sKeys.put("layout/dialog_fragment_goods_choice_0", R.layout.dialog_fragment_goods_choice);
      sKeys.put("layout/dialog_fragment_string_setting_0", R.layout.dialog_fragment_string_setting);
      sKeys.put("layout/echo_settings_dialog_fragment_0", R.layout.echo_settings_dialog_fragment);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_common_settings_0", R.layout.fragment_common_settings);
      sKeys.put("layout/fragment_goods_0", R.layout.fragment_goods);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_nfp_settings_0", R.layout.fragment_nfp_settings);
      sKeys.put("layout/fragment_nspk_basket_0", R.layout.fragment_nspk_basket);
      sKeys.put("layout/fragment_nspk_manual_payback_0", R.layout.fragment_nspk_manual_payback);
      sKeys.put("layout/fragment_nspk_payback_basket_0", R.layout.fragment_nspk_payback_basket);
      sKeys.put("layout/fragment_nspk_settings_0", R.layout.fragment_nspk_settings);
      sKeys.put("layout/fragment_program_settings_0", R.layout.fragment_program_settings);
      sKeys.put("layout/fragment_recalculate_basket_0", R.layout.fragment_recalculate_basket);
      sKeys.put("layout/fragment_sber_upos_0", R.layout.fragment_sber_upos);
      sKeys.put("layout/fragment_split_sell_0", R.layout.fragment_split_sell);
      sKeys.put("layout/good_item_0", R.layout.good_item);
      sKeys.put("layout/insert_goods_dialog_fragment_setting_0", R.layout.insert_goods_dialog_fragment_setting);
      sKeys.put("layout/item_certificate_group_0", R.layout.item_certificate_group);
      sKeys.put("layout/nomenclature_item_0", R.layout.nomenclature_item);
      sKeys.put("layout/nspk_dialog_fragment_basket_item_0", R.layout.nspk_dialog_fragment_basket_item);
      sKeys.put("layout/nspk_fragment_split_sell_0", R.layout.nspk_fragment_split_sell);
      // The last of 33 entries, one for each LAYOUT_ constant. A tag missing from this list makes
      // getLayoutId return 0, even when getDataBinder would accept that same tag.
      sKeys.put("layout/setting_item_0", R.layout.setting_item);
    }
  }
}
