/*
 * Maps Android layout resources to the data binding classes that wrap them, for the 49 layouts
 * listed here, and maps binding variable ids to names. A request comes in as an R.layout id plus a
 * root view. The id is turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, and
 * that number selects a switch case. The case checks the view's tag string and builds the matching
 * *BindingImpl. getLayoutId runs the other way, from a tag string back to an R.layout id. The two
 * nested holder classes keep the name tables and are filled the first time one of their fields is
 * read. The layout table, the switch cases, the tag literals and InnerLayoutIdLookup must all list
 * the same layouts, or a layout becomes known to one path and unknown to another.
 */
package com.valtefen.zztx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.databinding.ActivityConstructRecordNewBindingImpl;
import com.valtefen.zztx.databinding.ActivityCustomerDataBindingImpl;
import com.valtefen.zztx.databinding.ActivityCustomerInputBindingImpl;
import com.valtefen.zztx.databinding.ActivityMoreInfoBindingImpl;
import com.valtefen.zztx.databinding.ActivityPatrolModifyListBindingImpl;
import com.valtefen.zztx.databinding.ActivityPlanSetStartDateBindingImpl;
import com.valtefen.zztx.databinding.ActivityRectivicationAuditDetailBindingImpl;
import com.valtefen.zztx.databinding.ActivityRectivicationDetailBindingImpl;
import com.valtefen.zztx.databinding.ActivitySeaCustomerClassBindingImpl;
import com.valtefen.zztx.databinding.ActivitySeaCustomerClassItemBindingImpl;
import com.valtefen.zztx.databinding.ActivitySeaCustomerDistributeListBindingImpl;
import com.valtefen.zztx.databinding.ActivitySeaCustomerItemBindingImpl;
import com.valtefen.zztx.databinding.ActivityToShowLocationBindingImpl;
import com.valtefen.zztx.databinding.FragmentDesignContractBindingImpl;
import com.valtefen.zztx.databinding.FragmentMainMaterialContractBindingImpl;
import com.valtefen.zztx.databinding.LayoutCustomerBasicInfoItemBindingImpl;
import com.valtefen.zztx.databinding.LayoutLoadingBindingImpl;
import com.valtefen.zztx.databinding.ListAttachmentItemBindingImpl;
import com.valtefen.zztx.databinding.ListBudgetChangeDetailItemBindingImpl;
import com.valtefen.zztx.databinding.ListChoiceApplyOrderItemBindingImpl;
import com.valtefen.zztx.databinding.ListCommonChoiceItemBindingImpl;
import com.valtefen.zztx.databinding.ListComplainDealItemBindingImpl;
import com.valtefen.zztx.databinding.ListConstructRecordDescriptionItemBindingImpl;
import com.valtefen.zztx.databinding.ListConstructRecordItemBindingImpl;
import com.valtefen.zztx.databinding.ListConstructRecordPictureItemBindingImpl;
import com.valtefen.zztx.databinding.ListCustomerDistributeInfoItemBindingImpl;
import com.valtefen.zztx.databinding.ListExtensionFieldItemBindingImpl;
import com.valtefen.zztx.databinding.ListFineFlowItemBindingImpl;
import com.valtefen.zztx.databinding.ListFragmentConstructRecordItemBindingImpl;
import com.valtefen.zztx.databinding.ListGongdiNearbyItemBindingImpl;
import com.valtefen.zztx.databinding.ListLocationItemBindingImpl;
import com.valtefen.zztx.databinding.ListMaterialApplyBillDetailItemBindingImpl;
import com.valtefen.zztx.databinding.ListMaterialApplyBillsItemBindingImpl;
import com.valtefen.zztx.databinding.ListMaterialCategaryItemBindingImpl;
import com.valtefen.zztx.databinding.ListMaterialSupplyChatLogBindingImpl;
import com.valtefen.zztx.databinding.ListMaterialSupplyChatLogReplyBindingImpl;
import com.valtefen.zztx.databinding.ListMultiplyCheckItemBindingImpl;
import com.valtefen.zztx.databinding.ListMyPenaltyNewItemBindingImpl;
import com.valtefen.zztx.databinding.ListNotRectficationItemBindingImpl;
import com.valtefen.zztx.databinding.ListOperateRecordItemBindingImpl;
import com.valtefen.zztx.databinding.ListPatrolContentItemBindingImpl;
import com.valtefen.zztx.databinding.ListPatrolModifyItemBindingImpl;
import com.valtefen.zztx.databinding.ListRectficationItemBindingImpl;
import com.valtefen.zztx.databinding.ListSeaCustomerDistributeItemBindingImpl;
import com.valtefen.zztx.databinding.ListSeaCustomerToolsBindingImpl;
import com.valtefen.zztx.databinding.ListWorkPostUserItemBindingImpl;
import com.valtefen.zztx.databinding.ListWorkTypeItemBindingImpl;
import com.valtefen.zztx.databinding.ListWorkTypeItemNotApplyBindingImpl;
import com.valtefen.zztx.databinding.PlanBgPopupwindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper the data binding runtime asks for this module's bindings, plus the baseAdapters mapper it
 * names as a dependency. Apart from a cached static table it keeps no per-call state. Each lookup
 * is a pure function of its arguments, so one instance can serve every caller.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
    /**
     * Local ids run densely from 1 to 49, one per layout, in the same order as the switch cases.
     * Zero is never used, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as "not a layout of this module". A new layout needs a fresh number
     * above 49, a put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACTIVITYCONSTRUCTRECORDNEW = 1;

    private static final int LAYOUT_ACTIVITYCUSTOMERDATA = 2;

    private static final int LAYOUT_ACTIVITYCUSTOMERINPUT = 3;

    private static final int LAYOUT_ACTIVITYMOREINFO = 4;

    private static final int LAYOUT_ACTIVITYPATROLMODIFYLIST = 5;

    private static final int LAYOUT_ACTIVITYPLANSETSTARTDATE = 6;

    private static final int LAYOUT_ACTIVITYRECTIVICATIONAUDITDETAIL = 7;

    private static final int LAYOUT_ACTIVITYRECTIVICATIONDETAIL = 8;

    private static final int LAYOUT_ACTIVITYSEACUSTOMERCLASS = 9;

    private static final int LAYOUT_ACTIVITYSEACUSTOMERCLASSITEM = 10;

    private static final int LAYOUT_ACTIVITYSEACUSTOMERDISTRIBUTELIST = 11;

    private static final int LAYOUT_ACTIVITYSEACUSTOMERITEM = 12;

    private static final int LAYOUT_ACTIVITYTOSHOWLOCATION = 13;

    private static final int LAYOUT_FRAGMENTDESIGNCONTRACT = 14;

    private static final int LAYOUT_FRAGMENTMAINMATERIALCONTRACT = 15;

    private static final int LAYOUT_LAYOUTCUSTOMERBASICINFOITEM = 16;

    /**
     * Layout 17 is the loading layout. It takes the same tag check as every other entry, so its
     * root view must carry "layout/layout_loading_0".
     */
    private static final int LAYOUT_LAYOUTLOADING = 17;

    private static final int LAYOUT_LISTATTACHMENTITEM = 18;

    private static final int LAYOUT_LISTBUDGETCHANGEDETAILITEM = 19;

    private static final int LAYOUT_LISTCHOICEAPPLYORDERITEM = 20;

    private static final int LAYOUT_LISTCOMMONCHOICEITEM = 21;

    private static final int LAYOUT_LISTCOMPLAINDEALITEM = 22;

    private static final int LAYOUT_LISTCONSTRUCTRECORDDESCRIPTIONITEM = 23;

    private static final int LAYOUT_LISTCONSTRUCTRECORDITEM = 24;

    private static final int LAYOUT_LISTCONSTRUCTRECORDPICTUREITEM = 25;

    private static final int LAYOUT_LISTCUSTOMERDISTRIBUTEINFOITEM = 26;

    private static final int LAYOUT_LISTEXTENSIONFIELDITEM = 27;

    private static final int LAYOUT_LISTFINEFLOWITEM = 28;

    private static final int LAYOUT_LISTFRAGMENTCONSTRUCTRECORDITEM = 29;

    private static final int LAYOUT_LISTGONGDINEARBYITEM = 30;

    private static final int LAYOUT_LISTLOCATIONITEM = 31;

    /**
     * Ids 32 and 33 are two layouts whose names differ only by "bill_detail" versus "bills". Each
     * one has its own tag, so a view inflated from one is never accepted as the other.
     */
    private static final int LAYOUT_LISTMATERIALAPPLYBILLDETAILITEM = 32;

    private static final int LAYOUT_LISTMATERIALAPPLYBILLSITEM = 33;

    private static final int LAYOUT_LISTMATERIALCATEGARYITEM = 34;

    private static final int LAYOUT_LISTMATERIALSUPPLYCHATLOG = 35;

    private static final int LAYOUT_LISTMATERIALSUPPLYCHATLOGREPLY = 36;

    private static final int LAYOUT_LISTMULTIPLYCHECKITEM = 37;

    private static final int LAYOUT_LISTMYPENALTYNEWITEM = 38;

    private static final int LAYOUT_LISTNOTRECTFICATIONITEM = 39;

    private static final int LAYOUT_LISTOPERATERECORDITEM = 40;

    private static final int LAYOUT_LISTPATROLCONTENTITEM = 41;

    private static final int LAYOUT_LISTPATROLMODIFYITEM = 42;

    private static final int LAYOUT_LISTRECTFICATIONITEM = 43;

    private static final int LAYOUT_LISTSEACUSTOMERDISTRIBUTEITEM = 44;

    private static final int LAYOUT_LISTSEACUSTOMERTOOLS = 45;

    private static final int LAYOUT_LISTWORKPOSTUSERITEM = 46;

    private static final int LAYOUT_LISTWORKTYPEITEM = 47;

    private static final int LAYOUT_LISTWORKTYPEITEMNOTAPPLY = 48;

    /**
     * 49 is the highest local id and equals the number of layouts. The SparseIntArray and HashMap
     * capacities below use the same count.
     */
    private static final int LAYOUT_PLANBGPOPUPWINDOW = 49;

    /**
     * Keys are the app's R.layout resource ids and values are the local ids above. A
     * SparseIntArray is used so the lookup stays on primitive ints with no boxing. Its capacity of
     * 49 matches the number of puts, so filling it needs no resize.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

    static {
        // Runs once, when the class is initialized, before any getDataBinder call can read the
        // table. If two puts shared a key, the later one would silently replace the earlier, so
        // each R.layout id appears only once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_construct_record_new, LAYOUT_ACTIVITYCONSTRUCTRECORDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_data, LAYOUT_ACTIVITYCUSTOMERDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_input, LAYOUT_ACTIVITYCUSTOMERINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_info, LAYOUT_ACTIVITYMOREINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patrol_modify_list, LAYOUT_ACTIVITYPATROLMODIFYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_set_start_date, LAYOUT_ACTIVITYPLANSETSTARTDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rectivication_audit_detail, LAYOUT_ACTIVITYRECTIVICATIONAUDITDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rectivication_detail, LAYOUT_ACTIVITYRECTIVICATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_customer_class, LAYOUT_ACTIVITYSEACUSTOMERCLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_customer_class_item, LAYOUT_ACTIVITYSEACUSTOMERCLASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_customer_distribute_list, LAYOUT_ACTIVITYSEACUSTOMERDISTRIBUTELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_customer_item, LAYOUT_ACTIVITYSEACUSTOMERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_show_location, LAYOUT_ACTIVITYTOSHOWLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_design_contract, LAYOUT_FRAGMENTDESIGNCONTRACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_material_contract, LAYOUT_FRAGMENTMAINMATERIALCONTRACT);
        // Some entries start with "layout_" because that is part of the layout's own name. The
        // mapping takes the name as it stands, which gives a tag like
        // "layout/layout_customer_basic_info_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_basic_info_item, LAYOUT_LAYOUTCUSTOMERBASICINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_attachment_item, LAYOUT_LISTATTACHMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_budget_change_detail_item, LAYOUT_LISTBUDGETCHANGEDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_choice_apply_order_item, LAYOUT_LISTCHOICEAPPLYORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_common_choice_item, LAYOUT_LISTCOMMONCHOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_complain_deal_item, LAYOUT_LISTCOMPLAINDEALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_construct_record_description_item, LAYOUT_LISTCONSTRUCTRECORDDESCRIPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_construct_record_item, LAYOUT_LISTCONSTRUCTRECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_construct_record_picture_item, LAYOUT_LISTCONSTRUCTRECORDPICTUREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_customer_distribute_info_item, LAYOUT_LISTCUSTOMERDISTRIBUTEINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_extension_field_item, LAYOUT_LISTEXTENSIONFIELDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_fine_flow_item, LAYOUT_LISTFINEFLOWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_fragment_construct_record_item, LAYOUT_LISTFRAGMENTCONSTRUCTRECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_gongdi_nearby_item, LAYOUT_LISTGONGDINEARBYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_location_item, LAYOUT_LISTLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_material_apply_bill_detail_item, LAYOUT_LISTMATERIALAPPLYBILLDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_material_apply_bills_item, LAYOUT_LISTMATERIALAPPLYBILLSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_material_categary_item, LAYOUT_LISTMATERIALCATEGARYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_material_supply_chat_log, LAYOUT_LISTMATERIALSUPPLYCHATLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_material_supply_chat_log_reply, LAYOUT_LISTMATERIALSUPPLYCHATLOGREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_multiply_check_item, LAYOUT_LISTMULTIPLYCHECKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_my_penalty_new_item, LAYOUT_LISTMYPENALTYNEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_not_rectfication_item, LAYOUT_LISTNOTRECTFICATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_operate_record_item, LAYOUT_LISTOPERATERECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_patrol_content_item, LAYOUT_LISTPATROLCONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_patrol_modify_item, LAYOUT_LISTPATROLMODIFYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_rectfication_item, LAYOUT_LISTRECTFICATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_sea_customer_distribute_item, LAYOUT_LISTSEACUSTOMERDISTRIBUTEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_sea_customer_tools, LAYOUT_LISTSEACUSTOMERTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_work_post_user_item, LAYOUT_LISTWORKPOSTUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_work_type_item, LAYOUT_LISTWORKTYPEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_work_type_item_not_apply, LAYOUT_LISTWORKTYPEITEMNOTAPPLY);
        // Last of the 49 entries. After this line the table is only read, never written.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_bg_popupwindow, LAYOUT_PLANBGPOPUPWINDOW);
    }

    /**
     * Builds the binding for a single root view. The R.layout id is first turned into a local id,
     * then the view's tag must exactly equal the expected literal before the constructor runs. For
     * unknown ids it returns null, so the runtime can try other mappers. For a known id whose view
     * has no tag, or the wrong tag, it throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing key yields 0. For example, a layout id of this app that is not in the table,
        // or an id owned by the baseAdapters dependency, gives 0 and skips straight to the final
        // return null. R.layout.list_location_item yields 31 and reaches the
        // LAYOUT_LISTLOCATIONITEM case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Guarding on a positive id means the tag check applies only to layouts this mapper owns.
        // Views of unknown layouts are not inspected, and their tag state does not matter here.
        if(localizedLayoutId > 0) {
            // The tag is read from the root view passed in. The check below requires it to be
            // present whenever the layout is one of the 49. A missing tag gives a RuntimeException
            // with a fixed message, while a wrong tag gives an IllegalArgumentException that
            // echoes the value.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP, 1 through 49, has a case here. So a
            // positive id always ends in either a new binding or a thrown exception, never a
            // fall-through to null.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCONSTRUCTRECORDNEW: {
                    // The comparison is made on the literal, not on the tag, and String.equals
                    // returns false for a non-String tag. A tag set to an Integer, for instance,
                    // does not throw a ClassCastException here. It reaches the
                    // IllegalArgumentException below with the Integer printed in the message.
                    if ("layout/activity_construct_record_new_0".equals(tag)) {
                        return new ActivityConstructRecordNewBindingImpl(component, view);
                    }
                    // The message adds the received tag by string concatenation, so it shows the
                    // tag's toString value. A mismatch, such as a view from another layout passed
                    // with this layout's id, is reported here rather than building a binding over
                    // the wrong view tree.
                    throw new IllegalArgumentException("The tag for activity_construct_record_new is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERDATA: {
                    if ("layout/activity_customer_data_0".equals(tag)) {
                        return new ActivityCustomerDataBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_data is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCUSTOMERINPUT: {
                    if ("layout/activity_customer_input_0".equals(tag)) {
                        return new ActivityCustomerInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_customer_input is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOREINFO: {
                    if ("layout/activity_more_info_0".equals(tag)) {
                        return new ActivityMoreInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPATROLMODIFYLIST: {
                    if ("layout/activity_patrol_modify_list_0".equals(tag)) {
                        return new ActivityPatrolModifyListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_patrol_modify_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPLANSETSTARTDATE: {
                    if ("layout/activity_plan_set_start_date_0".equals(tag)) {
                        return new ActivityPlanSetStartDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_plan_set_start_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECTIVICATIONAUDITDETAIL: {
                    if ("layout/activity_rectivication_audit_detail_0".equals(tag)) {
                        return new ActivityRectivicationAuditDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rectivication_audit_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECTIVICATIONDETAIL: {
                    if ("layout/activity_rectivication_detail_0".equals(tag)) {
                        return new ActivityRectivicationDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rectivication_detail is invalid. Received: " + tag);
                }
                // Matching is exact, not by prefix. A view tagged
                // "layout/activity_sea_customer_class_item_0" is rejected under local id 9 even
                // though it starts with this case's name. It is accepted only under local id 10.
                case  LAYOUT_ACTIVITYSEACUSTOMERCLASS: {
                    if ("layout/activity_sea_customer_class_0".equals(tag)) {
                        return new ActivitySeaCustomerClassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sea_customer_class is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEACUSTOMERCLASSITEM: {
                    if ("layout/activity_sea_customer_class_item_0".equals(tag)) {
                        return new ActivitySeaCustomerClassItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sea_customer_class_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEACUSTOMERDISTRIBUTELIST: {
                    if ("layout/activity_sea_customer_distribute_list_0".equals(tag)) {
                        return new ActivitySeaCustomerDistributeListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sea_customer_distribute_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEACUSTOMERITEM: {
                    if ("layout/activity_sea_customer_item_0".equals(tag)) {
                        return new ActivitySeaCustomerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sea_customer_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTOSHOWLOCATION: {
                    if ("layout/activity_to_show_location_0".equals(tag)) {
                        return new ActivityToShowLocationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_to_show_location is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDESIGNCONTRACT: {
                    if ("layout/fragment_design_contract_0".equals(tag)) {
                        return new FragmentDesignContractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_design_contract is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAINMATERIALCONTRACT: {
                    if ("layout/fragment_main_material_contract_0".equals(tag)) {
                        return new FragmentMainMaterialContractBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main_material_contract is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCUSTOMERBASICINFOITEM: {
                    if ("layout/layout_customer_basic_info_item_0".equals(tag)) {
                        return new LayoutCustomerBasicInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_customer_basic_info_item is invalid. Received: " + tag);
                }
                // The loading layout follows the same pattern. The R.layout id selects the case,
                // and only the tag "layout/layout_loading_0" passes. Any other non-null tag throws
                // with "layout_loading" in the message.
                case  LAYOUT_LAYOUTLOADING: {
                    if ("layout/layout_loading_0".equals(tag)) {
                        return new LayoutLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTATTACHMENTITEM: {
                    if ("layout/list_attachment_item_0".equals(tag)) {
                        return new ListAttachmentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_attachment_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTBUDGETCHANGEDETAILITEM: {
                    if ("layout/list_budget_change_detail_item_0".equals(tag)) {
                        return new ListBudgetChangeDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_budget_change_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCHOICEAPPLYORDERITEM: {
                    if ("layout/list_choice_apply_order_item_0".equals(tag)) {
                        return new ListChoiceApplyOrderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_choice_apply_order_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCOMMONCHOICEITEM: {
                    if ("layout/list_common_choice_item_0".equals(tag)) {
                        return new ListCommonChoiceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_common_choice_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCOMPLAINDEALITEM: {
                    if ("layout/list_complain_deal_item_0".equals(tag)) {
                        return new ListComplainDealItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_complain_deal_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCONSTRUCTRECORDDESCRIPTIONITEM: {
                    if ("layout/list_construct_record_description_item_0".equals(tag)) {
                        return new ListConstructRecordDescriptionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_construct_record_description_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCONSTRUCTRECORDITEM: {
                    if ("layout/list_construct_record_item_0".equals(tag)) {
                        return new ListConstructRecordItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_construct_record_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCONSTRUCTRECORDPICTUREITEM: {
                    if ("layout/list_construct_record_picture_item_0".equals(tag)) {
                        return new ListConstructRecordPictureItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_construct_record_picture_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTCUSTOMERDISTRIBUTEINFOITEM: {
                    if ("layout/list_customer_distribute_info_item_0".equals(tag)) {
                        return new ListCustomerDistributeInfoItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_customer_distribute_info_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTEXTENSIONFIELDITEM: {
                    if ("layout/list_extension_field_item_0".equals(tag)) {
                        return new ListExtensionFieldItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_extension_field_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTFINEFLOWITEM: {
                    if ("layout/list_fine_flow_item_0".equals(tag)) {
                        return new ListFineFlowItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_fine_flow_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTFRAGMENTCONSTRUCTRECORDITEM: {
                    if ("layout/list_fragment_construct_record_item_0".equals(tag)) {
                        return new ListFragmentConstructRecordItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_fragment_construct_record_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTGONGDINEARBYITEM: {
                    if ("layout/list_gongdi_nearby_item_0".equals(tag)) {
                        return new ListGongdiNearbyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_gongdi_nearby_item is invalid. Received: " + tag);
                }
                // Traced: R.layout.list_location_item gives 31 from the table. A root view tagged
                // "layout/list_location_item_0" then yields a new ListLocationItemBindingImpl. The
                // same view tagged "layout/list_location_item_1" throws IllegalArgumentException,
                // because only the "_0" form is accepted.
                case  LAYOUT_LISTLOCATIONITEM: {
                    if ("layout/list_location_item_0".equals(tag)) {
                        return new ListLocationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_location_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMATERIALAPPLYBILLDETAILITEM: {
                    if ("layout/list_material_apply_bill_detail_item_0".equals(tag)) {
                        return new ListMaterialApplyBillDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_material_apply_bill_detail_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMATERIALAPPLYBILLSITEM: {
                    if ("layout/list_material_apply_bills_item_0".equals(tag)) {
                        return new ListMaterialApplyBillsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_material_apply_bills_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMATERIALCATEGARYITEM: {
                    if ("layout/list_material_categary_item_0".equals(tag)) {
                        return new ListMaterialCategaryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_material_categary_item is invalid. Received: " + tag);
                }
                // Ids 35 and 36 differ only by the "_reply" suffix. The chat log reply tag does
                // not satisfy this exact-match check, so each of the two layouts binds only to its
                // own view.
                case  LAYOUT_LISTMATERIALSUPPLYCHATLOG: {
                    if ("layout/list_material_supply_chat_log_0".equals(tag)) {
                        return new ListMaterialSupplyChatLogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_material_supply_chat_log is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMATERIALSUPPLYCHATLOGREPLY: {
                    if ("layout/list_material_supply_chat_log_reply_0".equals(tag)) {
                        return new ListMaterialSupplyChatLogReplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_material_supply_chat_log_reply is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMULTIPLYCHECKITEM: {
                    if ("layout/list_multiply_check_item_0".equals(tag)) {
                        return new ListMultiplyCheckItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_multiply_check_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTMYPENALTYNEWITEM: {
                    if ("layout/list_my_penalty_new_item_0".equals(tag)) {
                        return new ListMyPenaltyNewItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_my_penalty_new_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTNOTRECTFICATIONITEM: {
                    if ("layout/list_not_rectfication_item_0".equals(tag)) {
                        return new ListNotRectficationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_not_rectfication_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTOPERATERECORDITEM: {
                    if ("layout/list_operate_record_item_0".equals(tag)) {
                        return new ListOperateRecordItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_operate_record_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTPATROLCONTENTITEM: {
                    if ("layout/list_patrol_content_item_0".equals(tag)) {
                        return new ListPatrolContentItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_patrol_content_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTPATROLMODIFYITEM: {
                    if ("layout/list_patrol_modify_item_0".equals(tag)) {
                        return new ListPatrolModifyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_patrol_modify_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTRECTFICATIONITEM: {
                    if ("layout/list_rectfication_item_0".equals(tag)) {
                        return new ListRectficationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_rectfication_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTSEACUSTOMERDISTRIBUTEITEM: {
                    if ("layout/list_sea_customer_distribute_item_0".equals(tag)) {
                        return new ListSeaCustomerDistributeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_sea_customer_distribute_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTSEACUSTOMERTOOLS: {
                    if ("layout/list_sea_customer_tools_0".equals(tag)) {
                        return new ListSeaCustomerToolsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_sea_customer_tools is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTWORKPOSTUSERITEM: {
                    if ("layout/list_work_post_user_item_0".equals(tag)) {
                        return new ListWorkPostUserItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_work_post_user_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTWORKTYPEITEM: {
                    if ("layout/list_work_type_item_0".equals(tag)) {
                        return new ListWorkTypeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_work_type_item is invalid. Received: " + tag);
                }
                // Companion to case 47. Its tag adds "_not_apply", and the exact equals keeps the
                // two work type layouts from being confused.
                case  LAYOUT_LISTWORKTYPEITEMNOTAPPLY: {
                    if ("layout/list_work_type_item_not_apply_0".equals(tag)) {
                        return new ListWorkTypeItemNotApplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_work_type_item_not_apply is invalid. Received: " + tag);
                }
                // Last case, for local id 49. A new layout added after it needs its constant,
                // table entry, case and InnerLayoutIdLookup entry together.
                case  LAYOUT_PLANBGPOPUPWINDOW: {
                    if ("layout/plan_bg_popupwindow_0".equals(tag)) {
                        return new PlanBgPopupwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_bg_popupwindow is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is absent from the table, because every local id in the
        // table has a case above that either returns or throws. A null result means this mapper
        // does not own the layout.
        return null;
    }

    /**
     * Overload for a layout given as several root views. A null or empty array returns null at
     * once, before any lookup. For a known layout it reads only the tag of views[0], throwing when
     * that tag is null, and every path then returns null, so no binding object is built here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, so ownership of a layout is decided the
        // same way for both.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is inspected. Tags on the remaining views are not read
            // anywhere in this method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root view tag string to its R.layout id. Both a null tag and a tag not
     * in the table give 0. For example, "layout/plan_bg_popupwindow_0" returns
     * R.layout.plan_bg_popupwindow, while "layout/plan_bg_popupwindow_1" returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checking for null first returns 0 without going into the map, so a null tag cannot be
        // mistaken for a real layout.
        if (tag == null) {
            return 0;
        }
        // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's initialization
        // under the Java class-init rules. Its 49 entries are built on the first call here, not
        // when DataBinderMapperImpl itself loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for an unknown key. The explicit null test avoids a
        // NullPointerException from auto-unboxing and turns "not found" into 0, the same sentinel
        // getDataBinder uses.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Converts a binding variable id to its name through InnerBrLookup. SparseArray.get returns
     * null for a key it does not hold. So 2 gives "record", 3 gives "type", and 4 or any negative
     * id gives null, which is passed straight back to the caller.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers this one depends on. A new one-element list is built on each call, so a
     * caller that changes it does not affect later calls. The capacity of 1 matches the single
     * add.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because the dependency's class has the same simple
        // name as this class, and an import would clash with it. It covers layouts and ids owned
        // by the androidx baseAdapters library rather than this module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the binding variable id-to-name table, read only by convertBrIdToString. Being a
     * separate static class, it is built on first use and not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 4 matches the four entries put below. The keys run from 0 to 3 with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            // Id 0 maps to "_all" and the other three ids map to variable names. Adding a variable
            // means a new key here, or convertBrIdToString will return null for it.
            sKeys.put(0, "_all");
            sKeys.put(1, "name");
            sKeys.put(2, "record");
            sKeys.put(3, "type");
        }
    }

    /**
     * Tag-to-layout table used by getLayoutId. It is the inverse of the pairing between
     * INTERNAL_LAYOUT_ID_LOOKUP and the switch tag literals. Each key here must equal the literal
     * checked in the matching case, or getLayoutId and getDataBinder would disagree about which
     * tag belongs to which layout.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The capacity is set to 49 to match the entry count. A HashMap still resizes once its
         * size passes 0.75 of the table size, so this sets the starting size and does not fix it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

        static {
            // Every key has the form "layout/<name>_0", with the same name as the R.layout field
            // in the value. For example, "layout/activity_construct_record_new_0" gives
            // R.layout.activity_construct_record_new, which INTERNAL_LAYOUT_ID_LOOKUP turns into
            // local id 1.
            sKeys.put("layout/activity_construct_record_new_0", R.layout.activity_construct_record_new);
            sKeys.put("layout/activity_customer_data_0", R.layout.activity_customer_data);
            sKeys.put("layout/activity_customer_input_0", R.layout.activity_customer_input);
            sKeys.put("layout/activity_more_info_0", R.layout.activity_more_info);
            sKeys.put("layout/activity_patrol_modify_list_0", R.layout.activity_patrol_modify_list);
            sKeys.put("layout/activity_plan_set_start_date_0", R.layout.activity_plan_set_start_date);
            sKeys.put("layout/activity_rectivication_audit_detail_0", R.layout.activity_rectivication_audit_detail);
            sKeys.put("layout/activity_rectivication_detail_0", R.layout.activity_rectivication_detail);
            sKeys.put("layout/activity_sea_customer_class_0", R.layout.activity_sea_customer_class);
            sKeys.put("layout/activity_sea_customer_class_item_0", R.layout.activity_sea_customer_class_item);
            sKeys.put("layout/activity_sea_customer_distribute_list_0", R.layout.activity_sea_customer_distribute_list);
            sKeys.put("layout/activity_sea_customer_item_0", R.layout.activity_sea_customer_item);
            sKeys.put("layout/activity_to_show_location_0", R.layout.activity_to_show_location);
            sKeys.put("layout/fragment_design_contract_0", R.layout.fragment_design_contract);
            sKeys.put("layout/fragment_main_material_contract_0", R.layout.fragment_main_material_contract);
            sKeys.put("layout/layout_customer_basic_info_item_0", R.layout.layout_customer_basic_info_item);
            sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
            sKeys.put("layout/list_attachment_item_0", R.layout.list_attachment_item);
            sKeys.put("layout/list_budget_change_detail_item_0", R.layout.list_budget_change_detail_item);
            sKeys.put("layout/list_choice_apply_order_item_0", R.layout.list_choice_apply_order_item);
            sKeys.put("layout/list_common_choice_item_0", R.layout.list_common_choice_item);
            sKeys.put("layout/list_complain_deal_item_0", R.layout.list_complain_deal_item);
            sKeys.put("layout/list_construct_record_description_item_0", R.layout.list_construct_record_description_item);
            sKeys.put("layout/list_construct_record_item_0", R.layout.list_construct_record_item);
            sKeys.put("layout/list_construct_record_picture_item_0", R.layout.list_construct_record_picture_item);
            sKeys.put("layout/list_customer_distribute_info_item_0", R.layout.list_customer_distribute_info_item);
            sKeys.put("layout/list_extension_field_item_0", R.layout.list_extension_field_item);
            sKeys.put("layout/list_fine_flow_item_0", R.layout.list_fine_flow_item);
            sKeys.put("layout/list_fragment_construct_record_item_0", R.layout.list_fragment_construct_record_item);
            // Key and value use the layout name exactly as it stands. A rename of the layout
            // resource needs this string, the R.layout reference, the table put and the case
            // literal all changed together.
            sKeys.put("layout/list_gongdi_nearby_item_0", R.layout.list_gongdi_nearby_item);
            sKeys.put("layout/list_location_item_0", R.layout.list_location_item);
            sKeys.put("layout/list_material_apply_bill_detail_item_0", R.layout.list_material_apply_bill_detail_item);
            sKeys.put("layout/list_material_apply_bills_item_0", R.layout.list_material_apply_bills_item);
            sKeys.put("layout/list_material_categary_item_0", R.layout.list_material_categary_item);
            sKeys.put("layout/list_material_supply_chat_log_0", R.layout.list_material_supply_chat_log);
            sKeys.put("layout/list_material_supply_chat_log_reply_0", R.layout.list_material_supply_chat_log_reply);
            sKeys.put("layout/list_multiply_check_item_0", R.layout.list_multiply_check_item);
            sKeys.put("layout/list_my_penalty_new_item_0", R.layout.list_my_penalty_new_item);
            sKeys.put("layout/list_not_rectfication_item_0", R.layout.list_not_rectfication_item);
            sKeys.put("layout/list_operate_record_item_0", R.layout.list_operate_record_item);
            sKeys.put("layout/list_patrol_content_item_0", R.layout.list_patrol_content_item);
            sKeys.put("layout/list_patrol_modify_item_0", R.layout.list_patrol_modify_item);
            sKeys.put("layout/list_rectfication_item_0", R.layout.list_rectfication_item);
            sKeys.put("layout/list_sea_customer_distribute_item_0", R.layout.list_sea_customer_distribute_item);
            sKeys.put("layout/list_sea_customer_tools_0", R.layout.list_sea_customer_tools);
            sKeys.put("layout/list_work_post_user_item_0", R.layout.list_work_post_user_item);
            sKeys.put("layout/list_work_type_item_0", R.layout.list_work_type_item);
            sKeys.put("layout/list_work_type_item_not_apply_0", R.layout.list_work_type_item_not_apply);
            // Last of the 49 tag entries. The count matches the layout constants, the
            // SparseIntArray puts and the switch cases, one entry per layout.
            sKeys.put("layout/plan_bg_popupwindow_0", R.layout.plan_bg_popupwindow);
        }
    }
}
