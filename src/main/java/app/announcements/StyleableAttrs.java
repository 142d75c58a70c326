/*
 * Gathers the generated attribute arrays of the app's custom views into one holder. Its fields are
 * fixed at class load from R.styleable, and nothing here reads attributes itself.
 */
package app.announcements;

import com.gardelia.korek.R;

/**
 * The app's styleable arrays (R.styleable) under the names the custom views read them by. Views
 * that read by position rely on the attr order that res/values/public.xml pins.
 */
public final class StyleableAttrs {

    /**
     * Private so the holder is never instantiated; only its static fields are used.
     */
    private StyleableAttrs() {
    }

    /**
     * Each field refers to the same array object as R.styleable, a shared reference rather than a
     * copy, so a write into one element is seen through both names.
     */
    public static final int[] addViewAttrs = R.styleable.AddView;
    public static final int[] advanceDrawerLayoutAttrs = R.styleable.AdvanceDrawerLayout;
    public static final int[] allOfferTopItemAttrs = R.styleable.AllOfferTopItem;
    public static final int[] balanceViewAttributes = R.styleable.BalanceView;
    public static final int[] consumptionTextViewAttrs = R.styleable.ConsumptionTextView;
    public static final int[] consumptionView = R.styleable.ConsumptionView;
    public static final int[] dashBoardView = R.styleable.DashBoardView;
    public static final int[] dateEditText = R.styleable.DateEditText;
    public static final int[] descriptionTextView = R.styleable.DescriptionTextView;
    public static final int[] downloadShareViewAttrs = R.styleable.DownloadShareView;
    public static final int[] drawerHeaderViewAttrs = R.styleable.DrawerHeaderView;
    public static final int[] drawerMenuComponentAttrs = R.styleable.DrawerMenuComponent;
    public static final int[] drawerSubMenuAttrs = R.styleable.DrawerSubMenu;
    public static final int[] emailEditTextAttrs = R.styleable.EmailEditText;
    public static final int[] idAttachmentView = R.styleable.IDAttachmentView;
    public static final int[] korekMediumButton = R.styleable.KorekMediumButton;
    public static final int[] korekSecondaryButton = R.styleable.KorekSecondaryButton;
    public static final int[] languageComponent = R.styleable.LanguageComponent;
    public static final int[] roundConsumptionView = R.styleable.RoundConsumptionView;
    /**
     * styleableG is the TagView array, named unlike its neighbours.
     */
    public static final int[] styleableG = R.styleable.TagView;
}
