package com.sytevio.yydj;

/**
 * Attribute arrays for obtainStyledAttributes in the app's custom views. Each array is the
 * matching R.styleable array (res/values/attrs.xml), whose attributes are declared in the index
 * order the views read them.
 */
public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class BingDingItemStyleable {
        public static final int[] JingLuo = R.styleable.JingLuoView;
        public static final int[] imgSize = R.styleable.ImgSize;
        public static final int[] OPEN_SETTINGS_ITEM = R.styleable.OpenSettingsItem;
        public static final int[] attrs = R.styleable.BingDingAccountItem;
        public static final int[] noticesSettingsView = R.styleable.NoticesSettingsView;
        public static final int[] MenuItem = R.styleable.MenuItemView;
        public static final int[] lineAttrs = R.styleable.HealthyManagerLine;
        public static final int[] normalSettingItem = R.styleable.NormalSettingItem;
        public static final int[] MeSettings = R.styleable.MeSettingsItem;
        public static final int[] DataDetailXd = R.styleable.ItemDataDetailXdView;
        public static final int[] LA = R.styleable.QuanXianDesBar;
        public static final int[] LineProgress = R.styleable.ItemLineProgressView;
        public static final int[] LINE_PROGRESS = R.styleable.LineProgress;
        public static final int[] ITEM_MEASURE_CARD = R.styleable.ItemMeasureCard;
        public static final int[] SeekLineChartView = R.styleable.SeekLineChartView;

        private BingDingItemStyleable() {
        }
    }

    public static final class Styleable {
        public static final int[] ItemDataCardView = R.styleable.ItemDataCardView;
        public static final int[] ItemDataCardViewNew = R.styleable.ItemDataCardViewNew;
        public static final int[] CIRCLE_PROGRESS = R.styleable.CircleProgress;

        private Styleable() {
        }
    }
}
