package me.garleza.rangeview;

public final class R {
	public static final class attr {
		public static final int range_fontColor = 0x7f010156;
		public static final int range_from = 0x7f010154;
		public static final int range_max = 0x7f010153;
		public static final int range_min = 0x7f010152;
		public static final int range_primaryColor = 0x7f010157;
		public static final int range_reactive = 0x7f01015a;
		public static final int range_secondaryColor = 0x7f010158;
		public static final int range_shadowColor = 0x7f010159;
		public static final int range_template = 0x7f010151;
		public static final int range_to = 0x7f010155;
	}
	public static final class styleable {
		public static final int[] RangeView = { 0x7f010151, 0x7f010152, 0x7f010153, 0x7f010154, 0x7f010155, 0x7f010156, 0x7f010157, 0x7f010158, 0x7f010159, 0x7f01015a };
		public static final int RangeView_range_fontColor = 5;
		public static final int RangeView_range_from = 3;
		public static final int RangeView_range_max = 2;
		public static final int RangeView_range_min = 1;
		public static final int RangeView_range_primaryColor = 6;
		public static final int RangeView_range_reactive = 9;
		public static final int RangeView_range_secondaryColor = 7;
		public static final int RangeView_range_shadowColor = 8;
		public static final int RangeView_range_template = 0;
		public static final int RangeView_range_to = 4;
	}
}
