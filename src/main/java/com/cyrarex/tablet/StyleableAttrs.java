/*
 * Pairs arrays of attribute resource IDs with int constants that index into them. Each array fits
 * Context.obtainStyledAttributes, whose TypedArray has one slot per array element in the same
 * order, so a constant such as MapAttrs_cameraZoom names the slot to read after passing MapAttrs.
 * Every constant, checked group by group, equals its attribute's position in its array. Inserting,
 * removing or reordering an entry therefore means renumbering every constant after it, while
 * appending at the end leaves existing ones valid. A constant only applies to a TypedArray built
 * from the array that shares its prefix.
 */
package com.cyrarex.tablet;

/**
 * Holds only static fields and no methods; the array contents come from R.attr and android.R.attr,
 * so their values follow the resource build, while the index constants are fixed positions.
 */
public final class StyleableAttrs {
    /**
     * A TypedArray obtained with this array has length 3, so only the indices 0 to 2 defined below
     * are in range.
     */
    public static final int[] AdsAttrs = {
            R.attr.adSize,
            R.attr.adSizes,
            R.attr.adUnitId
    };
    /**
     * Example: ta = context.obtainStyledAttributes(set, AdsAttrs); ta.getString(AdsAttrs_adUnitId)
     * reads slot 2, the value given for R.attr.adUnitId.
     */
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;

    /**
     * A one-element array still gets its own index constant; 0 is the only valid slot.
     */
    public static final int[] CustomWalletTheme = {
            R.attr.windowTransitionStyle
    };
    public static final int CustomWalletTheme_windowTransitionStyle = 0;

    /**
     * Mixes three framework attributes from android.R.attr with one app attribute; constants for
     * the framework ones take an android_ prefix, while dividerWidth does not.
     */
    public static final int[] HorizontalListView = {
            android.R.attr.fadingEdgeLength,
            android.R.attr.divider,
            android.R.attr.requiresFadingEdge,
            R.attr.dividerWidth
    };
    /**
     * Declared out of array order, which is harmless since only the values count: divider is the
     * second element, so its slot is 1, and fadingEdgeLength, the first, is 0.
     */
    public static final int HorizontalListView_android_divider = 1;
    public static final int HorizontalListView_android_fadingEdgeLength = 0;
    public static final int HorizontalListView_android_requiresFadingEdge = 2;
    public static final int HorizontalListView_dividerWidth = 3;

    /**
     * Array order, not alphabetical order, fixes the numbering here: coverflowLayoutMode, listed
     * last of six, is slot 5.
     */
    public static final int[] ImageCoverFlowView = {
            R.attr.visibleImage,
            R.attr.reflectionHeight,
            R.attr.reflectionGap,
            R.attr.topImageClickEnable,
            R.attr.coverflowGravity,
            R.attr.coverflowLayoutMode
    };
    public static final int ImageCoverFlowView_visibleImage = 0;
    public static final int ImageCoverFlowView_reflectionHeight = 1;
    public static final int ImageCoverFlowView_reflectionGap = 2;
    public static final int ImageCoverFlowView_topImageClickEnable = 3;
    public static final int ImageCoverFlowView_coverflowGravity = 4;
    public static final int ImageCoverFlowView_coverflowLayoutMode = 5;

    /**
     * imageAspectRatioAdjust precedes imageAspectRatio, so the two similar names map to 0 and 1;
     * swapping the array entries without the constants would read one attribute's value as the
     * other's.
     */
    public static final int[] LoadingImageView = {
            R.attr.imageAspectRatioAdjust,
            R.attr.imageAspectRatio,
            R.attr.circleCrop
    };
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_circleCrop = 2;

    /**
     * Sixteen attributes in slots 0 to 15; uiMapToolbar sits last, after zOrderOnTop, rather than
     * beside the other ui entries, so its constant is 15.
     */
    public static final int[] MapAttrs = {
            R.attr.mapType,
            R.attr.cameraBearing,
            R.attr.cameraTargetLat,
            R.attr.cameraTargetLng,
            R.attr.cameraTilt,
            R.attr.cameraZoom,
            R.attr.liteMode,
            R.attr.uiCompass,
            R.attr.uiRotateGestures,
            R.attr.uiScrollGestures,
            R.attr.uiTiltGestures,
            R.attr.uiZoomControls,
            R.attr.uiZoomGestures,
            R.attr.useViewLifecycle,
            R.attr.zOrderOnTop,
            R.attr.uiMapToolbar
    };
    /**
     * One constant per element, 0 through 15, with no gaps or repeats.
     */
    public static final int MapAttrs_mapType = 0;
    public static final int MapAttrs_cameraBearing = 1;
    public static final int MapAttrs_cameraTargetLat = 2;
    public static final int MapAttrs_cameraTargetLng = 3;
    public static final int MapAttrs_cameraTilt = 4;
    public static final int MapAttrs_cameraZoom = 5;
    public static final int MapAttrs_liteMode = 6;
    public static final int MapAttrs_uiCompass = 7;
    public static final int MapAttrs_uiRotateGestures = 8;
    public static final int MapAttrs_uiScrollGestures = 9;
    public static final int MapAttrs_uiTiltGestures = 10;
    public static final int MapAttrs_uiZoomControls = 11;
    public static final int MapAttrs_uiZoomGestures = 12;
    public static final int MapAttrs_useViewLifecycle = 13;
    public static final int MapAttrs_zOrderOnTop = 14;
    public static final int MapAttrs_uiMapToolbar = 15;

    /**
     * Seventeen attributes in slots 0 to 16. For example, pstsTextAlpha is the sixteenth element,
     * so its constant is 15, and pstsTextSelectedAlpha, the last, is 16.
     */
    public static final int[] PagerSlidingTabStrip = {
            R.attr.pstsIndicatorColor,
            R.attr.pstsUnderlineColor,
            R.attr.pstsDividerColor,
            R.attr.pstsDividerWidth,
            R.attr.pstsIndicatorHeight,
            R.attr.pstsUnderlineHeight,
            R.attr.pstsDividerPadding,
            R.attr.pstsTabPaddingLeftRight,
            R.attr.pstsScrollOffset,
            R.attr.pstsTabBackground,
            R.attr.pstsShouldExpand,
            R.attr.pstsTextAllCaps,
            R.attr.pstsPaddingMiddle,
            R.attr.pstsTextStyle,
            R.attr.pstsTextSelectedStyle,
            R.attr.pstsTextAlpha,
            R.attr.pstsTextSelectedAlpha
    };
    /**
     * Each name is the array name, an underscore and the attribute name, which is how to find the
     * slot for a given attribute.
     */
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
    public static final int PagerSlidingTabStrip_pstsDividerWidth = 3;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
    public static final int PagerSlidingTabStrip_pstsPaddingMiddle = 12;
    public static final int PagerSlidingTabStrip_pstsTextStyle = 13;
    public static final int PagerSlidingTabStrip_pstsTextSelectedStyle = 14;
    public static final int PagerSlidingTabStrip_pstsTextAlpha = 15;
    public static final int PagerSlidingTabStrip_pstsTextSelectedAlpha = 16;

    /**
     * Starts with the framework scaleType at slot 0, ahead of the five riv_ attributes in slots 1
     * to 5; coming from android.R.attr is why its constant carries the android_ prefix.
     */
    public static final int[] RoundedImageView = {
            android.R.attr.scaleType,
            R.attr.riv_corner_radius,
            R.attr.riv_border_width,
            R.attr.riv_border_color,
            R.attr.riv_mutate_background,
            R.attr.riv_oval
    };
    public static final int RoundedImageView_android_scaleType = 0;
    public static final int RoundedImageView_riv_corner_radius = 1;
    public static final int RoundedImageView_riv_border_width = 2;
    public static final int RoundedImageView_riv_border_color = 3;
    public static final int RoundedImageView_riv_mutate_background = 4;
    public static final int RoundedImageView_riv_oval = 5;

    /**
     * Six app attributes, all from R.attr, in slots 0 to 5; the two OnTapEnabled entries sit at 2
     * and 3.
     */
    public static final int[] SlidingFrameLayout = {
            R.attr.shadowDrawable,
            R.attr.shadowWidth,
            R.attr.closeOnTapEnabled,
            R.attr.openOnTapEnabled,
            R.attr.offsetWidth,
            R.attr.stickTo
    };
    public static final int SlidingFrameLayout_shadowDrawable = 0;
    public static final int SlidingFrameLayout_shadowWidth = 1;
    public static final int SlidingFrameLayout_closeOnTapEnabled = 2;
    public static final int SlidingFrameLayout_openOnTapEnabled = 3;
    public static final int SlidingFrameLayout_offsetWidth = 4;
    public static final int SlidingFrameLayout_stickTo = 5;

    /**
     * Reading TypefaceTextView_typeface_style from a TypedArray built with this array returns the
     * value set for R.attr.typeface_style, since that attribute is element 1.
     */
    public static final int[] TypefaceTextView = {
            R.attr.typeface_name,
            R.attr.typeface_style
    };
    public static final int TypefaceTextView_typeface_name = 0;
    public static final int TypefaceTextView_typeface_style = 1;

    /**
     * Four attributes in slots 0 to 3. This array and WalletFragmentStyle below are separate, so a
     * WalletFragmentOptions constant read against a WalletFragmentStyle TypedArray would land on
     * an unrelated attribute.
     */
    public static final int[] WalletFragmentOptions = {
            R.attr.appTheme,
            R.attr.environment,
            R.attr.fragmentStyle,
            R.attr.fragmentMode
    };
    public static final int WalletFragmentOptions_appTheme = 0;
    public static final int WalletFragmentOptions_environment = 1;
    public static final int WalletFragmentOptions_fragmentStyle = 2;
    public static final int WalletFragmentOptions_fragmentMode = 3;

    /**
     * Eleven attributes in slots 0 to 10; the four buyButton entries take 0 to 3 and the seven
     * maskedWalletDetails entries take 4 to 10.
     */
    public static final int[] WalletFragmentStyle = {
            R.attr.buyButtonHeight,
            R.attr.buyButtonWidth,
            R.attr.buyButtonText,
            R.attr.buyButtonAppearance,
            R.attr.maskedWalletDetailsTextAppearance,
            R.attr.maskedWalletDetailsHeaderTextAppearance,
            R.attr.maskedWalletDetailsBackground,
            R.attr.maskedWalletDetailsButtonTextAppearance,
            R.attr.maskedWalletDetailsButtonBackground,
            R.attr.maskedWalletDetailsLogoTextColor,
            R.attr.maskedWalletDetailsLogoImageType
    };
    public static final int WalletFragmentStyle_buyButtonHeight = 0;
    public static final int WalletFragmentStyle_buyButtonWidth = 1;
    public static final int WalletFragmentStyle_buyButtonText = 2;
    public static final int WalletFragmentStyle_buyButtonAppearance = 3;
    public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
    public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
    public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
    public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
    public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

    /**
     * Single attribute, so its only constant is 0.
     */
    public static final int[] com_facebook_friend_picker_fragment = {
            R.attr.multi_select
    };
    public static final int com_facebook_friend_picker_fragment_multi_select = 0;

    /**
     * Five attributes in slots 0 to 4; R.attr.style is resolved through the app's R class,
     * distinct from android.R.attr, so its constant has no android_ prefix.
     */
    public static final int[] com_facebook_like_view = {
            R.attr.foreground_color,
            R.attr.object_id,
            R.attr.style,
            R.attr.auxiliary_view_position,
            R.attr.horizontal_alignment
    };
    public static final int com_facebook_like_view_foreground_color = 0;
    public static final int com_facebook_like_view_object_id = 1;
    public static final int com_facebook_like_view_style = 2;
    public static final int com_facebook_like_view_auxiliary_view_position = 3;
    public static final int com_facebook_like_view_horizontal_alignment = 4;

    /**
     * Four attributes; the two text entries, login_text and logout_text, are the last two, at
     * slots 2 and 3.
     */
    public static final int[] com_facebook_login_view = {
            R.attr.confirm_logout,
            R.attr.fetch_user_info,
            R.attr.login_text,
            R.attr.logout_text
    };
    public static final int com_facebook_login_view_confirm_logout = 0;
    public static final int com_facebook_login_view_fetch_user_info = 1;
    public static final int com_facebook_login_view_login_text = 2;
    public static final int com_facebook_login_view_logout_text = 3;

    /**
     * Seven attributes in slots 0 to 6, with done_button_background last at 6.
     */
    public static final int[] com_facebook_picker_fragment = {
            R.attr.show_pictures,
            R.attr.extra_fields,
            R.attr.show_title_bar,
            R.attr.title_text,
            R.attr.done_button_text,
            R.attr.title_bar_background,
            R.attr.done_button_background
    };
    public static final int com_facebook_picker_fragment_show_pictures = 0;
    public static final int com_facebook_picker_fragment_extra_fields = 1;
    public static final int com_facebook_picker_fragment_show_title_bar = 2;
    public static final int com_facebook_picker_fragment_title_text = 3;
    public static final int com_facebook_picker_fragment_done_button_text = 4;
    public static final int com_facebook_picker_fragment_title_bar_background = 5;
    public static final int com_facebook_picker_fragment_done_button_background = 6;

    /**
     * Four attributes in slots 0 to 3, matching the four constants below one for one.
     */
    public static final int[] com_facebook_place_picker_fragment = {
            R.attr.radius_in_meters,
            R.attr.results_limit,
            R.attr.search_text,
            R.attr.show_search_box
    };
    public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
    public static final int com_facebook_place_picker_fragment_results_limit = 1;
    public static final int com_facebook_place_picker_fragment_search_text = 2;
    public static final int com_facebook_place_picker_fragment_show_search_box = 3;

    /**
     * A TypedArray from this two-element array accepts only indices 0 and 1.
     */
    public static final int[] com_facebook_profile_picture_view = {
            R.attr.preset_size,
            R.attr.is_cropped
    };
    public static final int com_facebook_profile_picture_view_preset_size = 0;
    public static final int com_facebook_profile_picture_view_is_cropped = 1;

    /**
     * Three attributes whose names use a double underscore after supergv; the constants keep that
     * spelling after the array-name prefix, as in supergridview_supergv__columns.
     */
    public static final int[] supergridview = {
            R.attr.supergv__columns,
            R.attr.supergv__verticalSpacing,
            R.attr.supergv__horizontalSpacing
    };
    public static final int supergridview_supergv__columns = 0;
    public static final int supergridview_supergv__verticalSpacing = 1;
    public static final int supergridview_supergv__horizontalSpacing = 2;

    /**
     * Fifteen attributes in slots 0 to 14, the largest group after PagerSlidingTabStrip and
     * MapAttrs.
     */
    public static final int[] superlistview = {
            R.attr.superlv__listSelector,
            R.attr.superlv__empty,
            R.attr.superlv__moreProgress,
            R.attr.superlv__progress,
            R.attr.superlv__disconnect,
            R.attr.superlv__listDivider,
            R.attr.superlv__listDividerHeight,
            R.attr.superlv__listClipToPadding,
            R.attr.superlv__listPadding,
            R.attr.superlv__listPaddingTop,
            R.attr.superlv__listPaddingBottom,
            R.attr.superlv__listPaddingLeft,
            R.attr.superlv__listPaddingRight,
            R.attr.superlv__scrollbarStyle,
            R.attr.superlv_mainLayoutID
    };
    /**
     * listPadding is slot 8 and its four side variants follow it, so Top, Bottom, Left and Right
     * read slots 9, 10, 11 and 12.
     */
    public static final int superlistview_superlv__listSelector = 0;
    public static final int superlistview_superlv__empty = 1;
    public static final int superlistview_superlv__moreProgress = 2;
    public static final int superlistview_superlv__progress = 3;
    public static final int superlistview_superlv__disconnect = 4;
    public static final int superlistview_superlv__listDivider = 5;
    public static final int superlistview_superlv__listDividerHeight = 6;
    public static final int superlistview_superlv__listClipToPadding = 7;
    public static final int superlistview_superlv__listPadding = 8;
    public static final int superlistview_superlv__listPaddingTop = 9;
    public static final int superlistview_superlv__listPaddingBottom = 10;
    public static final int superlistview_superlv__listPaddingLeft = 11;
    public static final int superlistview_superlv__listPaddingRight = 12;
    public static final int superlistview_superlv__scrollbarStyle = 13;
    /**
     * Slot 14 is the last valid index for this array; a new attribute appended after
     * superlv_mainLayoutID would take 15.
     */
    public static final int superlistview_superlv_mainLayoutID = 14;

}
