/*
 * Holds the integer identifiers the program uses to refer to packaged resources, with one static
 * nested class per kind: styles, strings, wallpapers, menus, layouts, integers, views, drawables,
 * dimensions, colors, attributes, text and animations. StyleableIds is the only class that depends
 * on others: its arrays list ids from AttrIds and android.R.attr, and companion index constants
 * give each attribute's position in those arrays. Every field is static final and there are no
 * methods, so there is no call order to respect and nothing is computed at run time. Within each
 * nested class the hex ids share the same upper 16 bits, and that prefix differs from class to
 * class, so ids of different kinds never compare equal even where names repeat.
 */
package com.obretra.android;

/**
 * Declared final and holds only nested classes. Callers never need an instance; they read
 * constants through a qualified name such as ResourceIds.StringIds.about.
 */
public final class ResourceIds {
	/**
	 * Pairs each attribute array with one index constant per entry. The constant named Array_attr
	 * is the zero-based position of that attribute in the array named Array, and every index
	 * constant here matches its array position. The index constants are listed alphabetically, not
	 * by position, so reading them top to bottom does not give array order. Within each array the
	 * AttrIds entries appear in ascending id order. Reordering, inserting or removing an entry
	 * means renumbering every index constant for that array, or lookups by index will return a
	 * neighbouring attribute's value.
	 */
	public static final class StyleableIds {
		/**
		 * The brackets after the field name make this an int array, the same as int[] BarChart.
		 * The array holds one attribute, so a TypedArray built from it by obtainStyledAttributes
		 * has length one and its only valid index is BarChart_egShowValues.
		 */
		public static final int BarChart[] = {
				AttrIds.egShowValues
		};
		/**
		 * Position of egShowValues in BarChart. It is 0 because the array has a single entry,
		 * AttrIds.egShowValues, whose id is 0x7f01000a.
		 */
		public static final int BarChart_egShowValues = 0;
		/**
		 * Five bar-layout attributes whose AttrIds values run 0x7f01000b through 0x7f01000f in
		 * exactly the order listed. Their positions are therefore 0 to 4 in that same order.
		 * Passing this array to obtainStyledAttributes yields a TypedArray indexed by these
		 * positions.
		 */
		public static final int BaseBarChart[] = {
				AttrIds.egBarWidth,
				AttrIds.egBarMargin,
				AttrIds.egFixedBarWidth,
				AttrIds.egEnableScroll,
				AttrIds.egVisibleBars
		};
		/**
		 * Position 1 because egBarMargin is the second entry, after egBarWidth at 0.
		 * Alphabetically Margin sorts before Width, which is why this constant appears above
		 * BaseBarChart_egBarWidth even though its index is higher.
		 */
		public static final int BaseBarChart_egBarMargin = 1;
		public static final int BaseBarChart_egBarWidth = 0;
		/**
		 * Position 3 in BaseBarChart: width 0, margin 1, fixed width 2, scroll 3, visible bars 4.
		 * EnableScroll sorts before FixedBarWidth by name, yet its index is larger, so look at the
		 * array rather than this list when checking order.
		 */
		public static final int BaseBarChart_egEnableScroll = 3;
		public static final int BaseBarChart_egFixedBarWidth = 2;
		public static final int BaseBarChart_egVisibleBars = 4;
		/**
		 * Five general chart attributes with ids 0x7f010010 to 0x7f010014. Here the array order
		 * matches alphabetical order, so the index constants below read 0 to 4 from top to bottom.
		 * egLegendColor (0x7f010011) is a different attribute from AttrIds.legendColor
		 * (0x7f010019) used by BasePieView.
		 */
		public static final int BaseChart[] = {
				AttrIds.egAnimationTime,
				AttrIds.egLegendColor,
				AttrIds.egLegendHeight,
				AttrIds.egLegendTextSize,
				AttrIds.egShowDecimal
		};
		/**
		 * Position 0, the first BaseChart entry. Index constants are plain int values, not
		 * resource ids, so they are small numbers and never look like the 0x7f… ids elsewhere in
		 * this file.
		 */
		public static final int BaseChart_egAnimationTime = 0;
		public static final int BaseChart_egLegendColor = 1;
		public static final int BaseChart_egLegendHeight = 2;
		public static final int BaseChart_egLegendTextSize = 3;
		/**
		 * Position 4, the last of five entries, so the array length for BaseChart is 5 and any
		 * index above 4 is out of range for a TypedArray built from it.
		 */
		public static final int BaseChart_egShowDecimal = 4;
		/**
		 * Five pie-view attributes. centerImage comes first because its id 0x7f010015 is one below
		 * centerColor at 0x7f010016, and the remaining entries continue upward through 0x7f010019.
		 */
		public static final int BasePieView[] = {
				AttrIds.centerImage,
				AttrIds.centerColor,
				AttrIds.emptyColor,
				AttrIds.drawEmpty,
				AttrIds.legendColor
		};
		/**
		 * Position 1: centerImage takes 0 and centerColor follows it. Although the centerColor
		 * constant is listed before centerImage, its index is the higher of the two.
		 */
		public static final int BasePieView_centerColor = 1;
		public static final int BasePieView_centerImage = 0;
		/**
		 * Position 3, after emptyColor at 2. BasePieView reads AttrIds.emptyColor (0x7f010017).
		 * This is not the same attribute as AttrIds.empty_color (0x7f01001a) read by BubbleView,
		 * despite the similar spelling.
		 */
		public static final int BasePieView_drawEmpty = 3;
		public static final int BasePieView_emptyColor = 2;
		/**
		 * Position 4, the last entry. BasePieView reads legendColor, while BaseChart reads the
		 * separately declared egLegendColor, so a value set on one has no effect on the other.
		 */
		public static final int BasePieView_legendColor = 4;
		/**
		 * Four attributes with underscore-style names, ids 0x7f01001a to 0x7f01001d, in positions
		 * 0 to 3. empty_color here is distinct from the emptyColor attribute used by BasePieView.
		 */
		public static final int BubbleView[] = {
				AttrIds.empty_color,
				AttrIds.touch_enabled,
				AttrIds.left_margin_percent,
				AttrIds.top_margin_percent
		};
		/**
		 * Position 0, the first BubbleView entry.
		 */
		public static final int BubbleView_empty_color = 0;
		/**
		 * Position 2: empty_color 0, touch_enabled 1, left_margin_percent 2, top_margin_percent 3.
		 */
		public static final int BubbleView_left_margin_percent = 2;
		public static final int BubbleView_top_margin_percent = 3;
		/**
		 * Position 1. It is listed last only because touch sorts after top, so its alphabetical
		 * place says nothing about its index.
		 */
		public static final int BubbleView_touch_enabled = 1;
		/**
		 * Two theme attributes. metaButtonBarStyle (0x7f01001e) precedes metaButtonBarButtonStyle
		 * (0x7f01001f), so the shorter name takes index 0 even though it sorts second by name.
		 */
		public static final int ButtonBarContainerTheme[] = {
				AttrIds.metaButtonBarStyle,
				AttrIds.metaButtonBarButtonStyle
		};
		/**
		 * Position 1, the second and last entry, so this array's length is 2.
		 */
		public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
		public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
		/**
		 * Mixes three platform attributes from android.R.attr with two app attributes from
		 * AttrIds. The platform entries come first. Their index constants carry an android_ infix
		 * so they cannot clash with an app attribute of the same short name. android.R.attr.text
		 * here is a different attribute from AttrIds.text read by TodayInfoView.
		 */
		public static final int DemoListRowView[] = {
				android.R.attr.gravity,
				android.R.attr.background,
				android.R.attr.text,
				AttrIds.selectionHandler,
				AttrIds.selectionHandlerVisiblity
		};
		/**
		 * Position 1: gravity 0, background 1, text 2. The android_ infix marks that this index
		 * refers to android.R.attr.background, not to an attribute declared in AttrIds.
		 */
		public static final int DemoListRowView_android_background = 1;
		public static final int DemoListRowView_android_gravity = 0;
		public static final int DemoListRowView_android_text = 2;
		/**
		 * Position 3, the first app-defined entry, placed after the three platform attributes.
		 */
		public static final int DemoListRowView_selectionHandler = 3;
		/**
		 * Position 4, the last DemoListRowView entry, which holds
		 * AttrIds.selectionHandlerVisiblity (0x7f010003).
		 */
		public static final int DemoListRowView_selectionHandlerVisiblity = 4;
		/**
		 * Six cover-flow attributes with ids 0x7f010020 to 0x7f010025, in the listed order. Their
		 * positions are 0 to 5.
		 */
		public static final int FancyCoverFlow[] = {
				AttrIds.unselectedAlpha,
				AttrIds.unselectedSaturation,
				AttrIds.unselectedScale,
				AttrIds.maxRotation,
				AttrIds.scaleDownGravity,
				AttrIds.actionDistance
		};
		/**
		 * Position 5, the last entry, though actionDistance is first alphabetically. A TypedArray
		 * from FancyCoverFlow has six slots, so 5 is the highest valid index.
		 */
		public static final int FancyCoverFlow_actionDistance = 5;
		public static final int FancyCoverFlow_maxRotation = 3;
		public static final int FancyCoverFlow_scaleDownGravity = 4;
		/**
		 * Position 0: the unselected alpha, saturation and scale entries occupy 0, 1 and 2 in that
		 * order.
		 */
		public static final int FancyCoverFlow_unselectedAlpha = 0;
		public static final int FancyCoverFlow_unselectedSaturation = 1;
		/**
		 * Position 2, directly before maxRotation at 3 and scaleDownGravity at 4.
		 */
		public static final int FancyCoverFlow_unselectedScale = 2;
		/**
		 * Two attributes, contentView (0x7f010026) and view (0x7f010027). AttrIds.view is an
		 * attribute id and does not equal the view id ViewIds.view (0x7f070095), even though the
		 * names match.
		 */
		public static final int MyScrollView[] = {
				AttrIds.contentView,
				AttrIds.view
		};
		/**
		 * Position 0, because contentView's id is one below view's.
		 */
		public static final int MyScrollView_contentView = 0;
		/**
		 * Position 1, the last entry, so MyScrollView has length 2.
		 */
		public static final int MyScrollView_view = 1;
		/**
		 * Thirteen pie-chart attributes with ids 0x7f010028 through 0x7f010034, in ascending
		 * order. Positions run 0 to 12 in the listed order, which differs from the alphabetical
		 * order of the index constants below.
		 */
		public static final int PieChart[] = {
				AttrIds.egInnerPadding,
				AttrIds.egInnerPaddingOutline,
				AttrIds.egUseInnerPadding,
				AttrIds.egHighlightStrength,
				AttrIds.egUsePieRotation,
				AttrIds.egAutoCenter,
				AttrIds.egDrawValueInPie,
				AttrIds.egValueTextSize,
				AttrIds.egValueTextColor,
				AttrIds.egUseCustomInnerValue,
				AttrIds.egOpenClockwise,
				AttrIds.egInnerPaddingColor,
				AttrIds.egInnerValueUnit
		};
		/**
		 * Position 5. Trace: inner padding 0, padding outline 1, use inner padding 2, highlight
		 * strength 3, pie rotation 4, auto center 5.
		 */
		public static final int PieChart_egAutoCenter = 5;
		public static final int PieChart_egDrawValueInPie = 6;
		/**
		 * Position 3: egHighlightStrength sits between egUseInnerPadding at 2 and egUsePieRotation
		 * at 4.
		 */
		public static final int PieChart_egHighlightStrength = 3;
		public static final int PieChart_egInnerPadding = 0;
		/**
		 * Position 11, while egInnerPadding is 0 and egInnerPaddingOutline is 1. This shows that
		 * constants sharing a name prefix can be far apart in the array.
		 */
		public static final int PieChart_egInnerPaddingColor = 11;
		public static final int PieChart_egInnerPaddingOutline = 1;
		/**
		 * Position 12, the last entry, so PieChart has length 13.
		 */
		public static final int PieChart_egInnerValueUnit = 12;
		/**
		 * Position 10, between egUseCustomInnerValue at 9 and egInnerPaddingColor at 11.
		 */
		public static final int PieChart_egOpenClockwise = 10;
		public static final int PieChart_egUseCustomInnerValue = 9;
		public static final int PieChart_egUseInnerPadding = 2;
		public static final int PieChart_egUsePieRotation = 4;
		public static final int PieChart_egValueTextColor = 8;
		/**
		 * Position 7. In the array the value text size comes before the value text color at 8, the
		 * reverse of their alphabetical order here.
		 */
		public static final int PieChart_egValueTextSize = 7;
		/**
		 * Three ring attributes: strokeWidth (0x7f010035), ringColor (0x7f010036) and holePercent
		 * (0x7f010037), at positions 0 to 2.
		 */
		public static final int RingView[] = {
				AttrIds.strokeWidth,
				AttrIds.ringColor,
				AttrIds.holePercent
		};
		/**
		 * Position 2, the last entry, so RingView has length 3.
		 */
		public static final int RingView_holePercent = 2;
		public static final int RingView_ringColor = 1;
		/**
		 * Position 0, the first RingView entry.
		 */
		public static final int RingView_strokeWidth = 0;
		/**
		 * Eight switch attributes with ids 0x7f010038 to 0x7f01003f, in positions 0 to 7. The
		 * field name Switch does not clash with a view class of that name, because Java keeps
		 * field names and type names in separate namespaces.
		 */
		public static final int Switch[] = {
				AttrIds.thumb,
				AttrIds.track,
				AttrIds.textOn,
				AttrIds.textOff,
				AttrIds.thumbTextPadding,
				AttrIds.switchTextAppearance,
				AttrIds.switchMinWidth,
				AttrIds.switchPadding
		};
		/**
		 * Position 6. Trace: thumb 0, track 1, textOn 2, textOff 3, thumbTextPadding 4,
		 * switchTextAppearance 5, switchMinWidth 6, switchPadding 7.
		 */
		public static final int Switch_switchMinWidth = 6;
		public static final int Switch_switchPadding = 7;
		public static final int Switch_switchTextAppearance = 5;
		/**
		 * Position 3, right after textOn at 2. The on label comes first in the array, even though
		 * textOff is listed first here.
		 */
		public static final int Switch_textOff = 3;
		public static final int Switch_textOn = 2;
		/**
		 * Position 0, listed near the end only because of alphabetical order.
		 */
		public static final int Switch_thumb = 0;
		public static final int Switch_thumbTextPadding = 4;
		public static final int Switch_track = 1;
		/**
		 * Four tab-bar attributes, ids 0x7f010040 to 0x7f010043. AttrIds.layout here is an app
		 * attribute, distinct from android.R.attr.layout read by WidgetContainer. AttrIds.cursor
		 * is distinct from the view id ViewIds.cursor.
		 */
		public static final int TabBar[] = {
				AttrIds.dev,
				AttrIds.origin,
				AttrIds.cursor,
				AttrIds.layout
		};
		/**
		 * Position 2: dev 0, origin 1, cursor 2, layout 3.
		 */
		public static final int TabBar_cursor = 2;
		public static final int TabBar_dev = 0;
		/**
		 * Position 3, the last entry, so TabBar has length 4.
		 */
		public static final int TabBar_layout = 3;
		public static final int TabBar_origin = 1;
		/**
		 * Nine text-appearance attributes, ids 0x7f010044 to 0x7f01004c. All come from AttrIds, so
		 * names such as textStyle and typeface refer to app attributes, not to the android.R.attr
		 * ones. A platform value set under the android namespace would not fill these slots.
		 */
		public static final int TextAppearanceSwitch[] = {
				AttrIds.stextColor,
				AttrIds.stextSize,
				AttrIds.textStyle,
				AttrIds.typeface,
				AttrIds.fontFamily,
				AttrIds.textColorHighlight,
				AttrIds.textColorHint,
				AttrIds.textColorLink,
				AttrIds.textAllCaps
		};
		/**
		 * Position 4: stextColor 0, stextSize 1, textStyle 2, typeface 3, fontFamily 4.
		 */
		public static final int TextAppearanceSwitch_fontFamily = 4;
		public static final int TextAppearanceSwitch_stextColor = 0;
		public static final int TextAppearanceSwitch_stextSize = 1;
		/**
		 * Position 8, the last entry, so TextAppearanceSwitch has length 9.
		 */
		public static final int TextAppearanceSwitch_textAllCaps = 8;
		/**
		 * Position 5. The highlight, hint and link colors follow in positions 5, 6 and 7.
		 */
		public static final int TextAppearanceSwitch_textColorHighlight = 5;
		public static final int TextAppearanceSwitch_textColorHint = 6;
		public static final int TextAppearanceSwitch_textColorLink = 7;
		public static final int TextAppearanceSwitch_textStyle = 2;
		public static final int TextAppearanceSwitch_typeface = 3;
		/**
		 * A single attribute, content_disabled (0x7f01004d), so its index is 0 and the array
		 * length is 1.
		 */
		public static final int TimeWaveCircleView[] = {
				AttrIds.content_disabled
		};
		public static final int TimeWaveCircleView_content_disabled = 0;
		/**
		 * Five attributes, ids 0x7f01004e to 0x7f010052. AttrIds.text and AttrIds.textSize are app
		 * attributes. They differ from android.R.attr.text in DemoListRowView and WidgetContainer,
		 * and from stextSize in TextAppearanceSwitch.
		 */
		public static final int TodayInfoView[] = {
				AttrIds.src,
				AttrIds.text,
				AttrIds.textSize,
				AttrIds.titleColor,
				AttrIds.symbolColor
		};
		public static final int TodayInfoView_src = 0;
		/**
		 * Position 4, the last entry, so TodayInfoView has length 5.
		 */
		public static final int TodayInfoView_symbolColor = 4;
		/**
		 * Position 1, after src at 0 and before textSize at 2.
		 */
		public static final int TodayInfoView_text = 1;
		public static final int TodayInfoView_textSize = 2;
		public static final int TodayInfoView_titleColor = 3;
		/**
		 * The largest array: twenty line-chart attributes with ids 0x7f010053 through 0x7f010066,
		 * listed in ascending order. Positions run 0 to 19 in the listed order, which is far from
		 * the alphabetical order of the constants below.
		 */
		public static final int ValueLineChart[] = {
				AttrIds.egCurveSmoothness,
				AttrIds.egUseCubic,
				AttrIds.egUseOverlapFill,
				AttrIds.egLineStroke,
				AttrIds.egShowValueIndicator,
				AttrIds.egIndicatorWidth,
				AttrIds.egIndicatorLineColor,
				AttrIds.egIndicatorTextColor,
				AttrIds.egIndicatorTextSize,
				AttrIds.egIndicatorLeftPadding,
				AttrIds.egIndicatorTopPadding,
				AttrIds.egShowStandardValue,
				AttrIds.egXAxisStroke,
				AttrIds.egActivateIndicatorShadow,
				AttrIds.egIndicatorShadowStrength,
				AttrIds.egIndicatorShadowColor,
				AttrIds.egIndicatorTextUnit,
				AttrIds.egShowLegendBeneathIndicator,
				AttrIds.egUseDynamicScaling,
				AttrIds.egScalingFactor
		};
		/**
		 * Position 13. Counting from the array: x-axis stroke is 12, then the indicator-shadow
		 * switch at 13, shadow strength at 14 and shadow color at 15.
		 */
		public static final int ValueLineChart_egActivateIndicatorShadow = 13;
		/**
		 * Position 0, the first ValueLineChart entry.
		 */
		public static final int ValueLineChart_egCurveSmoothness = 0;
		public static final int ValueLineChart_egIndicatorLeftPadding = 9;
		public static final int ValueLineChart_egIndicatorLineColor = 6;
		/**
		 * Position 15. Strength comes before color in the array, so this index is one higher than
		 * egIndicatorShadowStrength.
		 */
		public static final int ValueLineChart_egIndicatorShadowColor = 15;
		public static final int ValueLineChart_egIndicatorShadowStrength = 14;
		public static final int ValueLineChart_egIndicatorTextColor = 7;
		public static final int ValueLineChart_egIndicatorTextSize = 8;
		/**
		 * Position 16, followed by egShowLegendBeneathIndicator at 17.
		 */
		public static final int ValueLineChart_egIndicatorTextUnit = 16;
		public static final int ValueLineChart_egIndicatorTopPadding = 10;
		/**
		 * Position 5. The indicator group starts with egShowValueIndicator at 4 and continues with
		 * width, line color, text color, text size and the two paddings up to 10.
		 */
		public static final int ValueLineChart_egIndicatorWidth = 5;
		public static final int ValueLineChart_egLineStroke = 3;
		/**
		 * Position 19, the last entry, so ValueLineChart has length 20 and 19 is its highest valid
		 * index. egUseDynamicScaling sits right before it at 18.
		 */
		public static final int ValueLineChart_egScalingFactor = 19;
		public static final int ValueLineChart_egShowLegendBeneathIndicator = 17;
		public static final int ValueLineChart_egShowStandardValue = 11;
		public static final int ValueLineChart_egShowValueIndicator = 4;
		public static final int ValueLineChart_egUseCubic = 1;
		public static final int ValueLineChart_egUseDynamicScaling = 18;
		public static final int ValueLineChart_egUseOverlapFill = 2;
		/**
		 * Position 12, between egShowStandardValue at 11 and egActivateIndicatorShadow at 13.
		 */
		public static final int ValueLineChart_egXAxisStroke = 12;
		/**
		 * Ten wave-circle attributes, ids 0x7f010067 to 0x7f010070, at positions 0 to 9 in the
		 * listed order.
		 */
		public static final int WaveCircleView[] = {
				AttrIds.above_wave_color,
				AttrIds.below_wave_color,
				AttrIds.border_color,
				AttrIds.percent_fill,
				AttrIds.x_zoom,
				AttrIds.y_zoom,
				AttrIds.run_animation,
				AttrIds.single_wave,
				AttrIds.draw_shadow,
				AttrIds.percent_zoom_out
		};
		public static final int WaveCircleView_above_wave_color = 0;
		public static final int WaveCircleView_below_wave_color = 1;
		public static final int WaveCircleView_border_color = 2;
		/**
		 * Position 8. Trace: colors 0 to 2, percent_fill 3, x_zoom 4, y_zoom 5, run_animation 6,
		 * single_wave 7, draw_shadow 8.
		 */
		public static final int WaveCircleView_draw_shadow = 8;
		public static final int WaveCircleView_percent_fill = 3;
		/**
		 * Position 9, the last entry, so WaveCircleView has length 10.
		 */
		public static final int WaveCircleView_percent_zoom_out = 9;
		public static final int WaveCircleView_run_animation = 6;
		public static final int WaveCircleView_single_wave = 7;
		public static final int WaveCircleView_x_zoom = 4;
		/**
		 * Position 5, directly after x_zoom at 4.
		 */
		public static final int WaveCircleView_y_zoom = 5;
		/**
		 * Two platform attributes followed by one app attribute. android.R.attr.layout here
		 * differs from AttrIds.layout used in TabBar, and android.R.attr.text differs from
		 * AttrIds.text used in TodayInfoView.
		 */
		public static final int WidgetContainer[] = {
				android.R.attr.layout,
				android.R.attr.text,
				AttrIds.titleLayout
		};
		/**
		 * Position 0. The android_ infix shows the slot holds the platform layout attribute.
		 */
		public static final int WidgetContainer_android_layout = 0;
		public static final int WidgetContainer_android_text = 1;
		/**
		 * Position 2, the only AttrIds entry in this array, so WidgetContainer has length 3.
		 */
		public static final int WidgetContainer_titleLayout = 2;
	}

	/**
	 * Forty-four style ids with low halves 0x0000 through 0x002b, each used once. Names sort by
	 * character code, so every capitalized name comes before alert_dialog. Value order follows
	 * name order except for one entry.
	 */
	public static final class StyleIds {
		public static final int AboutText = 0x7f0c0000;
		public static final int AgendaHeaderBottom = 0x7f0c0001;
		public static final int AppBaseTheme = 0x7f0c0002;
		public static final int AppTheme = 0x7f0c0003;
		public static final int ButtonBar = 0x7f0c0004;
		public static final int ButtonBarButton = 0x7f0c0005;
		public static final int CalendarCell = 0x7f0c0006;
		public static final int CalendarCell_CalendarDate = 0x7f0c0007;
		public static final int CalendarCell_Header = 0x7f0c0008;
		public static final int CustomActionBarStyle = 0x7f0c0009;
		public static final int CustomActionButtonOverflowStyle = 0x7f0c000a;
		public static final int CustomActionButtonStyle = 0x7f0c000b;
		public static final int CustomTheme = 0x7f0c000c;
		public static final int DivideLine = 0x7f0c000d;
		/**
		 * Holds 0x002b, the highest style id, although its name sits between DivideLine (0x000d)
		 * and FullscreenTheme (0x000e). Do not assume neighbouring names have neighbouring values.
		 */
		public static final int FullscreenActionBarStyle = 0x7f0c002b;
		public static final int FullscreenTheme = 0x7f0c000e;
		public static final int HLine = 0x7f0c000f;
		public static final int ListSpinner = 0x7f0c0010;
		public static final int PopupAnimation = 0x7f0c0011;
		public static final int SecondEntry = 0x7f0c0012;
		public static final int SettingItemStyle = 0x7f0c0013;
		public static final int SettingText = 0x7f0c0014;
		public static final int Spinner = 0x7f0c0015;
		public static final int SubtitleText = 0x7f0c0016;
		public static final int Theme_UMDefault = 0x7f0c0017;
		public static final int Theme_UMDialog = 0x7f0c0018;
		public static final int TimeRecord_item_style = 0x7f0c0019;
		public static final int TitleStyle = 0x7f0c001a;
		/**
		 * The first lowercase name. Its value 0x001b continues directly after TitleStyle at
		 * 0x001a, which is the last capitalized entry.
		 */
		public static final int alert_dialog = 0x7f0c001b;
		public static final int fragmentLru_radio_button = 0x7f0c001c;
		public static final int my_dialog = 0x7f0c001d;
		public static final int notify_text = 0x7f0c001e;
		public static final int radiobtn_style = 0x7f0c001f;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0c0020;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0c0021;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0c0022;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f0c0023;
		public static final int umeng_socialize_dialog_animations = 0x7f0c0024;
		public static final int umeng_socialize_divider = 0x7f0c0025;
		public static final int umeng_socialize_edit_padding = 0x7f0c0026;
		public static final int umeng_socialize_list_item = 0x7f0c0027;
		public static final int umeng_socialize_popup_dialog = 0x7f0c0028;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f0c0029;
		public static final int umeng_socialize_shareboard_animation = 0x7f0c002a;
	}

	/**
	 * String ids with low halves from 0x0000 to 0x0120. Each value is a resource id, not text. The
	 * text is looked up through it, for example with Context.getString. Apart from a few swapped
	 * pairs noted below, values rise with name order.
	 */
	public static final class StringIds {
		public static final int about = 0x7f0b0000;
		public static final int app_error = 0x7f0b0001;
		public static final int app_error_message = 0x7f0b0002;
		public static final int app_error_ok = 0x7f0b0003;
		public static final int app_ignore = 0x7f0b0004;
		/**
		 * app_name and app_name1 are separate ids (0x0005 and 0x0006) and can hold different text.
		 */
		public static final int app_name = 0x7f0b0005;
		public static final int app_name1 = 0x7f0b0006;
		public static final int app_setting = 0x7f0b0007;
		public static final int app_start = 0x7f0b0008;
		public static final int app_usage = 0x7f0b0009;
		public static final int autostarts_help = 0x7f0b000a;
		public static final int avg = 0x7f0b000b;
		public static final int backup_and_restore = 0x7f0b000c;
		public static final int backup_to_sd = 0x7f0b000d;
		public static final int binder_transact_failed = 0x7f0b000e;
		public static final int block = 0x7f0b000f;
		public static final int btn_cancel = 0x7f0b0010;
		public static final int btn_sure = 0x7f0b0011;
		public static final int bubble = 0x7f0b0012;
		public static final int bunbble_data_length_err = 0x7f0b0013;
		public static final int button_create = 0x7f0b0014;
		/**
		 * The weekday names in this group are separate ids from saturday (0x0083) and sunday
		 * (0x00b6) further down, so changing one does not change the other.
		 */
		public static final int calendar_friday = 0x7f0b0015;
		public static final int calendar_monday = 0x7f0b0016;
		public static final int calendar_saturday = 0x7f0b0017;
		public static final int calendar_sunday = 0x7f0b0018;
		public static final int calendar_thursday = 0x7f0b0019;
		public static final int calendar_tuesday = 0x7f0b001a;
		public static final int calendar_wednesday = 0x7f0b001b;
		public static final int charts = 0x7f0b001c;
		public static final int check_and_update = 0x7f0b001d;
		public static final int clicked_to_detail = 0x7f0b001e;
		public static final int close_moden = 0x7f0b001f;
		public static final int com_facebook_loading = 0x7f0b0020;
		public static final int come_on = 0x7f0b0021;
		public static final int count = 0x7f0b0022;
		public static final int create_icon_fail = 0x7f0b0023;
		public static final int create_icon_success = 0x7f0b0024;
		public static final int date_month = 0x7f0b0025;
		public static final int date_year = 0x7f0b0026;
		public static final int day = 0x7f0b0027;
		public static final int define_bubble = 0x7f0b0028;
		public static final int dialog_style = 0x7f0b0029;
		public static final int download = 0x7f0b002a;
		public static final int downloading = 0x7f0b002b;
		public static final int err_system_time1 = 0x7f0b002c;
		public static final int err_system_time2 = 0x7f0b002d;
		public static final int every_day = 0x7f0b002e;
		public static final int exit = 0x7f0b002f;
		public static final int experience = 0x7f0b0030;
		public static final int failed_backups = 0x7f0b0031;
		public static final int failed_install = 0x7f0b0032;
		public static final int failed_restore = 0x7f0b0033;
		public static final int failed_share = 0x7f0b0034;
		public static final int faster = 0x7f0b0035;
		public static final int feed_back = 0x7f0b0036;
		public static final int footer_hint_load_normal = 0x7f0b0037;
		public static final int footer_hint_load_ready = 0x7f0b0038;
		public static final int fragment_text1 = 0x7f0b0039;
		public static final int fragment_text2 = 0x7f0b003a;
		public static final int fragment_text3 = 0x7f0b003b;
		public static final int fragmentlru_statistics = 0x7f0b003c;
		public static final int fragmentlru_title = 0x7f0b003d;
		public static final int have_installed = 0x7f0b003e;
		public static final int have_new_version = 0x7f0b003f;
		public static final int have_no_backuped = 0x7f0b0040;
		public static final int header_hint_refresh_loading = 0x7f0b0041;
		public static final int header_hint_refresh_normal = 0x7f0b0042;
		public static final int header_hint_refresh_ready = 0x7f0b0043;
		public static final int header_hint_refresh_time = 0x7f0b0044;
		public static final int help_page_describe = 0x7f0b0045;
		public static final int highest = 0x7f0b0046;
		public static final int hour = 0x7f0b0047;
		public static final int i_known = 0x7f0b0048;
		public static final int icon_instruct = 0x7f0b0049;
		public static final int icon_name = 0x7f0b004a;
		public static final int icon_title = 0x7f0b004b;
		public static final int individual = 0x7f0b004c;
		public static final int instruction = 0x7f0b004d;
		public static final int last_backup_time = 0x7f0b004e;
		public static final int latest_version = 0x7f0b004f;
		public static final int load_fail = 0x7f0b0050;
		public static final int load_succeed = 0x7f0b0051;
		/**
		 * StringIds.loading (0x7f0b0052) does not equal DrawableIds.loading or ViewIds.loading,
		 * because each class has its own id prefix. Always qualify the id with the class it
		 * belongs to.
		 */
		public static final int loading = 0x7f0b0052;
		public static final int login = 0x7f0b0053;
		public static final int login_for_other = 0x7f0b0054;
		public static final int long_clicked_classify = 0x7f0b0055;
		public static final int low_free_space = 0x7f0b0056;
		public static final int main_usage = 0x7f0b0057;
		public static final int menu1 = 0x7f0b0058;
		public static final int menu2 = 0x7f0b0059;
		public static final int menu3 = 0x7f0b005a;
		public static final int menu4 = 0x7f0b005b;
		public static final int minute = 0x7f0b005c;
		public static final int more_general_settings = 0x7f0b005d;
		public static final int more_help_items = 0x7f0b005e;
		/**
		 * network_err (0x005f) and network_error (0x0060) are distinct ids, so each may hold its
		 * own text.
		 */
		public static final int network_err = 0x7f0b005f;
		public static final int network_error = 0x7f0b0060;
		public static final int no_feed_back_content = 0x7f0b0061;
		public static final int no_find_wx = 0x7f0b0062;
		public static final int no_sd_card_to_read = 0x7f0b0063;
		public static final int no_sd_card_to_write = 0x7f0b0064;
		public static final int no_used_today = 0x7f0b0065;
		/**
		 * nofity_style (0x0066) and notification_style (0x0067) are separate ids despite their
		 * similar names.
		 */
		public static final int nofity_style = 0x7f0b0066;
		public static final int notification_style = 0x7f0b0067;
		public static final int notify_overtime = 0x7f0b0068;
		public static final int notify_sleep = 0x7f0b0069;
		public static final int notify_sleep_late = 0x7f0b006a;
		public static final int notify_sleep_late_sub = 0x7f0b006b;
		public static final int notify_sleep_late_sub_next_day = 0x7f0b006c;
		public static final int notify_time = 0x7f0b006d;
		public static final int notify_time_single_app = 0x7f0b006e;
		public static final int notify_time_single_app_false = 0x7f0b006f;
		public static final int notify_use_time = 0x7f0b0070;
		public static final int offset = 0x7f0b0071;
		public static final int one_app_main_used = 0x7f0b0072;
		public static final int one_app_usage = 0x7f0b0073;
		public static final int open_moden = 0x7f0b0074;
		public static final int other = 0x7f0b0075;
		public static final int other_type = 0x7f0b0076;
		public static final int over_time = 0x7f0b0077;
		public static final int pie_chart_loading = 0x7f0b0078;
		public static final int pref_service_priority_disable_dialog_message = 0x7f0b0079;
		public static final int pref_service_priority_disable_dialog_title = 0x7f0b007a;
		public static final int pull_to_refresh_pull_label = 0x7f0b007b;
		public static final int pull_to_refresh_refreshing_label = 0x7f0b007c;
		public static final int pull_to_refresh_release_label = 0x7f0b007d;
		public static final int pull_to_refresh_tap_label = 0x7f0b007e;
		public static final int refresh_fail = 0x7f0b007f;
		public static final int refresh_succeed = 0x7f0b0080;
		public static final int restart = 0x7f0b0081;
		public static final int restore_from_sd = 0x7f0b0082;
		public static final int saturday = 0x7f0b0083;
		public static final int scale = 0x7f0b0084;
		public static final int screen = 0x7f0b0085;
		public static final int screen_shorting = 0x7f0b0086;
		public static final int sd_unmounted = 0x7f0b0087;
		public static final int second = 0x7f0b0088;
		public static final int second_count_unit = 0x7f0b0089;
		public static final int second_day_hint = 0x7f0b008a;
		public static final int send = 0x7f0b008b;
		public static final int send_up = 0x7f0b008c;
		public static final int sending = 0x7f0b008d;
		public static final int service_condition = 0x7f0b008e;
		public static final int share_title = 0x7f0b008f;
		public static final int share_url = 0x7f0b0090;
		public static final int show_history = 0x7f0b0091;
		public static final int show_in_notification_bar1 = 0x7f0b0092;
		public static final int show_in_notification_bar2 = 0x7f0b0093;
		public static final int show_times_length = 0x7f0b0094;
		public static final int single_app_notify_content = 0x7f0b0095;
		public static final int single_app_notify_title = 0x7f0b0096;
		public static final int single_app_ticker = 0x7f0b0097;
		public static final int single_app_title = 0x7f0b0098;
		public static final int single_app_title_xml = 0x7f0b0099;
		public static final int slower = 0x7f0b009a;
		public static final int sort_count = 0x7f0b009b;
		public static final int sort_time = 0x7f0b009c;
		public static final int start_backup = 0x7f0b009d;
		public static final int start_restore = 0x7f0b009e;
		public static final int start_share = 0x7f0b009f;
		public static final int started = 0x7f0b00a0;
		public static final int string_add_app = 0x7f0b00a1;
		public static final int string_add_type = 0x7f0b00a2;
		public static final int string_food = 0x7f0b00a3;
		public static final int string_game = 0x7f0b00a4;
		public static final int string_home_work = 0x7f0b00a5;
		public static final int string_least = 0x7f0b00a6;
		public static final int string_more = 0x7f0b00a7;
		public static final int string_network = 0x7f0b00a8;
		public static final int string_onther = 0x7f0b00a9;
		public static final int string_read = 0x7f0b00aa;
		public static final int string_relex = 0x7f0b00ab;
		public static final int string_set_freq = 0x7f0b00ac;
		public static final int string_set_time = 0x7f0b00ad;
		public static final int string_sport = 0x7f0b00ae;
		public static final int string_study = 0x7f0b00af;
		public static final int string_tranffic = 0x7f0b00b0;
		public static final int string_tv = 0x7f0b00b1;
		public static final int string_work = 0x7f0b00b2;
		public static final int submit_report = 0x7f0b00b3;
		public static final int suc_backup = 0x7f0b00b4;
		public static final int suc_share = 0x7f0b00b5;
		public static final int sunday = 0x7f0b00b6;
		public static final int tag_selector_no_data_tip = 0x7f0b00b7;
		public static final int team = 0x7f0b00b8;
		public static final int ten_thousand = 0x7f0b00b9;
		public static final int test_err = 0x7f0b00ba;
		public static final int text_job = 0x7f0b00bb;
		public static final int the_day_before_yestoday = 0x7f0b00bc;
		public static final int thx = 0x7f0b00bd;
		public static final int time_day = 0x7f0b00be;
		public static final int time_hour = 0x7f0b00bf;
		/**
		 * time_line has 0x00c1, one above time_minute's 0x00c0, even though it is listed first by
		 * name. Ids here are not guaranteed to follow alphabetical order.
		 */
		public static final int time_line = 0x7f0b00c1;
		public static final int time_minute = 0x7f0b00c0;
		public static final int time_record = 0x7f0b00c2;
		public static final int tips_auto_start = 0x7f0b00c3;
		public static final int tips_auto_start2 = 0x7f0b00c4;
		public static final int title_activity_tips_notify_dialog = 0x7f0b00c5;
		public static final int today = 0x7f0b00c6;
		public static final int total_avg = 0x7f0b00c7;
		public static final int umeng_example_home_btn_plus = 0x7f0b00c8;
		public static final int umeng_socialize_back = 0x7f0b00c9;
		public static final int umeng_socialize_cancel_btn_str = 0x7f0b00ca;
		public static final int umeng_socialize_comment = 0x7f0b00cb;
		public static final int umeng_socialize_comment_detail = 0x7f0b00cc;
		public static final int umeng_socialize_content_hint = 0x7f0b00cd;
		public static final int umeng_socialize_friends = 0x7f0b00ce;
		public static final int umeng_socialize_img_des = 0x7f0b00cf;
		public static final int umeng_socialize_login = 0x7f0b00d0;
		public static final int umeng_socialize_login_qq = 0x7f0b00d1;
		public static final int umeng_socialize_msg_hor = 0x7f0b00d2;
		public static final int umeng_socialize_msg_min = 0x7f0b00d3;
		public static final int umeng_socialize_msg_sec = 0x7f0b00d4;
		public static final int umeng_socialize_near_At = 0x7f0b00d5;
		public static final int umeng_socialize_network_break_alert = 0x7f0b00d6;
		public static final int umeng_socialize_send = 0x7f0b00d7;
		public static final int umeng_socialize_send_btn_str = 0x7f0b00d8;
		public static final int umeng_socialize_share = 0x7f0b00d9;
		public static final int umeng_socialize_share_content = 0x7f0b00da;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f0b00db;
		public static final int umeng_socialize_text_authorize = 0x7f0b00dc;
		public static final int umeng_socialize_text_choose_account = 0x7f0b00dd;
		public static final int umeng_socialize_text_comment_hint = 0x7f0b00de;
		public static final int umeng_socialize_text_douban_key = 0x7f0b00df;
		public static final int umeng_socialize_text_friend_list = 0x7f0b00e0;
		public static final int umeng_socialize_text_loading_message = 0x7f0b00e1;
		public static final int umeng_socialize_text_login_fail = 0x7f0b00e2;
		public static final int umeng_socialize_text_qq_key = 0x7f0b00e3;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f0b00e4;
		public static final int umeng_socialize_text_renren_key = 0x7f0b00e5;
		public static final int umeng_socialize_text_sina_key = 0x7f0b00e6;
		public static final int umeng_socialize_text_tencent_key = 0x7f0b00e7;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f0b00e8;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f0b00e9;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0b00ea;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0b00eb;
		public static final int umeng_socialize_text_ucenter = 0x7f0b00ec;
		public static final int umeng_socialize_text_unauthorize = 0x7f0b00ed;
		public static final int umeng_socialize_text_visitor = 0x7f0b00ee;
		public static final int umeng_socialize_text_waitting = 0x7f0b00ef;
		public static final int umeng_socialize_text_waitting_message = 0x7f0b00f0;
		public static final int umeng_socialize_text_waitting_qq = 0x7f0b00f1;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f0b00f2;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f0b00f3;
		public static final int umeng_socialize_text_waitting_share = 0x7f0b00f4;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f0b00f5;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0b00f6;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f0b00f7;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0b00f8;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f0b00f9;
		public static final int umeng_socialize_text_weixin_key = 0x7f0b00fa;
		public static final int umeng_socialize_tip_blacklist = 0x7f0b00fb;
		public static final int umeng_socialize_tip_loginfailed = 0x7f0b00fc;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0b00fd;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0b00fe;
		public static final int unlock_count = 0x7f0b00ff;
		public static final int unopened = 0x7f0b0100;
		public static final int unsupport_share_ver = 0x7f0b0101;
		/**
		 * The update_dialog group is not in value order: message 0x0102, title 0x0103,
		 * update_notify_downloading 0x0104, cancel 0x0105, ok 0x0106. Look up each value rather
		 * than assuming it from its neighbour.
		 */
		public static final int update_dialog_cancel = 0x7f0b0105;
		public static final int update_dialog_message = 0x7f0b0102;
		public static final int update_dialog_ok = 0x7f0b0106;
		public static final int update_dialog_title = 0x7f0b0103;
		public static final int update_notify_downloading = 0x7f0b0104;
		/**
		 * 0x0107 continues the sequence after update_dialog_ok, so value order resumes from here.
		 */
		public static final int update_text = 0x7f0b0107;
		public static final int usage_app_count = 0x7f0b0108;
		public static final int usage_count = 0x7f0b0109;
		public static final int usage_time = 0x7f0b010a;
		public static final int use_time1 = 0x7f0b010b;
		public static final int use_time2 = 0x7f0b010c;
		public static final int use_time3 = 0x7f0b010d;
		public static final int use_time4 = 0x7f0b010e;
		public static final int use_total_time_and_start_count = 0x7f0b010f;
		public static final int users = 0x7f0b0110;
		public static final int wallpaper_change = 0x7f0b0111;
		public static final int wallpaper_chooser_title = 0x7f0b0112;
		public static final int wallpaper_complete = 0x7f0b0113;
		public static final int wallpaper_delete = 0x7f0b0114;
		public static final int wallpaper_download_failure = 0x7f0b0115;
		public static final int wallpaper_download_now = 0x7f0b0116;
		public static final int wallpaper_downloading = 0x7f0b0117;
		public static final int wallpaper_edit = 0x7f0b0118;
		public static final int wallpaper_nothing_to_edit = 0x7f0b0119;
		public static final int wallpaper_select_all = 0x7f0b011a;
		public static final int wallpaper_select_all_cancel = 0x7f0b011b;
		public static final int wiki_for_24pi = 0x7f0b011c;
		public static final int wsq = 0x7f0b011d;
		public static final int xiaoPI = 0x7f0b011e;
		public static final int yestoday = 0x7f0b011f;
		/**
		 * 0x0120 is the highest string id in this class.
		 */
		public static final int zuixintishi = 0x7f0b0120;
	}

	/**
	 * Twelve wallpaper ids, 0x0000 through 0x000b, in name order. They carry their own prefix,
	 * separate from DrawableIds, so no WallpaperIds value equals any DrawableIds value.
	 */
	public static final class WallpaperIds {
		public static final int default_thumb = 0x7f050000;
		public static final int default_wallpaper = 0x7f050001;
		public static final int thumb_1 = 0x7f050002;
		public static final int thumb_2 = 0x7f050003;
		public static final int thumb_3 = 0x7f050004;
		public static final int thumb_4 = 0x7f050005;
		public static final int thumb_5 = 0x7f050006;
		/**
		 * wp1 through wp5 hold consecutive values 0x0007 to 0x000b, as do thumb_1 to thumb_5 at
		 * 0x0002 to 0x0006. The arithmetic wp_k minus wp1 equals k minus 1 holds only for the
		 * values as written here.
		 */
		public static final int wp1 = 0x7f050007;
		public static final int wp2 = 0x7f050008;
		public static final int wp3 = 0x7f050009;
		public static final int wp4 = 0x7f05000a;
		public static final int wp5 = 0x7f05000b;
	}

	/**
	 * Holds a single menu id. ViewIds.menu_exit (0x7f07016f) has the same name but a different
	 * value, so the two cannot be swapped for each other.
	 */
	public static final class MenuIds {
		public static final int menu_exit = 0x7f0d0000;
	}

	/**
	 * Layout ids with low halves 0x0000 through 0x007a, one for each of the 123 entries, in name
	 * order. Each is a layout resource id, such as LayoutInflater.inflate takes, not a view id.
	 */
	public static final class LayoutIds {
		public static final int activity_layer_test = 0x7f030000;
		public static final int activity_navigate = 0x7f030001;
		public static final int activity_second_entry = 0x7f030002;
		public static final int activity_start = 0x7f030003;
		public static final int activity_time_selector = 0x7f030004;
		public static final int activity_tips_notify_dialog = 0x7f030005;
		public static final int activity_type_selector = 0x7f030006;
		public static final int app_selector_layout = 0x7f030007;
		public static final int black_app_list_item = 0x7f030008;
		public static final int bubble_item_toast = 0x7f030009;
		public static final int choose_tag_layout = 0x7f03000a;
		public static final int contain_layout = 0x7f03000b;
		public static final int dialog_single_app_notify = 0x7f03000c;
		public static final int empty_data_layout = 0x7f03000d;
		public static final int feedback_item = 0x7f03000e;
		public static final int frag_month = 0x7f03000f;
		public static final int frag_month_view = 0x7f030010;
		public static final int frag_single_app_notify = 0x7f030011;
		public static final int fragment_about_us = 0x7f030012;
		public static final int fragment_answer = 0x7f030013;
		public static final int fragment_backup_restore = 0x7f030014;
		public static final int fragment_black_list = 0x7f030015;
		public static final int fragment_bubble = 0x7f030016;
		public static final int fragment_bubble_on_filling = 0x7f030017;
		public static final int fragment_classify = 0x7f030018;
		public static final int fragment_fans = 0x7f030019;
		public static final int fragment_feed_back2 = 0x7f03001a;
		public static final int fragment_general_settings = 0x7f03001b;
		public static final int fragment_go_info = 0x7f03001c;
		public static final int fragment_gogogo = 0x7f03001d;
		public static final int fragment_help_autostart = 0x7f03001e;
		public static final int fragment_help_autostart_detail = 0x7f03001f;
		public static final int fragment_help_frag = 0x7f030020;
		public static final int fragment_help_items = 0x7f030021;
		public static final int fragment_item_list = 0x7f030022;
		public static final int fragment_job = 0x7f030023;
		public static final int fragment_lru = 0x7f030024;
		public static final int fragment_more = 0x7f030025;
		public static final int fragment_onfilling = 0x7f030026;
		public static final int fragment_settings = 0x7f030027;
		public static final int fragment_sorted_app_list = 0x7f030028;
		public static final int fragment_statistics = 0x7f030029;
		public static final int fragment_switch_bubble_timeline = 0x7f03002a;
		public static final int fragment_team = 0x7f03002b;
		public static final int fragment_thx = 0x7f03002c;
		public static final int fragment_time_line = 0x7f03002d;
		public static final int fragment_time_record = 0x7f03002e;
		public static final int fragment_time_record_detail = 0x7f03002f;
		public static final int fragment_trend = 0x7f030030;
		public static final int fragment_waterview = 0x7f030031;
		public static final int fragment_wsq = 0x7f030032;
		public static final int fragmentlayout_singleapp_usage = 0x7f030033;
		public static final int fragmentlayout_singleapp_usage_layer = 0x7f030034;
		public static final int fragmentlru_gridview_item = 0x7f030035;
		public static final int gallery_item = 0x7f030036;
		public static final int guide = 0x7f030037;
		public static final int gv_wallpaper_item = 0x7f030038;
		public static final int help_bubble_layer = 0x7f030039;
		public static final int help_day_infor = 0x7f03003a;
		public static final int interact_tab_bar = 0x7f03003b;
		public static final int item_cate_child = 0x7f03003c;
		public static final int item_cate_group = 0x7f03003d;
		public static final int item_classify_gallary = 0x7f03003e;
		public static final int item_list_fragment = 0x7f03003f;
		public static final int layout_time_selector = 0x7f030040;
		public static final int layout_time_selector_start_end = 0x7f030041;
		public static final int list_piechart_item = 0x7f030042;
		public static final int list_piechart_item2 = 0x7f030043;
		public static final int load_more = 0x7f030044;
		public static final int login_layout = 0x7f030045;
		public static final int markerview_simple = 0x7f030046;
		public static final int monthview_month = 0x7f030047;
		public static final int monthweek_view = 0x7f030048;
		/**
		 * navigate0 to navigate3 hold consecutive values 0x0049 to 0x004c.
		 */
		public static final int navigate0 = 0x7f030049;
		public static final int navigate1 = 0x7f03004a;
		public static final int navigate2 = 0x7f03004b;
		public static final int navigate3 = 0x7f03004c;
		public static final int notification_normal = 0x7f03004d;
		public static final int notification_permanent = 0x7f03004e;
		public static final int notification_permanent_yunos = 0x7f03004f;
		public static final int one_key_share_layer = 0x7f030050;
		public static final int page_help_item = 0x7f030051;
		public static final int ranking_list_item = 0x7f030052;
		public static final int ranking_list_layout = 0x7f030053;
		public static final int refresh_head = 0x7f030054;
		public static final int refresh_listview = 0x7f030055;
		public static final int sample_colock_view = 0x7f030056;
		public static final int second_emptyview = 0x7f030057;
		public static final int second_ranklist_item = 0x7f030058;
		public static final int select_time_list_item = 0x7f030059;
		public static final int selector_item = 0x7f03005a;
		public static final int splash_layout = 0x7f03005b;
		public static final int testpage_shartlayer = 0x7f03005c;
		public static final int thx_list_item = 0x7f03005d;
		public static final int time_line_item = 0x7f03005e;
		public static final int time_picker_part1 = 0x7f03005f;
		public static final int time_record_list_part = 0x7f030060;
		public static final int tip_boot_complete = 0x7f030061;
		public static final int today_info = 0x7f030062;
		public static final int umeng_bak_at_list = 0x7f030063;
		public static final int umeng_bak_at_list_item = 0x7f030064;
		public static final int umeng_bak_platform_item_simple = 0x7f030065;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030066;
		public static final int umeng_socialize_at_item = 0x7f030067;
		public static final int umeng_socialize_at_overlay = 0x7f030068;
		public static final int umeng_socialize_at_view = 0x7f030069;
		public static final int umeng_socialize_base_alert_dialog = 0x7f03006a;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03006b;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03006c;
		public static final int umeng_socialize_composer_header = 0x7f03006d;
		public static final int umeng_socialize_failed_load_page = 0x7f03006e;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03006f;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f030070;
		public static final int umeng_socialize_full_curtain = 0x7f030071;
		public static final int umeng_socialize_oauth_dialog = 0x7f030072;
		public static final int umeng_socialize_post_share = 0x7f030073;
		public static final int umeng_socialize_shareboard_item = 0x7f030074;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030075;
		public static final int umeng_socialize_titile_bar = 0x7f030076;
		public static final int vw_footer = 0x7f030077;
		public static final int vw_header = 0x7f030078;
		/**
		 * LayoutIds.wallpaper_main (0x7f030079) names a layout. ViewIds.wallpaper_main
		 * (0x7f070167) names a view, and the two values differ.
		 */
		public static final int wallpaper_main = 0x7f030079;
		public static final int water_help_layer = 0x7f03007a;
	}

	/**
	 * Five integer-resource ids, 0x0000 to 0x0004. Each constant is the id of an integer resource,
	 * not the integer itself. For example, tab_item_num is 0x7f0a0001 and the actual count is read
	 * through it with Resources.getInteger.
	 */
	public static final class IntegerIds {
		public static final int help_tips_delay = 0x7f0a0000;
		public static final int tab_item_num = 0x7f0a0001;
		public static final int tag_text_size = 0x7f0a0002;
		public static final int wheel_text_size = 0x7f0a0003;
		/**
		 * The night-notify wheel text size is a separate id (0x0004) from wheel_text_size
		 * (0x0003).
		 */
		public static final int wheel_text_size_night_notify = 0x7f0a0004;
	}

	/**
	 * View ids with low halves up to 0x016f; the values do not follow name order. Several names
	 * here also appear in other classes, such as menu_exit, loading, cursor and unlock_count, but
	 * the prefix keeps them distinct. Names are case-sensitive, so pairs such as emptyView and
	 * emptyview are separate ids.
	 */
	public static final class ViewIds {
		/**
		 * FrameLayout1 is listed first only because capital letters sort before lowercase; its
		 * value 0x00c7 is in the middle of the range.
		 */
		public static final int FrameLayout1 = 0x7f0700c7;
		public static final int add_app = 0x7f070118;
		public static final int add_app_layout = 0x7f070117;
		public static final int add_remark = 0x7f070119;
		public static final int add_time = 0x7f070116;
		public static final int add_type = 0x7f070115;
		public static final int appName = 0x7f0700b4;
		public static final int app_count = 0x7f0700a0;
		public static final int app_fragment = 0x7f0700ab;
		public static final int app_icon = 0x7f07001d;
		public static final int app_icon_time_set = 0x7f070107;
		public static final int app_name_time_set = 0x7f070108;
		public static final int app_rank_list = 0x7f0700ac;
		public static final int app_setting = 0x7f0700ad;
		public static final int app_start_count = 0x7f07009f;
		public static final int app_test = 0x7f0700aa;
		public static final int app_user_time = 0x7f070015;
		public static final int appname_text = 0x7f07001e;
		public static final int auto = 0x7f070002;
		public static final int average = 0x7f0700a3;
		public static final int bottom_layout = 0x7f070053;
		public static final int bt_create_icon = 0x7f07005f;
		public static final int btn_confirm_time = 0x7f070019;
		public static final int btn_delete = 0x7f07016c;
		public static final int btn_edit = 0x7f07016d;
		public static final int btn_ranking = 0x7f07007e;
		public static final int btn_select_all = 0x7f07016b;
		public static final int btn_sina = 0x7f07010f;
		public static final int btn_submit_feedback = 0x7f07005a;
		public static final int btn_tengxun = 0x7f070110;
		public static final int btn_weixin = 0x7f07010d;
		public static final int btn_wsq_back = 0x7f0700b1;
		public static final int btn_wxcircle = 0x7f07010e;
		public static final int bubble_layer_viewStub = 0x7f07004e;
		public static final int bubble_view = 0x7f07004d;
		public static final int calendarHeader = 0x7f070034;
		public static final int calendar_layout = 0x7f070030;
		public static final int calendar_view_month = 0x7f070036;
		public static final int chip_layout = 0x7f0700c3;
		public static final int classify_chart = 0x7f070054;
		public static final int classify_gridview = 0x7f0700fb;
		public static final int click_to_notify_widget = 0x7f07005b;
		public static final int click_to_set_time = 0x7f07007f;
		public static final int click_to_set_time_night_notify = 0x7f070089;
		public static final int click_to_set_time_single_app = 0x7f070084;
		public static final int click_to_shortcut_widget = 0x7f07005d;
		public static final int contain = 0x7f070025;
		public static final int container_view = 0x7f070024;
		public static final int content = 0x7f070044;
		public static final int content_view = 0x7f070102;
		public static final int current_select_text = 0x7f070055;
		public static final int cursor = 0x7f0700ca;
		public static final int cursor_content = 0x7f0700c9;
		public static final int dateTxt = 0x7f07004c;
		public static final int default_text = 0x7f070057;
		public static final int description = 0x7f0700fa;
		public static final int dialog_message = 0x7f070029;
		public static final int dialog_title = 0x7f070028;
		public static final int dismiss_share = 0x7f0700f1;
		public static final int divide_line = 0x7f070169;
		public static final int download_radio = 0x7f0700c2;
		public static final int dummy_button = 0x7f07001b;
		public static final int edit_bar = 0x7f07016a;
		public static final int edit_text_feedback = 0x7f070059;
		public static final int emptyTip = 0x7f070023;
		/**
		 * emptyView (0x0039) and emptyview (0x0010) differ only in case, yet they are different
		 * ids for different views.
		 */
		public static final int emptyView = 0x7f070039;
		public static final int emptyview = 0x7f070010;
		public static final int end_time = 0x7f0700d2;
		public static final int enter = 0x7f0700c0;
		public static final int enter_app_btn = 0x7f07000a;
		public static final int footer_arrow = 0x7f070160;
		public static final int footer_hint_text = 0x7f07015f;
		public static final int footer_progressbar = 0x7f07015e;
		public static final int frag_wsq_webview = 0x7f0700b0;
		public static final int fragment_help_title = 0x7f070071;
		public static final int fragment_text3 = 0x7f070072;
		public static final int fragmentlru = 0x7f07000b;
		public static final int frameLayout = 0x7f0700e2;
		public static final int freq = 0x7f070098;
		public static final int fullscreen_content = 0x7f07001a;
		public static final int gall_image_view = 0x7f0700ce;
		public static final int gallery_all_classify = 0x7f070056;
		public static final int gestureDetectorLayout = 0x7f07003a;
		public static final int gridView = 0x7f07009a;
		public static final int gvLru = 0x7f070076;
		public static final int gv_info = 0x7f070168;
		public static final int hLine = 0x7f07004b;
		public static final int haha = 0x7f070003;
		public static final int head_view = 0x7f0700fc;
		public static final int header = 0x7f07013a;
		public static final int header_arrow = 0x7f070166;
		public static final int header_content = 0x7f070161;
		public static final int header_hint_text = 0x7f070163;
		public static final int header_hint_time = 0x7f070164;
		public static final int header_progressbar = 0x7f070165;
		public static final int header_text_layout = 0x7f070162;
		public static final int help = 0x7f070048;
		public static final int help_center = 0x7f07016e;
		public static final int help_chip_layout = 0x7f0700c5;
		public static final int help_chip_time = 0x7f0700c4;
		public static final int help_text1 = 0x7f07006d;
		public static final int help_text2 = 0x7f07006e;
		public static final int help_text3 = 0x7f07006f;
		public static final int help_who = 0x7f0700f8;
		public static final int highest = 0x7f0700a4;
		public static final int hint = 0x7f070099;
		public static final int home = 0x7f0700a5;
		public static final int horizontalScrollView1 = 0x7f07009b;
		public static final int icon = 0x7f070027;
		public static final int icon2 = 0x7f07005e;
		public static final int icon_title = 0x7f0700b2;
		public static final int icons = 0x7f070020;
		public static final int image = 0x7f0700bd;
		public static final int imageView = 0x7f07010a;
		public static final int image_help = 0x7f070070;
		public static final int image_icon = 0x7f0700d3;
		public static final int image_show_flag = 0x7f070081;
		public static final int image_show_flag_night_notify = 0x7f07008c;
		public static final int image_show_flag_single_app = 0x7f070086;
		public static final int image_thumb = 0x7f0700c1;
		public static final int info_bar = 0x7f0700a2;
		public static final int invisible = 0x7f070001;
		public static final int item_about_us = 0x7f07007c;
		public static final int item_backup = 0x7f070046;
		public static final int item_backup_restore = 0x7f070061;
		public static final int item_check_version = 0x7f070041;
		public static final int item_feedback = 0x7f070079;
		public static final int item_gen_exception = 0x7f070064;
		public static final int item_general_settings = 0x7f070078;
		public static final int item_gogogo = 0x7f07007d;
		public static final int item_help_auto_start = 0x7f070073;
		public static final int item_help_faq = 0x7f070075;
		public static final int item_help_items = 0x7f07007b;
		public static final int item_ignore = 0x7f070060;
		public static final int item_l_mode = 0x7f070065;
		public static final int item_navigation = 0x7f070074;
		public static final int item_post_logs = 0x7f070068;
		public static final int item_post_record_data = 0x7f070067;
		public static final int item_refresh_app_classify = 0x7f07006b;
		public static final int item_refresh_classify_properties = 0x7f07006a;
		public static final int item_restore = 0x7f070047;
		public static final int item_settings = 0x7f070077;
		public static final int item_support_us = 0x7f07003e;
		public static final int item_sync_user_info = 0x7f070069;
		public static final int item_system_info = 0x7f070066;
		public static final int item_team = 0x7f070040;
		public static final int item_thx = 0x7f07003f;
		public static final int item_wallpaper = 0x7f070062;
		public static final int item_wsq = 0x7f07007a;
		public static final int iv_icon = 0x7f0700bc;
		public static final int iv_left = 0x7f07000d;
		public static final int iv_right = 0x7f07000f;
		public static final int layout_navigate_point = 0x7f070006;
		public static final int left_content = 0x7f07002c;
		public static final int left_headerImage = 0x7f07002b;
		public static final int left_item = 0x7f07001c;
		public static final int left_item_f = 0x7f07002a;
		public static final int linearLayout = 0x7f0700a6;
		public static final int linearLayout1 = 0x7f0700b3;
		public static final int linearLayout_set_time_night_notify = 0x7f07008d;
		public static final int linearLayout_set_time_out = 0x7f070083;
		public static final int linearLayout_set_time_out_single_app = 0x7f070088;
		public static final int linear_indicator = 0x7f070103;
		public static final int linechart_view = 0x7f07009d;
		public static final int listView = 0x7f07012c;
		public static final int listView_help_page = 0x7f07006c;
		public static final int loading = 0x7f0700cf;
		public static final int loading_icon = 0x7f0700d7;
		public static final int loadmore_view = 0x7f0700d5;
		public static final int loadstate_iv = 0x7f0700d9;
		public static final int loadstate_tv = 0x7f0700d8;
		public static final int login_qq = 0x7f0700da;
		public static final int login_sina = 0x7f0700dc;
		public static final int login_wechat = 0x7f0700db;
		public static final int low_bar = 0x7f070058;
		public static final int lv_single_apps = 0x7f070037;
		public static final int main_time_layout = 0x7f0700b7;
		public static final int main_usage_time = 0x7f0700b9;
		/**
		 * This is a view id. MenuIds.menu_exit (0x7f0d0000) is the menu resource id with the same
		 * name, and the two values differ.
		 */
		public static final int menu_exit = 0x7f07016f;
		public static final int message = 0x7f070021;
		public static final int middle_layout = 0x7f0700e5;
		/**
		 * monthView (0x00df) and monthview (0x00de) differ only in case and are adjacent but
		 * distinct ids.
		 */
		public static final int monthView = 0x7f0700df;
		public static final int monthview = 0x7f0700de;
		public static final int nav1_center = 0x7f0700e0;
		public static final int navigate_pager = 0x7f070005;
		public static final int no_scroll_gridview = 0x7f070112;
		public static final int notify_mode = 0x7f07008f;
		public static final int notify_normal = 0x7f0700e1;
		public static final int notify_switch = 0x7f070106;
		public static final int notify_time_set = 0x7f070109;
		public static final int one_btn_qq = 0x7f0700f6;
		public static final int one_btn_qzone = 0x7f0700f7;
		public static final int one_btn_weibo = 0x7f0700f5;
		public static final int one_btn_weixin_friends = 0x7f0700f3;
		public static final int one_btn_wx_circle = 0x7f0700f4;
		public static final int one_key_layer = 0x7f0700f0;
		public static final int one_key_share = 0x7f070050;
		public static final int one_share_bar = 0x7f0700f2;
		public static final int onpp_center = 0x7f0700b6;
		public static final int onpp_center2 = 0x7f0700b8;
		public static final int pager = 0x7f0700bf;
		public static final int pagers_container = 0x7f070035;
		public static final int pass_how_many_day = 0x7f070013;
		public static final int percent_arc_iv = 0x7f0700e3;
		public static final int piechart_root = 0x7f070094;
		public static final int pm1 = 0x7f070007;
		public static final int pm2 = 0x7f070008;
		public static final int pm3 = 0x7f070009;
		public static final int progressBar = 0x7f070038;
		public static final int progress_bar_parent = 0x7f070145;
		public static final int pull_icon = 0x7f0700fd;
		public static final int pullup_icon = 0x7f0700d6;
		public static final int radio_group = 0x7f07004f;
		public static final int rank_list_view = 0x7f070096;
		public static final int rb_dialog = 0x7f070092;
		public static final int rb_notification = 0x7f070091;
		public static final int rbt_count = 0x7f070052;
		public static final int rbt_time = 0x7f070051;
		public static final int refresh_view = 0x7f070101;
		public static final int refreshing_icon = 0x7f0700fe;
		public static final int rg_notify_mode = 0x7f070090;
		public static final int right_content = 0x7f07002e;
		public static final int right_headerImage = 0x7f07002f;
		public static final int right_item = 0x7f0700f9;
		public static final int right_item_f = 0x7f07002d;
		public static final int scrollView = 0x7f07003d;
		public static final int search_text = 0x7f07012b;
		public static final int second_enter_title = 0x7f07000c;
		public static final int section = 0x7f070129;
		public static final int sharebar_above = 0x7f07010b;
		public static final int sharebtn_bar = 0x7f07010c;
		public static final int single_app_notify_setting = 0x7f07008e;
		public static final int singleapp_viewstub_layer = 0x7f0700ba;
		public static final int slideBar = 0x7f07012d;
		public static final int start_center = 0x7f070012;
		public static final int start_text = 0x7f070014;
		public static final int start_time = 0x7f0700d1;
		public static final int state_iv = 0x7f070100;
		public static final int state_tv = 0x7f0700ff;
		public static final int switch1 = 0x7f07001f;
		public static final int switch_all = 0x7f070082;
		public static final int switch_night = 0x7f07008a;
		public static final int switch_notification_widget = 0x7f07005c;
		public static final int switch_notify_single_app = 0x7f070087;
		public static final int switcherTop1 = 0x7f070032;
		public static final int switcherTop2 = 0x7f070033;
		/**
		 * tab (0x00c8) and tabBar (0x009c) are separate view ids. tabBar is also unrelated to the
		 * TabBar attribute array in StyleableIds.
		 */
		public static final int tab = 0x7f0700c8;
		public static final int tabBar = 0x7f07009c;
		public static final int tag_gridview = 0x7f070022;
		public static final int text_hour = 0x7f070113;
		public static final int text_min = 0x7f070114;
		public static final int time = 0x7f0700a9;
		public static final int time_point = 0x7f070111;
		public static final int time_set_bar = 0x7f0700d0;
		public static final int time_set_click_bar = 0x7f070105;
		public static final int tip_boot_completed = 0x7f070026;
		public static final int tip_info = 0x7f070093;
		public static final int tips_singleapp = 0x7f0700bb;
		public static final int tips_wave_hand = 0x7f0700c6;
		public static final int title = 0x7f070043;
		public static final int today_info_layout = 0x7f0700a7;
		public static final int try_boot_completed = 0x7f07011a;
		public static final int tvAppStartCount = 0x7f0700e7;
		public static final int tvAppStartSuffix = 0x7f0700e9;
		public static final int tvAppStartUnit = 0x7f0700e8;
		public static final int tvAppUsedCount = 0x7f0700ea;
		public static final int tvAppUsedSuffix = 0x7f0700ec;
		public static final int tvAppUsedUnit = 0x7f0700eb;
		public static final int tvContent = 0x7f0700dd;
		public static final int tvScreenOnCount = 0x7f0700ed;
		public static final int tvScreenOnSuffix = 0x7f0700ef;
		public static final int tvScreenOnUnit = 0x7f0700ee;
		public static final int tvSmallIcon = 0x7f0700e6;
		public static final int tvTotalUsed = 0x7f0700e4;
		public static final int tv_baifenhao = 0x7f07004a;
		public static final int tv_check_version = 0x7f070042;
		public static final int tv_count = 0x7f0700d4;
		public static final int tv_curr_time = 0x7f070080;
		public static final int tv_curr_time_single_app = 0x7f070085;
		public static final int tv_indicator = 0x7f070104;
		public static final int tv_last_backup = 0x7f070045;
		public static final int tv_more = 0x7f07003c;
		public static final int tv_night_notify = 0x7f07008b;
		public static final int tv_rank_item1 = 0x7f0700cc;
		public static final int tv_rank_item2 = 0x7f0700cd;
		public static final int tv_second_enter = 0x7f07000e;
		public static final int tv_system_info = 0x7f070063;
		public static final int tv_time = 0x7f0700cb;
		public static final int tv_usage_percent = 0x7f070049;
		public static final int tv_version = 0x7f07003b;
		public static final int txtTitleGregorian = 0x7f070031;
		public static final int umeng_socialize_alert_body = 0x7f070130;
		public static final int umeng_socialize_alert_button = 0x7f070132;
		public static final int umeng_socialize_alert_footer = 0x7f070131;
		public static final int umeng_socialize_avatar_imv = 0x7f070120;
		public static final int umeng_socialize_bind_cancel = 0x7f070139;
		public static final int umeng_socialize_bind_douban = 0x7f070137;
		public static final int umeng_socialize_bind_no_tip = 0x7f070138;
		public static final int umeng_socialize_bind_qzone = 0x7f070133;
		public static final int umeng_socialize_bind_renren = 0x7f070136;
		public static final int umeng_socialize_bind_sina = 0x7f070135;
		public static final int umeng_socialize_bind_tel = 0x7f070134;
		public static final int umeng_socialize_first_area = 0x7f07013d;
		public static final int umeng_socialize_first_area_title = 0x7f07013c;
		public static final int umeng_socialize_follow = 0x7f070142;
		public static final int umeng_socialize_follow_check = 0x7f070143;
		public static final int umeng_socialize_follow_layout = 0x7f070149;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f070140;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f070122;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f070124;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f070123;
		public static final int umeng_socialize_line_serach = 0x7f07012a;
		public static final int umeng_socialize_list_fds = 0x7f07011d;
		public static final int umeng_socialize_list_fds_root = 0x7f07011f;
		public static final int umeng_socialize_list_progress = 0x7f07011e;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f07011c;
		public static final int umeng_socialize_location_ic = 0x7f07014b;
		public static final int umeng_socialize_location_progressbar = 0x7f07014c;
		public static final int umeng_socialize_platforms_lv = 0x7f070127;
		public static final int umeng_socialize_platforms_lv_second = 0x7f070128;
		public static final int umeng_socialize_progress = 0x7f07012e;
		public static final int umeng_socialize_second_area = 0x7f07013f;
		public static final int umeng_socialize_second_area_title = 0x7f07013e;
		public static final int umeng_socialize_share_at = 0x7f07014d;
		public static final int umeng_socialize_share_bottom_area = 0x7f070148;
		public static final int umeng_socialize_share_edittext = 0x7f070151;
		public static final int umeng_socialize_share_info = 0x7f070126;
		public static final int umeng_socialize_share_location = 0x7f07014a;
		public static final int umeng_socialize_share_previewImg = 0x7f07014e;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f070150;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f07014f;
		public static final int umeng_socialize_share_root = 0x7f070146;
		public static final int umeng_socialize_share_titlebar = 0x7f070147;
		public static final int umeng_socialize_share_word_num = 0x7f070152;
		public static final int umeng_socialize_shareboard_image = 0x7f070153;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f070154;
		public static final int umeng_socialize_spinner_img = 0x7f070155;
		public static final int umeng_socialize_spinner_txt = 0x7f070156;
		public static final int umeng_socialize_switcher = 0x7f07011b;
		public static final int umeng_socialize_text_view = 0x7f070121;
		public static final int umeng_socialize_tipinfo = 0x7f07012f;
		public static final int umeng_socialize_title = 0x7f070125;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f070157;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f070158;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f070159;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f07015c;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f07015d;
		public static final int umeng_socialize_title_middle_left = 0x7f07015a;
		public static final int umeng_socialize_title_middle_right = 0x7f07015b;
		public static final int umeng_socialize_titlebar = 0x7f070141;
		public static final int umeng_xp_ScrollView = 0x7f07013b;
		public static final int unit = 0x7f070097;
		public static final int unlock_count = 0x7f0700a1;
		/**
		 * usageTime (0x00be) and usage_time (0x009e) are separate ids despite naming the same idea
		 * two ways.
		 */
		public static final int usageTime = 0x7f0700be;
		public static final int usage_time = 0x7f07009e;
		public static final int usage_time_layout = 0x7f0700b5;
		/**
		 * ViewIds.view (0x7f070095) is a view id. It does not equal AttrIds.view, which is an
		 * attribute read through the MyScrollView array.
		 */
		public static final int view = 0x7f070095;
		public static final int view3 = 0x7f070004;
		public static final int viewpager = 0x7f070011;
		/**
		 * Holds the lowest view id, 0x0000. invisible and auto follow at 0x0001 and 0x0002, so the
		 * smallest values belong to entries that are not first by name.
		 */
		public static final int visible = 0x7f070000;
		public static final int wallpaper_main = 0x7f070167;
		public static final int water_layer_viewstub = 0x7f0700ae;
		public static final int wave_view = 0x7f0700a8;
		public static final int webView = 0x7f070144;
		public static final int wheel_condition = 0x7f070016;
		public static final int wheel_hour = 0x7f070017;
		public static final int wheel_min = 0x7f070018;
		/**
		 * wsq_frame_layout is last by name, but its value 0x00af is far from the maximum. The
		 * highest view id in this class is menu_exit at 0x016f.
		 */
		public static final int wsq_frame_layout = 0x7f0700af;
	}

	/**
	 * Drawable ids with low halves 0x0000 through 0x013c, in name order. Each is a resource id
	 * that, for example, ContextCompat.getDrawable resolves to a drawable. These ids never equal
	 * WallpaperIds values, which have their own prefix.
	 */
	public static final class DrawableIds {
		public static final int add_local_image = 0x7f020000;
		public static final int all_classify = 0x7f020001;
		public static final int app = 0x7f020002;
		public static final int app_count = 0x7f020003;
		public static final int app_count_radio_drawable = 0x7f020004;
		public static final int app_start_count = 0x7f020005;
		public static final int app_start_count_light = 0x7f020006;
		public static final int app_start_count_radio_drawable = 0x7f020007;
		public static final int appcount_light = 0x7f020008;
		public static final int arrow = 0x7f020009;
		/**
		 * The avatar entries hold consecutive ids 0x000a to 0x0012.
		 */
		public static final int avatar_bap = 0x7f02000a;
		public static final int avatar_chu = 0x7f02000b;
		public static final int avatar_cyt = 0x7f02000c;
		public static final int avatar_fjx = 0x7f02000d;
		public static final int avatar_join = 0x7f02000e;
		public static final int avatar_yao = 0x7f02000f;
		public static final int avatar_ywr = 0x7f020010;
		public static final int avatar_yx = 0x7f020011;
		public static final int avatar_zxw = 0x7f020012;
		public static final int background_secondentry = 0x7f020013;
		public static final int bg_guide_center = 0x7f020014;
		public static final int bg_guide_left = 0x7f020015;
		public static final int bg_guide_pb = 0x7f020016;
		public static final int bg_guidebg_right = 0x7f020017;
		public static final int bg_his_pop = 0x7f020018;
		public static final int bg_his_pop_btn_bottom = 0x7f020019;
		public static final int bg_navigate = 0x7f02001a;
		public static final int bg_switch_activity = 0x7f02001b;
		public static final int bg_switch_close = 0x7f02001c;
		public static final int bg_switch_normal = 0x7f02001d;
		public static final int bg_switch_open = 0x7f02001e;
		public static final int bg_toast_top = 0x7f02001f;
		public static final int bg_window = 0x7f020020;
		public static final int blue_time_shape = 0x7f020021;
		public static final int bottom_round_corner = 0x7f020022;
		public static final int btn_download_back = 0x7f020023;
		public static final int btn_entry_nopressed = 0x7f020024;
		public static final int btn_entry_pressed = 0x7f020025;
		public static final int btn_green = 0x7f020026;
		public static final int btn_hui = 0x7f020027;
		public static final int btn_red = 0x7f020028;
		public static final int btn_tm = 0x7f020029;
		public static final int choose_tag_background = 0x7f02002a;
		public static final int circle = 0x7f02002b;
		public static final int circle_24 = 0x7f02002c;
		public static final int circle_point0 = 0x7f02002d;
		public static final int circle_point1 = 0x7f02002e;
		public static final int circle_white = 0x7f02002f;
		public static final int close = 0x7f020030;
		public static final int default_download = 0x7f020031;
		public static final int default_test = 0x7f020032;
		public static final int dialog_background = 0x7f020033;
		public static final int dialog_model = 0x7f020034;
		public static final int diandain_03 = 0x7f020035;
		public static final int diver = 0x7f020036;
		public static final int download_back = 0x7f020037;
		public static final int drop_show_histroy = 0x7f020038;
		public static final int feed_back_bg_btn = 0x7f020039;
		public static final int first = 0x7f02003a;
		public static final int fragment_help = 0x7f02003b;
		public static final int fragment_help_image = 0x7f02003c;
		public static final int fragmentlru_radiobutton_bg_0 = 0x7f02003d;
		public static final int fragmentlru_radiobutton_bg_1 = 0x7f02003e;
		public static final int fragmentlru_radiobutton_bg_selector = 0x7f02003f;
		public static final int freq = 0x7f020040;
		public static final int function24pi = 0x7f020041;
		public static final int hand_help_2 = 0x7f020042;
		public static final int history_back = 0x7f020043;
		public static final int ic_launcher = 0x7f020044;
		/**
		 * DrawableIds.icon (0x7f020045) is a drawable, and ViewIds.icon (0x7f070027) is a view.
		 * Only the first can be resolved to a drawable.
		 */
		public static final int icon = 0x7f020045;
		public static final int icon_add = 0x7f020046;
		public static final int icon_app_chart = 0x7f020047;
		public static final int icon_app_chart_small = 0x7f020048;
		public static final int icon_app_clock = 0x7f020049;
		public static final int icon_app_clock_small = 0x7f02004a;
		public static final int icon_calendar = 0x7f02004b;
		public static final int icon_feedback_server = 0x7f02004c;
		public static final int icon_feedback_user = 0x7f02004d;
		public static final int icon_for_l = 0x7f02004e;
		public static final int icon_forum = 0x7f02004f;
		public static final int icon_fragment = 0x7f020050;
		public static final int icon_fragment_checked = 0x7f020051;
		public static final int icon_func_fragment = 0x7f020052;
		public static final int icon_func_more = 0x7f020053;
		public static final int icon_func_pi = 0x7f020054;
		public static final int icon_func_share = 0x7f020055;
		public static final int icon_func_sort = 0x7f020056;
		public static final int icon_func_trend = 0x7f020057;
		public static final int icon_general_setting = 0x7f020058;
		public static final int icon_help_items = 0x7f020059;
		public static final int icon_list_about = 0x7f02005a;
		public static final int icon_list_backup = 0x7f02005b;
		public static final int icon_list_backup_restore = 0x7f02005c;
		public static final int icon_list_check_version = 0x7f02005d;
		public static final int icon_list_clock = 0x7f02005e;
		public static final int icon_list_faq = 0x7f02005f;
		public static final int icon_list_feedback = 0x7f020060;
		public static final int icon_list_help = 0x7f020061;
		public static final int icon_list_join = 0x7f020062;
		public static final int icon_list_lock = 0x7f020063;
		public static final int icon_list_phone = 0x7f020064;
		public static final int icon_list_restore = 0x7f020065;
		public static final int icon_list_support = 0x7f020066;
		public static final int icon_list_team = 0x7f020067;
		public static final int icon_lock = 0x7f020068;
		public static final int icon_ranking = 0x7f020069;
		public static final int icon_second = 0x7f02006a;
		public static final int icon_settings_show_time = 0x7f02006b;
		public static final int icon_share_weixin = 0x7f02006c;
		public static final int icon_small = 0x7f02006d;
		public static final int icon_status = 0x7f02006e;
		public static final int icon_symbol_left = 0x7f02006f;
		public static final int icon_symbol_right = 0x7f020070;
		public static final int icon_symbol_triangle_reverse = 0x7f020071;
		public static final int icon_test_cat = 0x7f020072;
		public static final int icon_test_clock = 0x7f020073;
		public static final int icon_test_favorite = 0x7f020074;
		public static final int icon_test_maomo = 0x7f020075;
		public static final int icon_thx = 0x7f020076;
		public static final int icon_time_line = 0x7f020077;
		public static final int icon_time_line_checked = 0x7f020078;
		public static final int icon_unlock = 0x7f020079;
		public static final int icon_wallpaper = 0x7f02007a;
		public static final int iconblock = 0x7f02007b;
		public static final int img_backup_restore = 0x7f02007c;
		public static final int img_help_360 = 0x7f02007d;
		public static final int img_help_baidu = 0x7f02007e;
		public static final int img_help_huawei = 0x7f02007f;
		public static final int img_help_lbe = 0x7f020080;
		public static final int img_help_liebao = 0x7f020081;
		public static final int img_help_miui = 0x7f020082;
		public static final int img_help_tencent = 0x7f020083;
		public static final int img_hide_time = 0x7f020084;
		public static final int img_text_start1 = 0x7f020085;
		public static final int img_text_start2 = 0x7f020086;
		public static final int img_text_start3 = 0x7f020087;
		public static final int install_text_back_color = 0x7f020088;
		public static final int installed_back = 0x7f020089;
		public static final int left_content_back = 0x7f02008a;
		public static final int linechart_background = 0x7f02008b;
		public static final int loading = 0x7f02008c;
		public static final int login_layout_background = 0x7f02008d;
		/**
		 * The nav_r_c entries run row by row: nav_1_0 is 0x008e, and each later entry adds one, so
		 * nav_4_2 is 0x0099. This arithmetic holds only for the values as written.
		 */
		public static final int nav_1_0 = 0x7f02008e;
		public static final int nav_1_1 = 0x7f02008f;
		public static final int nav_1_2 = 0x7f020090;
		public static final int nav_2_0 = 0x7f020091;
		public static final int nav_2_1 = 0x7f020092;
		public static final int nav_2_2 = 0x7f020093;
		public static final int nav_3_0 = 0x7f020094;
		public static final int nav_3_1 = 0x7f020095;
		public static final int nav_3_2 = 0x7f020096;
		public static final int nav_4_0 = 0x7f020097;
		public static final int nav_4_1 = 0x7f020098;
		public static final int nav_4_2 = 0x7f020099;
		public static final int nav_start_icon = 0x7f02009a;
		public static final int no_used_app = 0x7f02009b;
		public static final int notify_mode = 0x7f02009c;
		public static final int notify_small_icon = 0x7f02009d;
		public static final int open = 0x7f02009e;
		public static final int popup_black = 0x7f02009f;
		public static final int pull_icon_big = 0x7f0200a0;
		public static final int pullup_icon_big = 0x7f0200a1;
		public static final int radiobtn_checked = 0x7f0200a2;
		public static final int radiobtn_no_checked = 0x7f0200a3;
		/**
		 * rank_sort_text_color is a drawable id (0x7f0200a4), not a ColorIds entry, despite its
		 * name.
		 */
		public static final int rank_sort_text_color = 0x7f0200a4;
		public static final int rbt_switch = 0x7f0200a5;
		public static final int red_time_shape = 0x7f0200a6;
		public static final int refresh_failed = 0x7f0200a7;
		public static final int refresh_succeed = 0x7f0200a8;
		public static final int remark = 0x7f0200a9;
		public static final int rg_switch = 0x7f0200aa;
		public static final int right_content_back = 0x7f0200ab;
		public static final int second = 0x7f0200ac;
		public static final int second_left_arrow = 0x7f0200ad;
		public static final int second_right_arrow = 0x7f0200ae;
		public static final int seekbar_thumb = 0x7f0200af;
		public static final int selector_entry_btn = 0x7f0200b0;
		public static final int selector_radio = 0x7f0200b1;
		public static final int selector_sharebutton = 0x7f0200b2;
		public static final int sharebutton_nopress = 0x7f0200b3;
		public static final int sharebutton_press = 0x7f0200b4;
		public static final int short_cut = 0x7f0200b5;
		public static final int show_in_notification = 0x7f0200b6;
		public static final int sort_fragment_drawable = 0x7f0200b7;
		public static final int sort_freq_checked = 0x7f0200b8;
		public static final int sort_freq_drawable = 0x7f0200b9;
		public static final int sort_time_checked = 0x7f0200ba;
		public static final int sort_time_drawable = 0x7f0200bb;
		public static final int sort_time_line_drawable = 0x7f0200bc;
		public static final int submit = 0x7f0200bd;
		public static final int submit_activity = 0x7f0200be;
		public static final int switch_inner = 0x7f0200bf;
		public static final int switch_track = 0x7f0200c0;
		public static final int tag_background = 0x7f0200c1;
		public static final int tag_ok_btn_background = 0x7f0200c2;
		public static final int tag_selector = 0x7f0200c3;
		public static final int text_selector = 0x7f0200c4;
		public static final int third = 0x7f0200c5;
		public static final int time = 0x7f0200c6;
		public static final int time_point = 0x7f0200c7;
		public static final int time_point_big = 0x7f0200c8;
		public static final int time_record_cancel = 0x7f0200c9;
		public static final int time_record_ok = 0x7f0200ca;
		public static final int time_record_selector_back = 0x7f0200cb;
		public static final int tip_arrow = 0x7f0200cc;
		public static final int tips_dialog_background = 0x7f0200cd;
		public static final int tips_hand_water = 0x7f0200ce;
		public static final int tips_help_oneapp = 0x7f0200cf;
		public static final int tips_main_time = 0x7f0200d0;
		public static final int top_round_corner = 0x7f0200d1;
		public static final int type = 0x7f0200d2;
		/**
		 * The type_ drawables run 0x00d3 to 0x00de in name order. They share suffixes with the
		 * string_ entries in StringIds (for example type_food and string_food), but the ids
		 * themselves are unrelated numbers.
		 */
		public static final int type_food = 0x7f0200d3;
		public static final int type_game = 0x7f0200d4;
		public static final int type_home_work = 0x7f0200d5;
		public static final int type_network = 0x7f0200d6;
		public static final int type_other = 0x7f0200d7;
		public static final int type_read = 0x7f0200d8;
		public static final int type_relex = 0x7f0200d9;
		public static final int type_sport = 0x7f0200da;
		public static final int type_study = 0x7f0200db;
		public static final int type_tranffic = 0x7f0200dc;
		public static final int type_tv = 0x7f0200dd;
		public static final int type_work = 0x7f0200de;
		public static final int umeng_socialize_action_back = 0x7f0200df;
		public static final int umeng_socialize_action_back_normal = 0x7f0200e0;
		public static final int umeng_socialize_action_back_selected = 0x7f0200e1;
		public static final int umeng_socialize_at_button = 0x7f0200e2;
		public static final int umeng_socialize_at_normal = 0x7f0200e3;
		public static final int umeng_socialize_at_selected = 0x7f0200e4;
		public static final int umeng_socialize_bind_bg = 0x7f0200e5;
		public static final int umeng_socialize_button_blue = 0x7f0200e6;
		public static final int umeng_socialize_button_grey = 0x7f0200e7;
		public static final int umeng_socialize_button_grey_blue = 0x7f0200e8;
		public static final int umeng_socialize_button_login = 0x7f0200e9;
		public static final int umeng_socialize_button_login_normal = 0x7f0200ea;
		public static final int umeng_socialize_button_login_pressed = 0x7f0200eb;
		public static final int umeng_socialize_button_red = 0x7f0200ec;
		public static final int umeng_socialize_button_red_blue = 0x7f0200ed;
		public static final int umeng_socialize_button_white = 0x7f0200ee;
		public static final int umeng_socialize_button_white_blue = 0x7f0200ef;
		public static final int umeng_socialize_default_avatar = 0x7f0200f0;
		public static final int umeng_socialize_douban_off = 0x7f0200f1;
		public static final int umeng_socialize_douban_on = 0x7f0200f2;
		public static final int umeng_socialize_facebook = 0x7f0200f3;
		public static final int umeng_socialize_fetch_image = 0x7f0200f4;
		public static final int umeng_socialize_follow_check = 0x7f0200f5;
		public static final int umeng_socialize_follow_off = 0x7f0200f6;
		public static final int umeng_socialize_follow_on = 0x7f0200f7;
		public static final int umeng_socialize_google = 0x7f0200f8;
		public static final int umeng_socialize_light_bar_bg = 0x7f0200f9;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f0200fa;
		public static final int umeng_socialize_location_ic = 0x7f0200fb;
		public static final int umeng_socialize_location_off = 0x7f0200fc;
		public static final int umeng_socialize_location_on = 0x7f0200fd;
		public static final int umeng_socialize_nav_bar_bg = 0x7f0200fe;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f0200ff;
		public static final int umeng_socialize_oauth_check = 0x7f020100;
		public static final int umeng_socialize_oauth_check_off = 0x7f020101;
		public static final int umeng_socialize_oauth_check_on = 0x7f020102;
		public static final int umeng_socialize_qq_off = 0x7f020103;
		public static final int umeng_socialize_qq_on = 0x7f020104;
		public static final int umeng_socialize_qzone_off = 0x7f020105;
		public static final int umeng_socialize_qzone_on = 0x7f020106;
		public static final int umeng_socialize_refersh = 0x7f020107;
		public static final int umeng_socialize_renren_off = 0x7f020108;
		public static final int umeng_socialize_renren_on = 0x7f020109;
		public static final int umeng_socialize_search_icon = 0x7f02010a;
		public static final int umeng_socialize_shape_solid_black = 0x7f02010b;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02010c;
		public static final int umeng_socialize_share_music = 0x7f02010d;
		public static final int umeng_socialize_share_pic = 0x7f02010e;
		public static final int umeng_socialize_share_to_button = 0x7f02010f;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020110;
		public static final int umeng_socialize_share_video = 0x7f020111;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020112;
		public static final int umeng_socialize_sidebar_normal = 0x7f020113;
		public static final int umeng_socialize_sidebar_selected = 0x7f020114;
		public static final int umeng_socialize_sidebar_selector = 0x7f020115;
		public static final int umeng_socialize_sina_off = 0x7f020116;
		public static final int umeng_socialize_sina_on = 0x7f020117;
		public static final int umeng_socialize_title_back_bt = 0x7f020118;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f020119;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02011a;
		public static final int umeng_socialize_title_right_bt = 0x7f02011b;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02011c;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f02011d;
		public static final int umeng_socialize_title_tab_button_left = 0x7f02011e;
		public static final int umeng_socialize_title_tab_button_right = 0x7f02011f;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020120;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020121;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020122;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020123;
		public static final int umeng_socialize_twitter = 0x7f020124;
		public static final int umeng_socialize_tx_off = 0x7f020125;
		public static final int umeng_socialize_tx_on = 0x7f020126;
		public static final int umeng_socialize_wechat = 0x7f020127;
		public static final int umeng_socialize_wechat_gray = 0x7f020128;
		public static final int umeng_socialize_window_shadow_pad = 0x7f020129;
		public static final int umeng_socialize_wxcircle = 0x7f02012a;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02012b;
		public static final int umeng_socialize_x_button = 0x7f02012c;
		/**
		 * unlock_count appears as a drawable, a string and a view id, with three different values.
		 * The class prefix decides which resource is meant.
		 */
		public static final int unlock_count = 0x7f02012d;
		public static final int unlock_count_light = 0x7f02012e;
		public static final int unlock_count_radio_drawable = 0x7f02012f;
		public static final int usage_time = 0x7f020130;
		public static final int usage_time_light = 0x7f020131;
		public static final int usage_time_radio_drawable = 0x7f020132;
		public static final int v_line = 0x7f020133;
		public static final int wallpaper_add_local_images = 0x7f020134;
		public static final int wallpaper_item_click = 0x7f020135;
		public static final int wallpaper_select_image = 0x7f020136;
		public static final int wallpaper_selected_mask = 0x7f020137;
		public static final int wheel_bg = 0x7f020138;
		public static final int wheel_bg_hour = 0x7f020139;
		public static final int wheel_bg_min = 0x7f02013a;
		public static final int wheel_val = 0x7f02013b;
		/**
		 * 0x013c is the highest drawable id in this class.
		 */
		public static final int wsq_icon_close = 0x7f02013c;
	}

	/**
	 * Dimension ids, 0x0000 through 0x003b, in name order. Each is a resource id, not a size. The
	 * size is read through it with Resources.getDimension or getDimensionPixelSize, which apply
	 * the screen density.
	 */
	public static final class DimenIds {
		public static final int activity_horizontal_margin = 0x7f090000;
		public static final int activity_vertical_margin = 0x7f090001;
		public static final int agenda_font_size_bold = 0x7f090002;
		public static final int agenda_font_size_header_bold = 0x7f090003;
		public static final int agenda_padding_event_item = 0x7f090004;
		public static final int alphabet_size = 0x7f090005;
		public static final int calendar_cell_height = 0x7f090006;
		public static final int calendar_height = 0x7f090007;
		public static final int calendar_item_size = 0x7f090008;
		public static final int calendar_size = 0x7f090009;
		public static final int date_text_size = 0x7f09000a;
		public static final int dimen_calendar_border = 0x7f09000b;
		public static final int footer_height = 0x7f09000c;
		public static final int footer_padding = 0x7f09000d;
		public static final int fragment_help_image_height = 0x7f09000e;
		public static final int fragment_help_textsize = 0x7f09000f;
		public static final int fre_size = 0x7f090010;
		public static final int gallery_icon = 0x7f090011;
		public static final int gen_content_size = 0x7f090012;
		public static final int gen_title_size = 0x7f090013;
		public static final int general_lv_margin_bottom = 0x7f090014;
		public static final int general_lv_margin_top = 0x7f090015;
		public static final int header_height = 0x7f090016;
		public static final int help_navigate_text = 0x7f090017;
		public static final int help_tips_margen = 0x7f090018;
		public static final int help_tips_margen1 = 0x7f090019;
		public static final int icon_oneapp = 0x7f09001a;
		/**
		 * icon_size, icon_size_detail and icon_size_height are separate dimension ids (0x001b,
		 * 0x001c and 0x001d) and can resolve to different sizes.
		 */
		public static final int icon_size = 0x7f09001b;
		public static final int icon_size_detail = 0x7f09001c;
		public static final int icon_size_height = 0x7f09001d;
		public static final int pet_article_h = 0x7f09001e;
		public static final int pet_article_text_size = 0x7f09001f;
		public static final int pet_article_w = 0x7f090020;
		public static final int pet_icon_top = 0x7f090021;
		public static final int pet_icon_wh = 0x7f090022;
		public static final int right_itme_width = 0x7f090023;
		public static final int sharebtn_textsize = 0x7f090024;
		public static final int sharebutton_height = 0x7f090025;
		public static final int slidingmenu_offset = 0x7f090026;
		public static final int test_cai = 0x7f090027;
		public static final int test_image = 0x7f090028;
		public static final int test_time_size = 0x7f090029;
		public static final int testpage_textleft = 0x7f09002a;
		public static final int testpage_textsize = 0x7f09002b;
		public static final int time_line_date_size = 0x7f09002c;
		public static final int time_textsize = 0x7f09002d;
		public static final int titleSize = 0x7f09002e;
		public static final int title_bar_height = 0x7f09002f;
		public static final int toast_icon_margin = 0x7f090030;
		public static final int toast_icon_size = 0x7f090031;
		public static final int toast_margin_top = 0x7f090032;
		public static final int tv_version_notify = 0x7f090033;
		public static final int uagetime_size = 0x7f090034;
		public static final int uagetime_unit = 0x7f090035;
		public static final int umeng_socialize_pad_window_height = 0x7f090036;
		public static final int umeng_socialize_pad_window_width = 0x7f090037;
		public static final int wallpaper_horizontal_margin = 0x7f090038;
		public static final int wallpaper_vertical_margin = 0x7f090039;
		public static final int wsq_coin_size = 0x7f09003a;
		/**
		 * 0x003b is the highest dimension id in this class.
		 */
		public static final int zhongdu_top = 0x7f09003b;
	}

	/**
	 * Color ids. Each is a resource id, not an ARGB value; for example, white is 0x7f080063, and
	 * the color is read through it with Resources.getColor or ContextCompat.getColor. Values rise
	 * with name order from 0x0000 to 0x0063, except for two selector entries placed above that
	 * range.
	 */
	public static final class ColorIds {
		public static final int action_view_bg = 0x7f080000;
		public static final int agenda_body_title = 0x7f080001;
		public static final int agenda_cal_not_curr_month = 0x7f080002;
		public static final int agenda_cal_selected = 0x7f080003;
		public static final int agenda_cal_selected_underline = 0x7f080004;
		public static final int agenda_cal_today = 0x7f080005;
		public static final int agenda_cal_unselected = 0x7f080006;
		public static final int agenda_invites_shadow = 0x7f080007;
		public static final int agenda_next_darkgray = 0x7f080008;
		public static final int agenda_title_red = 0x7f080009;
		public static final int app_color = 0x7f08000a;
		public static final int background = 0x7f08000b;
		public static final int black = 0x7f08000c;
		public static final int black_end = 0x7f08000d;
		public static final int black_icon = 0x7f08000e;
		public static final int black_overlay = 0x7f08000f;
		public static final int black_start = 0x7f080010;
		public static final int blue_start = 0x7f080011;
		/**
		 * calendar_text_selector holds 0x0064, above white at 0x0063, though it sits between
		 * blue_start (0x0011) and clear (0x0012) by name.
		 */
		public static final int calendar_text_selector = 0x7f080064;
		public static final int clear = 0x7f080012;
		public static final int color_version_notify = 0x7f080013;
		/**
		 * The five-member palette groups (colorful, fresh, greens, joyful, liberty, mono, pastel,
		 * vordiplom) each hold consecutive ids. For example, colorful_1 is 0x0014 and colorful_5
		 * is 0x0018.
		 */
		public static final int colorful_1 = 0x7f080014;
		public static final int colorful_2 = 0x7f080015;
		public static final int colorful_3 = 0x7f080016;
		public static final int colorful_4 = 0x7f080017;
		public static final int colorful_5 = 0x7f080018;
		public static final int dark_grey = 0x7f080019;
		public static final int download_back_color = 0x7f08001a;
		public static final int feed_bg = 0x7f08001b;
		public static final int fresh_1 = 0x7f08001c;
		public static final int fresh_2 = 0x7f08001d;
		public static final int fresh_3 = 0x7f08001e;
		public static final int fresh_4 = 0x7f08001f;
		public static final int fresh_5 = 0x7f080020;
		public static final int gray = 0x7f080021;
		public static final int green = 0x7f080022;
		public static final int greens_1 = 0x7f080023;
		public static final int greens_2 = 0x7f080024;
		public static final int greens_3 = 0x7f080025;
		public static final int greens_4 = 0x7f080026;
		public static final int greens_5 = 0x7f080027;
		public static final int guide_end_background = 0x7f080028;
		public static final int guide_start_background = 0x7f080029;
		public static final int install_text_color = 0x7f08002a;
		public static final int installed_back_color = 0x7f08002b;
		public static final int joyful_1 = 0x7f08002c;
		public static final int joyful_2 = 0x7f08002d;
		public static final int joyful_3 = 0x7f08002e;
		public static final int joyful_4 = 0x7f08002f;
		public static final int joyful_5 = 0x7f080030;
		public static final int liberty_1 = 0x7f080031;
		public static final int liberty_2 = 0x7f080032;
		public static final int liberty_3 = 0x7f080033;
		public static final int liberty_4 = 0x7f080034;
		public static final int liberty_5 = 0x7f080035;
		public static final int line_color = 0x7f080036;
		public static final int list_bg = 0x7f080037;
		public static final int mono_1 = 0x7f080038;
		public static final int mono_2 = 0x7f080039;
		public static final int mono_3 = 0x7f08003a;
		public static final int mono_4 = 0x7f08003b;
		public static final int mono_5 = 0x7f08003c;
		public static final int oneapp_chart_bg_color = 0x7f08003d;
		public static final int oneapp_chart_grid_color = 0x7f08003e;
		public static final int oneapp_chart_line_color = 0x7f08003f;
		public static final int oneapp_linechart_color = 0x7f080040;
		public static final int pastel_1 = 0x7f080041;
		public static final int pastel_2 = 0x7f080042;
		public static final int pastel_3 = 0x7f080043;
		public static final int pastel_4 = 0x7f080044;
		public static final int pastel_5 = 0x7f080045;
		public static final int pie_outline_color = 0x7f080046;
		public static final int pink = 0x7f080047;
		public static final int purple = 0x7f080048;
		public static final int red = 0x7f080049;
		public static final int ring_color = 0x7f08004a;
		public static final int second_activity_bg = 0x7f08004b;
		public static final int select_color = 0x7f08004c;
		public static final int sharebtn_textcolor = 0x7f08004d;
		/**
		 * tab_text_selector holds 0x0065, the highest color id, placed here by name rather than by
		 * value.
		 */
		public static final int tab_text_selector = 0x7f080065;
		public static final int title_color = 0x7f08004e;
		public static final int transparent = 0x7f08004f;
		public static final int umeng_socialize_color_group = 0x7f080050;
		public static final int umeng_socialize_comments_bg = 0x7f080051;
		public static final int umeng_socialize_divider = 0x7f080052;
		public static final int umeng_socialize_edit_bg = 0x7f080053;
		public static final int umeng_socialize_grid_divider_line = 0x7f080054;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f080055;
		public static final int umeng_socialize_list_item_textcolor = 0x7f080056;
		public static final int umeng_socialize_text_friends_list = 0x7f080057;
		public static final int umeng_socialize_text_share_content = 0x7f080058;
		public static final int umeng_socialize_text_time = 0x7f080059;
		public static final int umeng_socialize_text_title = 0x7f08005a;
		public static final int umeng_socialize_text_ucenter = 0x7f08005b;
		public static final int umeng_socialize_ucenter_bg = 0x7f08005c;
		public static final int vordiplom_1 = 0x7f08005d;
		public static final int vordiplom_2 = 0x7f08005e;
		public static final int vordiplom_3 = 0x7f08005f;
		public static final int vordiplom_4 = 0x7f080060;
		public static final int vordiplom_5 = 0x7f080061;
		public static final int wheel_text_color = 0x7f080062;
		/**
		 * white has 0x0063, the top of the name-ordered range. The two selectors above it are the
		 * only higher values.
		 */
		public static final int white = 0x7f080063;
	}

	/**
	 * Attribute ids with low halves 0x0000 through 0x0070. The values are not in name order;
	 * instead, each attribute array in StyleableIds uses a consecutive block, such as 0x000b to
	 * 0x000f for BaseBarChart. Because these are compile-time constants, the StyleableIds arrays
	 * hold the same numbers no matter which nested class is initialized first.
	 */
	public static final class AttrIds {
		public static final int above_wave_color = 0x7f010067;
		public static final int actionDistance = 0x7f010025;
		public static final int below_wave_color = 0x7f010068;
		public static final int border_color = 0x7f010069;
		/**
		 * centerColor (0x0016) is one above centerImage (0x0015). That is why centerImage takes
		 * index 0 in the BasePieView array.
		 */
		public static final int centerColor = 0x7f010016;
		public static final int centerImage = 0x7f010015;
		public static final int contentView = 0x7f010026;
		public static final int content_disabled = 0x7f01004d;
		public static final int cursor = 0x7f010042;
		public static final int demoListRowViewStyle = 0x7f010000;
		public static final int dev = 0x7f010040;
		public static final int disableMusicIcon = 0x7f010001;
		public static final int drawEmpty = 0x7f010018;
		public static final int draw_shadow = 0x7f01006f;
		public static final int egActivateIndicatorShadow = 0x7f010060;
		public static final int egAnimationTime = 0x7f010010;
		public static final int egAutoCenter = 0x7f01002d;
		public static final int egBarMargin = 0x7f01000c;
		public static final int egBarWidth = 0x7f01000b;
		public static final int egCurveSmoothness = 0x7f010053;
		public static final int egDrawValueInPie = 0x7f01002e;
		public static final int egEnableScroll = 0x7f01000e;
		public static final int egFixedBarWidth = 0x7f01000d;
		public static final int egHighlightStrength = 0x7f01002b;
		public static final int egIndicatorLeftPadding = 0x7f01005c;
		public static final int egIndicatorLineColor = 0x7f010059;
		public static final int egIndicatorShadowColor = 0x7f010062;
		public static final int egIndicatorShadowStrength = 0x7f010061;
		public static final int egIndicatorTextColor = 0x7f01005a;
		public static final int egIndicatorTextSize = 0x7f01005b;
		public static final int egIndicatorTextUnit = 0x7f010063;
		public static final int egIndicatorTopPadding = 0x7f01005d;
		public static final int egIndicatorWidth = 0x7f010058;
		public static final int egInnerPadding = 0x7f010028;
		public static final int egInnerPaddingColor = 0x7f010033;
		public static final int egInnerPaddingOutline = 0x7f010029;
		public static final int egInnerValueUnit = 0x7f010034;
		public static final int egLegendColor = 0x7f010011;
		public static final int egLegendHeight = 0x7f010012;
		public static final int egLegendTextSize = 0x7f010013;
		public static final int egLineStroke = 0x7f010056;
		public static final int egOpenClockwise = 0x7f010032;
		public static final int egScalingFactor = 0x7f010066;
		public static final int egShowDecimal = 0x7f010014;
		public static final int egShowLegendBeneathIndicator = 0x7f010064;
		public static final int egShowStandardValue = 0x7f01005e;
		public static final int egShowValueIndicator = 0x7f010057;
		/**
		 * egShowValues (0x000a) is the lowest eg attribute and the only one BarChart reads. The
		 * BaseBarChart block starts right after it at 0x000b.
		 */
		public static final int egShowValues = 0x7f01000a;
		public static final int egUseCubic = 0x7f010054;
		public static final int egUseCustomInnerValue = 0x7f010031;
		public static final int egUseDynamicScaling = 0x7f010065;
		public static final int egUseInnerPadding = 0x7f01002a;
		public static final int egUseOverlapFill = 0x7f010055;
		public static final int egUsePieRotation = 0x7f01002c;
		public static final int egValueTextColor = 0x7f010030;
		public static final int egValueTextSize = 0x7f01002f;
		public static final int egVisibleBars = 0x7f01000f;
		public static final int egXAxisStroke = 0x7f01005f;
		/**
		 * emptyColor (0x0017) and empty_color (0x001a) are different attributes. The first is read
		 * by BasePieView and the second by BubbleView.
		 */
		public static final int emptyColor = 0x7f010017;
		public static final int empty_color = 0x7f01001a;
		public static final int fontFamily = 0x7f010048;
		public static final int holePercent = 0x7f010037;
		/**
		 * AttrIds.layout is an app attribute read by TabBar. WidgetContainer reads the platform
		 * android.R.attr.layout instead.
		 */
		public static final int layout = 0x7f010043;
		public static final int left_margin_percent = 0x7f01001c;
		/**
		 * legendColor (0x0019) is read by BasePieView, and egLegendColor (0x0011) by BaseChart.
		 * They are independent attributes.
		 */
		public static final int legendColor = 0x7f010019;
		public static final int maxRotation = 0x7f010023;
		public static final int metaButtonBarButtonStyle = 0x7f01001f;
		public static final int metaButtonBarStyle = 0x7f01001e;
		public static final int origin = 0x7f010041;
		public static final int percent_fill = 0x7f01006a;
		public static final int percent_zoom_out = 0x7f010070;
		public static final int ringColor = 0x7f010036;
		public static final int run_animation = 0x7f01006d;
		public static final int scaleDownGravity = 0x7f010024;
		public static final int selectionHandler = 0x7f010002;
		public static final int selectionHandlerVisiblity = 0x7f010003;
		public static final int single_wave = 0x7f01006e;
		public static final int src = 0x7f01004e;
		public static final int state_current_month = 0x7f010004;
		public static final int state_selectable = 0x7f010005;
		public static final int state_today = 0x7f010006;
		public static final int stextColor = 0x7f010044;
		public static final int stextSize = 0x7f010045;
		public static final int strokeWidth = 0x7f010035;
		public static final int switchMinWidth = 0x7f01003e;
		public static final int switchPadding = 0x7f01003f;
		public static final int switchStyle = 0x7f010007;
		public static final int switchTextAppearance = 0x7f01003d;
		public static final int symbolColor = 0x7f010052;
		/**
		 * AttrIds.text (0x004f) is an app attribute read by TodayInfoView. DemoListRowView and
		 * WidgetContainer read android.R.attr.text instead, which is a different id.
		 */
		public static final int text = 0x7f01004f;
		public static final int textAllCaps = 0x7f01004c;
		public static final int textAppearance = 0x7f010008;
		public static final int textColorHighlight = 0x7f010049;
		public static final int textColorHint = 0x7f01004a;
		public static final int textColorLink = 0x7f01004b;
		public static final int textOff = 0x7f01003b;
		public static final int textOn = 0x7f01003a;
		/**
		 * textSize (0x0050) belongs to TodayInfoView, while stextSize (0x0045) belongs to
		 * TextAppearanceSwitch. The two sizes are set independently.
		 */
		public static final int textSize = 0x7f010050;
		public static final int textStyle = 0x7f010046;
		public static final int thumb = 0x7f010038;
		public static final int thumbTextPadding = 0x7f01003c;
		public static final int titleColor = 0x7f010051;
		public static final int titleLayout = 0x7f010009;
		public static final int top_margin_percent = 0x7f01001d;
		public static final int touch_enabled = 0x7f01001b;
		public static final int track = 0x7f010039;
		public static final int typeface = 0x7f010047;
		public static final int unselectedAlpha = 0x7f010020;
		public static final int unselectedSaturation = 0x7f010021;
		public static final int unselectedScale = 0x7f010022;
		public static final int view = 0x7f010027;
		public static final int x_zoom = 0x7f01006b;
		/**
		 * y_zoom (0x006c) sits just above x_zoom (0x006b), matching their positions 5 and 4 in the
		 * WaveCircleView array.
		 */
		public static final int y_zoom = 0x7f01006c;
	}

	/**
	 * Seventeen text ids, 0x0000 through 0x0010, in name order. Their prefix differs from
	 * StringIds, so a TextIds value never equals a StringIds value even where the names overlap in
	 * meaning.
	 */
	public static final class TextIds {
		public static final int faq_answer = 0x7f060000;
		public static final int faq_title = 0x7f060001;
		public static final int help_list = 0x7f060002;
		public static final int help_list_detail1 = 0x7f060003;
		public static final int help_list_detail2 = 0x7f060004;
		public static final int help_list_title = 0x7f060005;
		public static final int notification_app = 0x7f060006;
		public static final int notification_night = 0x7f060007;
		public static final int notification_total_used_time = 0x7f060008;
		/**
		 * The share_content_ variants hold consecutive ids from 0x000a to 0x000f, directly after
		 * share_content at 0x0009.
		 */
		public static final int share_content = 0x7f060009;
		public static final int share_content_bubble = 0x7f06000a;
		public static final int share_content_classify = 0x7f06000b;
		public static final int share_content_one_app = 0x7f06000c;
		public static final int share_content_sorted_apps = 0x7f06000d;
		public static final int share_content_time_line = 0x7f06000e;
		public static final int share_content_trend = 0x7f06000f;
		/**
		 * share_index holds 0x0010, the highest text id in this class.
		 */
		public static final int share_index = 0x7f060010;
	}

	/**
	 * Thirty-three animation ids, 0x0000 through 0x0020, in name order. Each is a resource id
	 * that, for example, AnimationUtils.loadAnimation resolves to an animation.
	 */
	public static final class AnimIds {
		public static final int ani_secondentry_in = 0x7f040000;
		public static final int ani_symbol_arrow_down = 0x7f040001;
		public static final int ani_symbol_arrow_left = 0x7f040002;
		public static final int ani_symbol_arrow_right = 0x7f040003;
		public static final int ani_tips_autostart = 0x7f040004;
		public static final int anim_second_gv = 0x7f040005;
		public static final int classify_gridview_animation_in = 0x7f040006;
		public static final int classify_gridview_animation_out = 0x7f040007;
		public static final int cycle = 0x7f040008;
		public static final int decelerate_quint = 0x7f040009;
		/**
		 * fade_in (0x000a) and fragment_fade_in (0x000b) are separate animations with separate
		 * ids.
		 */
		public static final int fade_in = 0x7f04000a;
		public static final int fragment_fade_in = 0x7f04000b;
		public static final int fragment_fade_out = 0x7f04000c;
		public static final int fragment_scale_out = 0x7f04000d;
		/**
		 * The four fragment slide animations are consecutive, 0x000e to 0x0011, with enter and
		 * exit alternating for left and then right.
		 */
		public static final int fragment_slide_left_enter = 0x7f04000e;
		public static final int fragment_slide_left_exit = 0x7f04000f;
		public static final int fragment_slide_right_enter = 0x7f040010;
		public static final int fragment_slide_right_exit = 0x7f040011;
		public static final int list_view_entry = 0x7f040012;
		public static final int remove = 0x7f040013;
		public static final int reverse_anim = 0x7f040014;
		public static final int rotating = 0x7f040015;
		public static final int scal_anim = 0x7f040016;
		public static final int sharebar_entry = 0x7f040017;
		public static final int sharebar_exit = 0x7f040018;
		public static final int tips_enter = 0x7f040019;
		public static final int tips_exit = 0x7f04001a;
		public static final int umeng_socialize_fade_in = 0x7f04001b;
		public static final int umeng_socialize_fade_out = 0x7f04001c;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f04001d;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f04001e;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f04001f;
		/**
		 * 0x0020 is the highest animation id in this class, following its slide-in partner at
		 * 0x001f.
		 */
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040020;
	}
}
