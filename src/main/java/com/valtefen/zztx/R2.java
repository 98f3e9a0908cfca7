/*
 * Maps resource names to fixed int values, one nested class per resource kind. The classes hold
 * only static final int fields, with no methods and no mutable state, so callers have no call
 * order to respect. Each field is initialized with an int literal, which makes it a compile-time
 * constant: callers may use it as a switch case label or an annotation argument. javac also copies
 * the number into every class that references it, so changing a value here reaches a caller only
 * after that caller is recompiled. The nested classes use disjoint numeric ranges, and some ranges
 * run on across class boundaries: anim ends at 44 where array starts at 45, and id ends at 4263
 * where integer starts at 4264.
 */
package com.valtefen.zztx;

/**
 * Resource index constants for the nested styleable and style groups.
 */
public final class R2 {
    /**
     * Holds the highest values in the document, 8095 through 8142. Reading the fields from top to
     * bottom does not give ascending numbers. Names that share a leading word form numeric
     * clusters, but inside a cluster the listing can jump backward, as the first fields below
     * show. No value here falls inside another nested class's range, so a number from this class
     * cannot be mistaken for an attr, id or style value of this document.
     */
    public static final class styleable {
        /**
         * Declared first yet valued 8100, above the four pivot and translation fields after it
         * (8095 through 8098). No field in this class holds 8099 or 8101 through 8103, so the
         * Transform cluster spans 8095 to 8104 with holes rather than as one contiguous run.
         */
        public static final int Transform_android_scaleY = 8100;
        public static final int Transform_android_transformPivotX = 8095;
        public static final int Transform_android_transformPivotY = 8096;
        public static final int Transform_android_translationX = 8097;
        public static final int Transform_android_translationY = 8098;
        /**
         * translationZ sits at 8104, six above translationY at 8098, and the next number, 8105, is
         * held by no field in the class. Stepping from one Transform value to the next by adding 1
         * therefore lands on numbers that match no constant.
         */
        public static final int Transform_android_translationZ = 8104;
        /**
         * Transition fields run 8106 through 8116 in the same order as they are listed, eleven
         * consecutive values. Within this cluster listing order and numeric order agree, unlike
         * the Transform cluster just above.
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
        /**
         * Variant fields continue straight on from Transition_transitionFlags at 8116, taking 8117
         * through 8121 with no gap between the two clusters.
         */
        public static final int Variant_constraints = 8117;
        public static final int Variant_region_heightLessThan = 8118;
        public static final int Variant_region_heightMoreThan = 8119;
        public static final int Variant_region_widthLessThan = 8120;
        public static final int Variant_region_widthMoreThan = 8121;
        /**
         * ViewBackgroundHelper takes 8127 through 8129 even though it is listed ahead of the View_
         * fields further down, which hold 8122 through 8126. So this background, tint and
         * tint-mode trio is numerically after View_theme (8126), not before
         * View_android_focusable.
         */
        public static final int ViewBackgroundHelper_android_background = 8127;
        public static final int ViewBackgroundHelper_backgroundTint = 8128;
        public static final int ViewBackgroundHelper_backgroundTintMode = 8129;
        /**
         * ViewStubCompat holds 8130, 8132 and 8131 in listing order. android_inflatedId is
         * declared before android_layout but carries the larger number, so sorting these three by
         * value puts layout (8131) ahead of inflatedId (8132).
         */
        public static final int ViewStubCompat_android_id = 8130;
        public static final int ViewStubCompat_android_inflatedId = 8132;
        public static final int ViewStubCompat_android_layout = 8131;
        /**
         * View_android_focusable (8123) is declared before View_android_theme (8122) although it
         * is one higher. The View_ cluster as a whole covers 8122 to 8126 and is the numeric start
         * of every View-prefixed name in this class.
         */
        public static final int View_android_focusable = 8123;
        public static final int View_android_theme = 8122;
        public static final int View_paddingEnd = 8124;
        public static final int View_paddingStart = 8125;
        /**
         * View_theme (8126) and View_android_theme (8122) are separate constants four apart, and
         * attr.theme further down is 856. The three share a word but no value, and because all are
         * plain ints the compiler will not object if one is passed where another was meant.
         */
        public static final int View_theme = 8126;
        /**
         * ViewfinderView fields run 8133 to 8141 in listing order, nine consecutive values that
         * start right after ViewStubCompat's highest value, 8132.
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
        /**
         * The only lowercase-prefixed field of this class is listed last and valued 8142, the
         * largest number anywhere in the document. The listing places it after every capitalized
         * name.
         */
        public static final int sobot_PowerImageView_auto_play = 8142;
    }

    /**
     * Covers 6226 through 6477, and each number in that span is held by exactly one field. The
     * clusters, however, are declared out of numeric order: the BaseTheme fields appear near the
     * top yet take 6428 onward, after every Base_ field.
     */
    public static final class style {
        /**
         * AlertDialog_AppCompat at 6226 is the smallest style value. The thirteen fields from here
         * through AppTheme_Transparent (6238) are declared in ascending order.
         */
        public static final int AlertDialog_AppCompat = 6226;
        public static final int AlertDialog_AppCompat_Light = 6227;
        public static final int Animation_AppCompat_Dialog = 6228;
        public static final int Animation_AppCompat_DropDownUp = 6229;
        public static final int Animation_AppCompat_Tooltip = 6230;
        public static final int Animation_Design_BottomSheetDialog = 6231;
        /**
         * AnimationRightFade (6232) follows the four Animation_ fields (6228 to 6231) both in the
         * listing and in value, so here the name with no underscore after Animation is declared
         * after the underscored ones. BaseTheme relative to Base_ is declared the other way round.
         */
        public static final int AnimationRightFade = 6232;
        public static final int AppBaseTheme = 6233;
        public static final int AppTheme = 6234;
        public static final int AppTheme_Login = 6235;
        public static final int AppTheme_Splash = 6236;
        public static final int AppTheme_TextAppearance = 6237;
        public static final int AppTheme_Transparent = 6238;
        /**
         * BaseTheme fields take 6428 through 6437, directly after the last Base_ field
         * (Base_Widget_MaterialComponents_TextInputLayout, 6427), even though they are declared
         * before every Base_ field. Reading this class from the top therefore jumps from 6238 to
         * 6428 and back to 6239.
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
         * Base_ numbering resumes at 6239, one past AppTheme_Transparent (6238). The Base_ fields
         * together occupy 6239 through 6427 with no holes.
         */
        public static final int Base_AlertDialog_AppCompat = 6239;
        public static final int Base_AlertDialog_AppCompat_Light = 6240;
        public static final int Base_Animation_AppCompat_Dialog = 6241;
        public static final int Base_Animation_AppCompat_DropDownUp = 6242;
        public static final int Base_Animation_AppCompat_Tooltip = 6243;
        public static final int Base_CardView = 6244;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (6246) is declared before
         * Base_DialogWindowTitle_AppCompat (6245) but is one higher, another place where
         * declaration order and value order differ.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 6246;
        public static final int Base_DialogWindowTitle_AppCompat = 6245;
        /**
         * The Base_TextAppearance fields from here to
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title rise by exactly one per line, 6247 to
         * 6294. Within this run a field's value equals 6247 plus its position counted from zero,
         * so the forty-eighth field is 6294.
         */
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
         * The Base_ThemeOverlay fields (6326 to 6334) are declared ahead of the Base_Theme_ fields
         * but are numbered after them, because the Base_Theme_ fields hold 6295 to 6325.
         * Base_ThemeOverlay_AppCompat is therefore one above
         * Base_Theme_MaterialComponents_Light_DialogWhenLarge (6325).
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
         * Base_Theme_ values start at 6295, right after the last Base_TextAppearance field (6294).
         */
        public static final int Base_Theme_AppCompat = 6295;
        public static final int Base_Theme_AppCompat_CompactMenu = 6296;
        public static final int Base_Theme_AppCompat_Dialog = 6297;
        /**
         * Each DialogWhenLarge field takes the number after its Dialog cluster rather than its
         * declared slot. Here 6301 follows Dialog_MinWidth (6300), and the same holds for the
         * Light (6308), MaterialComponents (6316) and MaterialComponents Light (6325) variants
         * below.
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
         * In the V14 group the two ThemeOverlay fields hold 6342 and 6343, after the seven V14
         * Theme fields (6335 to 6341). This matches the overlay-after-theme numbering of the
         * unprefixed Base_ fields.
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
        /**
         * V21 follows the same pattern: Base_V21_ThemeOverlay_AppCompat_Dialog is 6348, one above
         * the last V21 Theme field (6347), though it is declared first.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 6348;
        public static final int Base_V21_Theme_AppCompat = 6344;
        public static final int Base_V21_Theme_AppCompat_Dialog = 6345;
        public static final int Base_V21_Theme_AppCompat_Light = 6346;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 6347;
        /**
         * The V22, V23, V26 and V28 fields run 6349 to 6357 in listing order. Each Theme pair
         * takes two adjacent numbers, and V26 adds a Toolbar field at 6355.
         */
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
         * The V7 fields start at 6358, after V28's 6357. These tags are ordered as text, where
         * "V7" follows "V28" because the character 7 comes after 2, not as numbers, where 7
         * precedes 28. Within V7 the ThemeOverlay field (6362) again comes after the Theme fields.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 6362;
        public static final int Base_V7_Theme_AppCompat = 6358;
        public static final int Base_V7_Theme_AppCompat_Dialog = 6359;
        public static final int Base_V7_Theme_AppCompat_Light = 6360;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 6361;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 6363;
        public static final int Base_V7_Widget_AppCompat_EditText = 6364;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 6365;
        /**
         * The Base_Widget fields span 6366 to 6427, the tail of the Base_ range. Most of them rise
         * by one per line, with a local reordering around the Button fields below.
         */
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
         * Base_Widget_AppCompat_ButtonBar (6383) and its AlertDialog variant (6384) are declared
         * between Button (6377) and the Button_ variants, but they are valued after them:
         * Button_Borderless through Button_Small take 6378 to 6382.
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
        /**
         * The last three Base_ fields, Design_TabLayout and two MaterialComponents names, end at
         * 6427. The next value, 6428, belongs to BaseTheme, which is declared near the top of the
         * class.
         */
        public static final int Base_Widget_Design_TabLayout = 6424;
        public static final int Base_Widget_MaterialComponents_Chip = 6425;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 6426;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 6427;
        /**
         * The CardView fields resume at 6438, one past BaseTheme_Widget_Toolbar_Button_Navigation
         * (6437). From here to the end of the class, listing order and value order agree except in
         * the RtlOverlay cluster.
         */
        public static final int CardView = 6438;
        public static final int CardView_Dark = 6439;
        public static final int CardView_Light = 6440;
        /**
         * The four Customer fields take 6441 to 6444 in listing order. The suffixed
         * CustomerDetailItem_ff9d4c is its own field (6443), distinct from CustomerDetailItem
         * (6441).
         */
        public static final int CustomerDetailItem = 6441;
        public static final int CustomerDetailItemGreenText = 6442;
        public static final int CustomerDetailItem_ff9d4c = 6443;
        public static final int CustomerDetailLabel = 6444;
        public static final int MyMessageItem = 6445;
        public static final int NoBackGroundDialog = 6446;
        /**
         * The Platform fields hold 6447 through 6460. The Platform_V21 and Platform_V25 pairs come
         * after the unnumbered ThemeOverlay trio (6453 to 6455), both in the listing and in value.
         */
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
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is declared before the Search_DropDown
         * fields but holds 6475, above all five of them (6470 to 6474).
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 6475;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 6470;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 6471;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 6472;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 6473;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 6474;
        /**
         * The two RtlUnderlay fields close the class at 6476 and 6477, the largest style values.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 6476;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 6477;
    }
    // Resource identifier constants, grouped by resource type in nested static classes.

    public static final class integer {
        /**
         * abc_config_activityDefaultDur (4264) and abc_config_activityShortDur (4265) are adjacent
         * identifiers ordered by name. The larger value belonging to the Short name says nothing
         * about which duration is longer.
         */
        public static final int abc_config_activityDefaultDur = 4264;
        public static final int abc_config_activityShortDur = 4265;
        public static final int activity_anim_duration = 4266;
        public static final int app_bar_elevation_anim_duration = 4267;
        public static final int bottom_sheet_slide_duration = 4268;
        public static final int cancel_button_image_alpha = 4269;
        public static final int config_tooltipAnimTime = 4270;
        public static final int design_snackbar_text_max_lines = 4271;
        public static final int design_tab_indicator_anim_duration_ms = 4272;
        /**
         * hide_password_duration (4273) and show_password_duration (4278) are five apart because
         * the names between them are ordered as text, not grouped in hide/show pairs.
         */
        public static final int hide_password_duration = 4273;
        public static final int mtrl_btn_anim_delay_ms = 4274;
        public static final int mtrl_btn_anim_duration_ms = 4275;
        public static final int mtrl_chip_anim_duration = 4276;
        public static final int mtrl_tab_indicator_anim_duration_ms = 4277;
        public static final int show_password_duration = 4278;
        public static final int status_bar_notification_info_maxnum = 4279;
    }
    /**
     * Holds two ascending runs, 2614 to 2932 and 3951 to 4263. Between et_penalty_amount (2932)
     * and tv_money_red (3951) the values jump by 1019, so no field of this class holds any number
     * from 2933 to 3950. Within each run the value rises by one per declared line.
     */
    public static final class id {
        /**
         * The all-capital names come first and take 2614 to 2625, ahead of the mixed-case and
         * lowercase names, so ALT (2614) is the smallest id value.
         */
        public static final int ALT = 2614;
        public static final int CTRL = 2615;
        public static final int FUNCTION = 2616;
        public static final int Full = 2617;
        public static final int Half = 2618;
        public static final int META = 2619;
        public static final int NO_DEBUG = 2620;
        public static final int SHIFT = 2621;
        public static final int SHOW_ALL = 2622;
        public static final int SHOW_PATH = 2623;
        public static final int SHOW_PROGRESS = 2624;
        public static final int SYM = 2625;
        /**
         * StartScanButton (2626) sits between the capital-letter names and the lowercase ones, in
         * value as well as in the listing.
         */
        public static final int StartScanButton = 2626;
        public static final int abc_base_layout = 2627;
        public static final int accelerate = 2628;
        public static final int accessibility_action_clickable_span = 2629;
        /**
         * The accessibility_custom_action suffixes are ordered as text, not as numbers: _0 is
         * 2630, _1 is 2631, _10 is 2632 and _19 is 2641, while _2 comes only at 2642 and _9 at
         * 2661. A suffix therefore cannot be turned into an id by adding it to 2630; that would
         * give 2632 for _2, which is the value of _10.
         */
        public static final int accessibility_custom_action_0 = 2630;
        public static final int accessibility_custom_action_1 = 2631;
        public static final int accessibility_custom_action_10 = 2632;
        public static final int accessibility_custom_action_11 = 2633;
        public static final int accessibility_custom_action_12 = 2634;
        public static final int accessibility_custom_action_13 = 2635;
        public static final int accessibility_custom_action_14 = 2636;
        public static final int accessibility_custom_action_15 = 2637;
        public static final int accessibility_custom_action_16 = 2638;
        public static final int accessibility_custom_action_17 = 2639;
        public static final int accessibility_custom_action_18 = 2640;
        public static final int accessibility_custom_action_19 = 2641;
        public static final int accessibility_custom_action_2 = 2642;
        public static final int accessibility_custom_action_20 = 2643;
        public static final int accessibility_custom_action_21 = 2644;
        public static final int accessibility_custom_action_22 = 2645;
        public static final int accessibility_custom_action_23 = 2646;
        public static final int accessibility_custom_action_24 = 2647;
        public static final int accessibility_custom_action_25 = 2648;
        public static final int accessibility_custom_action_26 = 2649;
        public static final int accessibility_custom_action_27 = 2650;
        public static final int accessibility_custom_action_28 = 2651;
        public static final int accessibility_custom_action_29 = 2652;
        public static final int accessibility_custom_action_3 = 2653;
        public static final int accessibility_custom_action_30 = 2654;
        public static final int accessibility_custom_action_31 = 2655;
        public static final int accessibility_custom_action_4 = 2656;
        public static final int accessibility_custom_action_5 = 2657;
        public static final int accessibility_custom_action_6 = 2658;
        public static final int accessibility_custom_action_7 = 2659;
        public static final int accessibility_custom_action_8 = 2660;
        public static final int accessibility_custom_action_9 = 2661;
        /**
         * action0 (2662) follows the last accessibility field (2661) and comes before action_bar
         * (2663). The name with a digit directly after "action" is a field of its own, numbered
         * ahead of every action_ field.
         */
        public static final int action0 = 2662;
        public static final int action_bar = 2663;
        public static final int action_bar_activity_content = 2664;
        public static final int action_bar_container = 2665;
        public static final int action_bar_root = 2666;
        public static final int action_bar_spinner = 2667;
        public static final int action_bar_subtitle = 2668;
        public static final int action_bar_title = 2669;
        public static final int action_container = 2670;
        public static final int action_context_bar = 2671;
        public static final int action_divider = 2672;
        public static final int action_image = 2673;
        public static final int action_menu_divider = 2674;
        public static final int action_menu_presenter = 2675;
        public static final int action_mode_bar = 2676;
        public static final int action_mode_bar_stub = 2677;
        public static final int action_mode_close_button = 2678;
        public static final int action_settings = 2679;
        public static final int action_text = 2680;
        /**
         * actions (2681) comes after every action_ field, the last being action_text at 2680, so
         * the plural name is numbered after the underscored ones.
         */
        public static final int actions = 2681;
        public static final int activity_chooser_view_content = 2682;
        public static final int add = 2683;
        public static final int alertTitle = 2684;
        public static final int alignBounds = 2685;
        public static final int alignMargins = 2686;
        public static final int aligned = 2687;
        public static final int all = 2688;
        public static final int always = 2689;
        public static final int animateToEnd = 2690;
        public static final int animateToStart = 2691;
        public static final int asConfigured = 2692;
        public static final int async = 2693;
        /**
         * auto (2694) comes before autoComplete (2695), autoCompleteToEnd (2696) and
         * autoCompleteToStart (2697). Each is a distinct id one above the last, so a name that is
         * a prefix of others takes the lowest number of its cluster.
         */
        public static final int auto = 2694;
        public static final int autoComplete = 2695;
        public static final int autoCompleteToEnd = 2696;
        public static final int autoCompleteToStart = 2697;
        public static final int barrier = 2698;
        public static final int base_layout = 2699;
        public static final int base_view_pager = 2700;
        public static final int baseline = 2701;
        public static final int bd_map_view = 2702;
        public static final int beginOnFirstDraw = 2703;
        public static final int beginning = 2704;
        public static final int bill_count = 2705;
        public static final int blocking = 2706;
        public static final int bmapView = 2707;
        public static final int bottom = 2708;
        public static final int bounce = 2709;
        public static final int btnRead = 2710;
        /**
         * The btn_ fields run from btn_add (2711) to btn_xunjian (2817), consecutive in listing
         * order, so their values climb by one per line across 107 names.
         */
        public static final int btn_add = 2711;
        public static final int btn_add_pic = 2712;
        public static final int btn_add_picture = 2713;
        public static final int btn_add_sea_customer = 2714;
        public static final int btn_add_unqualified_item = 2715;
        public static final int btn_adjust_record = 2716;
        public static final int btn_all_confirm = 2717;
        public static final int btn_arrival_date = 2718;
        public static final int btn_audit = 2719;
        public static final int btn_back = 2720;
        public static final int btn_camera = 2721;
        public static final int btn_cancel = 2722;
        public static final int btn_ceil = 2723;
        public static final int btn_check = 2724;
        public static final int btn_check_updates = 2725;
        public static final int btn_close = 2726;
        /**
         * btn_comfirm (2727) and btn_confirm (2729) are two different ids two apart, with
         * btn_complain_deal (2728) between them. Comparing a value against one of them never
         * matches the other.
         */
        public static final int btn_comfirm = 2727;
        public static final int btn_complain_deal = 2728;
        public static final int btn_confirm = 2729;
        public static final int btn_content = 2730;
        public static final int btn_customer_detail = 2731;
        public static final int btn_deal_again = 2732;
        public static final int btn_decoration_area = 2733;
        public static final int btn_decoration_city = 2734;
        public static final int btn_decoration_estate = 2735;
        public static final int btn_del = 2736;
        public static final int btn_delay = 2737;
        public static final int btn_delete = 2738;
        public static final int btn_deliver_notify = 2739;
        public static final int btn_dis = 2740;
        public static final int btn_distribution = 2741;
        public static final int btn_do = 2742;
        public static final int btn_download = 2743;
        public static final int btn_edit = 2744;
        public static final int btn_edit_ok = 2745;
        public static final int btn_extension = 2746;
        public static final int btn_fine = 2747;
        public static final int btn_finish = 2748;
        public static final int btn_full_screen = 2749;
        public static final int btn_gallery = 2750;
        public static final int btn_history_fine = 2751;
        public static final int btn_image = 2752;
        public static final int btn_intent_bill = 2753;
        public static final int btn_intent_customer = 2754;
        public static final int btn_location = 2755;
        public static final int btn_login = 2756;
        public static final int btn_logout = 2757;
        public static final int btn_material_apply = 2758;
        public static final int btn_measure_order = 2759;
        public static final int btn_message = 2760;
        public static final int btn_modify = 2761;
        public static final int btn_more = 2762;
        public static final int btn_navigation = 2763;
        public static final int btn_not_pass = 2764;
        public static final int btn_ok = 2765;
        public static final int btn_one_key_confirm = 2766;
        public static final int btn_order_detail = 2767;
        public static final int btn_part_confirm = 2768;
        public static final int btn_pass = 2769;
        public static final int btn_password = 2770;
        public static final int btn_pic = 2771;
        public static final int btn_picture = 2772;
        public static final int btn_picture_preview = 2773;
        public static final int btn_plan_template = 2774;
        public static final int btn_playback = 2775;
        public static final int btn_privacy = 2776;
        public static final int btn_public_sea = 2777;
        public static final int btn_punch_in = 2778;
        public static final int btn_punch_out = 2779;
        public static final int btn_punch_outside = 2780;
        public static final int btn_quality = 2781;
        public static final int btn_receive = 2782;
        public static final int btn_record = 2783;
        public static final int btn_refuse = 2784;
        public static final int btn_refuse_check = 2785;
        public static final int btn_reject = 2786;
        public static final int btn_remove = 2787;
        public static final int btn_reply = 2788;
        public static final int btn_reset_all = 2789;
        public static final int btn_save = 2790;
        public static final int btn_sea_customer_edit = 2791;
        public static final int btn_search = 2792;
        public static final int btn_search_close = 2793;
        public static final int btn_send = 2794;
        public static final int btn_send_back_to_sea = 2795;
        public static final int btn_send_to_customer = 2796;
        public static final int btn_set_status = 2797;
        public static final int btn_shop = 2798;
        public static final int btn_snapshot = 2799;
        public static final int btn_source_provide_verify = 2800;
        public static final int btn_start = 2801;
        public static final int btn_story = 2802;
        public static final int btn_sub = 2803;
        public static final int btn_submit = 2804;
        public static final int btn_subtract = 2805;
        public static final int btn_talk = 2806;
        public static final int btn_trun_bill = 2807;
        public static final int btn_trun_intent = 2808;
        public static final int btn_turn_entrust = 2809;
        public static final int btn_turn_saleman = 2810;
        public static final int btn_turn_work = 2811;
        public static final int btn_upload = 2812;
        public static final int btn_verify = 2813;
        public static final int btn_video_pause = 2814;
        public static final int btn_video_play = 2815;
        public static final int btn_video_replay = 2816;
        public static final int btn_xunjian = 2817;
        public static final int buttonPanel = 2818;
        public static final int cache_measures = 2819;
        public static final int cancel_action = 2820;
        public static final int capture_layout = 2821;
        /**
         * The cb_ fields take 2822 to 2827 and the cbtn_ fields take 2828 to 2831. The two
         * prefixes form separate clusters, with cb_select_all (2827) immediately before cbtn_item
         * (2828).
         */
        public static final int cb_filter_zero = 2822;
        public static final int cb_manage = 2823;
        public static final int cb_material_group = 2824;
        public static final int cb_privacy = 2825;
        public static final int cb_sea_customer_item = 2826;
        public static final int cb_select_all = 2827;
        public static final int cbtn_item = 2828;
        public static final int cbtn_material = 2829;
        public static final int cbtn_picture = 2830;
        public static final int cbtn_user_name = 2831;
        /**
         * center (2832) comes before centerCrop (2833), centerInside (2834) and the underscored
         * center_horizontal (2835) and center_vertical (2836), each one above the last.
         */
        public static final int center = 2832;
        public static final int centerCrop = 2833;
        public static final int centerInside = 2834;
        public static final int center_horizontal = 2835;
        public static final int center_vertical = 2836;
        public static final int chain = 2837;
        public static final int chains = 2838;
        public static final int check_detail = 2839;
        public static final int checkbox = 2840;
        public static final int checked = 2841;
        public static final int chronometer = 2842;
        public static final int cl_layout_container = 2843;
        public static final int clip_horizontal = 2844;
        public static final int clip_vertical = 2845;
        public static final int collapseActionView = 2846;
        public static final int confusingView = 2847;
        /**
         * container (2848), content (2849), contentPanel (2850) and content_view (2851) are
         * consecutive; the camel-cased contentPanel is numbered below the underscored
         * content_view.
         */
        public static final int container = 2848;
        public static final int content = 2849;
        public static final int contentPanel = 2850;
        public static final int content_view = 2851;
        public static final int coordinator = 2852;
        public static final int cos = 2853;
        public static final int currentRemote = 2854;
        public static final int custom = 2855;
        public static final int customPanel = 2856;
        public static final int dataBinding = 2857;
        public static final int datePicker = 2858;
        public static final int decelerate = 2859;
        public static final int decelerateAndComplete = 2860;
        public static final int decode = 2861;
        /**
         * decode (2861), decode_failed (2862) and decode_succeeded (2863) are consecutive
         * compile-time constants. Because their values differ, one switch may use all three as
         * case labels; Java rejects a switch in which two case labels share a value.
         */
        public static final int decode_failed = 2862;
        public static final int decode_succeeded = 2863;
        public static final int decor_content_parent = 2864;
        public static final int defaultView = 2865;
        public static final int defaultViewLayout = 2866;
        public static final int default_activity_button = 2867;
        public static final int deltaRelative = 2868;
        public static final int dependency_ordering = 2869;
        public static final int design_bottom_sheet = 2870;
        public static final int design_menu_item_action_area = 2871;
        public static final int design_menu_item_action_area_stub = 2872;
        public static final int design_menu_item_text = 2873;
        public static final int design_navigation_view = 2874;
        public static final int design_picture_group_view = 2875;
        public static final int device_address = 2876;
        public static final int device_name = 2877;
        public static final int dialog_button = 2878;
        public static final int dimensions = 2879;
        public static final int direct = 2880;
        public static final int disableHome = 2881;
        public static final int disablePostScroll = 2882;
        public static final int disableScroll = 2883;
        public static final int dispatch_user_group_view = 2884;
        /**
         * The six drag fields take 2885 to 2890 in text order (Down, End, Left, Right, Start, Up).
         * Their numbers carry no directional order, so a range test such as "between dragDown and
         * dragLeft" groups them only by spelling.
         */
        public static final int dragDown = 2885;
        public static final int dragEnd = 2886;
        public static final int dragLeft = 2887;
        public static final int dragRight = 2888;
        public static final int dragStart = 2889;
        public static final int dragUp = 2890;
        /**
         * easeIn (2891), easeInOut (2892) and easeOut (2893) are ordered by text, which is why
         * easeInOut lies between the other two in value.
         */
        public static final int easeIn = 2891;
        public static final int easeInOut = 2892;
        public static final int easeOut = 2893;
        public static final int edit_query = 2894;
        public static final int empty_refresh_view = 2895;
        public static final int empty_view = 2896;
        public static final int end = 2897;
        public static final int end_padder = 2898;
        public static final int enterAlways = 2899;
        public static final int enterAlwaysCollapsed = 2900;
        public static final int errorView = 2901;
        public static final int errorViewLayout = 2902;
        /**
         * The et_ fields run from et_again_pwd (2903) to et_penalty_amount (2932), which ends the
         * first run of ids.
         */
        public static final int et_again_pwd = 2903;
        public static final int et_apply_buy_number = 2904;
        public static final int et_confirm_number = 2905;
        public static final int et_content = 2906;
        public static final int et_covered_area = 2907;
        public static final int et_current_apply_number = 2908;
        public static final int et_customer_name = 2909;
        public static final int et_datetime = 2910;
        public static final int et_decoration_address = 2911;
        public static final int et_decoration_area = 2912;
        public static final int et_decoration_city = 2913;
        public static final int et_decoration_demand = 2914;
        public static final int et_decoration_estate = 2915;
        public static final int et_decoration_floor = 2916;
        public static final int et_description = 2917;
        public static final int et_descritpion_content = 2918;
        public static final int et_extension_day = 2919;
        public static final int et_feedback_content = 2920;
        public static final int et_fine_reason = 2921;
        public static final int et_house_area = 2922;
        public static final int et_input = 2923;
        public static final int et_login_name = 2924;
        public static final int et_message = 2925;
        public static final int et_mobile_tel = 2926;
        public static final int et_new_pwd = 2927;
        public static final int et_new_title = 2928;
        public static final int et_number = 2929;
        public static final int et_old_pwd = 2930;
        public static final int et_password = 2931;
        /**
         * This is the last value of the first id run, 2932; the next declared field jumps to 3951.
         */
        public static final int et_penalty_amount = 2932;
        /**
         * The second run starts here at 3951 and climbs by one per line to yanshou at 4263, 313
         * values in all.
         */
        public static final int tv_money_red = 3951;
        public static final int tv_must_complete = 3952;
        public static final int tv_name = 3953;
        public static final int tv_need_date = 3954;
        public static final int tv_new_standard_num = 3955;
        public static final int tv_new_upgrade_price = 3956;
        public static final int tv_next = 3957;
        public static final int tv_next_check_date = 3958;
        public static final int tv_next_construct_state = 3959;
        public static final int tv_next_day_state = 3960;
        public static final int tv_next_description = 3961;
        public static final int tv_next_discript = 3962;
        public static final int tv_next_stop_reason = 3963;
        public static final int tv_no_date = 3964;
        public static final int tv_no_qualified_content = 3965;
        public static final int tv_not_answered_count = 3966;
        public static final int tv_not_pic = 3967;
        public static final int tv_not_qualified_count = 3968;
        public static final int tv_not_rectfication_addr = 3969;
        public static final int tv_not_rectfication_date = 3970;
        public static final int tv_not_rectfication_info = 3971;
        public static final int tv_not_rectfication_name = 3972;
        public static final int tv_not_rectfication_respons_person = 3973;
        public static final int tv_number = 3974;
        public static final int tv_old_title = 3975;
        public static final int tv_operate_record = 3976;
        public static final int tv_operate_record_date = 3977;
        public static final int tv_operate_record_detail = 3978;
        public static final int tv_operate_record_state = 3979;
        public static final int tv_order = 3980;
        public static final int tv_order_count = 3981;
        public static final int tv_order_number = 3982;
        public static final int tv_order_place_state = 3983;
        public static final int tv_order_place_state_date = 3984;
        public static final int tv_original_standard_num = 3985;
        public static final int tv_original_upgrade_price = 3986;
        public static final int tv_paid_amount = 3987;
        public static final int tv_patrol_content_item = 3988;
        public static final int tv_patrol_modify = 3989;
        public static final int tv_patrol_name = 3990;
        public static final int tv_patrol_type = 3991;
        public static final int tv_payable_amount = 3992;
        public static final int tv_penalty_amount = 3993;
        public static final int tv_penalty_date = 3994;
        public static final int tv_penalty_reason = 3995;
        public static final int tv_penalty_type = 3996;
        public static final int tv_period_re_setting_date = 3997;
        public static final int tv_period_toast = 3998;
        public static final int tv_person = 3999;
        /**
         * tv_phone is 4000. The tv_ fields from 3951 to 4169 follow text order, so fields with a
         * shared middle word cluster together, such as tv_punch_address (4030) through
         * tv_punch_type (4035).
         */
        public static final int tv_phone = 4000;
        public static final int tv_photo = 4001;
        public static final int tv_photo_count = 4002;
        public static final int tv_photo_data = 4003;
        public static final int tv_photo_pmi = 4004;
        public static final int tv_photo_time = 4005;
        public static final int tv_pic_container = 4006;
        public static final int tv_pic_cout = 4007;
        public static final int tv_pic_label = 4008;
        public static final int tv_picture_count = 4009;
        public static final int tv_plan_complete_date = 4010;
        public static final int tv_plan_date = 4011;
        public static final int tv_plan_measure_date = 4012;
        public static final int tv_plan_sign_date = 4013;
        public static final int tv_plan_start_date = 4014;
        public static final int tv_playback_time = 4015;
        public static final int tv_popup_delete = 4016;
        public static final int tv_popup_edit = 4017;
        public static final int tv_pos = 4018;
        public static final int tv_position = 4019;
        public static final int tv_pre = 4020;
        public static final int tv_price_1 = 4021;
        public static final int tv_price_2 = 4022;
        public static final int tv_price_change = 4023;
        public static final int tv_privacy = 4024;
        public static final int tv_process_lable = 4025;
        public static final int tv_process_photo = 4026;
        public static final int tv_process_title = 4027;
        public static final int tv_progress = 4028;
        public static final int tv_proj_count = 4029;
        public static final int tv_punch_address = 4030;
        public static final int tv_punch_location = 4031;
        public static final int tv_punch_remark = 4032;
        public static final int tv_punch_state = 4033;
        public static final int tv_punch_time = 4034;
        public static final int tv_punch_type = 4035;
        public static final int tv_purchase_cycle = 4036;
        public static final int tv_qualified = 4037;
        public static final int tv_qualified_count = 4038;
        public static final int tv_quantity = 4039;
        public static final int tv_rating_bar_value = 4040;
        public static final int tv_real_complete_date = 4041;
        public static final int tv_real_completion_date = 4042;
        public static final int tv_real_start_date = 4043;
        public static final int tv_reason = 4044;
        public static final int tv_receivable_amount = 4045;
        public static final int tv_received_amount = 4046;
        public static final int tv_recode_count = 4047;
        public static final int tv_recode_status = 4048;
        public static final int tv_record_address = 4049;
        public static final int tv_record_date = 4050;
        public static final int tv_record_name = 4051;
        public static final int tv_record_second = 4052;
        public static final int tv_record_type = 4053;
        public static final int tv_rectfication_addr = 4054;
        public static final int tv_rectfication_date = 4055;
        public static final int tv_rectfication_explain = 4056;
        public static final int tv_rectfication_name = 4057;
        public static final int tv_rectfication_people = 4058;
        public static final int tv_rectfication_state = 4059;
        public static final int tv_rectification_date = 4060;
        public static final int tv_rectification_people = 4061;
        public static final int tv_reduce_money = 4062;
        public static final int tv_refuse_date = 4063;
        public static final int tv_reject_date = 4064;
        public static final int tv_reject_people = 4065;
        public static final int tv_reject_pic = 4066;
        public static final int tv_reject_pic_title = 4067;
        public static final int tv_reject_reason = 4068;
        public static final int tv_reject_status = 4069;
        public static final int tv_relate_customer = 4070;
        public static final int tv_relevance_customer = 4071;
        public static final int tv_remark = 4072;
        public static final int tv_remark_label = 4073;
        public static final int tv_remind_people = 4074;
        public static final int tv_reminding = 4075;
        public static final int tv_reply = 4076;
        public static final int tv_reply_content = 4077;
        public static final int tv_reply_date = 4078;
        public static final int tv_reply_username = 4079;
        public static final int tv_report = 4080;
        public static final int tv_response_message = 4081;
        public static final int tv_response_people = 4082;
        public static final int tv_responsible = 4083;
        public static final int tv_responsible_people = 4084;
        public static final int tv_result = 4085;
        public static final int tv_right_content = 4086;
        public static final int tv_room_measure_date = 4087;
        public static final int tv_room_measure_label = 4088;
        public static final int tv_room_measure_title = 4089;
        public static final int tv_room_type = 4090;
        public static final int tv_sale_unit = 4091;
        public static final int tv_saleable_area = 4092;
        public static final int tv_sales_manager = 4093;
        public static final int tv_scene_date = 4094;
        public static final int tv_screen = 4095;
        public static final int tv_sea_class = 4096;
        public static final int tv_sea_class_item = 4097;
        public static final int tv_sea_class_name = 4098;
        public static final int tv_search = 4099;
        public static final int tv_select_door = 4100;
        public static final int tv_select_door_title = 4101;
        public static final int tv_select_person = 4102;
        public static final int tv_select_pics = 4103;
        public static final int tv_select_sea = 4104;
        public static final int tv_select_statement = 4105;
        public static final int tv_selected_remind_people = 4106;
        public static final int tv_service_info = 4107;
        public static final int tv_settle_amount = 4108;
        public static final int tv_show = 4109;
        public static final int tv_skip_holiday = 4110;
        public static final int tv_source_provider = 4111;
        public static final int tv_special_item = 4112;
        public static final int tv_specification = 4113;
        public static final int tv_sponsor = 4114;
        public static final int tv_standard_count_after = 4115;
        public static final int tv_standard_count_before = 4116;
        public static final int tv_start_date = 4117;
        public static final int tv_start_date_label = 4118;
        public static final int tv_start_extension_date = 4119;
        public static final int tv_start_extension_day = 4120;
        public static final int tv_start_photo = 4121;
        public static final int tv_state = 4122;
        /**
         * tv_state2 (4123) directly follows tv_state (4122) and comes before tv_state_header
         * (4124); here the digit-suffixed name is numbered ahead of the underscored one.
         */
        public static final int tv_state2 = 4123;
        public static final int tv_state_header = 4124;
        public static final int tv_status = 4125;
        public static final int tv_stop_reason = 4126;
        public static final int tv_story = 4127;
        public static final int tv_style = 4128;
        public static final int tv_success_info = 4129;
        public static final int tv_summary = 4130;
        public static final int tv_supervision = 4131;
        public static final int tv_supervisor = 4132;
        public static final int tv_supply_name = 4133;
        public static final int tv_take_photo = 4134;
        public static final int tv_target_person = 4135;
        public static final int tv_time = 4136;
        public static final int tv_title = 4137;
        public static final int tv_title_item = 4138;
        public static final int tv_title_pmi = 4139;
        public static final int tv_toast = 4140;
        public static final int tv_today_state = 4141;
        public static final int tv_type = 4142;
        public static final int tv_type_content = 4143;
        public static final int tv_type_label = 4144;
        public static final int tv_type_name = 4145;
        public static final int tv_unit = 4146;
        public static final int tv_univalence_af = 4147;
        public static final int tv_univalence_before = 4148;
        public static final int tv_unpaid_amount = 4149;
        public static final int tv_unreceived_amount = 4150;
        public static final int tv_upgrade_price_af = 4151;
        public static final int tv_upgrade_price_before = 4152;
        public static final int tv_username = 4153;
        public static final int tv_version = 4154;
        public static final int tv_visit_first_date = 4155;
        public static final int tv_visit_first_label = 4156;
        public static final int tv_wait_rectification_item = 4157;
        public static final int tv_watch_full_phone_bumber = 4158;
        public static final int tv_watch_measure = 4159;
        public static final int tv_work_day = 4160;
        public static final int tv_work_state = 4161;
        public static final int tv_worker_complete_photo = 4162;
        public static final int tv_worker_info = 4163;
        public static final int tv_worker_principal = 4164;
        public static final int tv_worker_start_photo = 4165;
        public static final int tv_worker_type = 4166;
        public static final int tv_workers = 4167;
        public static final int tv_workers_count = 4168;
        public static final int tv_write_people = 4169;
        /**
         * Fourteen fields sharing one lowercase prefix take 4170 to 4183, between tv_write_people
         * (4169) and unchecked (4184).
         */
        public static final int umeng_back = 4170;
        public static final int umeng_del = 4171;
        public static final int umeng_image_edge = 4172;
        public static final int umeng_share_btn = 4173;
        public static final int umeng_share_icon = 4174;
        public static final int umeng_socialize_follow = 4175;
        public static final int umeng_socialize_follow_check = 4176;
        public static final int umeng_socialize_share_bottom_area = 4177;
        public static final int umeng_socialize_share_edittext = 4178;
        public static final int umeng_socialize_share_titlebar = 4179;
        public static final int umeng_socialize_share_word_num = 4180;
        public static final int umeng_socialize_titlebar = 4181;
        public static final int umeng_title = 4182;
        public static final int umeng_web_title = 4183;
        /**
         * unchecked (4184) and checked (2841) are 1343 apart because their positions in text order
         * are far apart. The pair shares no numeric relation that code could derive one from the
         * other with.
         */
        public static final int unchecked = 4184;
        public static final int uniform = 4185;
        public static final int unlabeled = 4186;
        public static final int up = 4187;
        public static final int useLogo = 4188;
        /**
         * The v_ fields hold 4189 to 4203, ending at v_top_line, and vertical follows at 4204 as
         * the first name that is not part of that prefix.
         */
        public static final int v_action_bar = 4189;
        public static final int v_background = 4190;
        public static final int v_bottom_tool = 4191;
        public static final int v_content = 4192;
        public static final int v_fast_indexer = 4193;
        public static final int v_line = 4194;
        public static final int v_loading = 4195;
        public static final int v_main_loading = 4196;
        public static final int v_right_bar = 4197;
        public static final int v_send = 4198;
        public static final int v_sort = 4199;
        public static final int v_time_bar = 4200;
        public static final int v_time_bar_layout = 4201;
        public static final int v_time_bar_scroll = 4202;
        public static final int v_top_line = 4203;
        public static final int vertical = 4204;
        public static final int video_play_v_bar = 4205;
        public static final int video_preview = 4206;
        public static final int view = 4207;
        /**
         * view1 to view6 (4208 to 4213) and view_1 to view_5 (4214 to 4218) differ only by an
         * underscore, yet they are distinct ids six apart for the same digit: view1 is 4208 and
         * view_1 is 4214.
         */
        public static final int view1 = 4208;
        public static final int view2 = 4209;
        public static final int view3 = 4210;
        public static final int view4 = 4211;
        public static final int view5 = 4212;
        public static final int view6 = 4213;
        public static final int view_1 = 4214;
        public static final int view_2 = 4215;
        public static final int view_3 = 4216;
        public static final int view_4 = 4217;
        public static final int view_5 = 4218;
        public static final int view_above_add_pic = 4219;
        public static final int view_above_complete_photo = 4220;
        public static final int view_above_complete_remark = 4221;
        public static final int view_above_execute_work = 4222;
        public static final int view_above_js_upgrade_price = 4223;
        public static final int view_above_list = 4224;
        public static final int view_above_pic_preview = 4225;
        public static final int view_above_real_complete = 4226;
        public static final int view_above_real_start = 4227;
        public static final int view_above_remark = 4228;
        public static final int view_above_start_photo = 4229;
        public static final int view_complete_photo = 4230;
        public static final int view_date = 4231;
        public static final int view_envent = 4232;
        public static final int view_line_above_photo = 4233;
        public static final int view_line_above_remark = 4234;
        public static final int view_line_final = 4235;
        public static final int view_line_normal = 4236;
        /**
         * view_margin_left_0 (4237) and view_margin_left_20 (4238) are adjacent ids. The digits in
         * their names have no arithmetic link to their values.
         */
        public static final int view_margin_left_0 = 4237;
        public static final int view_margin_left_20 = 4238;
        public static final int view_offset_helper = 4239;
        public static final int view_pager = 4240;
        public static final int view_select_person = 4241;
        public static final int view_start_photo = 4242;
        public static final int view_to_detail = 4243;
        public static final int view_under_list = 4244;
        public static final int view_under_wokers = 4245;
        public static final int view_worker_complete_photo = 4246;
        public static final int view_worker_start_photo = 4247;
        public static final int viewfinder_view = 4248;
        public static final int visible = 4249;
        /**
         * The vs_ fields take 4250 to 4255 in text order, so vs_video_play_land_bar (4254) comes
         * before vs_video_play_port_bar (4255).
         */
        public static final int vs_attendance = 4250;
        public static final int vs_completed = 4251;
        public static final int vs_outside = 4252;
        public static final int vs_search = 4253;
        public static final int vs_video_play_land_bar = 4254;
        public static final int vs_video_play_port_bar = 4255;
        public static final int warningView = 4256;
        public static final int webView = 4257;
        public static final int widget_launch_open_camera = 4258;
        public static final int widget_take_photo = 4259;
        public static final int withText = 4260;
        public static final int wrap = 4261;
        public static final int wrap_content = 4262;
        /**
         * yanshou (4263) is the highest id value; integer.abc_config_activityDefaultDur takes the
         * next number, 4264.
         */
        public static final int yanshou = 4263;
    }

    /**
     * The layout fields hold 4640 to 4786, one per line in listing order, so list_main_header has
     * this class's lowest value. The range lies between integer, which ends at 4279, and style,
     * which starts at 6226.
     */
    public static final class layout {
        public static final int list_main_header = 4640;
        public static final int list_main_item = 4641;
        public static final int list_main_my_message_item = 4642;
        public static final int list_main_work_report_item = 4643;
        public static final int list_material_apply_bill_detail_item = 4644;
        public static final int list_material_apply_bills_item = 4645;
        public static final int list_material_apply_header = 4646;
        public static final int list_material_apply_item = 4647;
        public static final int list_material_categary_item = 4648;
        /**
         * list_material_child_item (4649) and list_material_child_item_copy (4650) are separate
         * fields with adjacent ids. The _copy suffix makes a distinct name, so the two values
         * never compare equal.
         */
        public static final int list_material_child_item = 4649;
        public static final int list_material_child_item_copy = 4650;
        public static final int list_material_confirm_customer_item = 4651;
        public static final int list_material_group_item = 4652;
        public static final int list_material_order_detail_item = 4653;
        public static final int list_material_order_item = 4654;
        /**
         * list_material_order_item1 (4655) follows list_material_order_item (4654). A trailing
         * digit on an otherwise equal name gives the next number in the sequence, not a derived
         * one.
         */
        public static final int list_material_order_item1 = 4655;
        public static final int list_material_sort_item = 4656;
        public static final int list_material_special_child_item = 4657;
        public static final int list_material_special_group_item = 4658;
        public static final int list_material_supply_chat_log = 4659;
        public static final int list_material_supply_chat_log_empty_line = 4660;
        public static final int list_material_supply_chat_log_reply = 4661;
        public static final int list_matertial_record_item = 4662;
        public static final int list_multiply_check_item = 4663;
        public static final int list_my_customer_item = 4664;
        public static final int list_my_message_item = 4665;
        public static final int list_my_penalty_new_item = 4666;
        public static final int list_not_rectfication_item = 4667;
        public static final int list_operate_record_item = 4668;
        public static final int list_outside_punch_item = 4669;
        public static final int list_patrol_choice_people_item = 4670;
        public static final int list_patrol_content_item = 4671;
        public static final int list_patrol_item = 4672;
        public static final int list_patrol_modify_item = 4673;
        public static final int list_patrol_question_item = 4674;
        public static final int list_patrol_record_local_item = 4675;
        public static final int list_patrol_record_remote_item = 4676;
        public static final int list_patrol_type_item = 4677;
        public static final int list_payment_bill_info_item = 4678;
        public static final int list_penalty_item = 4679;
        public static final int list_photo_selector_item = 4680;
        /**
         * The list_plan_detail fields take 4681 to 4691 in text order, so headers and items
         * interleave: completed_header is 4681, finish_header 4684, header 4686 and start_header
         * 4691.
         */
        public static final int list_plan_detail_completed_header = 4681;
        public static final int list_plan_detail_extension_first_item = 4682;
        public static final int list_plan_detail_finance_first_item = 4683;
        public static final int list_plan_detail_finish_header = 4684;
        public static final int list_plan_detail_first_item = 4685;
        public static final int list_plan_detail_header = 4686;
        public static final int list_plan_detail_header_date = 4687;
        public static final int list_plan_detail_material_first_item = 4688;
        public static final int list_plan_detail_normal_item = 4689;
        public static final int list_plan_detail_picture_item = 4690;
        public static final int list_plan_detail_start_header = 4691;
        public static final int list_plan_edit_item = 4692;
        public static final int list_plan_execute_customer_item = 4693;
        public static final int list_plan_template_item = 4694;
        public static final int list_project_dispatch_item = 4695;
        public static final int list_receipt_bill_info_item = 4696;
        public static final int list_receipt_bill_item = 4697;
        public static final int list_receipt_bill_item_item = 4698;
        public static final int list_rectfication_item = 4699;
        public static final int list_remind_people_child_item = 4700;
        public static final int list_remind_people_group_item = 4701;
        public static final int list_renderings_customer_item = 4702;
        public static final int list_sea_customer_distribute_item = 4703;
        public static final int list_sea_customer_tools = 4704;
        public static final int list_select_customer_init_data_item = 4705;
        public static final int list_select_fine_person_init_data_item = 4706;
        public static final int list_selected_customer = 4707;
        public static final int list_single_choice_list_data_item = 4708;
        public static final int list_unupload_picture_item = 4709;
        public static final int list_upload_picture_item = 4710;
        public static final int list_work_post_user_item = 4711;
        public static final int list_work_report_item = 4712;
        public static final int list_work_type_item = 4713;
        public static final int list_work_type_item_not_apply = 4714;
        public static final int list_worker_apply_customer_item = 4715;
        public static final int list_worker_apply_customer_item_pi = 4716;
        public static final int list_worker_dis_detail_item = 4717;
        public static final int list_worker_item = 4718;
        /**
         * listitem_device (4719) follows list_worker_item (4718). The name with no underscore
         * after "list" comes after every list_ name here.
         */
        public static final int listitem_device = 4719;
        public static final int material_apply_tab_indicator = 4720;
        public static final int mtrl_layout_snackbar = 4721;
        public static final int mtrl_layout_snackbar_include = 4722;
        /**
         * The notification_ fields run 4723 to 4737, fifteen consecutive values in listing order.
         */
        public static final int notification_action = 4723;
        public static final int notification_action_tombstone = 4724;
        public static final int notification_media_action = 4725;
        public static final int notification_media_cancel_action = 4726;
        public static final int notification_template_big_media = 4727;
        public static final int notification_template_big_media_custom = 4728;
        public static final int notification_template_big_media_narrow = 4729;
        public static final int notification_template_big_media_narrow_custom = 4730;
        public static final int notification_template_custom_big = 4731;
        public static final int notification_template_icon_group = 4732;
        public static final int notification_template_lines_media = 4733;
        public static final int notification_template_media = 4734;
        public static final int notification_template_media_custom = 4735;
        public static final int notification_template_part_chronometer = 4736;
        public static final int notification_template_part_time = 4737;
        public static final int plan_bg_popupwindow = 4738;
        public static final int popup_head_pic_oprate = 4739;
        public static final int popup_window_gallery = 4740;
        public static final int popupwindow_more = 4741;
        public static final int search_view = 4742;
        public static final int select_dialog_item_material = 4743;
        public static final int select_dialog_multichoice_material = 4744;
        public static final int select_dialog_singlechoice_material = 4745;
        public static final int simple_list_item_single_choice = 4746;
        /**
         * Twenty-six fields sharing one lowercase prefix take 4747 to 4772, followed by
         * socialize_share_menu_item at 4773.
         */
        public static final int sobot_activity_post_msg = 4747;
        public static final int sobot_activity_skill_group = 4748;
        public static final int sobot_activity_webview = 4749;
        public static final int sobot_chat_activity = 4750;
        public static final int sobot_custom_push_evaluate = 4751;
        public static final int sobot_dialog = 4752;
        public static final int sobot_gridview_item = 4753;
        public static final int sobot_layout_chat_bottom = 4754;
        public static final int sobot_layout_chat_loading = 4755;
        public static final int sobot_layout_net_error = 4756;
        public static final int sobot_layout_titlebar = 4757;
        public static final int sobot_list_item_consulting_content_info = 4758;
        public static final int sobot_list_item_robot_text = 4759;
        public static final int sobot_list_item_robot_voice = 4760;
        public static final int sobot_list_item_skill = 4761;
        public static final int sobot_list_item_wo_image = 4762;
        public static final int sobot_list_item_wo_text = 4763;
        public static final int sobot_list_item_wo_voice = 4764;
        public static final int sobot_other_dialog = 4765;
        public static final int sobot_photo_activity = 4766;
        public static final int sobot_resend_message_dialog = 4767;
        public static final int sobot_thank_dialog_layout = 4768;
        public static final int sobot_title_activity = 4769;
        public static final int sobot_upload_layout = 4770;
        public static final int sobot_xlistview_footer = 4771;
        public static final int sobot_xlistview_header = 4772;
        public static final int socialize_share_menu_item = 4773;
        public static final int success_toast_layout = 4774;
        public static final int support_simple_spinner_dropdown_item = 4775;
        public static final int tab_customer_chat_item = 4776;
        public static final int tab_project_dispatch = 4777;
        public static final int tab_upload_picture = 4778;
        public static final int toast_layout = 4779;
        public static final int umeng_socialize_oauth_dialog = 4780;
        public static final int umeng_socialize_share = 4781;
        public static final int warning_toast_layout = 4782;
        public static final int widget_layout = 4783;
        public static final int widget_layout_take_photo = 4784;
        /**
         * x_recycler_view_item (4785) and x_recycler_view_load_more (4786) close the layout class;
         * 4786 is its highest value.
         */
        public static final int x_recycler_view_item = 4785;
        public static final int x_recycler_view_load_more = 4786;
    }

    /**
     * The drawable fields hold 1559 to 1694, one per line in listing order. The class is numbered
     * between attr, which ends at 920, and id, which starts at 2614.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 1559;
        public static final int abc_action_bar_item_background_material = 1560;
        public static final int abc_btn_borderless_material = 1561;
        public static final int abc_btn_check_material = 1562;
        public static final int abc_btn_check_material_anim = 1563;
        /**
         * abc_btn_check_to_on_mtrl_000 (1564) and abc_btn_check_to_on_mtrl_015 (1565) are adjacent
         * ids. The numeric endings belong to the names only and do not match the spacing of the
         * values.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 1564;
        public static final int abc_btn_check_to_on_mtrl_015 = 1565;
        public static final int abc_btn_colored_material = 1566;
        public static final int abc_btn_default_mtrl_shape = 1567;
        public static final int abc_btn_radio_material = 1568;
        public static final int abc_btn_radio_material_anim = 1569;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1570;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1571;
        public static final int abc_btn_shape = 1572;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1573;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1574;
        public static final int abc_cab_background_internal_bg = 1575;
        public static final int abc_cab_background_top_material = 1576;
        public static final int abc_cab_background_top_mtrl_alpha = 1577;
        public static final int abc_control_background_material = 1578;
        public static final int abc_dialog_material_background = 1579;
        public static final int abc_edit_text_material = 1580;
        public static final int abc_ic_ab_back_material = 1581;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1582;
        public static final int abc_ic_clear_material = 1583;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1584;
        public static final int abc_ic_go_search_api_material = 1585;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1586;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1587;
        public static final int abc_ic_menu_overflow_material = 1588;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1589;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1590;
        public static final int abc_ic_menu_share_mtrl_alpha = 1591;
        public static final int abc_ic_search_api_material = 1592;
        public static final int abc_ic_star_black_16dp = 1593;
        public static final int abc_ic_star_black_36dp = 1594;
        public static final int abc_ic_star_black_48dp = 1595;
        public static final int abc_ic_star_half_black_16dp = 1596;
        public static final int abc_ic_star_half_black_36dp = 1597;
        public static final int abc_ic_star_half_black_48dp = 1598;
        public static final int abc_ic_voice_search_api_material = 1599;
        public static final int abc_item_background_holo_dark = 1600;
        public static final int abc_item_background_holo_light = 1601;
        public static final int abc_list_divider_material = 1602;
        public static final int abc_list_divider_mtrl_alpha = 1603;
        public static final int abc_list_focused_holo = 1604;
        public static final int abc_list_longpressed_holo = 1605;
        public static final int abc_list_pressed_holo_dark = 1606;
        public static final int abc_list_pressed_holo_light = 1607;
        public static final int abc_list_selector_background_transition_holo_dark = 1608;
        public static final int abc_list_selector_background_transition_holo_light = 1609;
        public static final int abc_list_selector_disabled_holo_dark = 1610;
        public static final int abc_list_selector_disabled_holo_light = 1611;
        public static final int abc_list_selector_holo_dark = 1612;
        public static final int abc_list_selector_holo_light = 1613;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1614;
        public static final int abc_popup_background_mtrl_mult = 1615;
        public static final int abc_ratingbar_indicator_material = 1616;
        public static final int abc_ratingbar_material = 1617;
        public static final int abc_ratingbar_small_material = 1618;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1619;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1620;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1621;
        public static final int abc_scrubber_primary_mtrl_alpha = 1622;
        public static final int abc_scrubber_track_mtrl_alpha = 1623;
        public static final int abc_seekbar_thumb_material = 1624;
        public static final int abc_seekbar_tick_mark_material = 1625;
        public static final int abc_seekbar_track_material = 1626;
        public static final int abc_spinner_mtrl_am_alpha = 1627;
        public static final int abc_spinner_textfield_background_material = 1628;
        public static final int abc_switch_thumb_material = 1629;
        public static final int abc_switch_track_mtrl_alpha = 1630;
        public static final int abc_tab_indicator_material = 1631;
        public static final int abc_tab_indicator_mtrl_alpha = 1632;
        public static final int abc_text_cursor_material = 1633;
        public static final int abc_text_select_handle_left_mtrl_dark = 1634;
        public static final int abc_text_select_handle_left_mtrl_light = 1635;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1636;
        public static final int abc_text_select_handle_middle_mtrl_light = 1637;
        public static final int abc_text_select_handle_right_mtrl_dark = 1638;
        public static final int abc_text_select_handle_right_mtrl_light = 1639;
        public static final int abc_textfield_activated_mtrl_alpha = 1640;
        public static final int abc_textfield_default_mtrl_alpha = 1641;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1642;
        public static final int abc_textfield_search_default_mtrl_alpha = 1643;
        public static final int abc_textfield_search_material = 1644;
        /**
         * abc_vector_test (1645) is the last field with the abc_ prefix, which covers 1559 to
         * 1645; add_pic_normal starts the next cluster at 1646.
         */
        public static final int abc_vector_test = 1645;
        /**
         * add_pic_normal (1646), add_pic_pressed (1647) and add_pic_selector (1648) are three
         * separate ids. The same normal, pressed, selector order recurs for bg_btn_cycle_gray
         * (1663 to 1665), because these names sort that way as text.
         */
        public static final int add_pic_normal = 1646;
        public static final int add_pic_pressed = 1647;
        public static final int add_pic_selector = 1648;
        public static final int appraisal_rating_bar = 1649;
        public static final int auto_stabilise_icon = 1650;
        public static final int auto_stabilise_icon_red = 1651;
        public static final int avd_hide_password = 1652;
        public static final int avd_show_password = 1653;
        public static final int background_toast = 1654;
        public static final int baseline_folder_open_white_48 = 1655;
        public static final int baseline_photo_library_white_48 = 1656;
        public static final int baseline_rotate_left_white_48 = 1657;
        public static final int baseline_rotate_right_white_48 = 1658;
        public static final int baseline_text_fields_red_48 = 1659;
        public static final int baseline_text_fields_white_48 = 1660;
        public static final int bg_add_distribute_item = 1661;
        public static final int bg_border_transparent = 1662;
        public static final int bg_btn_cycle_gray_normal = 1663;
        public static final int bg_btn_cycle_gray_pressed = 1664;
        public static final int bg_btn_cycle_gray_selector = 1665;
        public static final int bg_btn_fine_normal = 1666;
        public static final int bg_btn_fine_press = 1667;
        /**
         * bg_btn_solid_white_stroke_ff4c4c (1668) comes before its _normal (1669) and _pressed
         * (1670) forms, so here the unsuffixed name takes the lowest number. In the add_pic
         * cluster the selector came last.
         */
        public static final int bg_btn_solid_white_stroke_ff4c4c = 1668;
        public static final int bg_btn_solid_white_stroke_ff4c4c_normal = 1669;
        public static final int bg_btn_solid_white_stroke_ff4c4c_pressed = 1670;
        public static final int bg_budget_child_item = 1671;
        public static final int bg_button = 1672;
        public static final int bg_button_disable = 1673;
        public static final int bg_button_normal = 1674;
        public static final int bg_button_press = 1675;
        public static final int bg_cb_check_style = 1676;
        public static final int bg_cb_checked = 1677;
        public static final int bg_cb_green_secleter = 1678;
        public static final int bg_cb_normal = 1679;
        public static final int bg_cb_not_selected = 1680;
        public static final int bg_cb_selected_green = 1681;
        public static final int bg_check_in_location_normal = 1682;
        public static final int bg_check_in_location_press = 1683;
        /**
         * bg_complain_status_3, _4 and _5 hold 1684, 1685 and 1686, so for these three the id
         * equals 1681 plus the suffix. Nothing in the class extends that relation to other
         * suffixes, since 1683 and 1687 belong to unrelated names.
         */
        public static final int bg_complain_status_3 = 1684;
        public static final int bg_complain_status_4 = 1685;
        public static final int bg_complain_status_5 = 1686;
        /**
         * The construction plan fields come in triples ordered as base name, _normal, _press:
         * complete takes 1687 to 1689 and not_start 1690 to 1692, and start begins at 1693. The
         * last field, bg_construction_plan_start_normal at 1694, is the class's highest value.
         */
        public static final int bg_construction_plan_complete = 1687;
        public static final int bg_construction_plan_complete_normal = 1688;
        public static final int bg_construction_plan_complete_press = 1689;
        public static final int bg_construction_plan_not_start = 1690;
        public static final int bg_construction_plan_not_start_normal = 1691;
        public static final int bg_construction_plan_not_start_press = 1692;
        public static final int bg_construction_plan_start = 1693;
        public static final int bg_construction_plan_start_normal = 1694;
    }


    /**
     * The anim values start at 1 and rise by one per field to 44, the smallest numbers in the
     * document. No field anywhere here holds 0.
     */
    public static final class anim {

        public static final int abc_fade_in = 1;

        public static final int abc_fade_out = 2;

        public static final int abc_grow_fade_in_from_bottom = 3;

        public static final int abc_popup_enter = 4;

        public static final int abc_popup_exit = 5;

        public static final int abc_shrink_fade_out_from_bottom = 6;

        public static final int abc_slide_in_bottom = 7;

        public static final int abc_slide_in_top = 8;

        public static final int abc_slide_out_bottom = 9;

        public static final int abc_slide_out_top = 10;

        public static final int abc_tooltip_enter = 11;

        public static final int abc_tooltip_exit = 12;

        /**
         * anim_activity_close_in and close_out (13, 14) and open_in and open_out (15, 16) are
         * paired by text order, so each pair takes two adjacent values.
         */
        public static final int anim_activity_close_in = 13;

        public static final int anim_activity_close_out = 14;

        public static final int anim_activity_open_in = 15;

        public static final int anim_activity_open_out = 16;

        /**
         * anim_scale_in (17) and anim_scale_out (18) follow the activity pairs directly, so the
         * in/out adjacency of this file holds here too.
         */
        public static final int anim_scale_in = 17;

        public static final int anim_scale_out = 18;

        /**
         * The btn_checkbox fields (19 to 24) list three "to_checked" names before three
         * "to_unchecked" ones. The btn_radio fields (25 to 30) list three "to_off" names before
         * three "to_on" ones. Each set is ordered as text.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;

        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;

        public static final int btn_checkbox_to_checked_icon_null_animation = 21;

        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;

        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;

        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;

        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;

        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;

        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;

        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;

        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;

        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;

        /**
         * cycle_interpolator (31) sits alone between the button animations and the design_ fields
         * (32 to 35).
         */
        public static final int cycle_interpolator = 31;

        public static final int design_bottom_sheet_slide_in = 32;

        public static final int design_bottom_sheet_slide_out = 33;

        public static final int design_snackbar_in = 34;

        public static final int design_snackbar_out = 35;

        /**
         * in_righttoleft (36) and out_lefttoright (37) are adjacent, as are the push_ left and
         * right pairs (40 to 43).
         */
        public static final int in_righttoleft = 36;

        public static final int out_lefttoright = 37;

        public static final int photo_selector_album_in = 38;

        public static final int photo_selector_album_out = 39;

        public static final int push_left_in = 40;

        public static final int push_left_out = 41;

        public static final int push_right_in = 42;

        public static final int push_right_out = 43;

        /**
         * shake_error (44) is the last anim value; array.chat_type takes 45, so the two classes
         * share one sequence.
         */
        public static final int shake_error = 44;
    }

    /**
     * The array fields run 45 to 161 in listing order. Most preference names come as an _entries
     * field followed by a _values field one higher, such as
     * preference_angle_highlight_color_entries at 55 and its _values at 56, but the fields below
     * show exceptions to that pairing.
     */
    public static final class array {

        public static final int chat_type = 45;

        public static final int country_codes = 46;

        public static final int customer_type = 47;

        public static final int email = 48;

        /**
         * flash_entries (49), flash_icons (50) and flash_values (51), and the three focus_mode
         * fields (52 to 54), form triples with the icons field between entries and values. For
         * these, values is entries plus 2.
         */
        public static final int flash_entries = 49;

        public static final int flash_icons = 50;

        public static final int flash_values = 51;

        public static final int focus_mode_entries = 52;

        public static final int focus_mode_icons = 53;

        public static final int focus_mode_values = 54;

        public static final int preference_angle_highlight_color_entries = 55;

        public static final int preference_angle_highlight_color_values = 56;

        public static final int preference_audio_control_entries = 57;

        public static final int preference_audio_control_values = 58;

        public static final int preference_audio_noise_control_sensitivity_entries = 59;

        public static final int preference_audio_noise_control_sensitivity_values = 60;

        public static final int preference_burst_interval_entries = 61;

        public static final int preference_burst_interval_values = 62;

        public static final int preference_burst_mode_entries = 63;

        public static final int preference_burst_mode_values = 64;

        public static final int preference_crop_guide_entries = 65;

        public static final int preference_crop_guide_values = 66;

        public static final int preference_expo_bracketing_n_images_entries = 67;

        public static final int preference_expo_bracketing_n_images_values = 68;

        public static final int preference_expo_bracketing_stops_entries = 69;

        public static final int preference_expo_bracketing_stops_values = 70;

        public static final int preference_fast_burst_n_images_entries = 71;

        public static final int preference_fast_burst_n_images_values = 72;

        public static final int preference_focus_assist_entries = 73;

        public static final int preference_focus_assist_values = 74;

        public static final int preference_focus_bracketing_n_images_entries = 75;

        public static final int preference_focus_bracketing_n_images_values = 76;

        public static final int preference_focus_peaking_entries = 77;

        public static final int preference_focus_peaking_values = 78;

        public static final int preference_front_camera_mirror_entries = 79;

        public static final int preference_front_camera_mirror_values = 80;

        /**
         * For ghost_image the four fields go entries 81, entries_preandroid5 82, values 83 and
         * values_preandroid5 84, so preference_ghost_image_values is entries plus 2, not plus 1.
         * The raw fields (103 to 106) and record_audio_src fields (109 to 112) follow the same
         * four-field layout.
         */
        public static final int preference_ghost_image_entries = 81;

        public static final int preference_ghost_image_entries_preandroid5 = 82;

        public static final int preference_ghost_image_values = 83;

        public static final int preference_ghost_image_values_preandroid5 = 84;

        public static final int preference_grid_entries = 85;

        public static final int preference_grid_values = 86;

        public static final int preference_hdr_contrast_enhancement_entries = 87;

        public static final int preference_hdr_contrast_enhancement_values = 88;

        public static final int preference_histogram_entries = 89;

        public static final int preference_histogram_values = 90;

        public static final int preference_image_format_entries = 91;

        public static final int preference_image_format_values = 92;

        public static final int preference_immersive_mode_entries = 93;

        public static final int preference_immersive_mode_values = 94;

        public static final int preference_lock_orientation_entries = 95;

        public static final int preference_lock_orientation_values = 96;

        public static final int preference_nr_mode_entries = 97;

        public static final int preference_nr_mode_values = 98;

        public static final int preference_nr_save_entries = 99;

        public static final int preference_nr_save_values = 100;

        public static final int preference_preview_size_entries = 101;

        public static final int preference_preview_size_values = 102;

        public static final int preference_raw_entries = 103;

        public static final int preference_raw_entries_preandroid7 = 104;

        public static final int preference_raw_values = 105;

        public static final int preference_raw_values_preandroid7 = 106;

        public static final int preference_record_audio_channels_entries = 107;

        public static final int preference_record_audio_channels_values = 108;

        public static final int preference_record_audio_src_entries = 109;

        public static final int preference_record_audio_src_entries_preandroid7 = 110;

        public static final int preference_record_audio_src_values = 111;

        public static final int preference_record_audio_src_values_preandroid7 = 112;

        public static final int preference_remote_type_entries = 113;

        public static final int preference_remote_type_values = 114;

        public static final int preference_rotate_preview_entries = 115;

        public static final int preference_rotate_preview_values = 116;

        public static final int preference_save_zulu_time_entries = 117;

        public static final int preference_save_zulu_time_values = 118;

        public static final int preference_stamp_dateformat_entries = 119;

        public static final int preference_stamp_dateformat_values = 120;

        /**
         * preference_stamp_entries is 121 while preference_stamp_values is 132. The longer stamp
         * names, fontsize through timeformat at 122 to 131, are numbered between them, so this
         * pair is eleven apart.
         */
        public static final int preference_stamp_entries = 121;

        public static final int preference_stamp_fontsize_entries = 122;

        public static final int preference_stamp_fontsize_values = 123;

        public static final int preference_stamp_geo_address_entries = 124;

        public static final int preference_stamp_geo_address_values = 125;

        public static final int preference_stamp_gpsformat_entries = 126;

        public static final int preference_stamp_gpsformat_values = 127;

        public static final int preference_stamp_style_entries = 128;

        public static final int preference_stamp_style_values = 129;

        public static final int preference_stamp_timeformat_entries = 130;

        public static final int preference_stamp_timeformat_values = 131;

        /**
         * This value, 132, closes the stamp group that preference_stamp_entries (121) opened.
         */
        public static final int preference_stamp_values = 132;

        public static final int preference_timer_entries = 133;

        public static final int preference_timer_values = 134;

        public static final int preference_touch_capture_entries = 135;

        public static final int preference_touch_capture_values = 136;

        public static final int preference_ui_placement_entries = 137;

        public static final int preference_ui_placement_values = 138;

        public static final int preference_units_distance_entries = 139;

        public static final int preference_units_distance_values = 140;

        public static final int preference_video_bitrate_entries = 141;

        public static final int preference_video_bitrate_values = 142;

        public static final int preference_video_log_entries = 143;

        public static final int preference_video_log_values = 144;

        public static final int preference_video_max_duration_entries = 145;

        public static final int preference_video_max_duration_values = 146;

        public static final int preference_video_max_filesize_entries = 147;

        public static final int preference_video_max_filesize_values = 148;

        public static final int preference_video_output_format_entries = 149;

        public static final int preference_video_output_format_values = 150;

        public static final int preference_video_restart_entries = 151;

        public static final int preference_video_restart_values = 152;

        public static final int preference_video_subtitle_entries = 153;

        public static final int preference_video_subtitle_values = 154;

        public static final int preference_volume_keys_entries = 155;

        public static final int preference_volume_keys_values = 156;

        public static final int preference_zebra_stripes_entries = 157;

        public static final int preference_zebra_stripes_values = 158;

        /**
         * preferences_front_light_options (159) and preferences_front_light_values (160) use a
         * plural prefix and "options" rather than "entries". They come after every preference_
         * field yet still keep the one-apart pairing.
         */
        public static final int preferences_front_light_options = 159;

        public static final int preferences_front_light_values = 160;

        /**
         * spn_material (161) is the highest array value. No field in this document holds 162
         * through 803, and attr begins at 804.
         */
        public static final int spn_material = 161;
    }

    /**
     * The attr fields hold 804 to 920, one per line, starting with the tab-prefixed names. The
     * range lies between array, which ends at 161, and drawable, which starts at 1559.
     */
    public static final class attr {

        /**
         * The tab fields take 804 to 823, running from tabIndicatorAnimationDuration to
         * tabUnboundedRipple in listing order.
         */
        public static final int tabIndicatorAnimationDuration = 804;

        public static final int tabIndicatorColor = 805;

        public static final int tabIndicatorFullWidth = 806;

        public static final int tabIndicatorGravity = 807;

        public static final int tabIndicatorHeight = 808;

        public static final int tabInlineLabel = 809;

        public static final int tabMaxWidth = 810;

        public static final int tabMinWidth = 811;

        public static final int tabMode = 812;

        public static final int tabPadding = 813;

        public static final int tabPaddingBottom = 814;

        public static final int tabPaddingEnd = 815;

        public static final int tabPaddingStart = 816;

        public static final int tabPaddingTop = 817;

        public static final int tabRippleColor = 818;

        public static final int tabSelectedTextColor = 819;

        public static final int tabStyle = 820;

        public static final int tabTextAppearance = 821;

        public static final int tabTextColor = 822;

        public static final int tabUnboundedRipple = 823;

        public static final int targetId = 824;

        /**
         * The three telltales_ fields (825 to 827) keep an underscore after the prefix, yet they
         * sit between targetId (824) and textAllCaps (828) in text order.
         */
        public static final int telltales_tailColor = 825;

        public static final int telltales_tailScale = 826;

        public static final int telltales_velocityMode = 827;

        public static final int textAllCaps = 828;

        public static final int textAppearanceBody1 = 829;

        public static final int textAppearanceBody2 = 830;

        public static final int textAppearanceButton = 831;

        public static final int textAppearanceCaption = 832;

        /**
         * textAppearanceHeadline1 through textAppearanceHeadline6 hold 833 to 838, so within that
         * run the value equals 832 plus the digit in the name. The next field,
         * textAppearanceLargePopupMenu (839), breaks that pattern.
         */
        public static final int textAppearanceHeadline1 = 833;

        public static final int textAppearanceHeadline2 = 834;

        public static final int textAppearanceHeadline3 = 835;

        public static final int textAppearanceHeadline4 = 836;

        public static final int textAppearanceHeadline5 = 837;

        public static final int textAppearanceHeadline6 = 838;

        public static final int textAppearanceLargePopupMenu = 839;

        public static final int textAppearanceListItem = 840;

        public static final int textAppearanceListItemSecondary = 841;

        public static final int textAppearanceListItemSmall = 842;

        public static final int textAppearanceOverline = 843;

        public static final int textAppearancePopupMenuHeader = 844;

        public static final int textAppearanceSearchResultSubtitle = 845;

        public static final int textAppearanceSearchResultTitle = 846;

        public static final int textAppearanceSmallPopupMenu = 847;

        /**
         * textAppearanceSubtitle1 (848) and textAppearanceSubtitle2 (849) likewise equal 847 plus
         * their digit, while Body1 and Body2 are 829 and 830, an offset of 828.
         */
        public static final int textAppearanceSubtitle1 = 848;

        public static final int textAppearanceSubtitle2 = 849;

        public static final int textColorAlertDialogListItem = 850;

        public static final int textColorSearchUrl = 851;

        public static final int textEndPadding = 852;

        public static final int textInputStyle = 853;

        public static final int textLocale = 854;

        public static final int textStartPadding = 855;

        /**
         * theme here is 856, with no numeric relation to styleable View_theme (8126) or
         * View_android_theme (8122). All three have the same int type, so mixing them up compiles
         * without complaint.
         */
        public static final int theme = 856;

        public static final int thickness = 857;

        public static final int thumbTextPadding = 858;

        public static final int thumbTint = 859;

        public static final int thumbTintMode = 860;

        public static final int tickMark = 861;

        public static final int tickMarkTint = 862;

        public static final int tickMarkTintMode = 863;

        public static final int tint = 864;

        public static final int tintMode = 865;

        /**
         * title (866) comes before titleEnabled (867) and the titleMargin fields (868 to 873), so
         * the bare name takes the lowest number of its cluster.
         */
        public static final int title = 866;

        public static final int titleEnabled = 867;

        public static final int titleMargin = 868;

        public static final int titleMarginBottom = 869;

        public static final int titleMarginEnd = 870;

        public static final int titleMarginStart = 871;

        public static final int titleMarginTop = 872;

        /**
         * titleMargins (873) follows titleMarginTop (872): the plural is numbered after every
         * singular titleMargin variant.
         */
        public static final int titleMargins = 873;

        public static final int titleText = 874;

        public static final int titleTextAppearance = 875;

        public static final int titleTextColor = 876;

        public static final int titleTextSize = 877;

        public static final int titleTextStyle = 878;

        public static final int toolbarId = 879;

        public static final int toolbarNavigationButtonStyle = 880;

        public static final int toolbarStyle = 881;

        public static final int tooltipForegroundColor = 882;

        public static final int tooltipFrameBackground = 883;

        public static final int tooltipText = 884;

        public static final int touchAnchorId = 885;

        public static final int touchAnchorSide = 886;

        public static final int touchRegionId = 887;

        /**
         * track (888), trackTint (889) and trackTintMode (890) repeat the pattern of tint (864)
         * and tintMode (865), with the bare name first and each longer name one higher.
         */
        public static final int track = 888;

        public static final int trackTint = 889;

        public static final int trackTintMode = 890;

        /**
         * transitionDisable (891) and transitionFlags (893) are distinct from styleable
         * Transition_transitionDisable (8115) and Transition_transitionFlags (8116). The attr and
         * styleable classes give separate numbers to similar names.
         */
        public static final int transitionDisable = 891;

        public static final int transitionEasing = 892;

        public static final int transitionFlags = 893;

        public static final int transitionPathRotate = 894;

        public static final int triggerId = 895;

        public static final int triggerReceiver = 896;

        public static final int triggerSlack = 897;

        public static final int ttcIndex = 898;

        public static final int useCompatPadding = 899;

        public static final int useDefaultMargins = 900;

        public static final int viewAspectRatio = 901;

        public static final int viewInflaterClass = 902;

        public static final int visibilityMode = 903;

        public static final int voiceIcon = 904;

        public static final int warmth = 905;

        public static final int waveDecay = 906;

        public static final int waveOffset = 907;

        public static final int wavePeriod = 908;

        public static final int waveShape = 909;

        public static final int waveVariesBy = 910;

        /**
         * The window fields take 911 to 920 in text order, so the Fixed and MinWidth variants sit
         * between windowActionModeOverlay (913) and windowNoTitle (920).
         */
        public static final int windowActionBar = 911;

        public static final int windowActionBarOverlay = 912;

        public static final int windowActionModeOverlay = 913;

        public static final int windowFixedHeightMajor = 914;

        public static final int windowFixedHeightMinor = 915;

        public static final int windowFixedWidthMajor = 916;

        public static final int windowFixedWidthMinor = 917;

        public static final int windowMinWidthMajor = 918;

        public static final int windowMinWidthMinor = 919;

        /**
         * windowNoTitle (920) is the highest attr value. drawable starts at 1559, so no field in
         * this document holds 921 through 1558.
         */
        public static final int windowNoTitle = 920;
    }
}
