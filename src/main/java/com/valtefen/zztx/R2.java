package com.valtefen.zztx;

/**
 * Resource index constants for the nested styleable and style groups.
 */
public final class R2 {
    /**
     * Every field here is a static final int initialised with a literal, so it is a compile-time
     * constant. A referencing class copies the number into its own bytecode, and a changed value
     * only takes effect there after that class is recompiled. Being constants, these fields can
     * appear in annotation arguments and switch case labels, which a non-final or computed field
     * could not.
     */
    public static final class styleable {
        /**
         * Declaration order does not follow numeric order. This Transform_android_scaleY entry is
         * 8100 but comes before transformPivotX at 8095. Nothing should find an entry's neighbour
         * by adding or subtracting one.
         */
        public static final int Transform_android_scaleY = 8100;
        public static final int Transform_android_transformPivotX = 8095;
        public static final int Transform_android_transformPivotY = 8096;
        public static final int Transform_android_translationX = 8097;
        public static final int Transform_android_translationY = 8098;
        /**
         * Values for one prefix are not contiguous. The Transform entries run 8095 to 8098, then
         * 8100, then this 8104. A loop over a numeric range would hit values that no name here
         * carries.
         */
        public static final int Transform_android_translationZ = 8104;
        /**
         * The Transition entries jump from 8106 to 8107 and then run in steps of one to 8116.
         * Inserting a name in between means renumbering everything after it, and every class that
         * read the old numbers must then be recompiled.
         */
        public static final int Transition_android_id = 8106;
        public static final int Transition_autoTransition = 8107;
        public static final int Transition_constraintSetEnd = 8108;
        public static final int Transition_constraintSetStart = 8109;
        public static final int Transition_duration = 8110;
        public static final int Transition_layoutDuringTransition = 8111;
        public static final int Transition_motionInterpolator = 8112;
        public static final int Transition_pathMotionArc = 8113;
        public static final int Transition_staggered = 8114;
        public static final int Transition_transitionDisable = 8115;
        public static final int Transition_transitionFlags = 8116;
        public static final int Variant_constraints = 8117;
        public static final int Variant_region_heightLessThan = 8118;
        public static final int Variant_region_heightMoreThan = 8119;
        public static final int Variant_region_widthLessThan = 8120;
        public static final int Variant_region_widthMoreThan = 8121;
        /**
         * The ViewBackgroundHelper entries (8127 to 8129) are declared before the View entries
         * (8122 to 8126). Declaration position therefore says nothing about relative size.
         */
        public static final int ViewBackgroundHelper_android_background = 8127;
        public static final int ViewBackgroundHelper_backgroundTint = 8128;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8129;
        public static final int ViewStubCompat_android_id = 8130;
        /**
         * inflatedId is declared before layout but has the larger value (8132 against 8131).
         * Within one prefix the numbers do not follow name order either.
         */
        public static final int ViewStubCompat_android_inflatedId = 8132;
        public static final int ViewStubCompat_android_layout = 8131;
        /**
         * focusable (8123) is numbered after theme (8122) even though it is declared first.
         */
        public static final int View_android_focusable = 8123;
        public static final int View_android_theme = 8122;
        public static final int View_paddingEnd = 8124;
        public static final int View_paddingStart = 8125;
        public static final int View_theme = 8126;
        /**
         * The ViewfinderView entries run 8133 to 8141 in declaration order, with no gaps. The
         * sobot entry after them takes 8142, the highest value in this group.
         */
        public static final int ViewfinderView_corner_color = 8133;
        public static final int ViewfinderView_frame_color = 8134;
        public static final int ViewfinderView_label_text = 8135;
        public static final int ViewfinderView_label_text_color = 8136;
        public static final int ViewfinderView_label_text_size = 8137;
        public static final int ViewfinderView_mask_color = 8138;
        public static final int ViewfinderView_result_color = 8139;
        public static final int ViewfinderView_result_point_color = 8140;
        public static final int ViewfinderView_scanner_color = 8141;
        public static final int sobot_PowerImageView_auto_play = 8142;
    }

    /**
     * The 252 values in this group cover every number from 6226 to 6477 exactly once. Any two
     * names therefore compare unequal, and a switch over all of them compiles without
     * duplicate-label errors.
     */
    public static final class style {
        /**
         * The first thirteen entries take 6226 to 6238 in declaration order. The numbering then
         * continues with the Base_ entries, not with BaseTheme.
         */
        public static final int AlertDialog_AppCompat = 6226;
        public static final int AlertDialog_AppCompat_Light = 6227;
        public static final int Animation_AppCompat_Dialog = 6228;
        public static final int Animation_AppCompat_DropDownUp = 6229;
        public static final int Animation_AppCompat_Tooltip = 6230;
        public static final int Animation_Design_BottomSheetDialog = 6231;
        public static final int AnimationRightFade = 6232;
        public static final int AppBaseTheme = 6233;
        public static final int AppTheme = 6234;
        public static final int AppTheme_Login = 6235;
        public static final int AppTheme_Splash = 6236;
        public static final int AppTheme_TextAppearance = 6237;
        public static final int AppTheme_Transparent = 6238;
        /**
         * BaseTheme entries sort before Base_ in plain character order, since 'T' precedes '_'.
         * That is why they are declared here, but their numbers (6428 to 6437) come after the
         * whole Base_ block, which ends at 6427.
         */
        public static final int BaseTheme = 6428;
        public static final int BaseTheme_AppCompat_Light = 6429;
        public static final int BaseTheme_AppCompat_PopupMenu_Overflow = 6430;
        public static final int BaseTheme_NoActionBar = 6431;
        public static final int BaseTheme_Toolbar = 6432;
        public static final int BaseTheme_Widget_ActionBar_Menu = 6433;
        public static final int BaseTheme_Widget_ActionButton = 6434;
        public static final int BaseTheme_Widget_EditText = 6435;
        public static final int BaseTheme_Widget_Spinner = 6436;
        public static final int BaseTheme_Widget_Toolbar_Button_Navigation = 6437;
        /**
         * The Base_ block starts at 6239, straight after AppTheme_Transparent (6238). Its numbers
         * are therefore what really follows the AppTheme entries.
         */
        public static final int Base_AlertDialog_AppCompat = 6239;
        public static final int Base_AlertDialog_AppCompat_Light = 6240;
        public static final int Base_Animation_AppCompat_Dialog = 6241;
        public static final int Base_Animation_AppCompat_DropDownUp = 6242;
        public static final int Base_Animation_AppCompat_Tooltip = 6243;
        public static final int Base_CardView = 6244;
        /**
         * This entry is declared before Base_DialogWindowTitle_AppCompat but holds the larger
         * number (6246 against 6245). Declared order and numeric order disagree wherever one name
         * extends another.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6246;
        public static final int Base_DialogWindowTitle_AppCompat = 6245;
        public static final int Base_TextAppearance_AppCompat = 6247;
        public static final int Base_TextAppearance_AppCompat_Body1 = 6248;
        public static final int Base_TextAppearance_AppCompat_Body2 = 6249;
        public static final int Base_TextAppearance_AppCompat_Button = 6250;
        public static final int Base_TextAppearance_AppCompat_Caption = 6251;
        public static final int Base_TextAppearance_AppCompat_Display1 = 6252;
        public static final int Base_TextAppearance_AppCompat_Display2 = 6253;
        public static final int Base_TextAppearance_AppCompat_Display3 = 6254;
        public static final int Base_TextAppearance_AppCompat_Display4 = 6255;
        public static final int Base_TextAppearance_AppCompat_Headline = 6256;
        public static final int Base_TextAppearance_AppCompat_Inverse = 6257;
        public static final int Base_TextAppearance_AppCompat_Large = 6258;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 6259;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 6260;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 6261;
        public static final int Base_TextAppearance_AppCompat_Medium = 6262;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 6263;
        public static final int Base_TextAppearance_AppCompat_Menu = 6264;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 6265;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 6266;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 6267;
        public static final int Base_TextAppearance_AppCompat_Small = 6268;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 6269;
        public static final int Base_TextAppearance_AppCompat_Subhead = 6270;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 6271;
        public static final int Base_TextAppearance_AppCompat_Title = 6272;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 6273;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 6274;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 6275;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 6276;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 6277;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 6278;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 6279;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 6280;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 6281;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 6282;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 6283;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 6284;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 6285;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 6286;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 6287;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 6288;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 6289;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 6290;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 6291;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 6292;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 6293;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 6294;
        /**
         * The ThemeOverlay entries (6326 to 6334) are declared before the Theme_ entries but
         * numbered after them, since Base_Theme_ runs 6295 to 6325.
         */
        public static final int Base_ThemeOverlay_AppCompat = 6326;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 6327;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 6328;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 6329;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 6330;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 6331;
        public static final int Base_ThemeOverlay_AppCompat_Light = 6332;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 6333;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 6334;
        /**
         * Base_Theme_AppCompat starts at 6295, one past
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title (6294).
         */
        public static final int Base_Theme_AppCompat = 6295;
        public static final int Base_Theme_AppCompat_CompactMenu = 6296;
        public static final int Base_Theme_AppCompat_Dialog = 6297;
        /**
         * DialogWhenLarge (6301) is declared before Dialog_Alert, Dialog_FixedSize and
         * Dialog_MinWidth (6298 to 6300) but is numbered after them. The same pattern repeats in
         * the Light and MaterialComponents groups below.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 6301;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 6298;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 6299;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 6300;
        public static final int Base_Theme_AppCompat_Light = 6302;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 6303;
        public static final int Base_Theme_AppCompat_Light_Dialog = 6304;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 6308;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 6305;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 6306;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 6307;
        public static final int Base_Theme_MaterialComponents = 6309;
        public static final int Base_Theme_MaterialComponents_Bridge = 6310;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 6311;
        public static final int Base_Theme_MaterialComponents_Dialog = 6312;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 6316;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 6313;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 6314;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 6315;
        public static final int Base_Theme_MaterialComponents_Light = 6317;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 6318;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 6319;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6320;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 6321;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 6325;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 6322;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 6323;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 6324;
        /**
         * The V14 ThemeOverlay entries (6342, 6343) are declared first but numbered after the V14
         * Theme entries, which run 6335 to 6341.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 6342;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 6343;
        public static final int Base_V14_Theme_MaterialComponents = 6335;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 6336;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 6337;
        public static final int Base_V14_Theme_MaterialComponents_Light = 6338;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 6339;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 6340;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 6341;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 6348;
        public static final int Base_V21_Theme_AppCompat = 6344;
        public static final int Base_V21_Theme_AppCompat_Dialog = 6345;
        public static final int Base_V21_Theme_AppCompat_Light = 6346;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 6347;
        public static final int Base_V22_Theme_AppCompat = 6349;
        public static final int Base_V22_Theme_AppCompat_Light = 6350;
        public static final int Base_V23_Theme_AppCompat = 6351;
        public static final int Base_V23_Theme_AppCompat_Light = 6352;
        public static final int Base_V26_Theme_AppCompat = 6353;
        public static final int Base_V26_Theme_AppCompat_Light = 6354;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 6355;
        public static final int Base_V28_Theme_AppCompat = 6356;
        public static final int Base_V28_Theme_AppCompat_Light = 6357;
        /**
         * This V7 ThemeOverlay entry (6362) is likewise declared before the V7 Theme entries (6358
         * to 6361) and numbered after them.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 6362;
        public static final int Base_V7_Theme_AppCompat = 6358;
        public static final int Base_V7_Theme_AppCompat_Dialog = 6359;
        public static final int Base_V7_Theme_AppCompat_Light = 6360;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 6361;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 6363;
        public static final int Base_V7_Widget_AppCompat_EditText = 6364;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 6365;
        public static final int Base_Widget_AppCompat_ActionBar = 6366;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 6367;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 6368;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 6369;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 6370;
        public static final int Base_Widget_AppCompat_ActionButton = 6371;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 6372;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 6373;
        public static final int Base_Widget_AppCompat_ActionMode = 6374;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 6375;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 6376;
        public static final int Base_Widget_AppCompat_Button = 6377;
        /**
         * ButterBar entries (6383, 6384) are declared between Button and Button_Borderless but
         * numbered after Button_Small (6382).
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 6383;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 6384;
        public static final int Base_Widget_AppCompat_Button_Borderless = 6378;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 6379;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 6380;
        public static final int Base_Widget_AppCompat_Button_Colored = 6381;
        public static final int Base_Widget_AppCompat_Button_Small = 6382;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 6385;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 6386;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 6387;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 6388;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 6389;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 6390;
        public static final int Base_Widget_AppCompat_EditText = 6391;
        public static final int Base_Widget_AppCompat_ImageButton = 6392;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 6393;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 6394;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 6395;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 6396;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 6397;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 6398;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 6399;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 6400;
        public static final int Base_Widget_AppCompat_ListMenuView = 6401;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 6402;
        public static final int Base_Widget_AppCompat_ListView = 6403;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 6404;
        public static final int Base_Widget_AppCompat_ListView_Menu = 6405;
        public static final int Base_Widget_AppCompat_PopupMenu = 6406;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 6407;
        public static final int Base_Widget_AppCompat_PopupWindow = 6408;
        public static final int Base_Widget_AppCompat_ProgressBar = 6409;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 6410;
        public static final int Base_Widget_AppCompat_RatingBar = 6411;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 6412;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 6413;
        public static final int Base_Widget_AppCompat_SearchView = 6414;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 6415;
        public static final int Base_Widget_AppCompat_SeekBar = 6416;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 6417;
        public static final int Base_Widget_AppCompat_Spinner = 6418;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 6419;
        public static final int Base_Widget_AppCompat_TextView = 6420;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 6421;
        public static final int Base_Widget_AppCompat_Toolbar = 6422;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 6423;
        public static final int Base_Widget_Design_TabLayout = 6424;
        public static final int Base_Widget_MaterialComponents_Chip = 6425;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6426;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6427;
        /**
         * From CardView (6438) onward the numbers continue straight after
         * BaseTheme_Widget_Toolbar_Button_Navigation (6437).
         */
        public static final int CardView = 6438;
        public static final int CardView_Dark = 6439;
        public static final int CardView_Light = 6440;
        public static final int CustomerDetailItem = 6441;
        public static final int CustomerDetailItemGreenText = 6442;
        public static final int CustomerDetailItem_ff9d4c = 6443;
        public static final int CustomerDetailLabel = 6444;
        public static final int MyMessageItem = 6445;
        public static final int NoBackGroundDialog = 6446;
        public static final int Platform_AppCompat = 6447;
        public static final int Platform_AppCompat_Light = 6448;
        public static final int Platform_MaterialComponents = 6449;
        public static final int Platform_MaterialComponents_Dialog = 6450;
        public static final int Platform_MaterialComponents_Light = 6451;
        public static final int Platform_MaterialComponents_Light_Dialog = 6452;
        public static final int Platform_ThemeOverlay_AppCompat = 6453;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 6454;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 6455;
        public static final int Platform_V21_AppCompat = 6456;
        public static final int Platform_V21_AppCompat_Light = 6457;
        public static final int Platform_V25_AppCompat = 6458;
        public static final int Platform_V25_AppCompat_Light = 6459;
        public static final int Platform_Widget_AppCompat_Spinner = 6460;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 6461;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 6462;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 6463;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 6464;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 6465;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 6466;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 6467;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 6468;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 6469;
        /**
         * SearchView_MagIcon (6475) is declared before the Search_DropDown entries (6470 to 6474)
         * but numbered after them.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 6475;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 6470;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 6471;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 6472;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 6473;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 6474;
        /**
         * The two RtlUnderlay entries end the group at 6476 and 6477, the highest style values
         * here.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 6476;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 6477;
    }
}
